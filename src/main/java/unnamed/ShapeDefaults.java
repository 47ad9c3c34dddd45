/*
 * Holds fixed shape constants: two corner size types and four float sizes, where small is 20,
 * medium and large are 16, and extra small is 8.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final CornerSizeType FULL_CORNER = CornerSizeType.CornerFull;
    public static final float EXTRA_SMALL_SIZE;
    public static final float SMALL_SIZE;
    public static final float MEDIUM_SIZE;
    public static final CornerSizeType SMALL_CORNER;
    public static final float LARGE_SIZE;

    static {
        EXTRA_SMALL_SIZE = 8.0f;
        SMALL_SIZE = 20.0f;
        MEDIUM_SIZE = 16.0f;
        SMALL_CORNER = CornerSizeType.CornerSmall;
        LARGE_SIZE = 16.0f;
    }
}
