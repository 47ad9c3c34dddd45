/*
 * Draws an image slot inside a content scope. It collects the loader's async state and re-creates
 * a remembered effect that runs the load trigger. It then shows one of three things: a loading
 * image, the last painter kept from loading, or a placeholder. The remembered lastImage holder
 * links the branches: the loading branch writes the current painter into it, and the success,
 * error and empty branches read it back. Every startGroup call is paired with an endGroup call on
 * each path, so the composer sees the same group nesting on every pass.
 */
package unnamed;

import com.telmevel.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageContent implements TriFunction {

    public final Function1 loadTrigger;
    public final ImageLoaderState imageState;
    public final String contentDescription;
    public final float alpha;
    public final int placeholderRes;
    public final long fallbackColor;

    public AsyncImageContent(
            final Function1 loadTrigger,
            final ImageLoaderState imageState, final String contentDescription,
            final float alpha, final int placeholderRes, final long fallbackColor) {
        this.loadTrigger = loadTrigger;
        this.imageState = imageState;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.placeholderRes = placeholderRes;
        this.fallbackColor = fallbackColor;
    }

    @Override
    public final Object invoke(final Object hostArg, final Object composerArg, final Object changedArg) {
        final ContentScope host = (ContentScope) hostArg;
        final UiComposer rawComposer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed are unset, the composer is asked about host: 4 marks it
        // as different and 2 marks it as the same.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) rawComposer).changed(host) ? 4 : 2;
        }
        // Skipping is possible only when bits 0x13 equal 18. For example, changed=18 gives 18, so
        // the block may be skipped, while changed=20 gives 16, so it must run.
        final boolean mustExecute = (changed & 0x13) != 18;
        final int skipBit = changed & 1;
        final UiComposerImpl composer = (UiComposerImpl) rawComposer;
        if (composer.shouldExecute(skipBit, mustExecute)) {
            final CollectedState stateAppContext = StateCollectors.asState(host.loader.state, composer);
            final AsyncState current = (AsyncState) stateAppContext.getValue();
            final Function1 loadTrigger = this.loadTrigger;
            // Bitwise OR is used instead of || so that both changed calls always run.
            final boolean effectInvalid = composer.changed(loadTrigger) | composer.changed(stateAppContext);
            Object effect = composer.rememberedValue();
            final EmptySentinel empty = ComposerSentinels.EMPTY;
            // The effect is rebuilt when the trigger or the state holder changed, or when nothing
            // is remembered yet (the EMPTY sentinel).
            if (effectInvalid || effect == empty) {
                effect = new EffectLambda(loadTrigger, stateAppContext, null, 20);
                composer.updateRememberedValue(effect);
            }
            Effects.launchEffect(composer, current, (Function2) effect);
            // the last shown painter is kept until the image key changes
            final boolean keyChanged = composer.changed(this.imageState.key);
            Object remembered = composer.rememberedValue();
            // On the first pass the sentinel also forces a fresh holder, which starts at null.
            if (keyChanged || remembered == empty) {
                remembered = ImageLoaderKt.newMutableState(null);
                composer.updateRememberedValue(remembered);
            }
            final MutableStateHolder lastImage = (MutableStateHolder) remembered;
            final AsyncState state = (AsyncState) stateAppContext.getValue();
            if (state instanceof AsyncLoadingState) {
                composer.startGroup(-712870725);
                // Loading records the current painter so that later success, error or empty states
                // can keep drawing it.
                lastImage.setValue(((AsyncState) stateAppContext.getValue()).getPainter());
                // changed & 14 forwards only the bits for host.
                ImageLoaderKt.imageBitmap(host, null, null, null, null, null, 0.0f, null, false, composer, changed & 14);
                composer.endGroup(false);
            } else {
                final boolean isError = state instanceof AsyncErrorState;
                final String contentDescription = this.contentDescription;
                final AlignmentSpec alignment = AlignmentDefaults.DEFAULT;
                final float alpha = this.alpha;
                final long fallbackColor = this.fallbackColor;
                // Success and error share one branch. Any other state except empty reaches the
                // unmatched case.
                if (!isError && !(state instanceof AsyncSuccessState)) {
                    if (!(state instanceof AsyncEmptyState)) {
                        composer.startGroup(946836622);
                        composer.endGroup(false);
                        // The group is opened and closed before this call so the nesting stays
                        // balanced for an unrecognised state subtype.
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    composer.startGroup(-710559489);
                    final ImagePainter image = (ImagePainter) lastImage.getValue();
                    if (image != null) {
                        composer.startGroup(-710456972);
                        ImageComposables.drawImage(image, contentDescription, Padding.DEFAULT, null, alignment, alpha, null, composer, 392, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-710089994);
                        // In the empty state with no cached painter, the fixed broken-image
                        // drawable is used instead of placeholderRes.
                        PlaceholderKt.placeholder(Padding.DEFAULT, R.drawable.broken_image_24px, contentDescription, fallbackColor,
                                ((LocalColorScheme) composer.consume(LocalColors.LOCAL_COLOR_SCHEME)).palette.primary, alpha, composer, 6);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-712602513);
                    final ImagePainter image = (ImagePainter) lastImage.getValue();
                    if (image != null) {
                        composer.startGroup(-712533321);
                        ImageComposables.drawImage(image, contentDescription, Padding.DEFAULT, null, alignment, alpha, null, composer, 392, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-711077840);
                        final LayoutModifier modifier = Padding.DEFAULT;
                        final long primary = ((LocalColorScheme) composer.consume(LocalColors.LOCAL_COLOR_SCHEME)).palette.primary;
                        // In the success or error state with no cached painter, the configured
                        // placeholderRes is shown, along with fallbackColor and the theme's
                        // primary color.
                        PlaceholderKt.placeholder(modifier, this.placeholderRes, contentDescription, fallbackColor, primary, alpha, composer, 6);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

}
