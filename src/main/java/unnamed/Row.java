/*
 * Gathers unrelated static helpers around an abstract activity-result contract whose subclasses
 * build an Intent and parse the returned result. The statics cover colour conversion between CIE
 * L*, XYZ and 8-bit sRGB, small list and array helpers, Instant parse-error messages, channel
 * construction, binary search, range checks, ABI detection and dispatch of view translation
 * responses. The Compose functions (AutoSizeLabel, TerminalScreen, MenuPopup, OptionCard, UriItem,
 * ActionItem, IconTile, ToggleRow) all use the same restart-group pattern: build a dirty mask from
 * changed parameters, run or skip the body, then register a restart block that re-invokes the
 * function with the same arguments. The static initializer fills every constant once, when the
 * class loads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Subclasses must implement createIntent and parseResult; getSynchronousResult is optional and has
 * a default.
 */
public abstract class Row {
    /**
     * Has no initializer and is not written anywhere in this class, so it holds null until other
     * code assigns it.
     */
    public static ImageVector sharedIcon;
    /**
     * The bias constants use -1 for the start or top edge and 1 for the end or bottom edge, as the
     * static block shows.
     */
    public static final HorizontalBias HORIZONTAL_START;
    public static final HorizontalBias HORIZONTAL_END;
    public static final VerticalBias VERTICAL_TOP;
    public static final VerticalBias VERTICAL_BOTTOM;
    public static final IndexOption INDEX_OPTION_ZERO;
    public static final IndexOption INDEX_OPTION_ONE;
    // Color-space conversion matrices and the D65 white point.
    public static final float[][] XYZ_TO_CAM16RGB;
    public static final float[][] CAM16RGB_TO_XYZ;
    public static final float[] WHITE_POINT_D65;
    /**
     * The sRGB/XYZ pair holds double-precision matrices, one the inverse of the other. The middle
     * row of SRGB_TO_XYZ (0.2126, 0.7152, 0.0722) yields Y, the relative luminance.
     * labLightnessToArgb reads XYZ_TO_SRGB.
     */
    public static final double[][] SRGB_TO_XYZ;
    public static final double[][] XYZ_TO_SRGB;
    public static final ComposableLambdaImpl CONTENT_LAMBDA;
    public static final ComposableLambdaImpl SLOT_LAMBDA_SEVEN;
    public static final ComposableLambdaImpl SLOT_LAMBDA_EIGHT;
    public static final ComposableLambdaImpl SLOT_LAMBDA_NINE;
    public static final ComposableLambdaImpl SLOT_LAMBDA_TEN;
    public static final ComposableLambdaImpl BLOCK_LAMBDA;
    /**
     * These zero-length arrays are shared, so callers that need an empty result do not allocate a
     * new array on every call.
     */
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;
    /**
     * Index i holds 10 to the power i, for i from 0 to 9; 1000000000 is the largest power of ten
     * that fits in an int.
     */
    public static final int[] POWERS_OF_TEN;
    public static final int[] NON_MULTIPLES_OF_THREE_TO_FOURTEEN;
    public static final int[] MULTIPLES_OF_THREE;
    public static final int[] NON_MULTIPLES_OF_THREE_TO_EIGHT;
    public static final ElementSerializer[] EMPTY_SERIALIZERS;
    public static final TypeArgument[] EMPTY_TYPE_ARGUMENTS;
    public static final StateSaver DEFAULT_SAVER;
    /**
     * Lowercase digits; the value of a nibble from 0 to 15 indexes its character directly.
     */
    public static final char[] HEX_DIGITS;

    /**
     * This base implementation returns null for every context and input; subclasses can override
     * it to supply a result directly.
     */
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }

    /**
     * Receives the Intent and result code delivered back to the caller and converts them into the
     * contract's output value.
     */
    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * Builds the Intent that is launched for the given input.
     */
    public abstract Intent createIntent(Context context, Object input);

    static {
        HORIZONTAL_START = new HorizontalBias(-1.0F);
        HORIZONTAL_END = new HorizontalBias(1.0F);
        VERTICAL_TOP = new VerticalBias(-1.0F);
        VERTICAL_BOTTOM = new VerticalBias(1.0F);
        INDEX_OPTION_ZERO = new IndexOption(0);
        INDEX_OPTION_ONE = new IndexOption(1);
        XYZ_TO_CAM16RGB = new float[][]{new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
        CAM16RGB_TO_XYZ = new float[][]{new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
        WHITE_POINT_D65 = new float[]{95.047f, 100.0f, 108.883f};
        SRGB_TO_XYZ = new double[][]{new double[]{0.41233895d, 0.35762064d, 0.18051042d}, new double[]{0.2126d, 0.7152d, 0.0722d}, new double[]{0.01932141d, 0.11916382d, 0.95034478d}};
        XYZ_TO_SRGB = new double[][]{new double[]{3.2413774792388685d, -1.5376652402851851d, -0.49885366846268053d}, new double[]{-0.9691452513005321d, 1.8758853451067872d, 0.04156585616912061d}, new double[]{0.05562093689691305d, -0.20395524564742123d, 1.0571799111220335d}};
        CONTENT_LAMBDA = new ComposableLambdaImpl(-1080297387, false, new SingletonContent(1));
        SLOT_LAMBDA_SEVEN = new ComposableLambdaImpl(-489887388, false, new SingletonSlot(7));
        SLOT_LAMBDA_EIGHT = new ComposableLambdaImpl(1629163587, false, new SingletonSlot(8));
        SLOT_LAMBDA_NINE = new ComposableLambdaImpl(-546752734, false, new SingletonSlot(9));
        SLOT_LAMBDA_TEN = new ComposableLambdaImpl(1572298241, false, new SingletonSlot(10));
        BLOCK_LAMBDA = new ComposableLambdaImpl(819913752, false, new SingletonBlock(1));
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
        POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        NON_MULTIPLES_OF_THREE_TO_FOURTEEN = new int[]{1, 2, 4, 5, 7, 8, 10, 11, 13, 14};
        MULTIPLES_OF_THREE = new int[]{3, 6};
        NON_MULTIPLES_OF_THREE_TO_EIGHT = new int[]{1, 2, 4, 5, 7, 8};
        EMPTY_SERIALIZERS = new ElementSerializer[0];
        EMPTY_TYPE_ARGUMENTS = new TypeArgument[0];
        DEFAULT_SAVER = new StateSaver(13, new SaveLambda(14), new RestoreLambda(27));
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    /**
     * A disabled modifier chains Modifier.EMPTY rather than skipping the then call, so callers can
     * apply this unconditionally.
     */
    public static final ContentAlignment thenIfEnabled(ContentAlignment modifier, boolean enabled, ActionRunner runner) {
        return modifier.then(enabled ? new ActionModifier(runner) : Modifier.EMPTY);
    }

    /**
     * Pads with one leading zero only when value is below 10: 7 gives "07" and 12 gives "12".
     * Values of 100 or more append all their digits, and a negative value such as -5 gives "0-5".
     */
    public static final void appendTwoDigits(StringBuilder receiver, StringBuilder other, int value) {
        if (value < 10) {
            receiver.append('0');
        }
        receiver.append(value);
    }

    /**
     * Uses System.identityHashCode rather than hashCode, so the result does not depend on any
     * hashCode override in the target's class.
     */
    public static final String identityHex(Object target) {
        return Integer.toHexString(System.identityHashCode(target));
    }

    /**
     * An empty collection yields the range 0..-1 with step 1, which contains no indices.
     */
    public static IndexRange indices(Collection collection) {
        return new IndexRange(0, collection.size() - 1, 1);
    }

    /**
     * The getClass call makes a null list fail before size is read; an empty list returns -1.
     */
    public static int lastIndex(List list) {
        list.getClass();
        return list.size() - 1;
    }

    /**
     * On API level 34 and above, the lookup is delegated to PlatformCompat.getParcelable with the
     * class. Older levels read the value untyped and keep it only if it is an instance of clazz. A
     * missing key or a value of another type yields null, because isInstance is false for null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return PlatformCompat.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Lightness below 1 returns opaque black (0xFF000000) and lightness above 99 returns opaque
     * white (0xFFFFFFFF). Any other value is inverted through the CIE L* curve to XYZ and passed
     * to ColorUtils.argbFromXyz. For example, L* 50 gives fy = 66/116 = 0.569 and a cube of
     * 0.1842, which is above the threshold. All three normalized components are therefore 0.1842,
     * and scaling by the D65 white point gives XYZ of about 17.51, 18.42 and 20.06, a neutral
     * grey.
     */
    public static int argbFromLstar(float lstar) {
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // The L* > 8 test for Y and the cube > 0.008856452 test for X and Z switch at almost the
        // same point, since (8 + 16) / 116 cubed is about 0.00886.
        float yNormalized = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        boolean aboveEpsilon;
        if (cube > 0.008856452F) {
            aboveEpsilon = true;
        } else {
            aboveEpsilon = false;
        }
        // In the low branch, fy * 116 - 16 equals lstar, so X and Z use the linear segment lstar /
        // 903.2963, matching the Y branch.
        float xNormalized = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zNormalized = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = WHITE_POINT_D65;
        return ColorUtils.argbFromXyz(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    /**
     * Converts an 8-bit channel to linear light on a 0 to 100 scale using the sRGB transfer curve:
     * the linear part up to 0.04045, the 2.4 power above it. For example, 128 normalizes to
     * 0.50196, ((0.50196 + 0.055) / 1.055) raised to 2.4 is about 0.2158, and the result is about
     * 21.58.
     */
    public static float linearized(int channel) {
        float normalized = channel / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Collections.singletonList returns an immutable one-element list; getClass only forces a null
     * check on the returned list.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * A non-empty argument list is wrapped with Arrays.asList, a fixed-size view backed by the
     * varargs array. No arguments return the shared EmptyList.INSTANCE instead of a new list.
     */
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Each call returns a fresh, growable ArrayList; non-empty input is copied in through the
     * ArrayCollection wrapper, so later changes to the list do not touch the argument array.
     */
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    /**
     * Appends a ModifierTimer around the given timer to the end of the modifier chain.
     */
    public static ContentAlignment withTimer(ContentAlignment modifier, TimedWaiter timer) {
        return modifier.then(new ModifierTimer(timer));
    }

    /**
     * Returns the shared empty list for size 0 and a new singleton list holding the only element
     * for size 1. For two or more elements the same list instance is returned, so later changes to
     * it stay visible.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return singletonListOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * The index must be within the input, or charAt throws before the check runs. A passing
     * charCheck returns null. A failing one returns an error whose message names the expected
     * characters, the actual character and its position, e.g. "Expected digit, but got 'x' at
     * position 4".
     */
    public static final InstantParseError expectChar(String input, String expectedChars, int index, Function1 charCheck) {
        char found = input.charAt(index);
        if ((Boolean) charCheck.invoke(found)) {
            return null;
        }
        return parseError(input, "Expected " + expectedChars + ", but got '" + found + "' at position " + index);
    }

    /**
     * Only the message carries the shortened input (at most 64 characters plus "..."); the full
     * input string is still passed to the error object.
     */
    public static final InstantParseError parseError(String input, String message) {
        return new InstantParseError(message + " when parsing an Instant from \"" + truncate(64, input) + "\"", false, input, 24);
    }

    /**
     * Subtracts '0' (48) from each of the two characters at index and index + 1: "2024" at index 2
     * yields 2 * 10 + 4 = 24. Both characters must be ASCII digits, because no check is made here.
     */
    public static final int twoDigitsAt(int index, String input) {
        int tens = (input.charAt(index) - 48) * 10;
        return input.charAt(index + 1) - 48 + tens;
    }

    /**
     * Returns the builder as is unless its encoded path ends with '/' or starts with '?' or '#'.
     * In those cases a new builder is produced by UrlNormalizer.normalize from builder.source.
     */
    public static final UrlBuilder normalizePath(UrlBuilder builder) {
        String path = builder.encodedPath;
        if (!StringUtils.endsWithChar(path, '/') && !StringUtils.startsWith(path, "?", false) && !StringUtils.startsWith(path, "#", false)) {
            return builder;
        }
        return UrlNormalizer.normalize(builder.source);
    }

    /**
     * NaN leaves the paint's alpha unchanged. Other factors are clamped to [0, 1] and scaled to
     * 0..255 with rounding, e.g. 0.5 gives round(127.5) = 128, and 1.7 gives 255.
     */
    public static final void applyAlpha(TextPaint paint, float alphaFactor) {
        if (!Float.isNaN(alphaFactor)) {
            if (alphaFactor < 0.0F) {
                alphaFactor = 0.0F;
            }
            paint.setAlpha(Math.round((alphaFactor > 1.0F ? 1.0F : alphaFactor) * 255.0F));
        }
    }

    /**
     * Never returns normally; it always throws ArithmeticException.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * A CoroutineTrace supplies its own toString. Any other continuation is formatted as its
     * toString plus "@" and its identity hash, and that toString may throw. A failure is captured
     * as a ResultFailure instead of propagating, and the text falls back to the class name with
     * the identity hash.
     */
    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof CoroutineTrace) {
            return ((CoroutineTrace) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        return (String) (ResultUtils.exceptionOrNull(result) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : result);
    }

    /**
     * The NestedContent element is chained onto Animations.DEFAULT, not onto a modifier supplied
     * by the caller.
     */
    public static final ContentAlignment nestedContent(boolean enabled, ActionRunner runner, boolean reverse, ScrollConfig scrollConfig, Function1 content) {
        NestedContent nested = new NestedContent(enabled, runner, reverse, scrollConfig, content);
        return Animations.DEFAULT.then(nested);
    }

    /**
     * Note the argument order: the length comes first. A string at or under maxLength is returned
     * whole. A longer one is cut to maxLength characters plus "...", so a 70-character input with
     * limit 64 becomes 67 characters.
     */
    public static final String truncate(int maxLength, String str) {
        if (str.length() <= maxLength) {
            return str.toString();
        }
        return str.subSequence(0, maxLength).toString() + "...";
    }

    /**
     * Auto-sizing text built from three remembered slots, read in a fixed order: a TextMeasurer, a
     * font-size state that starts at minFontSize, and a ready flag that starts false.
     * rememberedValue reads slots by position, so the order of these reads must not change. When
     * defaults are being computed, the theme's bodyMedium style, 8 sp, 100 sp and a step of 1.2
     * replace the passed style, sizes and ratio. BoxWithConstraints then hands everything to
     * AutoSizeContent, which can fit the text to the constraints.
     */
    public static final void AutoSizeLabel(String text, ContentAlignment modifier, TextStyle style, long minFontSize, FontFamily fontFamily, long maxFontSize, float stepRatio, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1493678149);
        // Only text is compared through composer.changed here; the fixed constant ORed in fills
        // the mask for the remaining parameters.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0xd86c80;
        TextStyle currentStyle;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            // Defaults are kept from the caller only when bit 1 of changed is set and the composer
            // reports defaults still valid. Otherwise the theme and size defaults below override
            // the arguments.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentStyle = style;
            } else {
                currentStyle = ((AppTheme) composer.consume(ColorsLocal.COLORS)).typography.bodyMedium;
                minFontSize = TextUnits.sp(8);
                maxFontSize = TextUnits.sp(100);
                stepRatio = 1.2F;
            }
            composer.endDefaults();
            FontResolver fontResolver = (FontResolver) composer.consume(LocalProviders.FONT_RESOLVER);
            CompositionLocal densityLocal = LocalProviders.DENSITY;
            Density density = (Density) composer.consume(densityLocal);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalProviders.LAYOUT_DIRECTION);
            boolean inputsChanged = composer.changed(fontResolver) | composer.changed(density) | composer.changed(layoutDirection.ordinal());
            boolean measurerInvalid = composer.changed(8) | inputsChanged;
            Object measurerValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The measurer is rebuilt when the font resolver, density or layout direction changes,
            // so measurements never use stale text settings.
            if (measurerInvalid || measurerValue == empty) {
                measurerValue = new TextMeasurer(fontResolver, density, layoutDirection);
                composer.updateRememberedValue(measurerValue);
            }
            TextMeasurer measurer = (TextMeasurer) measurerValue;
            Density contentDensity = (Density) composer.consume(densityLocal);
            Object fontSizeValue = composer.rememberedValue();
            if (fontSizeValue == empty) {
                fontSizeValue = SnapshotStates.mutableStateOf(new TextUnit(minFontSize));
                composer.updateRememberedValue(fontSizeValue);
            }
            MutableValueState fontSize = (MutableValueState) fontSizeValue;
            Object readyValue = composer.rememberedValue();
            if (readyValue == empty) {
                readyValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(readyValue);
            }
            MutableValueState ready = (MutableValueState) readyValue;
            ConstraintsLayout.BoxWithConstraints(modifier, null, false, ComposableLambda.rememberLambda(196777489, new AutoSizeContent(contentDensity, text, currentStyle, minFontSize, maxFontSize, stepRatio, measurer, fontFamily, ready, fontSize), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
            currentStyle = style;
        }
        // The restart block passes currentStyle, so a recomposition started from here reuses the
        // resolved style rather than the original argument.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new AutoSizeLabelRestart(text, modifier, currentStyle, minFontSize, fontFamily, maxFontSize, stepRatio, changed);
        }
    }

    /**
     * Bit 1 of defaultsMask resets capacity to 0 and bit 2 resets the overflow policy to SUSPEND,
     * before the capacity is matched. With -2, SUSPEND gives a buffered channel of
     * ChannelFactory.DEFAULT_CAPACITY, and any other policy gives a ConflatedChannel of size 1
     * with that policy. With -1, SUSPEND is the only accepted policy and gives size 1 with
     * DROP_OLDEST. Zero with SUSPEND gives a BufferedChannel of 0, and Integer.MAX_VALUE is
     * buffered regardless of policy. For other capacities, SUSPEND picks BufferedChannel;
     * otherwise a ConflatedChannel keeps the capacity, e.g. 5 with DROP_LATEST.
     */
    public static BufferedChannel createChannel(int capacity, int defaultsMask, BufferOverflow onBufferOverflow) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                Object companion = BufferedChannel.COMPANION;
                ChannelDefaults.FACTORY.getClass();
                int defaultCapacity = ChannelFactory.DEFAULT_CAPACITY;
                return new BufferedChannel(defaultCapacity, null);
            }
            return new ConflatedChannel(1, onBufferOverflow, null);
        }
        if (capacity == -1) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new ConflatedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
            Preconditions.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (capacity == 0) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannel(0, null);
            }
            return new ConflatedChannel(1, onBufferOverflow, null);
        }
        if (capacity == Integer.MAX_VALUE) {
            return new BufferedChannel(Integer.MAX_VALUE, null);
        }
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            return new BufferedChannel(capacity, null);
        }
        return new ConflatedChannel(capacity, onBufferOverflow, null);
    }

    /**
     * The body runs only when shouldExecute allows it, given bit 1 of changed. The coroutine scope
     * is remembered on first composition and then reused, so the toolbar's launched work survives
     * recomposition. The scaffold receives the compact padding with the scope state's timer, a
     * navigator effect as its first slot and the toolbar content built from the current settings
     * and scope.
     */
    public static final void TerminalScreen(Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1284080299);
        int forceBit = changed & 1;
        if (composer.shouldExecute(forceBit, forceBit != 0)) {
            NavigatorHolder navigator = (NavigatorHolder) composer.consume(NavigatorLocals.LOCAL_NAVIGATOR);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == ComposerDefaults.EMPTY) {
                scopeValue = CompositionScopes.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            ScopeState state = StateHelper.rememberScopeState(composer);
            ScaffoldConfig settings = ((SettingsHolder) composer.consume(SettingsLocal.LOCAL_SETTINGS)).settings;
            ViewTreeLifecycle.scaffold(withTimer(Padding.compact, state.timer), ComposableLambda.rememberLambda(-737808025, new NavigatorEffect(state, navigator, 3), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambda.rememberLambda(-2085697988, new ToolbarContent(settings, scope, 0), composer), composer, 805306416, 508);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TerminalScreenContent(changed, 22);
        }
    }

    /**
     * Starts block in the given scope through a NavigatorEffectRunner; the launched job is not
     * returned, so callers cannot cancel it directly.
     */
    public static final void launchCreateTerminalTask(CoroutineScope scope, Function2 block) {
        TaskScope.launch(scope, null, null, new NavigatorEffectRunner(block, null, 13), 3);
    }

    /**
     * The getClass calls reject a null menu or callback before any composition work starts. The
     * remembered slots hold the expanded flag, the sheet state, a coroutine scope and the
     * PopupAction used as the picker's result handler. The rendered field toggles expansion, and
     * the bottom sheet is composed only while expanded is true.
     */
    public static final void MenuPopup(MenuText menu, String currentLabel, ActionCallback onSelected, Function1 onTabSelected, Composer composerArg, int changed) {
        menu.getClass();
        onSelected.getClass();
        onTabSelected.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(560618390);
        int dirty = changed | (composer.changed(menu) ? 4 : 2) | (composer.changed(currentLabel) ? 32 : 16) | (composer.changedInstance(onSelected) ? 256 : 128) | (composer.changedInstance(onTabSelected) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(LocalContext.LOCAL_CONTEXT);
            Object expandedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (expandedValue == empty) {
                expandedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableValueState expanded = (MutableValueState) expandedValue;
            SheetState sheetState = BottomSheet.rememberSheetState(SheetValue.Hidden, null, composer, 6, 6);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = CompositionScopes.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            PickerContract contract = new PickerContract(0);
            // The result handler is recreated when the context, scope or sheet state changes, or
            // when onTabSelected's dirty bits equal 2048, the value set when
            // composer.changedInstance(onTabSelected) is true.
            boolean invalid = composer.changedInstance(context) | ((dirty & 0x1c00) == 2048) | composer.changedInstance(scope) | composer.changed(sheetState);
            Object resultValue = composer.rememberedValue();
            if (invalid || resultValue == empty) {
                PopupAction action = new PopupAction(scope, context, onTabSelected, sheetState, expanded, 3);
                composer.updateRememberedValue(action);
                resultValue = action;
            }
            LazyHolder launcher = Shape.remember(contract, (Function1) resultValue, composer, 0);
            boolean noLabel;
            // A null or empty currentLabel sets noLabel, which both the field's label content and
            // the sheet body receive.
            if (currentLabel != null && currentLabel.length() != 0) {
                noLabel = false;
            } else {
                noLabel = true;
            }
            CompositionLocal themeLocal = ColorsLocal.COLORS;
            long containerColor = ((AppTheme) composer.consume(themeLocal)).roles.surfaceContainer;
            ContentAlignment clipped = withBackground(Padding.base, RoundedShapes.of(10.0F));
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new ProgressAction(expanded, 6);
                composer.updateRememberedValue(toggleValue);
            }
            TextField.standard(DisplayMetricsRegistry.wrapper(clipped, false, null, (ActionCallback) toggleValue, 15), null, containerColor, 0L, 0.0F, 0.0F, null,
                    ComposableLambda.rememberLambda(885322545, new LabelContent(noLabel, 0, (byte) 0), composer), composer, 12582912, 122);
            // Both branches open a replace group with their own key, so the slot table stays
            // aligned whether or not the sheet is shown.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(-1742079650);
                long surface = ((AppTheme) composer.consume(themeLocal)).roles.surface;
                long onSurface = ((AppTheme) composer.consume(themeLocal)).roles.onSurface;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new ProgressAction(expanded, 7);
                    composer.updateRememberedValue(dismissValue);
                }
                ClassMapping.sheet((ActionCallback) dismissValue, null, sheetState, 0.0F, false, null, surface, onSurface, 0L, null, null, null,
                        ComposableLambda.rememberLambda(-663873841, new DialogBody(noLabel, onSelected, scope, sheetState, menu, launcher, expanded), composer), composer, 6, 7994);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1740184372);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new MenuPopupRestart(menu, currentLabel, onSelected, onTabSelected, changed, 2);
        }
    }

    /**
     * The enabled flag selects primaryContainer with onPrimaryContainer, or surfaceContainer with
     * onSurface. Each colour is read inside its own replace group so the two branches keep
     * separate slots. The card is an outlined field with a 24-unit rounded shape and 16 units of
     * horizontal offset.
     */
    public static final void OptionCard(String title, String subtitle, boolean enabled, ImageVector icon, MenuText text, ActionCallback onConfirm, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1628160042);
        int dirty = changed | (composer.changed(enabled) ? 256 : 128) | (composer.changed(icon) ? 2048 : 1024) | (composer.changed(text) ? 16384 : 8192)
                | (composer.changedInstance(onConfirm) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            long containerColor;
            if (enabled) {
                composer.startReplaceGroup(1293712314);
                containerColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.primaryContainer;
            } else {
                composer.startReplaceGroup(1293713850);
                containerColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.surfaceContainer;
            }
            composer.endReplaceGroup(false);
            long contentColor;
            if (enabled) {
                composer.startReplaceGroup(1293716732);
                contentColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.onPrimaryContainer;
            } else {
                composer.startReplaceGroup(1293718323);
                contentColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.onSurface;
            }
            composer.endReplaceGroup(false);
            RoundedShape shape = RoundedShapes.of(24.0F);
            // Shifting dirty right by 15 and masking with 0xe moves onConfirm's change bits
            // (131072 or 65536) into the first-parameter position of the outlined call.
            TextField.outlined(onConfirm, Size.offset(Padding.base, 16.0F, 0.0F, 2), false, shape, containerColor, 0L, 0.0F, null,
                    ComposableLambda.rememberLambda(-2134687937, new LabelRow(icon, contentColor, enabled, title, text, subtitle), composer), composer, dirty >> 15 & 0xe | 0x30, 996);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new TextLabelRow(title, subtitle, enabled, icon, text, onConfirm, changed);
        }
    }

    /**
     * onDismiss is used both as the container's first argument and inside UriContent; the restart
     * block rebuilds the item from the same five values.
     */
    public static final void UriItem(String label, Uri uri, ActionCallback onDismiss, ActionCallback onPress, Composer composerArg, int changed) {
        label.getClass();
        uri.getClass();
        onDismiss.getClass();
        onPress.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-2127143406);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(uri) ? 32 : 16) | (composer.changedInstance(onPress) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Shape.container(onDismiss, null, ComposableLambda.rememberLambda(-1204627415, new UriContent(label, uri, onDismiss, onPress, 0, (byte) 0), composer), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new UriContent(label, uri, onDismiss, onPress, changed);
        }
    }

    /**
     * Every label and callback is null-checked on entry. The restart block uses the ActionSlots
     * constructor that takes changed, while the content lambda uses the one that takes a trailing
     * 0.
     */
    public static final void ActionItem(String label, boolean enabled, ActionCallback onDismiss, ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback tertiaryAction, Composer composerArg, int changed) {
        label.getClass();
        onDismiss.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        tertiaryAction.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(2106706695);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16) | (composer.changedInstance(primaryAction) ? 2048 : 1024) | (composer.changedInstance(secondaryAction) ? 16384 : 8192)
                | (composer.changedInstance(tertiaryAction) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Shape.container(onDismiss, null, ComposableLambda.rememberLambda(2093568912, new ActionSlots(label, onDismiss, enabled, primaryAction, secondaryAction, tertiaryAction, 0), composer), composer, 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ActionSlots(label, enabled, onDismiss, primaryAction, secondaryAction, tertiaryAction, changed);
        }
    }

    /**
     * The tile uses a 20-unit rounded shape, a 72-unit size and the surfaceContainerHighest
     * colour. After a run that executes, the restart block receives Modifier.EMPTY; after a skip
     * it receives the caller's modifier.
     */
    public static final void IconTile(String text, String subtitle, ImageVector icon, ActionCallback onClick, ContentAlignment modifier, Composer composerArg, int changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(-1069549018);
        int dirty = changed | (composer.changed(icon) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024) | 0x6000;
        ContentAlignment currentModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            RoundedShape shape = RoundedShapes.of(20.0F);
            long containerColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.surfaceContainerHighest;
            TextField.outlined(onClick, Padding.size(Padding.base, 72.0F), false, shape, containerColor, 0L, 0.0F, null,
                    ComposableLambda.rememberLambda(-537429701, new TextItemIcon(icon, text, subtitle), composer), composer, dirty >> 9 & 0xe, 996);
            currentModifier = Modifier.EMPTY;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ComposableLambda3(text, subtitle, icon, onClick, currentModifier, changed, 9);
        }
    }

    /**
     * A set 0x20 bit in defaults means enabled was not supplied: the bits 0x30000 are added and
     * enabled becomes true once the body runs. Otherwise enabled is compared like the other
     * parameters.
     */
    public static final void ToggleRow(String title, String subtitle, boolean checked, Function1 onCheckedChange, Function2 trailing, boolean enabled, Composer composerArg, int changed, int defaults) {
        onCheckedChange.getClass();
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startRestartGroup(1118027080);
        int dirty = changed | (composer.changed(checked) ? 256 : 128) | (composer.changedInstance(onCheckedChange) ? 2048 : 1024);
        int enabledDefault = defaults & 0x20;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirty | 0x30000;
        } else {
            dirtyWithEnabled = dirty | (composer.changed(enabled) ? 131072 : 65536);
        }
        if (composer.shouldExecute(dirtyWithEnabled & 1, (0x12493 & dirtyWithEnabled) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            ContentPalette palette = (ContentPalette) composer.consume(LocalProviders.PALETTE);
            long containerColor = ((AppTheme) composer.consume(ColorsLocal.COLORS)).roles.surfaceContainer;
            TextField.standard(withBackground(Padding.base, RoundedShapes.of(10.0F)), null, containerColor, 0L, 0.0F, 0.0F, null,
                    ComposableLambda.rememberLambda(307584483, new TextItemContent(trailing, checked, enabled, palette, onCheckedChange, title, subtitle), composer), composer, 12582912, 122);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ParamUpdate(title, subtitle, checked, onCheckedChange, trailing, enabled, changed, defaults);
        }
    }

    /**
     * The double-precision counterpart of argbFromLstar, but the input is not clamped. XYZ is
     * converted to sRGB with XYZ_TO_SRGB, and toSrgbChannel clamps each channel to 0..255; alpha
     * is always 0xff. For example, L* 50 gives XYZ of about (17.51, 18.42, 20.06), each linear RGB
     * channel is about 18.4, and each encodes to 119, giving 0xFF777777.
     */
    public static int labLightnessToArgb(double lstar) {
        double fy = (lstar + 16.0) / 116.0;
        double yNormalized = lstar > 8.0 ? fy * fy * fy : lstar / 903.2962962962963;
        double cube = fy * fy * fy;
        boolean aboveEpsilon;
        if (cube > 0.008856451679035631) {
            aboveEpsilon = true;
        } else {
            aboveEpsilon = false;
        }
        // Below the threshold, X and Z take lstar / 903.2963 directly, the same linear segment
        // used for Y.
        double xNormalized = aboveEpsilon ? cube : lstar / 903.2962962962963;
        double zNormalized = !aboveEpsilon ? lstar / 903.2962962962963 : cube;
        float[] whitePoint = WHITE_POINT_D65;
        double x = xNormalized * whitePoint[0];
        double y = yNormalized * whitePoint[1];
        double z = zNormalized * whitePoint[2];
        double[][] matrix = XYZ_TO_SRGB;
        double[] row0 = matrix[0];
        double red = row0[2] * z + (row0[1] * y + row0[0] * x);
        double[] row1 = matrix[1];
        double green = row1[2] * z + (row1[1] * y + row1[0] * x);
        double[] row2 = matrix[2];
        double blue = row2[2] * z + (row2[1] * y + row2[0] * x);
        return (toSrgbChannel(red) & 0xff) << 16 | 0xff000000 | (toSrgbChannel(green) & 0xff) << 8 | toSrgbChannel(blue) & 0xff;
    }

    /**
     * Same behaviour as arrayListOf: a new mutable list on every call, filled with a copy of the
     * arguments.
     */
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    /**
     * Searches the first size elements, which must be sorted ascending. A match returns its index,
     * and with duplicates any matching index can result. A miss returns ~insertionPoint, which is
     * always negative. For example, [1, 3, 5] searched for 4 narrows to low = 2 and returns ~2 =
     * -3. The >>> 1 shift halves low + high as unsigned, so the midpoint stays correct even if the
     * sum overflows.
     */
    public static final int binarySearchInts(int size, int value, int[] elements) {
        elements.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int guess = elements[mid];
            if (guess < value) {
                low = mid + 1;
            } else if (guess <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same algorithm and return convention as binarySearchInts, for long values; note the
     * different parameter order.
     */
    public static final int binarySearchLongs(long[] elements, int size, long value) {
        elements.getClass();
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long guess = elements[mid];
            if (guess < value) {
                low = mid + 1;
            } else if (guess <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Flushes before marking the queue closed and reading its size, so flushed data is counted. A
     * queue that ends up empty is replaced by the shared SegmentQueue.EMPTY.
     */
    public static SegmentQueue closeQueue(SegmentQueue queue) {
        queue.flush();
        queue.closed = true;
        if (queue.size > 0) {
            return queue;
        }
        return SegmentQueue.EMPTY;
    }

    /**
     * A SetTypeArgument returns its own set view. Any other argument is copied element by element
     * into a HashSet sized to count(), and duplicate elements collapse into one entry.
     */
    public static final Set toSet(TypeArgument typeArgument) {
        typeArgument.getClass();
        if (typeArgument instanceof SetTypeArgument) {
            return ((SetTypeArgument) typeArgument).asSet();
        }
        HashSet set = new HashSet<>(typeArgument.count());
        int count = typeArgument.count();
        for (int index = 0; index < count; index++) {
            set.add(typeArgument.at(index));
        }
        return set;
    }

    /**
     * Treats the range as half-open [startIndex, endIndex), so startIndex == endIndex, an empty
     * range, passes. Bounds are checked before order: start -1 throws IndexOutOfBoundsException,
     * while start 5 with end 3 in size 10 throws IllegalArgumentException.
     */
    public static final void checkRange(long size, long startIndex, long endIndex) {
        if (startIndex < 0L || endIndex > size) {
            throw new IndexOutOfBoundsException("startIndex (" + startIndex + ") and endIndex (" + endIndex
                    + ") are not within the range [0..size(" + size + "))");
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException("startIndex (" + startIndex + ") > endIndex (" + endIndex + ")");
        }
    }

    /**
     * The offset is fixed at 0; byteCount must lie between 0 and size inclusive, so byteCount
     * equal to size passes.
     */
    public static final void checkBounds(long size, long byteCount) {
        if (0L > size || size < byteCount || byteCount < 0L) {
            throw new IllegalArgumentException("offset (0) and byteCount (" + byteCount
                    + ") are not within the range [0..size(" + size + "))");
        }
    }

    /**
     * Both helpers delegate to DisplayMetricsRegistry.padded with zero padding; only the
     * background argument and the final mask differ.
     */
    public static final ContentAlignment withBackground(ContentAlignment modifier, ColorSpec background) {
        return DisplayMetricsRegistry.padded(modifier, 0.0F, 0.0F, 0.0F, background, true, 1042431);
    }

    public static final ContentAlignment fillMax(ContentAlignment modifier) {
        return DisplayMetricsRegistry.padded(modifier, 0.0F, 0.0F, 0.0F, null, true, 1044479);
    }

    /**
     * A null or empty list returns the shared EMPTY_TYPE_ARGUMENTS. Any other list is copied into
     * a new array.
     */
    public static final TypeArgument[] toTypeArgumentArray(List list) {
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            return (TypeArgument[]) list.toArray(new TypeArgument[0]);
        }
        return EMPTY_TYPE_ARGUMENTS;
    }

    /**
     * Every call allocates a new queue; closeQueue can later replace an empty one with the shared
     * instance.
     */
    public static SegmentQueue createQueue() {
        return new SegmentQueue(10);
    }

    /**
     * Only the first, most preferred ABI is inspected. The checks are ordered so "arm64" and
     * "aarch64" match before the shorter "arm" prefix, and "x86_64" before "x86". The result is 0
     * for 64-bit ARM, 1 for other ARM such as "armeabi-v7a", 3 for x86_64 or amd64, and 2 for x86
     * or any name starting with "i". An empty list or an unmatched name gives -1.
     */
    public static final int supportedAbiType() {
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        supportedAbis.getClass();
        String abi;
        if (supportedAbis.length == 0) {
            abi = null;
        } else {
            abi = supportedAbis[0];
        }
        if (abi != null) {
            if (StringUtils.startsWith(abi, "aarch64", false) || StringUtils.startsWith(abi, "arm64", false)) {
                return 0;
            }
            if (StringUtils.startsWith(abi, "arm", false)) {
                return 1;
            }
            if (StringUtils.startsWith(abi, "x86_64", false) || StringUtils.startsWith(abi, "amd64", false)) {
                return 3;
            }
            if (StringUtils.startsWith(abi, "x86", false) || abi.startsWith("i")) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * The inverse of linearized: it takes linear light on a 0 to 100 scale and applies the sRGB
     * encoding, a 12.92 slope up to 0.0031308 and the 1/2.4 power above it. The rounded result is
     * clamped to 0..255, e.g. 18.42 gives 119, negative input gives 0 and input above 100 gives
     * 255.
     */
    public static int toSrgbChannel(double linear) {
        double normalized = linear / 100.0;
        int channel = (int) Math.round((normalized <= 0.0031308 ? normalized * 12.92 : Math.pow(normalized, 0.4166666666666667) * 1.055 - 0.055)
                * 255.0);
        if (channel < 0) {
            return 0;
        }
        if (channel > 255) {
            return 255;
        }
        return channel;
    }

    /**
     * Walks the responses by position and uses each key, cast to int, to find the matching slot.
     * Any null along the chain (response, value, text, slot, state, action or handler) silently
     * skips that entry. Otherwise the TEXT action's handler receives the translated text wrapped
     * in a TextResult.
     */
    public static void applyTranslationResponses(TranslationHost translationHost, LongSparseArray responses) {
        int size = responses.size();
        for (int index = 0; index < size; index++) {
            long key = responses.keyAt(index);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(key);
            if (response != null) {
                TranslationResponseValue value = TranslationUtils.extractValue(response);
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        TranslationSlot slot = (TranslationSlot) translationHost.slots().get((int) key);
                        if (slot != null) {
                            TranslationState state = slot.state;
                            if (state != null) {
                                TranslationConfig config = state.stateHolder;
                                TranslationKey textKey = TranslationKeys.TEXT;
                                TranslationAction action = (TranslationAction) config.map.get(textKey);
                                if (action != null) {
                                    Function1 handler = (Function1) action.handler;
                                    if (handler != null) {
                                        handler.invoke(new TextResult(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
