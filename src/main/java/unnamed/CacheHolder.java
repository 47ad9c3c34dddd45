/*
 * Pairs a fixed source with two volatile cache slots that start out null.
 */
package unnamed;

public final class CacheHolder {
    public final vy0 source;
    public volatile StateHolder cachedValue;
    public volatile TextHighlighter cachedState;

    public CacheHolder(vy0 source) {
        this.source = source;
    }
}
