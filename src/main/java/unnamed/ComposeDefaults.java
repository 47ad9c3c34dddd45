/*
 * Supplies composition defaults: a shared ProvidedLocal wrapping a FallbackProvider, and a helper
 * that builds a ThemedConfig from the current preview flag, color palette and text style, reusing
 * the remembered instance until one of those inputs changes.
 */
package unnamed;

public abstract class ComposeDefaults {
   public static final ProvidedLocal defaultConfig = new ProvidedLocal(new FallbackProvider(12));

   public static final ThemedConfig rememberLocalConfig(ComposerHandle composerHandle) {
      LocalKey previewKey = ModeLocals.previewMode;
      ComposerEngine composer = (ComposerEngine)composerHandle;
      boolean preview = (Boolean)composer.consume(previewKey);
      ColorPalette palette = ((ThemeValues)composer.consume(LocalColors.scheme)).palette;
      TextStyleSpec textStyle = (TextStyleSpec)composer.consume(TextStyleLocals.textStyle);
      // The non-short-circuit | runs all three checks on every call, so each input is compared
      // even after an earlier one reports a change.
      boolean changed = composer.changedBoolean(preview) | composer.changed(palette) | composer.changed(textStyle);
      Object cached = composer.rememberedValue();
      // EMPTY marks a slot that has never held a value, so the first composition always builds a
      // config.
      if (changed || cached == ComposerSlots.EMPTY) {
         cached = new ThemedConfig(preview, palette, textStyle);
         composer.updateRememberedValue(cached);
      }

      return (ThemedConfig)cached;
   }
}
