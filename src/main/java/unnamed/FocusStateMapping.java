/*
 * Builds a table from InputPhase ordinals to case numbers 1, 2 and 3 for Focused, UnfocusedEmpty
 * and UnfocusedNotEmpty. Any other ordinal keeps 0, and each entry sits in its own try, so a
 * constant missing at runtime leaves only its own slot at 0.
 */
package unnamed;

public abstract class FocusStateMapping {
    public static final int[] $SwitchMap$unnamed$InputPhase;

    static {
        int[] mapping = new int[InputPhase.values().length];
        try {
            mapping[InputPhase.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InputPhase.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InputPhase.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$InputPhase = mapping;
    }
}
