/*
 * Builds bottom sheet pieces on a composer. SheetContent emits one full-width box node and draws a
 * drag handle, sized from density and window container, around the caller's content.
 * rememberSheetState assembles a saveable sheet state from a confirm set, a remembered callback
 * and two threshold suppliers. Both keep derived objects in remembered slots and rebuild one only
 * when its checked inputs change or the slot still holds ComposerSlots.EMPTY.
 */
package unnamed;

import com.telmevel.R;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheet {
    public static final float DragHandleHeight = 22.0F;

    static {
        AnimationSpecs.tween(300, 2, EasingFunctions.DEFAULT);
    }

    public static final void SheetContent(ContentAlignment modifier, Function2 content, ComposerContext composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1361920385);
        // A modifier change sets 4 (else 2) and a content change 32 (else 16), on top of $changed;
        // with $changed 0 and nothing changed, $dirty is 2 | 16 = 18, and 18 & 19 == 18 makes the
        // second shouldExecute argument false.
        int $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed | ($composer.changedInstance(content) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            String dragHandle = ResourceStrings.getString($composer, R.string.m3c_bottom_sheet_drag_handle_description);
            FillModifier fillWidth = Padding.fillWidth;
            MeasurePolicy measurePolicy = BoxMeasure.policyFor(Constants.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            ContentAlignment materialized = RuntimeHelpers.materialize($composer, fillWidth);
            NodeFactory.INSTANCE.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            $composer.startReusableNode();
            // While inserting, a node is created from the constructor; otherwise the existing node
            // is reused and the setters below apply to it.
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set($composer, localMap, NodeSetters.setLocalMap);
            Updater.set($composer, keyHash, NodeSetters.setKeyHash);
            Updater.init($composer, NodeSetters.initNode);
            Updater.set($composer, materialized, NodeSetters.setModifier);
            float sheetWidth = SheetMetrics.width;
            InsetValues handlePadding = DragHandle.padding;
            int handleSize = ((DensityInfo) $composer.consume(UiLocals.density)).roundToPx(4.0F);
            long containerSize = ((WindowDetails) (WindowInfo) $composer.consume(UiLocals.windowInfo)).getContainerSize();
            // The non-short-circuit | runs both change checks on every pass; the HandleSpec is
            // rebuilt when either the pixel size or the container size differs.
            boolean specChanged = $composer.changedInt(handleSize) | $composer.changedLong(containerSize);
            Object spec = $composer.rememberedValue();
            SlotMarker empty = ComposerSlots.EMPTY;
            if (specChanged || spec == empty) {
                spec = new HandleSpec(handleSize, containerSize);
                $composer.updateRememberedValue(spec);
            }

            HandleSpec handleSpec = (HandleSpec) spec;
            StyleValue styleValue = HandleDefaults.style;
            // The first check compares a constant false; the other tracks HandleDefaults.style,
            // and either one, or an empty slot, rebuilds the HandleStyle.
            boolean styleChanged = $composer.changedBoolean(false) | $composer.changed(styleValue);
            Object style = $composer.rememberedValue();
            if (styleChanged || style == empty) {
                style = new HandleStyle(styleValue);
                $composer.updateRememberedValue(style);
            }

            HandleStyle handleStyle = (HandleStyle) style;
            // The flags move modifier bits 0xe up by 9 into 0x1c00 and content bits 0x70 up by 21
            // into 0xe000000, plus a fixed 0x30; a changed content adds 32 << 21 = 0x4000000.
            DragHandle.draw(handleSpec, FileUtils.composableLambda(1497042086, new TextLambda(15, dragHandle), $composer), handleStyle, modifier, false, content, $composer,
                    $dirty << 21 & 0xe000000 | ($dirty << 9 & 0x1c00 | 0x30));
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }

        // When a restart scope comes back, it gets a block carrying $changed, the modifier and the
        // content.
        ScopeUpdate scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RestartWithArgs($changed, 6, modifier, content);
        }

    }

    /**
     * Bit 2 of $default selects the default confirm set of all three SheetValue entries, so
     * $default 2 ignores the passed set while 0 uses it.
     */
    public static final SheetState rememberSheetState(SheetValue initialValue, Set confirmValueChange, ComposerContext composer, int $changed, int $default) {
        Set confirmValueChange2 = ($default & 2) != 0
                ? ArraysExt.setOf(new SheetValue[]{SheetValue.Hidden, SheetValue.PartiallyExpanded, SheetValue.Expanded})
                : confirmValueChange;
        ComposerImpl $composer = (ComposerImpl) composer;
        Object remembered = $composer.rememberedValue();
        SlotMarker empty = ComposerSlots.EMPTY;
        // The confirm callback is created only when its slot is empty and is never rebuilt
        // afterwards.
        if (remembered == empty) {
            remembered = new SimpleLambda(13);
            $composer.updateRememberedValue(remembered);
        }

        Function1 confirmStateChange = (Function1) remembered;
        float minDistance = SheetThresholds.lowerBound;
        float maxDistance = SheetThresholds.upperBound;
        LocalKey densityKey = UiLocals.density;
        DensityInfo density = (DensityInfo) $composer.consume(densityKey);
        // Each threshold supplier is rebuilt when the density or its own bound changes; the
        // trailing 0 or 1 is the only difference between the lower and upper provider.
        boolean minChanged = $composer.changed(density) | $composer.changedFloat(minDistance);
        Object minRemembered = $composer.rememberedValue();
        if (minChanged || minRemembered == empty) {
            minRemembered = new ThresholdProvider(density, minDistance, 0);
            $composer.updateRememberedValue(minRemembered);
        }

        ValueSupplier minValue = (ValueSupplier) minRemembered;
        boolean maxChanged = $composer.changed(density) | $composer.changedFloat(maxDistance);
        Object maxRemembered = $composer.rememberedValue();
        if (maxChanged || maxRemembered == empty) {
            maxRemembered = new ThresholdProvider(density, maxDistance, 1);
            $composer.updateRememberedValue(maxRemembered);
        }

        ValueSupplier maxValue = (ValueSupplier) maxRemembered;
        Object[] inputs = {confirmValueChange2, confirmStateChange, Boolean.TRUE};
        IndexedLambda restore = new IndexedLambda(9);
        SheetStateFactory sheetState = new SheetStateFactory(confirmValueChange2, minValue, maxValue, confirmStateChange);
        ProgressReporter saver = new ProgressReporter(13, restore, sheetState);
        // The initializer tracks the confirm set, both suppliers, the callback and a constant
        // true; initialValue is not checked, so a new initialValue alone keeps the earlier
        // initializer.
        boolean initChanged = $composer.changedInstance(confirmValueChange2) | $composer.changed(minValue) | $composer.changed(maxValue) | $composer.changed(confirmStateChange) | $composer.changedBoolean(true);
        Object init = $composer.rememberedValue();
        if (initChanged || init == empty) {
            SheetStateInit created = new SheetStateInit(confirmValueChange2, minValue, maxValue, initialValue, confirmStateChange);
            $composer.updateRememberedValue(created);
            init = created;
        }

        return (SheetState) SaveableState.rememberSaveable(inputs, saver, (ValueSupplier) init, $composer, 0);
    }
}
