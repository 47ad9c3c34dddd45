/*
 * Pairs an integer variant with an animated flag, and two shared constants cover the named cases.
 * Equality and hashing use both fields, and toString names a value by comparing it with those
 * constants, so any other combination prints Invalid.
 */
package unnamed;

public final class TextMotion {

  public static final TextMotion STATIC = new TextMotion(2, false);

  public static final TextMotion ANIMATED = new TextMotion(1, true);

  public final int variant;
  public final boolean animated;

  public TextMotion(int variant, boolean animated) {
    this.variant = variant;
    this.animated = animated;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (other instanceof TextMotion) {
      TextMotion motion = (TextMotion) other;
      if (this.variant == motion.variant && this.animated == motion.animated) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For STATIC this is 2 * 31 + 1237 = 1299, since false hashes to 1237.
    return Boolean.hashCode(this.animated) + Integer.hashCode(this.variant) * 31;
  }

  @Override
  public final String toString() {
    return this.equals(STATIC) ? "TextMotion.Static" : (this.equals(ANIMATED) ? "TextMotion.Animated" : "Invalid");
  }
}
