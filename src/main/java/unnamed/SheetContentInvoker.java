/*
 * Replays a stored render call. invoke casts its first argument to a composer, throws unless the
 * second is a non-null Integer, and passes the captured fields with the adjusted changed flags to
 * ComposableSingletons.render, returning Unit.INSTANCE.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetContentInvoker implements Function2 {
   public final AnnotatedContent content;
   public final ContentAlignment modifier;
   public final TextStyleSpec sheetMaxWidth;
   public final Function1 shape;
   public final int containerColor;
   public final Map contentColor;
   public final boolean tonalElevation;
   public final int windowInsets;
   public final int lineLimit;
   public final int $changed;
   public final int $$default;

   /**
    * contentColor comes last among the constructor parameters but is handed to render right after
    * lineLimit.
    */
   public SheetContentInvoker(AnnotatedContent content, ContentAlignment modifier, TextStyleSpec sheetMaxWidth, Function1 shape, int containerColor, boolean tonalElevation, int windowInsets, int lineLimit, Map contentColor, int changed, int defaults) {
      this.content = content;
      this.modifier = modifier;
      this.sheetMaxWidth = sheetMaxWidth;
      this.shape = shape;
      this.containerColor = containerColor;
      this.tonalElevation = tonalElevation;
      this.windowInsets = windowInsets;
      this.lineLimit = lineLimit;
      this.contentColor = contentColor;
      this.$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerContext composer = (ComposerContext) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 1 is forced on for the replay, and the changed word passes through updateChangedFlags
      // before render sees it; the default bitmask is passed as stored.
      int changed = ComposeRuntime.updateChangedFlags(this.$changed | 1);
      int defaults = this.$$default;
      ComposableSingletons.render(this.content, this.modifier, this.sheetMaxWidth, this.shape, this.containerColor, this.tonalElevation, this.windowInsets, this.lineLimit, this.contentColor, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}
