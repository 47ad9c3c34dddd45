/*
 * Builds, once at class load, a table indexed by JournalMode ordinal: TRUNCATE maps to 1,
 * WRITE_AHEAD_LOGGING to 2, and others stay 0, as does a constant missing at runtime.
 */
package unnamed;

public abstract class JournalModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$JournalMode;

    static {
        int[] mapping = new int[JournalMode.values().length];
        try {
            mapping[JournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$JournalMode = mapping;
    }
}
