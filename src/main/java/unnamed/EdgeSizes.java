/*
 * Supplies four edge sizes; only start and end depend on density.
 */
package unnamed;

public interface EdgeSizes {
    float resolveStartSize(DensityInfo density);

    float resolveEndSize(DensityInfo density);

    float getTopSize();

    float getBottomSize();
}
