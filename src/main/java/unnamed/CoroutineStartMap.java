/*
 * Lookup table that turns each CoroutineStartMode ordinal into a case number from 1 to 4 for
 * switch statements; any ordinal not assigned stays 0.
 */
package unnamed;

public abstract class CoroutineStartMap {
    public static final int[] $SwitchMap$unnamed$CoroutineStartMode;

    static {
        int[] mapping = new int[CoroutineStartMode.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime leaves only its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[CoroutineStartMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CoroutineStartMode.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CoroutineStartMode = mapping;
    }
}
