/*
 * Every instance of this key compares equal to every other, and hashCode is one constant taken
 * from fixed float bits, so it agrees with equals.
 */
package unnamed;

public final class FixedHashKey extends ValidityChecks {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedHashKey)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(0.08f);
        return result;
    }

}
