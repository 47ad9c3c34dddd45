/*
 * Supplies sheet shapes and a themed sheet surface. SheetSurface works out defaults, a modifier
 * and a color pair chosen by sheet type and dark theme. It then draws a surface at least 88 high
 * across the full width, with content built from those colors and the type. SheetPreview lays out
 * a padded scaffold with a top bar and a body. Each method puts a block holding its arguments on
 * the restart scope when one is returned.
 */
package unnamed;

public abstract class SheetDefaults {
   /**
    * The two half shapes use 24 on the first pair of corners and 4 on the other pair, mirrored
    * between top and bottom.
    */
   public static final CornerShape TopRoundedShape = Dp.roundedCorners(24.0F, 24.0F, 4.0F, 4.0F);
   public static final CornerShape BottomRoundedShape = Dp.roundedCorners(4.0F, 4.0F, 24.0F, 24.0F);
   public static final CornerShape RoundedShape = Dp.rounded(4.0F);

   public static final void SheetSurface(SheetType type, ValueSupplier state, ContentAlignment modifier, SheetColors colors, SurfaceShape shape, ComposerContext composer, int $changed, int $default) {
      ComposerImpl $composer = (ComposerImpl) composer;
      $composer.startRestartGroup(742301253);
      int stateDirty = ($composer.changedInstance(state) ? 32 : 16) | $changed;
      int $dirty = stateDirty | 0x580;
      // Bit 0x10 of $default marks the shape as defaulted; then 0x6000 is set in $dirty, and the
      // defaults branch replaces the shape with RoundedShape.
      int shapeDefault = $default & 0x10;
      SurfaceShape currentShape;
      if (shapeDefault != 0) {
         $dirty = stateDirty | 0x6580;
         currentShape = shape;
      } else if (($changed & 0x6000) == 0) {
         currentShape = shape;
         $dirty |= $composer.changed(shape) ? 16384 : 8192;
      } else {
         currentShape = shape;
      }

      ContentAlignment currentModifier;
      SheetColors currentColors;
      // A state change adds 32 (else 16) and 0x580 is always set. With $changed 2 and both state
      // and shape unchanged, $dirty & 0x2493 is 0x2492 = 9362, so the second argument turns false;
      // $changed 0 leaves bit 0x2 clear and never matches.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
         $composer.startDefaults();
         int $dirty2;
         // When bit 1 of $changed is set and defaults are still valid, the defaults group is
         // skipped and the caller's modifier, colors and shape are kept as passed.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            $dirty2 = $dirty & ~0x1c00;
            currentModifier = modifier;
            currentColors = colors;
         } else {
            boolean darkTheme = (Boolean) $composer.consume(ThemeLocals.darkTheme);
            GreenSheetType green = GreenSheetType.INSTANCE;
            if (darkTheme) {
               // Each of the six types maps to its own color pair, one set for dark theme and one
               // for light.
               if (Checks.areEqual(type, NeutralSheetType.INSTANCE)) {
                  currentColors = new SheetColors(ColorFactory.color(4281152315L), ColorFactory.color(4289575623L));
               } else if (Checks.areEqual(type, PinkSheetType.INSTANCE)) {
                  currentColors = new SheetColors(ColorFactory.color(4286403168L), ColorFactory.color(4294957284L));
               } else if (Checks.areEqual(type, green)) {
                  currentColors = new SheetColors(ColorFactory.color(4280298021L), ColorFactory.color(4286695829L));
               } else if (Checks.areEqual(type, MintSheetType.INSTANCE)) {
                  currentColors = new SheetColors(ColorFactory.color(4281487156L), ColorFactory.color(4291555280L));
               } else if (Checks.areEqual(type, TealSheetType.INSTANCE)) {
                  currentColors = new SheetColors(ColorFactory.color(4278209889L), ColorFactory.color(4289523694L));
               } else {
                  if (!Checks.areEqual(type, SlateSheetType.INSTANCE)) {
                     // A type outside the six calls noWhenBranchMatched and returns at once.
                     ComposeDebug.noWhenBranchMatched();
                     return;
                  }

                  currentColors = new SheetColors(ColorFactory.color(4282337101L), ColorFactory.color(4292797419L));
               }
            } else if (Checks.areEqual(type, NeutralSheetType.INSTANCE)) {
               currentColors = new SheetColors(ColorFactory.color(4294375674L), ColorFactory.color(4280559919L));
            } else if (Checks.areEqual(type, PinkSheetType.INSTANCE)) {
               currentColors = new SheetColors(ColorFactory.color(4294957284L), ColorFactory.color(4284684341L));
            } else if (Checks.areEqual(type, green)) {
               currentColors = new SheetColors(ColorFactory.color(4293326058L), ColorFactory.color(4279063331L));
            } else if (Checks.areEqual(type, MintSheetType.INSTANCE)) {
               currentColors = new SheetColors(ColorFactory.color(4291555280L), ColorFactory.color(4278460678L));
            } else if (Checks.areEqual(type, TealSheetType.INSTANCE)) {
               currentColors = new SheetColors(ColorFactory.color(4289523694L), ColorFactory.color(4278198306L));
            } else {
               if (!Checks.areEqual(type, SlateSheetType.INSTANCE)) {
                  ComposeDebug.noWhenBranchMatched();
                  return;
               }

               currentColors = new SheetColors(ColorFactory.color(4293915127L), ColorFactory.color(4282664783L));
            }

            $dirty2 = $dirty & ~0x1c00;
            currentModifier = Modifier.DEFAULT;
            currentShape = shapeDefault != 0 ? RoundedShape : currentShape;
         }

         $composer.endDefaults();
         long color = ((ColorScheme) $composer.consume(LocalColors.current)).palette.surface;
         // The flags move state bits 0x70 down by 3 into 0xe and shape bits 0xe000 into 0x1c00, so
         // a changed state's 32 becomes 4.
         TextField.surface(state, Padding.minHeight(currentModifier.then(Padding.fillWidth), 88.0F), false, currentShape, color, 0L, 0.0F, null,
               FileUtils.composableLambda(-1046202278, new ContentLambda(1, currentColors, type), $composer), $composer, $dirty2 >> 3 & 0x1c0e, 996);
      } else {
         $composer.skipToGroupEnd();
         // On skip, the caller's colors and modifier are carried into the restart block unchanged.
         currentColors = colors;
         currentModifier = modifier;
      }

      ScopeUpdate scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SurfaceRecompose(type, state, currentModifier, currentColors, currentShape, $changed, $default);
      }
   }

   public static final void SheetPreview(ComposerContext composer, int $changed) {
      ComposerImpl $composer = (ComposerImpl) composer;
      $composer.startRestartGroup(1959880889);
      // The second shouldExecute argument is false only when $changed is 0.
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         PreviewState colorScheme = (PreviewState) $composer.consume(PreviewLocals.state);
         WindowPadding rootView = WindowPaddings.current($composer);
         // The scaffold fills its size and is padded by the window insets, with the top bar and
         // the body built from the preview state.
         ViewTreeLifecycle.scaffold(Row.padding(Padding.fillSize, rootView.insets), FileUtils.composableLambda(-1869196427, new PreviewTopBar(rootView, colorScheme, 4), $composer), null, null, null, 0, 0L, 0L, null,
               FileUtils.composableLambda(1540869450, new PreviewBody(colorScheme, 0), $composer), $composer, 805306416, 508);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new IndexedLambda($changed, 8);
      }

   }
}
