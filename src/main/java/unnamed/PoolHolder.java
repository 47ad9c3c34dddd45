/*
 * Holds one ItemPool under two fields pointing to the same object, plus a dirty flag and a cache.
 */
package unnamed;

public final class PoolHolder {
    public final ItemPool primaryPool = new ItemPool(4);
    public final ItemPool poolAlias = this.primaryPool;
    public boolean dirty;
    public PoolCache cache;
}
