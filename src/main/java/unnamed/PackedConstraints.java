/*
 * Wraps constraints packed into one long so they can be passed as a ConstraintsHolder.
 */
package unnamed;

public final class PackedConstraints implements ConstraintsHolder {
    public final long packedValue;

    public PackedConstraints(long packedValue) {
        this.packedValue = packedValue;
    }
}
