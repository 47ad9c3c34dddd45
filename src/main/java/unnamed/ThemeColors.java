/*
 * Exposes the Primary and SecondaryContainer color roles as static constants. The static block
 * also reads a corner-size value.
 */
package unnamed;

public abstract class ThemeColors {

   public static final ColorRole primaryColor = ColorRole.Primary;

   public static final ColorRole secondaryContainerColor;

   static {
      CornerSizeType cornerSize = CornerSizeType.CornerExtraExtraLarge;
      secondaryContainerColor = ColorRole.SecondaryContainer;
   }
}
