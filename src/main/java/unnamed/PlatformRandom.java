/*
 * Picks one random source when the class loads and shares it through PLATFORM. The helper methods
 * draw every value from whatever random() returns.
 */
package unnamed;

import java.util.Random;

public abstract class PlatformRandom {
    public static final PlatformRandom PLATFORM;

    static {
        Integer sdkInt = VersionInfo.SDK_INT;
        PlatformRandom instance;
        // Only a known SDK version below 34 selects LegacyRandom; a null version or 34 and above
        // selects ModernRandom.
        if (sdkInt != null && sdkInt < 34) {
            instance = new LegacyRandom();
        } else {
            instance = new ModernRandom();
        }

        PLATFORM = instance;
    }

    public PlatformRandom() {
    }

    public PlatformRandom(int i) {
    }

    public abstract Random random();

    public final int nextBoundedInt(int bound) {
        return this.random().nextInt(bound);
    }

    public long nextSample() {
        return nextSampleValue();
    }

    /**
     * Draws a number from 0 to 999. The random long is shifted right without sign so it is never
     * negative, and its remainder by 1000 is taken.
     */
    public long nextSampleValue() {
        long sample;
        while(true) {
            long value = this.random().nextLong() >>> 1;
            sample = value % 1000L;
            long base = value - sample;
            // The block of 1000 starting at base must not overflow past Long.MAX_VALUE; if it
            // does, the draw is rejected and repeated, so each remainder is equally likely. For
            // example, 12345 gives sample 345 and base 12000, and 12999 passes.
            if (base + 999L >= 0L) {
                break;
            }
        }

        return sample;
    }
}
