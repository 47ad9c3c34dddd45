/*
 * Supplies one shared TagKey, built once from a fixed id, as the key for every instance.
 */
package unnamed;

public final class ConstantKeyProvider extends KeyedBase {
    public static final TagKey KEY = new TagKey(28789);

    @Override
    public final TagKey getKey() {
        return KEY;
    }
}
