/*
 * Maps each ye4 ordinal to a case number: On to 1, Off to 2, Indeterminate to 3.
 */
package unnamed;

public abstract class TriStateMapping {
    public static final int[] $SwitchMap$unnamed$ye4;

    static {
        // Ordinals without a mapping stay 0, and a constant missing at run time is skipped by its
        // NoSuchFieldError handler instead of failing class setup.
        int[] mapping = new int[ye4.values().length];
        try {
            mapping[ye4.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ye4.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ye4.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ye4 = mapping;
    }
}
