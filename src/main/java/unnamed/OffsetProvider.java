/*
 * Maps two float fractions to one packed long offset.
 */
package unnamed;

public interface OffsetProvider {
    long computeOffset(final float percentX, final float percentY);
}
