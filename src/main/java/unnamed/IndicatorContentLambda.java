/*
 * Compose content lambda that lays out one of six button arrangements chosen by variant: three
 * rows of two weighted buttons, one row of three equally weighted buttons, and two single
 * full-width buttons. Each button's click action is a SettingActionLambda built from the shared
 * callback and state plus a per-button code. That action is remembered in the composer and rebuilt
 * only when callback or state changes. Button colors come from the theme palette read through
 * LocalColors.scheme. When the composer declines to run the body, the group is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndicatorContentLambda implements ComposeLambda {
   /**
    * Selects the branch in invoke: 0 to 4 pick specific arrangements, and any other value falls
    * through to the single surfaceStrong button.
    */
   public final int variant;
   public final Function1 callback;
   public final UiState state;

   public IndicatorContentLambda(Function1 callback, UiState state, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      EmptySlot empty = ComposerSlots.EMPTY;
      UiState state = this.state;
      Function1 callback = this.callback;
      // Each branch repeats the same skip check and remembered-action pattern; only the layout,
      // weights, colors, labels and action codes differ.
      switch (variant) {
         case 0: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            // rendering is false only when bit 4 is set and bit 0 is clear. Example: flags 16
            // gives 16 & 0x11 = 16, so false; flags 17 gives 17 and flags 0 gives 0, both true.
            boolean rendering = (flags & 0x11) != 16;
            // Bit 0 alone goes to shouldExecute together with rendering; the composer's answer
            // decides between running the body and skipToGroupEnd.
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               FillModifier fill = Padding.fillWidth;
               // The row's measure policy places children with a 10-unit spaced arrangement and
               // the default vertical row alignment.
               RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction(4)), AlignmentDefaults.rowVertical, composer, 6);
               // Long.hashCode folds the 64-bit compound key into an int as (int)(v ^ (v >>> 32));
               // the result is stored on the node below.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocalMap();
               // Resolves the fill-width modifier against this composer before it is attached to
               // the row node.
               UiModifier rowModifier = ModifierMaterializer.materialize(composer, fill);
               UiNodeHolder.companion.getClass();
               NodeFactory factory = UiNodeSetters.factory;
               // Opens the row node; the matching close is end(true) after the buttons, so every
               // button emitted in between becomes a child of this row.
               composer.startReusableNode();
               // While inserting, a fresh node is created from the factory; otherwise the existing
               // node is reused and the setters below update it.
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // Each NodeUpdater.set pushes one property to the current node through its setter:
               // policy, locals, key hash, then the init step, then the modifier.
               NodeUpdater.set(composer, rowPolicy, UiNodeSetters.setPolicy);
               NodeUpdater.set(composer, locals, UiNodeSetters.setLocals);
               NodeUpdater.set(composer, keyHash, UiNodeSetters.setKeyHash);
               NodeUpdater.apply(composer, UiNodeSetters.nodeInit);
               NodeUpdater.set(composer, rowModifier, UiNodeSetters.setModifier);
               RowLayoutScopeImpl row = RowLayoutScopeImpl.INSTANCE;
               ModifierRoot base = ModifierRoot.EMPTY;
               // All three buttons get weight 0.33, so they split the row's free width equally
               // (0.33 / 0.99 each), and the same 66-unit heightIn bound.
               UiModifier firstModifier = Padding.heightIn(row.weight(base, 0.33F), 66.0F, 0.0F, 2);
               ButtonShape firstShape = Size.shape();
               // Bitwise | evaluates both comparisons every time; with || a changed callback would
               // skip the state check.
               boolean firstChanged = composer.changed(callback) | composer.changedInstance(state);
               // rememberedValue returns the previously stored action, or the EMPTY sentinel on
               // first composition; either a change or EMPTY rebuilds the action and stores it
               // back.
               Object firstAction = composer.rememberedValue();
               if (firstChanged || firstAction == empty) {
                  // Code 6 goes with the first of three buttons and 7 and 8 with the others, so
                  // each button's lambda carries its own code over the same callback and state.
                  firstAction = new SettingActionLambda(callback, state, 6);
                  composer.updateRememberedValue(firstAction);
               }

               // The first button keeps the default colors and passes only its shape; the second
               // and third also override colors.
               Buttons.button((Action0)firstAction, firstModifier, false, null, null, null, firstShape, ButtonLabels.firstOfThreeLabel, composer, 817889280, 380);
               UiModifier secondModifier = Padding.heightIn(row.weight(base, 0.33F), 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               // Builds the color set from the tertiary palette color and its on-color, each read
               // from the theme local at this point.
               ButtonColorSet secondColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.tertiary, ((ThemeValues)composer.consume(colorsKey)).palette.onTertiary, composer, 12);
               ButtonShape secondShape = Size.shape();
               boolean secondChanged = composer.changed(callback) | composer.changedInstance(state);
               Object secondAction = composer.rememberedValue();
               if (secondChanged || secondAction == empty) {
                  secondAction = new SettingActionLambda(callback, state, 7);
                  composer.updateRememberedValue(secondAction);
               }

               Buttons.button((Action0)secondAction, secondModifier, false, null, secondColors, null, secondShape, ButtonLabels.secondOfThreeLabel, composer, 817889280, 364);
               UiModifier thirdModifier = Padding.heightIn(row.weight(base, 0.33F), 66.0F, 0.0F, 2);
               // The third button uses the primary palette pair; colorsKey is the same local read
               // for the second button.
               ButtonColorSet thirdColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.primary, ((ThemeValues)composer.consume(colorsKey)).palette.onPrimary, composer, 12);
               ButtonShape thirdShape = Size.shape();
               boolean thirdChanged = composer.changed(callback) | composer.changedInstance(state);
               Object thirdAction = composer.rememberedValue();
               if (thirdChanged || thirdAction == empty) {
                  thirdAction = new SettingActionLambda(callback, state, 8);
                  composer.updateRememberedValue(thirdAction);
               }

               Buttons.button((Action0)thirdAction, thirdModifier, false, null, thirdColors, null, thirdShape, ButtonLabels.thirdOfThreeLabel, composer, 817889280, 364);
               // Closes the row node opened by startReusableNode.
               composer.end(true);
            } else {
               // The composer skips the rest of this group instead of emitting the row.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            boolean rendering = (flags & 0x11) != 16;
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               FillModifier fill = Padding.fillWidth;
               RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction(4)), AlignmentDefaults.rowVertical, composer, 6);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocalMap();
               UiModifier rowModifier = ModifierMaterializer.materialize(composer, fill);
               UiNodeHolder.companion.getClass();
               NodeFactory factory = UiNodeSetters.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, rowPolicy, UiNodeSetters.setPolicy);
               NodeUpdater.set(composer, locals, UiNodeSetters.setLocals);
               NodeUpdater.set(composer, keyHash, UiNodeSetters.setKeyHash);
               NodeUpdater.apply(composer, UiNodeSetters.nodeInit);
               NodeUpdater.set(composer, rowModifier, UiNodeSetters.setModifier);
               // Weights 0.6 and 0.4 sum to 1.0, so the first button takes 60 percent of the width
               // left after the 10-unit gap and the second 40 percent.
               float firstWeight = 0.6F;
               // Weights must be positive; with the constant 0.6 this check always passes. Values
               // above Float.MAX_VALUE would be clamped before the WeightModifier is built.
               if (!(0.6F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier firstModifier = Padding.heightIn(new WeightModifier(0.6F > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true), 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               // Only the first button of this row takes the tertiary-container palette pair; the
               // second keeps default colors.
               ButtonColorSet firstColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.tertiaryContainer, ((ThemeValues)composer.consume(colorsKey)).palette.onTertiaryContainer, composer, 12);
               boolean firstChanged = composer.changed(callback) | composer.changedInstance(state);
               Object firstAction = composer.rememberedValue();
               if (firstChanged || firstAction == empty) {
                  // Codes 13 and 14 distinguish this row's two actions.
                  firstAction = new SettingActionLambda(callback, state, 13);
                  composer.updateRememberedValue(firstAction);
               }

               Buttons.button((Action0)firstAction, firstModifier, false, null, firstColors, null, null, ButtonLabels.widePairFirstLabel, composer, 805306368, 492);
               float secondWeight = 0.4F;
               if (!(0.4F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier secondModifier = Padding.heightIn(new WeightModifier(0.4F > Float.MAX_VALUE ? Float.MAX_VALUE : secondWeight, true), 66.0F, 0.0F, 2);
               boolean secondChanged = composer.changed(callback) | composer.changedInstance(state);
               Object secondAction = composer.rememberedValue();
               if (secondChanged || secondAction == empty) {
                  secondAction = new SettingActionLambda(callback, state, 14);
                  composer.updateRememberedValue(secondAction);
               }

               Buttons.button((Action0)secondAction, secondModifier, false, null, null, null, null, ButtonLabels.widePairSecondLabel, composer, 805306368, 508);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            boolean rendering = (flags & 0x11) != 16;
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               // No row node in this branch: one button fills the width directly in the caller's
               // scope, so there is no startReusableNode and no end(true).
               UiModifier modifier = Padding.heightIn(Padding.fillWidth, 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               // The error-container palette pair colors this single button.
               ButtonColorSet colors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.errorContainer, ((ThemeValues)composer.consume(colorsKey)).palette.onErrorContainer, composer, 12);
               boolean actionChanged = composer.changed(callback) | composer.changedInstance(state);
               Object action = composer.rememberedValue();
               if (actionChanged || action == empty) {
                  // Action code 9 for this single button.
                  action = new SettingActionLambda(callback, state, 9);
                  composer.updateRememberedValue(action);
               }

               Buttons.button((Action0)action, modifier, false, null, colors, null, null, ButtonLabels.singleErrorLabel, composer, 805306416, 492);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            boolean rendering = (flags & 0x11) != 16;
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               FillModifier fill = Padding.fillWidth;
               RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction(4)), AlignmentDefaults.rowVertical, composer, 6);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocalMap();
               UiModifier rowModifier = ModifierMaterializer.materialize(composer, fill);
               UiNodeHolder.companion.getClass();
               NodeFactory factory = UiNodeSetters.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, rowPolicy, UiNodeSetters.setPolicy);
               NodeUpdater.set(composer, locals, UiNodeSetters.setLocals);
               NodeUpdater.set(composer, keyHash, UiNodeSetters.setKeyHash);
               NodeUpdater.apply(composer, UiNodeSetters.nodeInit);
               NodeUpdater.set(composer, rowModifier, UiNodeSetters.setModifier);
               // Weights 0.35 and 0.5 sum to 0.85; the split is proportional, so the first button
               // gets 0.35 / 0.85, about 41 percent of the free width, and the second about 59
               // percent.
               float firstWeight = 0.35F;
               if (!(0.35F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier firstModifier = Padding.heightIn(new WeightModifier(0.35F > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true), 66.0F, 0.0F, 2);
               boolean firstChanged = composer.changed(callback) | composer.changedInstance(state);
               Object firstAction = composer.rememberedValue();
               if (firstChanged || firstAction == empty) {
                  // Codes 4 and 5 for this row; only the second button gets the tertiary-container
                  // colors.
                  firstAction = new SettingActionLambda(callback, state, 4);
                  composer.updateRememberedValue(firstAction);
               }

               Buttons.button((Action0)firstAction, firstModifier, false, null, null, null, null, ButtonLabels.narrowPairFirstLabel, composer, 805306368, 508);
               float secondWeight = 0.5F;
               if (!(0.5F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier secondModifier = Padding.heightIn(new WeightModifier(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : secondWeight, true), 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               ButtonColorSet secondColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.tertiaryContainer, ((ThemeValues)composer.consume(colorsKey)).palette.onTertiaryContainer, composer, 12);
               boolean secondChanged = composer.changed(callback) | composer.changedInstance(state);
               Object secondAction = composer.rememberedValue();
               if (secondChanged || secondAction == empty) {
                  secondAction = new SettingActionLambda(callback, state, 5);
                  composer.updateRememberedValue(secondAction);
               }

               Buttons.button((Action0)secondAction, secondModifier, false, null, secondColors, null, null, ButtonLabels.narrowPairSecondLabel, composer, 805306368, 492);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            boolean rendering = (flags & 0x11) != 16;
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               FillModifier fill = Padding.fillWidth;
               RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction(4)), AlignmentDefaults.rowVertical, composer, 6);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalValueMap locals = composer.currentLocalMap();
               UiModifier rowModifier = ModifierMaterializer.materialize(composer, fill);
               UiNodeHolder.companion.getClass();
               NodeFactory factory = UiNodeSetters.factory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, rowPolicy, UiNodeSetters.setPolicy);
               NodeUpdater.set(composer, locals, UiNodeSetters.setLocals);
               NodeUpdater.set(composer, keyHash, UiNodeSetters.setKeyHash);
               NodeUpdater.apply(composer, UiNodeSetters.nodeInit);
               NodeUpdater.set(composer, rowModifier, UiNodeSetters.setModifier);
               // Weights 0.7 and 0.5 sum to 1.2: the first button takes 0.7 / 1.2, about 58
               // percent of the free width, and the second about 42 percent.
               float firstWeight = 0.7F;
               if (!(0.7F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier firstModifier = Padding.heightIn(new WeightModifier(0.7F > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true), 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               ButtonColorSet firstColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.tertiary, ((ThemeValues)composer.consume(colorsKey)).palette.onTertiary, composer, 12);
               boolean firstChanged = composer.changed(callback) | composer.changedInstance(state);
               Object firstAction = composer.rememberedValue();
               if (firstChanged || firstAction == empty) {
                  // Codes 0 and 1 for this row's two actions.
                  firstAction = new SettingActionLambda(callback, state, 0);
                  composer.updateRememberedValue(firstAction);
               }

               Buttons.button((Action0)firstAction, firstModifier, false, null, firstColors, null, null, ButtonLabels.splitPairFirstLabel, composer, 805306368, 492);
               // The second weight is the literal 0.5 with no local; the positivity check and
               // clamp match the first button's.
               if (!(0.5F > 0.0)) {
                  Checks.throwIllegalArgument("invalid weight; must be greater than zero");
               }

               UiModifier secondModifier = Padding.heightIn(new WeightModifier(0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F, true), 66.0F, 0.0F, 2);
               // Reuses colorsKey from the first button; the palette is read again, here for the
               // error-container pair.
               ButtonColorSet secondColors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.errorContainer, ((ThemeValues)composer.consume(colorsKey)).palette.onErrorContainer, composer, 12);
               boolean secondChanged = composer.changed(callback) | composer.changedInstance(state);
               Object secondAction = composer.rememberedValue();
               if (secondChanged || secondAction == empty) {
                  secondAction = new SettingActionLambda(callback, state, 1);
                  composer.updateRememberedValue(secondAction);
               }

               Buttons.button((Action0)secondAction, secondModifier, false, null, secondColors, null, null, ButtonLabels.splitPairSecondLabel, composer, 805306368, 492);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Any variant other than 0 to 4 lands here: one full-width button in the surfaceStrong
         // and onSurface pair, with action code 12 and no row node.
         default: {
            RowLayoutScope scope = (RowLayoutScope)scopeArg;
            ComposerHandle handle = (ComposerHandle)composerArg;
            int flags = (Integer)flagsArg;
            boolean rendering = (flags & 0x11) != 16;
            int forceFlag = flags & 1;
            ComposerEngine composer = (ComposerEngine)handle;
            if (composer.shouldExecute(forceFlag, rendering)) {
               UiModifier modifier = Padding.heightIn(Padding.fillWidth, 66.0F, 0.0F, 2);
               float buttonDimension = ButtonColorDefaults.dimension;
               LocalKey colorsKey = LocalColors.scheme;
               ButtonColorSet colors = ButtonColorDefaults.colors(((ThemeValues)composer.consume(colorsKey)).palette.surfaceStrong, ((ThemeValues)composer.consume(colorsKey)).palette.onSurface, composer, 12);
               boolean actionChanged = composer.changed(callback) | composer.changedInstance(state);
               Object action = composer.rememberedValue();
               if (actionChanged || action == empty) {
                  action = new SettingActionLambda(callback, state, 12);
                  composer.updateRememberedValue(action);
               }

               Buttons.button((Action0)action, modifier, false, null, colors, null, null, ButtonLabels.singleSurfaceLabel, composer, 805306416, 492);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
