/*
 * Maps each Direction ordinal to a case number, with Ltr as 1 and Rtl as 2; any other slot stays
 * 0. A NoSuchFieldError for a constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$Direction;

    static {
        int[] ordinals = new int[Direction.values().length];
        try {
            ordinals[Direction.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Direction.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Direction = ordinals;
    }
}
