/*
 * Gathers unrelated static helpers for a file browser: file checks and actions (protected-path
 * test, MIME lookup, sharing through a chooser, content URIs, path splitting), composable pieces
 * (a rename dialog and a back handler that finds its dispatcher owner and wires callback and
 * enable updates through NamedTextField and ContentSlot), pointer and scroll math on longs packing
 * two floats, layout constraint packing, range clamps, and coroutine and lazy-value helpers. The
 * four restartable composables follow one pattern: build dirty bits from the caller's changed
 * mask, run or skip, read and update remembered slots in a fixed order, then store a restart
 * lambda. The only shared mutable state shown is the static icon caches, filled on first use.
 * shareFile needs the service container to be started first.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telmevel.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FileUtils {
    public static VectorIcon cachedIconA;
    public static VectorIcon cachedIconE;
    /**
     * Filled by getCreateNewFolderIcon on its first call and returned from then on; null until
     * that call.
     */
    public static VectorIcon createNewFolderIcon;
    /**
     * Filled by getDeleteSweepIcon on its first call; null until then.
     */
    public static VectorIcon deleteSweepIcon;
    /**
     * Filled by getFolderOpenIcon on its first call; null until then.
     */
    public static VectorIcon folderOpenIcon;
    public static DispatchQueue dispatcher;
    public static CoroutineHelper coroutineHelper;
    public static GlobalHolder globalHolder;
    public static final int MAX_SIZE_SMALL = 9;
    public static final int MAX_SIZE_MEDIUM = 10;
    public static final int MAX_SIZE_LARGE = 12;

    /**
     * Builds the tween with duration 350 and the standard easing, then passes it with the enabled
     * flag through SpecModifiers.apply; createAnimationPair uses it for both of its slides.
     */
    public static final FiniteSpec createSpec(boolean enabled) {
        return SpecModifiers.apply(Specs.tween(350, 2, Easings.standard), enabled);
    }

    /**
     * Returns the continuation to resume through. For a ContinuationBase it looks up the
     * interceptor in the context once, wraps the base in an InterceptedContinuation (or uses the
     * base itself when the context has none) and caches that on base.intercepted, so later calls
     * return the same object without another lookup. Any other continuation comes back unchanged,
     * and the getClass() call throws NullPointerException for a null argument.
     */
    public static CoroutineContinuation interceptContinuation(CoroutineContinuation continuation) {
        continuation.getClass();
        ContinuationBase base;
        if (continuation instanceof ContinuationBase) {
            base = (ContinuationBase) continuation;
        } else {
            base = null;
        }
        if (base != null) {
            continuation = base.intercepted;
            if (continuation == null) {
                Interceptor interceptor = (Interceptor) base.getContext().get(Globals.interceptorKey);
                CoroutineContinuation result;
                if (interceptor != null) {
                    result = new InterceptedContinuation(interceptor, base);
                } else {
                    result = base;
                }
                // Caching before returning is what makes repeated calls hand back the same wrapper
                // instance.
                base.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    public abstract boolean isActive();

    public abstract DataSource source();

    public abstract int readByte() throws IOException;

    public abstract int readChunk(byte[] buffer, int offset, int length) throws IOException;

    /**
     * Returns true when an entry resolves to the external storage root, /sdcard,
     * /storage/self/primary, the app's data or files directory, or anything under /proc, /sys or
     * /dev. The roots are exact matches and the three system trees are prefix matches, so a folder
     * inside external storage is not protected while /proc/1 is. Comparison uses the canonical
     * path, so a path such as the storage root followed by /Download/.. resolves to the root and
     * counts.
     */
    public static final boolean isProtectedPath(FileEntry entry) {
        try {
            entry.getClass();
            File file = entry.getFile();
            String canonicalPath;
            // Falls back to the entry's own path string when it has no File. getCanonicalPath
            // touches the file system and may throw IOException, which lands in the catch below.
            if (file == null || (canonicalPath = file.getCanonicalPath()) == null) {
                canonicalPath = entry.getPath();
            }
            return canonicalPath.equals(Environment.getExternalStorageDirectory().getCanonicalPath())
                    || canonicalPath.equals("/sdcard") || canonicalPath.equals("/storage/self/primary")
                    || canonicalPath.equals(AppContext.get().getDataDir().getCanonicalPath())
                    || canonicalPath.equals(AppContext.get().getFilesDir().getCanonicalPath())
                    || canonicalPath.startsWith("/proc") || canonicalPath.startsWith("/sys")
                    || canonicalPath.startsWith("/dev");
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included, through
            // sneakyThrow rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true unless the tested value is positive. When the state is reversed the tested
     * value is the negated delta, so a delta of 5 tests -5 and gives true; otherwise delta is not
     * used and the main-axis offset from getMainAxisPosition is tested, so an offset of 12.5 gives
     * false and 0 gives true. The first line only rejects a null layout info.
     */
    public static final boolean isAtLimit(ScrollableState state, float delta) {
        state.getLayoutInfo().getClass();
        return ((state.isReversed() ? -delta : getMainAxisPosition(state)) > 0.0F ? 1 : 0) == 0;
    }

    /**
     * Picks the lazy implementation for a mode. PUBLICATION and NONE objects are created empty,
     * then given the initializer and the UNINITIALIZED marker as their value, which marks that the
     * producer has not run yet; SYNCHRONIZED gets its setup from its constructor. A null mode
     * throws at the getClass() call.
     */
    public static LazyValue createLazy(LazyMode mode, Producer initializer) {
        Marker uninitialized = Marker.UNINITIALIZED;
        mode.getClass();
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazyValue(initializer);
            case PUBLICATION: {
                PublicationLazyValue lazy = new PublicationLazyValue();
                lazy.initializer = initializer;
                lazy.value = uninitialized;
                return lazy;
            }
            case NONE: {
                UnsafeLazyValue lazy = new UnsafeLazyValue();
                lazy.initializer = initializer;
                lazy.value = uninitialized;
                return lazy;
            }
            // Reached by no listed constant; noWhenBranchMatched reports the mismatch, and the
            // null return follows only if that call returns.
            default:
                Errors.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Same result as createLazy with SYNCHRONIZED, but rejects a null initializer up front through
     * getClass().
     */
    public static SynchronizedLazyValue synchronizedLazy(Producer initializer) {
        initializer.getClass();
        return new SynchronizedLazyValue(initializer);
    }

    /**
     * Flattens a rounded shape's features into one cubic list, measures each cubic and turns the
     * running lengths into progress values from 0 to 1, then places each corner at the progress
     * halfway along its middle cubic. Example: cubics measuring 2, 3 and 5 give cumulative lengths
     * 0, 2, 5, 10 and progresses 0, 0.2, 0.5, 1.0; a corner whose middle cubic sits at position 1
     * gets (0.2 + 0.5) / 2 = 0.35. The progress list is one entry longer than the cubic list.
     */
    public static MeasuredShape measurePath(CubicMeasurer measurer, RoundedShape shape) {
        shape.getClass();
        ArrayList cubics = new ArrayList<>();
        ArrayList anchors = new ArrayList<>();
        List features = shape.features;
        int featureCount = features.size();
        int anchorIndex = 0;
        for (int featureIndex = 0; featureIndex < featureCount; featureIndex++) {
            Feature feature = (Feature) features.get(featureIndex);
            List featureCubics = feature.cubics;
            int cubicCount = featureCubics.size();
            for (int cubicIndex = 0; cubicIndex < cubicCount; cubicIndex++) {
                // Corners are anchored at their middle cubic
                if (feature instanceof CornerFeature && cubicIndex == featureCubics.size() / 2) {
                    // Recorded before the add, so the stored position is the index the middle
                    // cubic is about to receive; for a corner with 3 cubics that is its cubic 1 (3
                    // / 2), for 4 cubics its cubic 2.
                    Integer position = cubics.size();
                    anchors.add(new Pair(feature, position));
                }
                cubics.add(featureCubics.get(cubicIndex));
            }
        }
        Number total = 0.0F;
        int expectedSize = CollectionUtils.sizeOrDefault(cubics, 9);
        List lengths;
        // With no cubics the lengths list is only the starting 0, so totalLength below is 0.
        if (expectedSize == 0) {
            lengths = ListUtils.listOf(total);
        } else {
            // One slot per cubic plus the leading zero.
            expectedSize++;
            ArrayList cumulative = new ArrayList<>(expectedSize);
            cumulative.add(total);
            int cubicTotal = cubics.size();
            int position = 0;
            while (position < cubicTotal) {
                Object item = cubics.get(position);
                position++;
                Cubic cubic = (Cubic) item;
                float previous = total.floatValue();
                float measured = measurer.measure(cubic);
                // Written as a negated >= so a NaN measurement is rejected along with negative
                // ones; illegalArgument reports it, and the null return follows only if that call
                // returns.
                if (!(measured >= 0.0F)) {
                    Errors.illegalArgument("Measured cubic is expected to be greater or equal to zero");
                    return null;
                }
                total = previous + measured;
                cumulative.add(total);
            }
            lengths = cumulative;
        }
        float totalLength = ((Number) ListAccess.last(lengths)).floatValue();
        int lengthCount = lengths.size();
        FloatStore progresses = new FloatStore(lengthCount);
        int progressCount = lengths.size();
        for (int lengthIndex = 0; lengthIndex < progressCount; lengthIndex++) {
            // Each cumulative length is divided by the total; when the total is 0 (no cubics, or
            // every cubic measuring 0) float division gives 0 / 0, which is NaN.
            progresses.add(((Number) lengths.get(lengthIndex)).floatValue() / totalLength);
        }
        ListBuilder outline = ListUtils.newListBuilder();
        int anchorCount = anchors.size();
        for (; anchorIndex < anchorCount; anchorIndex++) {
            int cubicPosition = ((Number) ((Pair) anchors.get(anchorIndex)).getSecond()).intValue();
            float start = progresses.get(cubicPosition);
            // Reads progresses at cubicPosition + 1, which exists because the progress list has
            // one more entry than there are cubics.
            float middle = (progresses.get(cubicPosition + 1) + start) / 2.0F;
            Feature anchorFeature = (Feature) ((Pair) anchors.get(anchorIndex)).getFirst();
            outline.add(new ProgressFeature(middle, anchorFeature));
        }
        ListBuilder builtOutline = ListUtils.buildList(outline);
        return new MeasuredShape(measurer, builtOutline, cubics, progresses);
    }

    /**
     * Returns a MIME type from the entry's extension: json, xml and md are answered here, anything
     * else is asked of the platform MimeTypeMap, which returns null for extensions it does not
     * know. Lower-casing with Locale.ROOT lets 'JSON' match and keeps the result free of
     * language-specific case rules.
     */
    public static final String getMimeType(FileEntry entry) {
        entry.getClass();
        String extension = entry.getExtension();
        Locale locale = Locale.ROOT;
        String lowerCase = extension.toLowerCase(locale);
        lowerCase.getClass();
        // Switches on the string's hash with an equals check inside each case, so a different
        // string with the same hash falls through to the platform lookup.
        switch (lowerCase.hashCode()) {
            case 3271912:
                if (lowerCase.equals("json")) {
                    return "application/json";
                }
                break;
            case 118807:
                if (lowerCase.equals("xml")) {
                    return "text/xml";
                }
                break;
            case 3479:
                if (lowerCase.equals("md")) {
                    return "text/markdown";
                }
                break;
        }
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String lookup = entry.getExtension().toLowerCase(locale);
        lookup.getClass();
        return singleton.getMimeTypeFromExtension(lookup);
    }

    /**
     * Returns how far a pointer moved since the previous event as a packed offset (x in the high
     * 32 bits, y in the low 32, each as raw float bits). With an orientation both positions are
     * first reduced to one axis: mode 1 takes x, mode 2 takes y, and the taken value goes into the
     * x slot for Horizontal or the y slot otherwise, the other slot being 0. Example: previous (3,
     * 4), mode 2, Horizontal gives (4, 0). A consumed change yields 0 unless ignoreConsumed is
     * set.
     */
    public static final long getResolvedOffset(PointerChange change, AxisOrientation orientation, AxisMode mode, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        l1:
        {
            if (orientation != null) {
                int axis = mode.value;
                float intBitsToFloat;
                if (axis == 1) {
                    intBitsToFloat = Float.intBitsToFloat((int) (previous >> 32));
                } else {
                    if (axis != 2) {
                        // Any other mode leaves the previous position unreduced, matching
                        // getPackedOffset, which then returns the raw current position, so the
                        // subtraction stays consistent.
                        break l1;
                    }
                    intBitsToFloat = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                }
                long low;
                long high;
                if (orientation == AxisOrientation.Horizontal) {
                    long bits = Float.floatToRawIntBits(intBitsToFloat);
                    low = Float.floatToRawIntBits(0.0F);
                    high = bits << 32;
                } else {
                    long bits = Float.floatToRawIntBits(0.0F);
                    low = Float.floatToRawIntBits(intBitsToFloat);
                    high = bits << 32;
                }
                // low holds a sign-extended int, so it is masked to 32 bits before the OR; without
                // the mask a negative bit pattern would overwrite the x half.
                previous = high | low & 0xffffffffL;
            }
        }
        long delta = OffsetMath.minus(getPackedOffset(change, orientation, mode), previous);
        if (!ignoreConsumed && change.consumed) {
            return 0L;
        }
        return delta;
    }

    /**
     * Closes groups on the writer until the target lies strictly inside the current parent group's
     * range, or both the parent and the target are group 0. Each round skips to the end of the
     * current parent, tells the applier to move up when that parent is a node, then ends the
     * group, which makes the enclosing group the new parent.
     */
    public static final void advanceUntil(GroupWriter writer, NodeApplier applier, int target) {
        while (true) {
            int parent = writer.parent;
            if (target > parent && target < writer.currentGroupEnd || parent == 0 && target == 0) {
                return;
            }
            writer.skipToGroupEnd();
            // Checked before endGroup, because ending the group changes writer.parent and the node
            // test would then look at the enclosing group.
            if (writer.isNode(writer.parent)) {
                applier.up();
            }
            writer.endGroup();
        }
    }

    /**
     * Packs the change's current position reduced to one axis the same way getResolvedOffset
     * reduces the previous one, so the two can be subtracted. No orientation, or a mode other than
     * 1 or 2, returns the position untouched. Example: position (10, 20), mode 1 and a
     * non-Horizontal orientation give (0, 10).
     */
    public static final long getPackedOffset(PointerChange change, AxisOrientation orientation, AxisMode mode) {
        if (orientation == null) {
            return change.position;
        }
        int axis = mode.value;
        float intBitsToFloat;
        if (axis == 1) {
            intBitsToFloat = Float.intBitsToFloat((int) (change.position >> 32));
        } else {
            if (axis != 2) {
                return change.position;
            }
            intBitsToFloat = Float.intBitsToFloat((int) (change.position & 0xffffffffL));
        }
        long low;
        long high;
        if (orientation == AxisOrientation.Horizontal) {
            long bits = Float.floatToRawIntBits(intBitsToFloat);
            low = Float.floatToRawIntBits(0.0F);
            high = bits << 32;
        } else {
            long bits = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(intBitsToFloat);
            high = bits << 32;
        }
        // The mask keeps the sign-extended low word from spilling into the high half.
        return high | 0xffffffffL & low;
    }

    /**
     * Keeps one ComposableLambdaHolder per call site in the composer's remembered slot, created on
     * the first pass with the key and tracking turned on. On later passes a block not equal to the
     * stored one replaces it, and a tracked holder then invalidates every restart scope it
     * recorded, so those scopes recompose with the new block.
     */
    public static final ComposableLambdaHolder rememberLayoutMeasure(
            int key,
            LambdaBlock block,
            UiComposer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object slot = impl.rememberedValue();
        if (slot == ComposerConstants.EMPTY) {
            slot = new ComposableLambdaHolder(key, true, block);
            impl.updateRememberedValue(slot);
        }
        ComposableLambdaHolder holder = (ComposableLambdaHolder) slot;
        if (!holder.block.equals(block)) {
            holder.block = block;
            // The single scope is invalidated then nulled and the list is invalidated then
            // cleared, so each recorded scope is invalidated once per block change.
            if (holder.tracked) {
                RestartScope scope = holder.scope;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    holder.scope = null;
                }
                ArrayList scopes = holder.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        RestartScope pending = (RestartScope) scopes.get(index);
                        ScopeOwner owner = pending.owner;
                        if (owner != null) {
                            owner.invalidate(pending, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return holder;
    }

    /**
     * Remembers a RememberedHolder built from the config and list, and registers a side effect
     * built from the holder with the current config and items. Bit 2 of defaults means the caller
     * left the list out, and the shared empty list is used instead. The effect lambda is rebuilt
     * when the config or items changed or when no effect has been stored yet.
     */
    public static final RememberedHolder rememberStateHolder(HolderConfig config, ArrayList list, UiComposer composer, int changed, int defaults) {
        List items = list;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        if ((defaults & 2) != 0) {
            items = emptyList;
        }
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object slot = impl.rememberedValue();
        Marker empty = ComposerConstants.EMPTY;
        if (slot == empty) {
            slot = new RememberedHolder(config, items);
            impl.updateRememberedValue(slot);
        }
        RememberedHolder holder = (RememberedHolder) slot;
        // The changed mask can already report config as changed (value 4 in its low bits) or leave
        // it to changedInstance; the trailing non-short-circuit | operators make the items and
        // empty-list checks run on every pass regardless of the earlier result.
        boolean invalid = ((changed & 0xe ^ 6) > 4 && impl.changedInstance(config) || (changed & 6) == 4)
                | impl.changedInstance(items) | impl.changedInstance(emptyList);
        Object effectSlot = impl.rememberedValue();
        if (invalid || effectSlot == empty) {
            effectSlot = new EffectLambda(holder, config, items, 16);
            impl.updateRememberedValue(effectSlot);
        }
        ComposeEffects.sideEffect((Producer) effectSlot, impl);
        return holder;
    }

    /**
     * Returns a Typeface carrying the requested font-variation axes by setting them on a
     * per-thread Paint and reading its typeface back; a null typeface gives null and empty
     * settings give the typeface unchanged. On API 31 and above the system font weight adjustment
     * is added to the wght axis and clamped to 1..1000. Example: wght 500 and wdth 100 with
     * adjustment 300 give 'wght' 800.0,'wdth' 100.0; only wdth 100 gives 'wdth' 100.0,'wght'
     * 700.0, since 400 plus the adjustment is appended as wght.
     */
    public static final Typeface createVariableTypeface(Typeface typeface, VariationSettings variationSettings, Context context) {
        List settings = variationSettings.settings;
        ThreadLocal paintCache = PaintCache.paintThreadLocal;
        if (typeface == null) {
            return null;
        }
        if (settings.isEmpty()) {
            return typeface;
        }
        ThreadLocal threadLocal = PaintCache.paintThreadLocal;
        // One Paint per thread is created lazily and reused, so callers on different threads do
        // not share one.
        Paint paint = (Paint) threadLocal.get();
        if (paint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        }
        // Clearing earlier settings first keeps axes from a previous call on this thread out of
        // the new typeface.
        paint.setFontVariationSettings(null);
        paint.setTypeface(typeface);
        ScreenDensity density = ComposeEffects.densityOf(context);
        int sdkInt = Build.VERSION.SDK_INT;
        int index = 0;
        int fontWeightAdjustment;
        // Integer.MAX_VALUE counts as no adjustment, as does any API level below 31, where the
        // configuration field does not exist.
        if (sdkInt >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
            fontWeightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
        } else {
            fontWeightAdjustment = 0;
        }
        String result;
        if (fontWeightAdjustment == 0) {
            // Without an adjustment the settings are joined by a shared helper with a
            // density-aware formatter instead of the manual loop below.
            result = JoinHelper.join(settings, null, new TaggedLambda(10, density), 31);
        } else {
            int size = settings.size();
            result = "";
            int hasWeight = 0;
            for (; index < size; index++) {
                VariationSetting setting = (VariationSetting) settings.get(index);
                float value;
                if (Equality.areEqual(setting.getAxisName(), "wght")) {
                    // Example: wght 950 with adjustment 200 gives 1150, clamped to 1000.
                    value = clampFloat(setting.getAxisValue() + fontWeightAdjustment, 1.0F, 1000.0F);
                    hasWeight = 1;
                } else {
                    value = setting.getAxisValue();
                }
                if (index != 0) {
                    result = result + ",";
                }
                String axisName = setting.getAxisName();
                result = result + "'" + axisName + "' " + value;
            }
            // Add a weight axis carrying the adjustment when none was given
            if (hasWeight == 0) {
                float weight = clampFloat(fontWeightAdjustment + 400.0F, 1.0F, 1000.0F);
                result = String.valueOf(!settings.isEmpty() ? result + "," : result) + "'wght' " + weight;
            }
        }
        paint.setFontVariationSettings(result);
        return paint.getTypeface();
    }

    public static final void shareFile(FileEntry entry) {
        entry.getClass();
        ServiceContainer container = Globals.koinApplication;
        if (container != null) {
            ServiceScope scope = (ServiceScope) ((ServiceRegistry) container.registry).rootScope;
            ClassKey key = ClassKeys.of(Context.class);
            scope.getClass();
            Context context = (Context) scope.get(key, null);
            if (!entry.isDirectory()) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    String mimeType = getMimeType(entry);
                    if (mimeType == null) {
                        mimeType = "*/*";
                    }
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", getFileUri(entry));
                    // Flag 1 lets the receiving app read the content URI; 268435456 starts a new
                    // task, which startActivity needs when the context is not an Activity, so it
                    // is set on the chooser intent as well.
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    context.startActivity(Intent.createChooser(intent, "Share file").addFlags(268435456));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No application available for sharing", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    Toast.makeText(context, "Could not share file: " + e2.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Errors.illegalState("KoinApplication has not been started");
        }
    }

    /**
     * Copies first and last and keeps only the sign of the step: a positive source step becomes 2,
     * zero or negative becomes -2.
     */
    public static IntStepSpan toProgressionInfo(IntSpan span) {
        span.getClass();
        int first = span.first;
        int last = span.last;
        int step = span.step > 0 ? 2 : -2;
        return new IntStepSpan(first, last, step);
    }

    /**
     * Splits a path into its root, measured by getRootLength, and the remaining names, each
     * wrapped in its own File. Example with '/' as separator: '/a/b' gives root '/' and segments
     * a, b; 'a/b' gives an empty root and the same segments. A path that is only a root, or empty,
     * gives no segments.
     */
    public static final FilePathParts splitPath(File file) {
        String path = file.getPath();
        path.getClass();
        int rootLength = getRootLength(path);
        String root = path.substring(0, rootLength);
        String rest = path.substring(rootLength);
        List segments;
        if (rest.length() == 0) {
            segments = EmptyItemList.INSTANCE;
        } else {
            Iterable parts = StringUtils.split(rest, new char[]{File.separatorChar});
            ArrayList files = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                files.add(new File(part));
            }
            segments = files;
        }
        return new FilePathParts(new File(root), segments);
    }

    /**
     * Builds IntSpan(start, end - 1, 1); example: (2, 5) gives first 2, last 4, step 1. When end
     * is Integer.MIN_VALUE, end - 1 would wrap to Integer.MAX_VALUE, so the shared empty span is
     * returned instead.
     */
    public static IntSpan downTo(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntSpan emptySpan = IntSpan.EMPTY;
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1, 1);
    }

    /**
     * Follows the cause chain past CancellationExceptions and returns the first cause that is not
     * one; a cancellation caused by an IOException yields the IOException. If the chain runs out
     * (a cancellation with no cause) or a cancellation lists itself as its own cause, the original
     * error is returned. Only a direct self-cause stops the loop early.
     */
    public static final Throwable unwrapCancellation(Throwable error) {
        error.getClass();
        Throwable current;
        Throwable cancellation;
        for (current = error; current instanceof CancellationException; current = cancellation.getCause()) {
            cancellation = (CancellationException) current;
            if (current.equals(cancellation.getCause())) {
                return error;
            }
        }
        if (current != null) {
            return current;
        }
        return error;
    }

    /**
     * Calls a two-argument suspend function directly with the receiver and a wrapper around the
     * continuation: an EmptyContextContinuation for the empty context, otherwise a
     * ContextContinuation that also holds the context. The arity is checked as 2 before the call,
     * and the function's return value is passed back unchanged.
     */
    public static Object invokeUndispatched(Function2 function, Object receiver, CoroutineContinuation continuation) {
        function.getClass();
        CoroutineContextData context = continuation.getContext();
        SuspendLambdaBase wrapper = context == EmptyContext.INSTANCE
                ? new EmptyContextContinuation(continuation)
                : new ContextContinuation(continuation, context);
        TypeChecks.checkFunctionArity(2, function);
        return function.invoke(receiver, wrapper);
    }

    /**
     * Restartable composable that remembers an EventState taken from the dispatcher's current
     * input and hands it with onValueChange to ContentSlot. Each parameter has a two-bit field in
     * changed, three bits apart (masks 0x6, 0x30, 0x180, 0xc00); when the caller left a field at 0
     * the argument is compared here and 4 (changed) or 2 (same) is stored. The dispatcher field is
     * set to 0x80 when unreported. Closing the restart group stores a lambda that calls the
     * function again with the same arguments.
     */
    public static final void NamedTextField(Boolean enabled, Object key, EventDispatcher eventDispatcher, Function1 onValueChange, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(696924721);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(key) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onValueChange) ? 2048 : 1024;
        }
        // 0x493 picks bit 0 plus each field's 'same' bit; the body may be skipped only when the
        // result is 0x492 (1170), meaning every argument is reported unchanged and bit 0 is clear,
        // and shouldExecute makes the final decision.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            impl.startDefaults();
            // With bit 0 set and defaults still valid the defaults block is skipped; otherwise the
            // dispatcher argument is replaced by the one from the composition local, whatever the
            // caller passed.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                eventDispatcher = (EventDispatcher) impl.consume(DispatcherLocals.localDispatcher);
            }
            int contentDirty = dirty & ~0x380;
            impl.endDefaults();
            // The EventState is rebuilt when enabled, key or the dispatcher changed, so a new
            // dispatcher's current input is read again; otherwise the first snapshot is kept.
            boolean invalid = impl.changed(enabled) | impl.changed(key) | impl.changed(eventDispatcher);
            Object stateSlot = impl.rememberedValue();
            if (invalid || stateSlot == ComposerConstants.EMPTY) {
                stateSlot = new EventState(eventDispatcher.currentInput());
                impl.updateRememberedValue(stateSlot);
            }
            // After >> 3, onValueChange's field moves from 0xc00 to 0x180, where ContentSlot
            // expects its third parameter; & 0x380 drops the other fields.
            ContentSlot(eventDispatcher, (EventState) stateSlot, onValueChange, impl, contentDirty >> 3 & 0x380);
        } else {
            impl.skipToGroupEnd();
        }
        EventDispatcher capturedDispatcher = eventDispatcher;
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new NamedTextFieldRestart(enabled, key, capturedDispatcher, onValueChange, changed, 5);
        }
    }

    /**
     * Registers a disposable effect keyed on the dispatcher and state, running a remembered
     * EventEffect lambda built from dispatcher, state and onValueChange. The changed mask uses the
     * same two-bit fields as NamedTextField, with masks 0x6, 0x30 and 0x180 for the three
     * arguments.
     */
    public static final void ContentSlot(EventDispatcher eventDispatcher, EventState state, Function1 onValueChange, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(eventDispatcher) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onValueChange) ? 256 : 128;
        }
        boolean unchanged = false;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // (dirty & 0x380) == 256 means onValueChange was reported changed, so the lambda is
            // rebuilt with the new callback while the effect keys stay the same.
            boolean invalid = impl.changedInstance(state) | ((dirty & 0x380) == 256 ? true : unchanged) | impl.changedInstance(eventDispatcher);
            Object effectSlot = impl.rememberedValue();
            if (invalid || effectSlot == ComposerConstants.EMPTY) {
                effectSlot = new EventEffect(eventDispatcher, state, onValueChange, 15);
                impl.updateRememberedValue(effectSlot);
            }
            ComposeEffects.disposableEffect(eventDispatcher, state, (Function1) effectSlot, impl);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ContentSlotRestart(eventDispatcher, state, onValueChange, changed, 11);
        }
    }

    /**
     * Shows a dialog for entering a new name. It remembers the typed text, starting empty, and a
     * focus handle, recomputes validity on each executed pass, and launches a task that requests
     * focus on the handle. The name is invalid when blank or when it contains an illegal
     * character; both flags are passed to the dialog content together with the callbacks.
     */
    public static final void RenameDialog(Producer onDismiss, Function1 onConfirm, UiComposer composer, int changed) {
        onDismiss.getClass();
        onConfirm.getClass();
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1257438385);
        int dirty = (impl.changedInstance(onConfirm) ? 32 : 16) | changed;
        boolean invalidName = true;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object stateSlot = impl.rememberedValue();
            Marker empty = ComposerConstants.EMPTY;
            if (stateSlot == empty) {
                stateSlot = StateFactory.mutableStateOf("");
                impl.updateRememberedValue(stateSlot);
            }
            MutableValue nameState = (MutableValue) stateSlot;
            Object focusSlot = impl.rememberedValue();
            if (focusSlot == empty) {
                focusSlot = new FocusHandle();
                impl.updateRememberedValue(focusSlot);
            }
            FocusHandle focus = (FocusHandle) focusSlot;
            String value = (String) nameState.getValue();
            // The character class holds backslash, slash, colon, asterisk, question mark, double
            // quote, less-than, greater-than and vertical bar; find() succeeds if any one appears
            // anywhere, so 'a/b' is rejected.
            Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
            pattern.getClass();
            value.getClass();
            boolean hasIllegalChars = pattern.matcher(value).find();
            if (!StringUtils.isBlank((String) nameState.getValue()) && !hasIllegalChars) {
                invalidName = false;
            }
            Object taskSlot = impl.rememberedValue();
            if (taskSlot == empty) {
                taskSlot = new FocusRequestTask(focus, null, 0);
                impl.updateRememberedValue(taskSlot);
            }
            Function2 focusTask = (Function2) taskSlot;
            // Keyed on the constant UnitValue, so the key never changes between passes and the
            // focus task is not restarted by recomposition.
            ComposeEffects.launchedEffect(impl, UnitValue.INSTANCE, focusTask);
            // The content lambda goes through rememberLayoutMeasure, so recompositions keep one
            // holder and only swap its block.
            UiHelpers.showDialog(
                    onDismiss,
                    null,
                    rememberLayoutMeasure(670867784, new RenameDialogContent(focus, invalidName, nameState, hasIllegalChars, onDismiss, onConfirm, 0), impl),
                    impl,
                    390,
                    2);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RenameDialogRestart(onDismiss, onConfirm, changed, 0);
        }
    }

    /**
     * Connects a back callback to the dispatcher the host provides. The owner is looked up in
     * order: the navigation-event owner local, the back-pressed owner local, a back-pressed owner
     * tag on the current view or an ancestor, then the Context chain; with none found an illegal
     * state is reported. The owner is wrapped in a BackEventBridge, a BackEventHandler is kept per
     * bridge and composite key, and effects keep the handler's callback and enabled flag current
     * and tie it to the bridge.
     */
    public static final void BackHandler(boolean enabled, Function2 onBack, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-642000585);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onBack) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object owner = (NavigationDispatcherOwner) impl.consume(NavigationLocals.localOwner);
            BackPressedDispatcher fallbackDispatcher = null;
            if (owner == null) {
                // Every lookup branch opens a replace group with its own key and each is closed by
                // an endReplaceGroup below, so the groups stay balanced whichever branch runs.
                impl.startReplaceGroup(1512740606);
                owner = (BackPressedDispatcherOwner) impl.consume(BackPressedLocals.localOwner);
                if (owner == null) {
                    impl.startReplaceGroup(1208426157);
                    View view = (View) impl.consume(PlatformLocals.localView);
                    view.getClass();
                    // Walk up the view tree looking for a back-pressed dispatcher owner tag
                    while (true) {
                        if (view == null) {
                            owner = null;
                            break;
                        }
                        // The walk stops at the first view or ancestor carrying an owner under
                        // this tag, or at a parent that is not a View.
                        Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        BackPressedDispatcherOwner tagOwner;
                        if (tag instanceof BackPressedDispatcherOwner) {
                            tagOwner = (BackPressedDispatcherOwner) tag;
                        } else {
                            tagOwner = null;
                        }
                        if (tagOwner != null) {
                            owner = tagOwner;
                            break;
                        }
                        ViewParent parent = ViewHelpers.getParentOf(view);
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }
                        view = null;
                    }
                } else {
                    impl.startReplaceGroup(1208423708);
                }
                impl.endReplaceGroup(false);
                if (owner == null) {
                    impl.startReplaceGroup(1208428160);
                    Context context = (Context) impl.consume(PlatformLocals.localContext);
                    // Unwrap context wrappers until one is a back-pressed dispatcher owner
                    while (true) {
                        // Unwraps ContextWrappers until one is itself an owner; reaching a context
                        // that is not a ContextWrapper ends the search with null.
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof BackPressedDispatcherOwner)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (BackPressedDispatcherOwner) context;
                        break;
                    }
                } else {
                    impl.startReplaceGroup(1208423789);
                }
                impl.endReplaceGroup(false);
            } else {
                impl.startReplaceGroup(1512737723);
            }
            impl.endReplaceGroup(false);
            if (owner == null) {
                Errors.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = impl.changed(owner);
            Object bridgeSlot = impl.rememberedValue();
            Marker empty = ComposerConstants.EMPTY;
            // The bridge gets the navigation-event dispatcher when the owner provides one and the
            // back-pressed dispatcher when it is a back-pressed owner; either may be null. It is
            // rebuilt only when the owner object changes.
            if (ownerChanged || bridgeSlot == empty) {
                NavigationDispatcherOwner navigationOwner;
                BackPressedDispatcherOwner backOwner;
                bridgeSlot = new BackEventBridge(
                        (navigationOwner = owner instanceof NavigationDispatcherOwner ? (NavigationDispatcherOwner) owner : null) != null
                                ? navigationOwner.getNavigationEventDispatcher() : null,
                        (backOwner = owner instanceof BackPressedDispatcherOwner ? (BackPressedDispatcherOwner) owner : null) != null
                                ? backOwner.getBackPressedDispatcher() : fallbackDispatcher);
                impl.updateRememberedValue(bridgeSlot);
            }
            BackEventBridge bridge = (BackEventBridge) bridgeSlot;
            Object scopeSlot = impl.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposeEffects.createScope(impl);
                impl.updateRememberedValue(scopeSlot);
            }
            ScopeHandle coroutineScope = (ScopeHandle) scopeSlot;
            // The handler is rebuilt when the bridge or the composite key hash changes, so calls
            // at different positions keep separate handlers.
            long keyHash = impl.compositeKeyHash;
            boolean handlerChanged = impl.changed(bridge) | impl.changedLong(keyHash);
            Object handlerSlot = impl.rememberedValue();
            if (handlerChanged || handlerSlot == empty) {
                handlerSlot = new BackEventHandler(coroutineScope, new BackHandlerInfo(keyHash, owner));
                impl.updateRememberedValue(handlerSlot);
            }
            BackEventHandler handler = (BackEventHandler) handlerSlot;
            impl.startReplaceGroup(-348514256);
            // The side-effect lambda is rebuilt when the handler or onBack changes, so it always
            // carries the latest pair.
            boolean callbackChanged = impl.changedInstance(handler) | impl.changedInstance(onBack);
            Object callbackSlot = impl.rememberedValue();
            if (callbackChanged || callbackSlot == empty) {
                callbackSlot = new HandlerEffect(6, handler, onBack);
                impl.updateRememberedValue(callbackSlot);
            }
            ComposeEffects.sideEffect((Producer) callbackSlot, impl);
            Boolean enabledValue = enabled;
            boolean handlerInstanceChanged = impl.changedInstance(handler);
            // enabled's two-bit field; 4 means it was reported changed, which rebuilds the update
            // lambda.
            int enabledBits = dirty & 0xe;
            boolean updateChanged = enabledBits == 4 | handlerInstanceChanged;
            Object updateSlot = impl.rememberedValue();
            if (updateChanged || updateSlot == empty) {
                updateSlot = new EnabledUpdate(handler, enabled, 3);
                impl.updateRememberedValue(updateSlot);
            }
            // NamedTextField receives enabled and the handler as its first two arguments and the
            // EnabledUpdate lambda as onValueChange; the null dispatcher is replaced from the
            // composition local because bit 0 of enabledBits is clear, and only enabled's field is
            // forwarded so the others are computed there.
            NamedTextField(enabledValue, handler, null, (Function1) updateSlot, impl, enabledBits);
            boolean bridgeChanged = impl.changedInstance(bridge) | impl.changedInstance(handler);
            Object disposeSlot = impl.rememberedValue();
            if (bridgeChanged || disposeSlot == empty) {
                disposeSlot = new BridgeEffect(2, bridge, handler);
                impl.updateRememberedValue(disposeSlot);
            }
            // Keyed on both bridge and handler, so a new bridge or handler produces a new effect
            // registration.
            ComposeEffects.disposableEffect(bridge, handler, (Function1) disposeSlot, impl);
            impl.endReplaceGroup(false);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new BackHandlerRestart(enabled, onBack, changed);
        }
    }

    /**
     * True when the pointer was down on the previous event and is up now.
     */
    public static final boolean isFixed(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * Builds matching enter and exit transitions. Enter combines a slide using createSpec with a
     * scale-in from 0.9; exit combines a slide with a scale down to 0.75 around the centre (origin
     * 0.5, 0.5). Every part uses the same 350 tween with the standard easing, passed through
     * SpecModifiers.apply with the enabled flag.
     */
    public static final TransitionPair createAnimationPair(boolean enabled) {
        FiniteSpec spec = createSpec(enabled);
        TaggedLambda slideOffset = new TaggedLambda(0);
        ValueConverter converter = Transitions.defaultConverter;
        SlideConfig slide = new SlideConfig(0, slideOffset);
        EnterAnim enter = new EnterAnim(new TransitionData(null, new SlideData(slide, spec), null, null, null, 125));
        EasingCurve easing = Easings.standard;
        EnterAnim enterWithScale = enter.plus(Transitions.scaleIn(SpecModifiers.apply(Specs.tween(350, 2, easing), enabled), 0.9F, 0L, 4));
        FiniteSpec exitSpec = createSpec(enabled);
        OffsetLambda exitOffset = new OffsetLambda(28);
        SlideConfig exitSlide = new SlideConfig(2, exitOffset);
        ExitAnim exit = new ExitAnim(new TransitionData(null, new SlideData(exitSlide, exitSpec), null, null, null, 125));
        FiniteSpec scaleSpec = SpecModifiers.apply(Specs.tween(350, 2, easing), enabled);
        long origin = Origins.of(0.5F, 0.5F);
        ExitAnim exitWithScale = exit.plus(new ExitAnim(new TransitionData(null, null, null, new ScaleData(0.75F, origin, scaleSpec), null, 119)));
        return new TransitionPair(enterWithScale, exitWithScale);
    }

    // Shifts the value into the 3-bit slot selected by the index
    public static final int scaledShift(int value, int slot) {
        // Precedence makes this value << ((slot % 10) * 3 + 1). Example: value 3 in slot 2 shifts
        // by 7, giving 384; slot 12 shifts the same as slot 2 because of the % 10.
        return value << slot % 10 * 3 + 1;
    }

    /**
     * True when the pointer was up on the previous event and is down now.
     */
    public static final boolean isFlexible(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * Returns value limited to [minimum, maximum], e.g. 7 in [0, 5] gives 5; an inverted range
     * throws IllegalArgumentException. A NaN value fails both comparisons and comes back as NaN.
     */
    public static double clampDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Float form of the same clamp with the same range check and NaN pass-through;
     * createVariableTypeface uses it for the 1..1000 weight range.
     */
    public static float clampFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Int form of the same clamp; equal bounds are allowed and return that bound.
     */
    public static int clampInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Long form of the same clamp; equal bounds are allowed and return that bound.
     */
    public static long clampLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Clamps a boxed float using only the range's lessOrEqual: a value strictly below start
     * returns start, strictly above endInclusive returns endInclusive, anything else the value
     * itself. Example: 1.5 in 0..1 gives 1.0. A range with start above end, or a NaN bound, throws
     * because !(start <= endInclusive) is then true.
     */
    public static Comparable clampFloatRange(Float value, ClosedFloatRange range) {
        range.getClass();
        float endInclusive = range.endInclusive;
        float start = range.start;
        if (!(start <= endInclusive)) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        // Strictly less is expressed as value <= start and not start <= value, so the test needs
        // no other comparison.
        if (ClosedFloatRange.lessOrEqual(value, start) && !ClosedFloatRange.lessOrEqual(start, value)) {
            return start;
        }
        return ClosedFloatRange.lessOrEqual(Float.valueOf(endInclusive), value) && !ClosedFloatRange.lessOrEqual(value, Float.valueOf(endInclusive))
                ? Float.valueOf(endInclusive) : value;
    }

    /**
     * Returns a continuation that runs the function with the receiver and reports to completion.
     * Suspend lambdas build it themselves through create; other functions are wrapped, with a
     * separate wrapper when completion has the empty context.
     */
    public static CoroutineContinuation createCoroutine(Function2 function, Object receiver, CoroutineContinuation completion) {
        function.getClass();
        completion.getClass();
        if (function instanceof SuspendLambdaBase) {
            return ((SuspendLambdaBase) function).create(receiver, completion);
        }
        CoroutineContextData context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new EmptyContextCoroutine(function, receiver, completion);
        }
        return new ContextCoroutine(completion, context, function, receiver);
    }

    /**
     * Reads the scroll offset along the layout's axis: the high 32 bits (x) for Horizontal, the
     * low 32 bits (y) for any other orientation.
     */
    public static final float getMainAxisPosition(ScrollableState state) {
        if (state.getLayoutInfo().orientation == AxisOrientation.Horizontal) {
            return Float.intBitsToFloat((int) (state.getOffset() >> 32));
        }
        return Float.intBitsToFloat((int) (state.getOffset() & 0xffffffffL));
    }

    /**
     * Packs constraints where the height keeps its range, capped at 262142, and the width cap
     * shrinks as the height grows. The deciding size is the capped max height, or the min height
     * when max is unbounded. Example: height 10000 lets width reach 65534, so a maxWidth of 70000
     * is stored as 65534. Integer.MAX_VALUE max sizes stay unbounded.
     */
    public static long packMaxConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthLimit = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightSize;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            heightSize = clampedMinHeight;
        } else {
            heightSize = clampedMaxHeight;
        }
        // The larger the height, the fewer bits remain for the width
        if (heightSize >= 8191) {
            // Buckets: below 8191 the width keeps 262142; below 32767 it gets 65534; below 65535,
            // 32766; below 262143, 8190.
            if (heightSize < 32767) {
                widthLimit = 65534;
            } else if (heightSize < 65535) {
                widthLimit = 32766;
            } else {
                if (heightSize >= 262143) {
                    ConstraintPacking.invalidSize(heightSize);
                    Errors.unexpected();
                    return 0L;
                }
                widthLimit = 8190;
            }
        }
        // Both width bounds are capped by the budget; only an unbounded max width is kept as
        // Integer.MAX_VALUE.
        int packedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : unbounded;
        return ConstraintPacking.pack(Math.min(widthLimit, minWidth), packedMaxWidth, clampedMinHeight, clampedMaxHeight);
    }

    /**
     * Mirror of packMaxConstraints with the roles swapped: width keeps its range up to 262142 and
     * the height budget shrinks with the width, in the same buckets. Example: maxWidth 40000 falls
     * below 65535, so both height bounds are capped at 32766.
     */
    public static long packMinConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightLimit = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthSize;
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            widthSize = clampedMinWidth;
        } else {
            widthSize = clampedMaxWidth;
        }
        // The larger the width, the fewer bits remain for the height
        if (widthSize >= 8191) {
            if (widthSize < 32767) {
                heightLimit = 65534;
            } else if (widthSize < 65535) {
                heightLimit = 32766;
            } else {
                if (widthSize >= 262143) {
                    ConstraintPacking.invalidSize(widthSize);
                    Errors.unexpected();
                    return 0L;
                }
                heightLimit = 8190;
            }
        }
        int packedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
        return ConstraintPacking.pack(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), packedMaxHeight);
    }

    /**
     * Returns the rounded create-new-folder icon, building it on the first call and caching it in
     * createNewFolderIcon. The 24 by 24 viewport holds two subpaths filled solid black: a folder
     * outline spanning x 2 to 22 and y 4 to 20, and a plus sign centred at (15, 13).
     */
    public static final VectorIcon getCreateNewFolderIcon() {
        VectorIcon cached = FileUtils.createNewFolderIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Rounded.CreateNewFolder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidFill fill = new SolidFill(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(20.0F, 6.0F);
        path.horizontalLineToRelative(-8.0F);
        path.lineToRelative(-1.41F, -1.41F);
        path.curveTo(10.21F, 4.21F, 9.7F, 4.0F, 9.17F, 4.0F);
        path.lineTo(4.0F, 4.0F);
        path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
        path.lineTo(2.0F, 18.0F);
        path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(22.0F, 8.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        // Second subpath: the plus, traced from (18, 14) around its four arms with rounded ends of
        // radius 1 back to the start.
        path.moveTo(18.0F, 14.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(2.0F);
        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-2.0F);
        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(2.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, 2, 1.0F);
        // Assigns and returns in one expression, so the next call takes the cached branch.
        return FileUtils.createNewFolderIcon = builder.build();
    }

    /**
     * Builds and caches the rounded delete-sweep icon the same way: three rounded bars from x 15
     * rightwards centred at y 17, 9 and 13, a bin body from x 3 to 13 and y 8 to 20, and a lid
     * spanning y 4 to 7.
     */
    public static final VectorIcon getDeleteSweepIcon() {
        VectorIcon cached = FileUtils.deleteSweepIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Rounded.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidFill fill = new SolidFill(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(16.0F, 16.0F);
        path.horizontalLineToRelative(2.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
        path.horizontalLineToRelative(-2.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.close();
        path.moveTo(16.0F, 8.0F);
        path.horizontalLineToRelative(5.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
        path.horizontalLineToRelative(-5.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.close();
        path.moveTo(16.0F, 12.0F);
        path.horizontalLineToRelative(4.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
        path.horizontalLineToRelative(-4.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
        path.close();
        // Bin body: rounded at the bottom corners, straight sides up to y 8.
        path.moveTo(3.0F, 18.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(6.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(13.0F, 8.0F);
        path.lineTo(3.0F, 8.0F);
        path.verticalLineToRelative(10.0F);
        path.close();
        path.moveTo(13.0F, 5.0F);
        path.horizontalLineToRelative(-2.0F);
        path.lineToRelative(-0.71F, -0.71F);
        path.curveToRelative(-0.18F, -0.18F, -0.44F, -0.29F, -0.7F, -0.29F);
        path.lineTo(6.41F, 4.0F);
        path.curveToRelative(-0.26F, 0.0F, -0.52F, 0.11F, -0.7F, 0.29F);
        path.lineTo(5.0F, 5.0F);
        path.lineTo(3.0F, 5.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
        path.horizontalLineToRelative(10.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, 2, 1.0F);
        return FileUtils.deleteSweepIcon = builder.build();
    }

    /**
     * Builds and caches the rounded open-folder icon: an outer folder shape spanning x 2 to 22 and
     * y 4 to 20, then an inner rounded rectangle from x 4 to 20 and y 8 to 18, both added as one
     * path.
     */
    public static final VectorIcon getFolderOpenIcon() {
        VectorIcon cached = FileUtils.folderOpenIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Rounded.FolderOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidFill fill = new SolidFill(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(20.0F, 6.0F);
        path.horizontalLineToRelative(-8.0F);
        path.lineToRelative(-1.41F, -1.41F);
        path.curveTo(10.21F, 4.21F, 9.7F, 4.0F, 9.17F, 4.0F);
        path.lineTo(4.0F, 4.0F);
        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
        path.lineTo(2.0F, 18.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.lineTo(22.0F, 8.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        path.moveTo(19.0F, 18.0F);
        path.lineTo(5.0F, 18.0F);
        path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
        path.lineTo(4.0F, 9.0F);
        path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        path.horizontalLineToRelative(14.0F);
        path.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        path.verticalLineToRelative(8.0F);
        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 1.0F, 2, 1.0F);
        return FileUtils.folderOpenIcon = builder.build();
    }

    /**
     * Looks the frame clock up in the coroutine context by its key; a context without one reports
     * an illegal state, and the null return follows only if that call returns.
     */
    public static final FrameClock getMonotonicFrameClock(CoroutineContextData context) {
        FrameClock monotonicFrameClock = (FrameClock) context.get(Marker.FRAME_CLOCK_KEY);
        if (monotonicFrameClock != null) {
            return monotonicFrameClock;
        }
        Errors.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Packs the drag event's x into the high 32 bits and y into the low 32 bits, the layout
     * getMainAxisPosition and the pointer helpers read; y is masked so its sign extension does not
     * reach x.
     */
    public static final long getDragPosition(DragInfo info) {
        DragEvent event = info.event;
        float x = event.getX();
        float y = event.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Returns how many leading characters of path form its root. Example with '/' as separator:
     * '/a/b' gives 1; '//host/share/dir' gives 13, covering '//host/share/'; '//host' gives 1
     * because no separator follows the host; 'C:/x' gives 3; 'C:' gives 2; a relative 'a/b' gives
     * 0.
     */
    public static final int getRootLength(String path) {
        char separatorChar = File.separatorChar;
        int index = StringUtils.indexOf(path, separatorChar, 0, 4);
        if (index == 0) {
            // UNC-style root: two separators, then host and share
            if (path.length() > 1 && path.charAt(1) == separatorChar) {
                // The host search starts after the two leading separators; when the share name has
                // no closing separator the whole path is the root, e.g. '//host/share' gives 12.
                int hostEnd = StringUtils.indexOf(path, separatorChar, 2, 4);
                if (hostEnd >= 0) {
                    int shareEnd = StringUtils.indexOf(path, separatorChar, hostEnd + 1, 4);
                    if (shareEnd >= 0) {
                        return shareEnd + 1;
                    }
                    return path.length();
                }
            }
            return 1;
        }
        // A separator right after a colon marks a drive-style root, which includes that separator.
        if (index > 0 && path.charAt(index - 1) == ':') {
            return index + 1;
        }
        // A colon with no separator anywhere makes the whole string the root.
        if (index == -1 && StringUtils.contains(path, ':')) {
            return path.length();
        }
        return 0;
    }

    /**
     * Returns the entry's own URI when it has one; otherwise builds a content URI for its File
     * through FileProvider under the authority made of the package name plus '.provider', which
     * has to match a provider the app declares. A missing File throws NullPointerException at the
     * getClass() check.
     */
    public static final Uri getFileUri(FileEntry entry) {
        entry.getClass();
        if (!(Boolean) entry.hasOwnUri.getValue()) {
            Context context = AppContext.get();
            String authority = context.getPackageName() + ".provider";
            File file = entry.getFile();
            file.getClass();
            Uri uri = FileProvider.d(context, authority, file);
            uri.getClass();
            return uri;
        }
        return entry.getUri();
    }

    /**
     * Reads one packed entry from the attributes' values and unpacks it through
     * UiHelpers.unpackLong; the getClass() call rejects null attributes.
     */
    public static final long getLineHeight(TextAttributes attributes) {
        attributes.getClass();
        return UiHelpers.unpackLong(attributes.values.get(66));
    }

    /**
     * Throws any throwable without declaring it: the cast to the type variable is erased at run
     * time, so a checked exception passes through as if unchecked. It never returns; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t) so the compiler
     * sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
