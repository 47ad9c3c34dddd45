/*
 * Exposes a constant default index, set to zero when the class initializes.
 */
package unnamed;

public abstract class CornerDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        CornerSizeType cornerSize = CornerSizeType.CornerExtraExtraLarge;
    }
}
