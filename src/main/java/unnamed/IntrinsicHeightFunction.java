/*
 * Adapts ItemPlaceable.minIntrinsicHeight into a two-argument function object and boxes the int
 * result; INSTANCE is the shared singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntrinsicHeightFunction extends FunctionReferenceBase implements Function2 {
    public static final IntrinsicHeightFunction INSTANCE = new IntrinsicHeightFunction(2, ItemPlaceable.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);

    public IntrinsicHeightFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p1 is unboxed through Number.intValue, so any Number is accepted and fractional values
        // are truncated.
        return Integer.valueOf(((ItemPlaceable) p0).minIntrinsicHeight(((Number) p1).intValue()));
    }
}
