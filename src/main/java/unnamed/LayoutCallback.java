package unnamed;

public interface LayoutCallback {
    /**
     * Zero unless an implementation overrides it.
     */
    default float getDefaultOffset() {
        return 0.0f;
    }

    /**
     * Results are written into outPositions; nothing is returned.
     */
    void arrange(ArrangeScope context, int totalSize, int[] sizes, Density density, int[] outPositions);
}
