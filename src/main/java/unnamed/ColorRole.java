/*
 * Enumerates named color roles: background, surface and container variants, outline, scrim, and
 * the primary, secondary, tertiary and error roles with their container, fixed and "On" forms. The
 * roles are also exposed as an entries list that is built once.
 */
package unnamed;

public enum ColorRole {
   Background,
   Error,
   ErrorContainer,
   InverseOnSurface,
   InversePrimary,
   InverseSurface,
   OnBackground,
   OnError,
   OnErrorContainer,
   OnPrimary,
   OnPrimaryContainer,
   OnPrimaryFixed,
   OnPrimaryFixedVariant,
   OnSecondary,
   OnSecondaryContainer,
   OnSecondaryFixed,
   OnSecondaryFixedVariant,
   OnSurface,
   OnSurfaceVariant,
   OnTertiary,
   OnTertiaryContainer,
   OnTertiaryFixed,
   OnTertiaryFixedVariant,
   Outline,
   OutlineVariant,
   Primary,
   PrimaryContainer,
   PrimaryFixed,
   PrimaryFixedDim,
   Scrim,
   Secondary,
   SecondaryContainer,
   SecondaryFixed,
   SecondaryFixedDim,
   Surface,
   SurfaceBright,
   SurfaceContainer,
   SurfaceContainerHigh,
   SurfaceContainerHighest,
   SurfaceContainerLow,
   SurfaceContainerLowest,
   SurfaceDim,
   SurfaceTint,
   SurfaceVariant,
   Tertiary,
   TertiaryContainer,
   TertiaryFixed,
   TertiaryFixedDim;

   /**
    * This list is built once from values() when the class initializes. getEntries returns this
    * same instance on every call, whereas each values() call returns a new array.
    */
   private static final EnumEntries entries = TypefaceConsumer.entriesOf(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
