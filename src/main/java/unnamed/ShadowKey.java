/*
 * Bundles a shape, a packed size, a layout direction, a density and a shadow into one key compared
 * field by field, so it can serve as a hash key.
 */
package unnamed;

public final class ShadowKey {
    /**
     * The fields are public and mutable. Changing one after the key is stored in a hash map
     * changes its hash and equality, so the entry can no longer be found.
     */
    public OutlineShape shape;
    public long size;
    public LayoutDirection layoutDirection;
    public float density;
    public Shadow shadow;

    public ShadowKey(OutlineShape shape, long size, LayoutDirection layoutDirection, float density, Shadow shadow) {
        this.shape = shape;
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.shadow = shadow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShadowKey)) return false;
        ShadowKey that = (ShadowKey) other;
        // Float.compare treats two NaN densities as equal and 0.0f and -0.0f as different.
        return DisplayMetricsRegistry.areEqual(shape, that.shape)
                && PackedSize.sizesEqual(size, that.size)
                && layoutDirection == that.layoutDirection
                && Float.compare(density, that.density) == 0
                && DisplayMetricsRegistry.areEqual(shadow, that.shadow);
    }

    @Override
    public final int hashCode() {
        // Combines four of the fields that equals compares, with multiplier 31. shape.hashCode()
        // throws on a null shape.
        int result = PathStart.hashLong(shape.hashCode() * 31, 31, size);
        // Leaving shadow out of the hash keeps it consistent with equals. Keys that differ only in
        // shadow share a hash.
        result = (layoutDirection.hashCode() + result) * 31;
        return PathStart.hashFloat(density, result, 31);
    }

    @Override
    public final String toString() {
        return "ShadowKey(" +
                "shape=" + shape +
                ", size=" + PackedSize.describe(size) +
                ", layoutDirection=" + layoutDirection +
                ", density=" + density +
                ", shadow=" + shadow +
                ")";
    }
}
