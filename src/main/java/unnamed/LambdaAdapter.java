/*
 * Function2 adapter that captures two strings, a ContentAlignment and an int, and on invoke
 * renders them with the composer given as the first argument. The kind field selects the renderer.
 * Kinds 0 and 1 call ItemRow.render with flags from updateFlags(49), and any other kind calls
 * EffectRunner.render with flags from updateFlags(index | 1). Every path returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LambdaAdapter implements Function2 {
    public final int kind;
    public final int index;
    public final String first;
    public final String second;
    public final ContentAlignment target;

    /**
     * This constructor fixes kind at 2, so invoke always takes the EffectRunner path and index is
     * used only to build the flags.
     */
    public LambdaAdapter(String first, String second, ContentAlignment target, int index) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p1 must be the composer and p2 an Integer; p2 is only dereferenced, so null
                // throws and its value is otherwise ignored.
                ca0 composer = (ca0) p1;
                ((Integer) p2).getClass();
                int flags = ContentCutCache.updateFlags(49);
                ItemRow.render(this.index, this.first, this.second, this.target, composer, flags);
                return UnitValue.INSTANCE;
            case 1:
                ca0 composer2 = (ca0) p1;
                ((Integer) p2).getClass();
                int flags2 = ContentCutCache.updateFlags(49);
                ItemRow.render(this.index, this.first, this.second, this.target, composer2, flags2);
                return UnitValue.INSTANCE;
            default:
                ca0 composer3 = (ca0) p1;
                ((Integer) p2).getClass();
                // The low bit is forced on. Example: index 6 and index 7 both give updateFlags(7).
                int flags3 = ContentCutCache.updateFlags(this.index | 1);
                EffectRunner.render(this.first, this.second, this.target, composer3, flags3);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * extra is accepted but not stored; kind chooses the renderer in invoke.
     */
    public LambdaAdapter(int index, String first, String second, ContentAlignment target, int extra, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
        this.target = target;
    }
}
