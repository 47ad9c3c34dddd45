/*
 * Singleton whose spec is always ModifierSpecs.DEFAULT and whose indexOf returns -1 for any
 * non-null type; a null type throws.
 */
package unnamed;

public final class DefaultModifier extends DisplayMetricsRegistry {
    public static final DefaultModifier INSTANCE = new DefaultModifier();
    public static final ModifierSpec defaultSpec = ModifierSpecs.DEFAULT;

    @Override
    public final ModifierSpec getSpec() {
        return defaultSpec;
    }

    @Override
    public final int indexOf(TypeArgument type) {
        type.getClass();
        return -1;
    }
}
