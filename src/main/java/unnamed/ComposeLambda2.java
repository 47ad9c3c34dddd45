/*
 * Implements a three-argument callback whose behaviour is picked by the integer selector given at
 * construction. The two captured objects and the three call arguments are cast to whatever each
 * branch needs. Most branches emit UI through the composer: they test the incoming change bits,
 * then either build layout nodes and child content or skip the whole group. The other branches
 * return a value instead of Unit. The modifier branches return a UiModifier, the pager branch
 * returns a Float snap target, and the span branch applies a typeface span to the captured
 * Spannable. Remembered values are built when the read slot equals the composer's empty marker and
 * rebuilt when their keys change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the selector and two captured objects, all fixed at construction. Each invoke reads the
 * selector to choose a branch, and any selector outside 0 to 10 falls through to the default
 * pointer-input branch.
 */
public final class ComposeLambda2 implements ComposeLambda {
    /**
     * Chooses the branch in invoke; the meaning of both captures depends on it.
     */
    public final int selector;
    public final Object firstCapture;
    public final Object secondCapture;

    public ComposeLambda2(int i, Object obj, Object obj2) {
        this.selector = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Copies fields into locals once so that every branch shares the same captured values and
        // constants.
        int selector = this.selector;
        // Stays 0.0 and is returned by the pager branch when none of its fling cases assigns a
        // target.
        float snapTarget = 0.0F;
        // Added to the change bits in branch 7 when the box scope is unchanged; 4 is used when it
        // changed.
        int unchangedFlag = 2;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        EmptySlot emptySlot = ComposerSlots.Empty;
        UnitValue unit = UnitValue.Value;
        // Used as the integer false value by several branches; branch 8 also overwrites it with
        // its fling direction code.
        int flag = 0;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        // Every composable branch closes each group and node it opens on both the emit and skip
        // paths, so group nesting stays balanced.
        switch (selector) {
            case 0:
                {
                    // Holds pairs of strings that are laid out together in a single row.
                    List list = (List) firstCapture;
                    // Holds pairs of strings that are laid out as cards, two per row.
                    List list2 = (List) secondCapture;
                    LayoutScope layoutScope = (LayoutScope) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    VerticalArrangementSpec verticalArrangementSpec = Arrangements.rowTop;
                    layoutScope.getClass();
                    // Is false only when bit 4 of the change bits is set and bit 0 is clear. For
                    // example, 0x10 masks to 16 and gives false, while 0x11 masks to 17 and gives
                    // true.
                    boolean z = (iIntValue & 0x11) != 16;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    // When the composer reports no work, the else branch skips the whole group
                    // instead of re-emitting it.
                    if (composer.shouldExecute(changedBit, z)) {
                        FillSpec fillWidth = LayoutPresets.fillWidth;
                        // Builds a three-stop gradient: primary at 52% alpha, secondary at 34%
                        // alpha, then the plain background colour.
                        ColorValue[] gradientColors = new ColorValue[3];
                        long firstColor = ColorValue.withAlpha(0.52F, PagedListHolder.colors(composer).primary);
                        gradientColors[0] = new ColorValue(firstColor);
                        long secondColor = ColorValue.withAlpha(0.34F, PagedListHolder.colors(composer).secondary);
                        gradientColors[1] = new ColorValue(secondColor);
                        long thirdColor = PagedListHolder.colors(composer).background;
                        gradientColors[2] = new ColorValue(thirdColor);
                        List colorList = Lists.listOf(gradientColors);
                        UiModifier backgroundModifier = Backgrounds.background(fillWidth,
                                new GradientBrush(colorList, null, 0L, 9187343241974906880L));
                        // The outer box fills the width, draws the gradient and stacks the column
                        // below it.
                        BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Arrangements.boxStart, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, backgroundModifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory constructor = UiNodeOps.constructor;
                        // Opening a node creates it with the constructor while the composer is
                        // inserting, and otherwise reuses the existing node. The setters that
                        // follow update that node in place.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Properties are applied in a fixed order for every node in this branch:
                        // measure policy, locals, key hash, deferred update, then modifier.
                        NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeOps.setLocals;
                        NodeUpdater.set(composer, locals, setLocals);
                        Integer keyHashBoxed = keyHash;
                        NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                        NodeUpdater.set(composer, keyHashBoxed, setKeyHash);
                        NodeUpdate applyDeferred = UiNodeOps.applyDeferred;
                        NodeUpdater.update(composer, applyDeferred);
                        NodeSetter setModifier = UiNodeOps.setModifier;
                        NodeUpdater.set(composer, materialized, setModifier);
                        // Pads the inner column by 16 in both arguments and spaces its children 8
                        // apart.
                        UiModifier paddedModifier = Paddings.padding(companion, 16.0F, 16.0F);
                        AlignmentLambda columnAlignment = new AlignmentLambda(4);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(
                                new SpacedArrangement(8.0F, true, columnAlignment), Arrangements.columnStart, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap columnLocals = composer.currentLocals();
                        UiModifier columnModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, columnLocals, setLocals);
                        KeyHashHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDeferred);
                        NodeUpdater.set(composer, columnModifier, setModifier);
                        VerticalArrangementSpec rowCenter = Arrangements.rowCenter;
                        // The header row centres its items vertically and holds the icon surface,
                        // a 12-wide spacer and the heading text.
                        RowPolicy headerPolicy = RowLayouts.measurePolicy(ComposeUtils.startArrangement, rowCenter,
                                composer, 48);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap headerLocals = composer.currentLocals();
                        UiModifier headerModifier = ModifierMaterializer.materialize(composer, companion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, headerPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, headerLocals, setLocals);
                        KeyHashHelper.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, applyDeferred);
                        NodeUpdater.set(composer, headerModifier, setModifier);
                        // Draws the icon inside a surface with 16-radius corners, filled with the
                        // primary colour at 94% alpha.
                        Surfaces.surface(null, new RoundedShape(16.0F, 60, 16.0F, 60, 16.0F, 60, 16.0F, 60),
                                ColorValue.withAlpha(0.94F, PagedListHolder.colors(composer).primary), 0L,
                                0.0F, 0.0F, null, ComposeUtils.iconContent, composer, 12582912, 121);
                        Spacers.spacer(composer, LayoutPresets.height(companion, 12.0F));
                        TextStyleSpec headingStyle = PagedListHolder.typography(composer).heading;
                        FontWeightValue strongWeight = FontWeightValue.STRONG;
                        TextComposables.text("Device Info", null, PagedListHolder.colors(composer).onBackground, 0L,
                                strongWeight, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer,
                                1572870, 0, 131002);
                        // Closes the header row node before the pair row and the cards are added
                        // to the column.
                        composer.endGroup(true);
                        // The pair row is emitted only for a non-empty list. The empty branch
                        // still opens and closes a group, under a different key, so the composer
                        // can tell which branch ran.
                        boolean empty = list.isEmpty();
                        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                        if (!empty) {
                            composer.startGroup(650747488);
                            AlignmentLambda rowAlignment = new AlignmentLambda(4);
                            // Spaces the pair row's items 8 apart; each item's weight of 1 shares
                            // the width equally, so two pairs get half the width each.
                            RowPolicy pairRowPolicy = RowLayouts.measurePolicy(
                                    new SpacedArrangement(8.0F, true, rowAlignment), verticalArrangementSpec, composer, 6);
                            int pairRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap pairRowLocals = composer.currentLocals();
                            UiModifier pairRowModifier = ModifierMaterializer.materialize(composer, fillWidth);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, pairRowPolicy, setMeasurePolicy);
                            NodeUpdater.set(composer, pairRowLocals, setLocals);
                            KeyHashHelper.applyKeyHash(pairRowKeyHash, composer, setKeyHash, composer, applyDeferred);
                            NodeUpdater.set(composer, pairRowModifier, setModifier);
                            composer.startGroup(1103508873);
                            // Calls detailRow once per pair in list order, with the first
                            // component as its first string and the second as its second.
                            for (Pair pair : (List<Pair>) list) {
                                ComposeUtils.detailRow((String) pair.component1(), (String) pair.component2(),
                                        rowScope.weight(companion, 1.0F), composer, 0);
                            }
                            composer.endGroup(false);
                            // A single entry gets a filler so it keeps half the width
                            if (list.size() == 1) {
                                composer.startGroup(-150632037);
                                Spacers.spacer(composer, rowScope.weight(companion, 1.0F));
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(-150541703);
                                composer.endGroup(false);
                            }
                            // Closes the pair row node, then the group opened for the non-empty
                            // case.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(651416344);
                            composer.endGroup(false);
                        }
                        composer.startGroup(-394626080);
                        // Split the entries into rows of two
                        ArrayList chunks;
                        // Random-access lists are sliced by index. For size 5: fullChunks is 2 and
                        // remainder is 1, so capacity is 3; starts are 0, 2 and 4, giving chunks
                        // of sizes 2, 2 and 1.
                        if (list2 instanceof RandomAccess) {
                            int size = list2.size();
                            int fullChunks = size / 2;
                            int remainder = size % 2 == 0 ? 0 : 1;
                            chunks = new ArrayList<>(fullChunks + remainder);
                            // The start >= 0 test ends the loop if adding 2 to start overflows to
                            // a negative value.
                            for (int start = 0; start >= 0 && start < size; start += 2) {
                                // Caps the chunk at two entries; only the last chunk of an
                                // odd-sized list is shorter.
                                int chunkSize = size - start;
                                if (2 <= chunkSize) {
                                    chunkSize = 2;
                                }
                                ArrayList chunk = new ArrayList<>(chunkSize);
                                for (int j = 0; j < chunkSize; j++) {
                                    chunk.add(list2.get(j + start));
                                }
                                chunks.add(chunk);
                            }
                        } else {
                            // Other lists go through an iterator-based chunker with chunk size 2.
                            // An empty list uses the empty iterator, so it produces no chunks and
                            // no cards.
                            chunks = new ArrayList<>();
                            Iterator iterator = list2.iterator();
                            iterator.getClass();
                            Iterator chunkIterator;
                            if (!iterator.hasNext()) {
                                chunkIterator = EmptyIterator.INSTANCE;
                            } else {
                                chunkIterator = SequenceBuilders.iterator(new ChunkingBlock(iterator, null, 2));
                            }
                            while (chunkIterator.hasNext()) {
                                chunks.add((List) chunkIterator.next());
                            }
                        }
                        int chunkCount = chunks.size();
                        int index = 0;
                        // Reads the chunk at the current index and then advances, so each chunk is
                        // visited exactly once in order.
                        while (index < chunkCount) {
                            Object element = chunks.get(index);
                            index++;
                            List chunk = (List) element;
                            // A two-entry chunk becomes a full-width row of two equally weighted
                            // cards. A one-entry chunk, which can only be the last one, becomes a
                            // single full-width card. For five entries this gives two rows of two,
                            // then one wide card.
                            if (chunk.size() == 2) {
                                composer.startGroup(-2073153166);
                                FillSpec chunkFill = LayoutPresets.fillWidth;
                                AlignmentLambda chunkAlignment = new AlignmentLambda(4);
                                RowPolicy chunkPolicy = RowLayouts.measurePolicy(
                                        new SpacedArrangement(8.0F, true, chunkAlignment), verticalArrangementSpec,
                                        composer, 6);
                                int chunkKeyHash = Long.hashCode(composer.compoundKeyHash);
                                LocalsMap chunkLocals = composer.currentLocals();
                                UiModifier chunkModifier = ModifierMaterializer.materialize(composer, chunkFill);
                                UiNode.COMPANION.getClass();
                                NodeFactory chunkConstructor = UiNodeOps.constructor;
                                composer.startNode();
                                if (composer.inserting) {
                                    composer.createNode(chunkConstructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, chunkPolicy, UiNodeOps.setMeasurePolicy);
                                NodeUpdater.set(composer, chunkLocals, UiNodeOps.setLocals);
                                NodeUpdater.set(composer, chunkKeyHash, UiNodeOps.setKeyHash);
                                NodeUpdater.update(composer, UiNodeOps.applyDeferred);
                                NodeUpdater.set(composer, chunkModifier, UiNodeOps.setModifier);
                                ComposeUtils.detailCard((String) ((Pair) chunk.get(0)).getFirst(),
                                        (String) ((Pair) chunk.get(0)).getSecond(), rowScope.weight(companion, 1.0F),
                                        composer, 0);
                                ComposeUtils.detailCard((String) ((Pair) chunk.get(1)).getFirst(),
                                        (String) ((Pair) chunk.get(1)).getSecond(), rowScope.weight(companion, 1.0F),
                                        composer, 0);
                                // Closes the chunk's row node and then its group before moving to
                                // the next chunk.
                                composer.endGroup(true);
                                composer.endGroup(false);
                                continue;
                            }
                            composer.startGroup(-2072392116);
                            ComposeUtils.detailCard((String) ((Pair) chunk.get(0)).getFirst(),
                                    (String) ((Pair) chunk.get(0)).getSecond(), LayoutPresets.fillWidth, composer, 384);
                            composer.endGroup(false);
                        }
                        // Closes the card loop group, then the column node, then the outer box
                        // node, in reverse order of opening.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    // Sheet body: a horizontally centred column, spaced 16 apart, holding a
                    // content surface and a button.
                    SheetController sheetController = (SheetController) firstCapture;
                    SheetModel sheetModel = (SheetModel) secondCapture;
                    SheetScope sheetScope = (SheetScope) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    // Dereferences the scope, so a null scope fails here before anything is
                    // emitted.
                    sheetScope.getClass();
                    // Uses the same bit test as branch 0, stored as 1 or 0 in an int.
                    int shouldRun = (iIntValue & 0x11) != 16 ? 1 : flag;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(changedBit, shouldRun != 0)) {
                        HorizontalArrangementSpec columnCenter = Arrangements.columnCenter;
                        AlignmentLambda columnAlignment = new AlignmentLambda(4);
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(
                                new SpacedArrangement(16.0F, true, columnAlignment), columnCenter, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, companion);
                        UiNode.COMPANION.getClass();
                        NodeFactory constructor = UiNodeOps.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, UiNodeOps.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, UiNodeOps.setLocals);
                        NodeUpdater.set(composer, keyHash, UiNodeOps.setKeyHash);
                        NodeUpdater.update(composer, UiNodeOps.applyDeferred);
                        NodeUpdater.set(composer, materialized, UiNodeOps.setModifier);
                        CornerShapeSpec cornerShape = CornerShapes.rounded(16.0F);
                        LocalKey themeLocal = ThemeLocals.themeValues;
                        // The surface colour is read from the theme local each time the branch
                        // runs.
                        long surfaceColor = ((Color2) composer.consume(themeLocal)).colors.surface;
                        // The surface fills the width, has 16-radius corners and renders sheet
                        // content built from sheetModel through a remembered lambda.
                        Surfaces.surface(LayoutPresets.fillWidth, cornerShape, surfaceColor, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.rememberLambda(2103837209, new SheetContentLambda(10, sheetModel),
                                        composer),
                                composer, 12582918, 120);
                        // The click callback is rebuilt only when the sheetController instance
                        // changes; otherwise the stored one is reused.
                        boolean changed = composer.changedInstance(sheetController);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptySlot) {
                            remembered = new ClickLambda(23, sheetController);
                            composer.updateRememberedValue(remembered);
                        }
                        ActionCallback onClick = (ActionCallback) remembered;
                        float elevation = Defaults.elevation;
                        // Button background and foreground colours come from the same theme values
                        // as the surface.
                        Buttons.button(onClick, null, false, null,
                                Defaults.buttonColors(((Color2) composer.consume(themeLocal)).colors.buttonBackground,
                                        ((Color2) composer.consume(themeLocal)).colors.buttonForeground, composer),
                                null, null, Buttons.defaultContent, composer, 805306368, 494);
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    // Forwards the captured function and the captured value, together with the
                    // context passed as the third argument, to notifyUndelivered.
                    Function1 function = (Function1) firstCapture;
                    Throwable error = (Throwable) obj;
                    TypefaceConsumer.notifyUndelivered(function, secondCapture, (ExecutionContext) obj3);
                    return unit;
                }
            case 3:
                {
                    Function1 function = (Function1) firstCapture;
                    RenderParams renderParams = (RenderParams) secondCapture;
                    LayoutScope layoutScope = (LayoutScope) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    boolean z = (iIntValue & 0x11) != 16;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(changedBit, z)) {
                        // The builder is created once and kept across recompositions.
                        Object remembered = composer.rememberedValue();
                        if (remembered == emptySlot) {
                            remembered = new ContentBuilder();
                            composer.updateRememberedValue(remembered);
                        }
                        ContentBuilder builder = (ContentBuilder) remembered;
                        // Clearing before the function runs means each pass starts from an empty
                        // item list, so items are not duplicated on recomposition.
                        builder.items.clear();
                        function.invoke(builder);
                        // Rendering happens only after the function has added this pass's items.
                        builder.render(renderParams, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    SlotHolder slotHolder = (SlotHolder) firstCapture;
                    SlotArgs slotArgs = (SlotArgs) secondCapture;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    boolean z = (iIntValue & 0x11) != 16;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(changedBit, z)) {
                        // Renders the held content with the captured arguments and adds no layout
                        // of its own.
                        slotHolder.content.render(slotArgs, composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 5:
                {
                    // Builds a gesture modifier around the given modifier; it returns that
                    // modifier rather than Unit.
                    GestureHost gestureHost = (GestureHost) firstCapture;
                    GestureTarget gestureTarget = (GestureTarget) secondCapture;
                    UiModifier modifier = (UiModifier) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    ((Integer) obj3).getClass();
                    modifier.getClass();
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startGroup(-429062289);
                    Context context = (Context) composer.consume(AndroidLocals.localContext);
                    // The interop state is remembered here and later attached to the resulting
                    // modifier.
                    InteropState interopState = InteropModifiers.remember(composer);
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == emptySlot) {
                        rememberedScope = ComposeUtils.rememberScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    ScopeHandle scope = (ScopeHandle) rememberedScope;
                    // Uses non-short-circuit OR so that every changed check runs on every pass.
                    // The effect block is rebuilt if the host, interop state or scope changed.
                    boolean effectKeysChanged = composer.changedInstance(gestureHost) | composer.changed(interopState)
                            | composer.changedInstance(scope);
                    Object rememberedEffect = composer.rememberedValue();
                    if (effectKeysChanged || rememberedEffect == emptySlot) {
                        EffectBlock effectBlock = new EffectBlock(gestureHost, interopState, scope, null, 3);
                        composer.updateRememberedValue(effectBlock);
                        rememberedEffect = effectBlock;
                    }
                    ComposeUtils.launchKeyedEffect(interopState, scope, (Function2) rememberedEffect, composer);
                    // Detectors depend on the context, target and host, so a change in any of them
                    // creates new detector objects.
                    boolean detectorKeysChanged = composer.changed(context) | composer.changed(gestureTarget)
                            | composer.changed(gestureHost);
                    Object rememberedDetectors = composer.rememberedValue();
                    if (detectorKeysChanged || rememberedDetectors == emptySlot) {
                        GestureListener listener = gestureHost.gestureListener;
                        GestureDetector detector = new GestureDetector(context, listener);
                        // The same listener receives plain gesture, double-tap and scale
                        // callbacks.
                        detector.setOnDoubleTapListener(listener);
                        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, listener);
                        // Turns off quick scale, so the scale detector does not treat a
                        // double-tap-and-drag as a scale gesture.
                        scaleDetector.setQuickScaleEnabled(false);
                        rememberedDetectors = new GestureDetectors(detector, scaleDetector);
                        composer.updateRememberedValue(rememberedDetectors);
                    }
                    GestureDetectors detectors = (GestureDetectors) rememberedDetectors;
                    // The float starts at 0 and keeps its value across recompositions, because it
                    // is created only when its slot is empty.
                    Object rememberedFloat = composer.rememberedValue();
                    if (rememberedFloat == emptySlot) {
                        rememberedFloat = new MutableFloat(0.0F);
                        composer.updateRememberedValue(rememberedFloat);
                    }
                    MutableFloat lastValue = (MutableFloat) rememberedFloat;
                    InputMode inputMode = gestureTarget.inputMode;
                    // The touch handler is rebuilt when the target, host or detectors instance
                    // changes, so it never keeps outdated detectors.
                    boolean handlerKeysChanged = composer.changedInstance(gestureTarget)
                            | composer.changedInstance(gestureHost) | composer.changedInstance(detectors);
                    Object rememberedHandler = composer.rememberedValue();
                    if (handlerKeysChanged || rememberedHandler == emptySlot) {
                        TouchHandler touchHandler = new TouchHandler(gestureTarget, gestureHost, detectors, lastValue, 3);
                        composer.updateRememberedValue(touchHandler);
                        rememberedHandler = touchHandler;
                    }
                    Function1 handler = (Function1) rememberedHandler;
                    InputHandlerLambda inputHandler = new InputHandlerLambda(handler, inputMode, 1);
                    // Appends the input modifier after the caller's modifier, then attaches the
                    // interop state to the combined chain.
                    UiModifier result = InteropModifiers.attach(modifier.then(new InputModifier(inputHandler)),
                            interopState);
                    composer.endGroup(false);
                    return result;
                }
            case 6:
                {
                    LabelState labelState = (LabelState) firstCapture;
                    LabelItem labelItem = (LabelItem) secondCapture;
                    RowContentScope rowScope = (RowContentScope) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    rowScope.getClass();
                    int shouldRun = (iIntValue & 0x11) != 16 ? 1 : flag;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(changedBit, shouldRun != 0)) {
                        String label;
                        // Reads the uppercase state on every pass, so toggling it recomposes the
                        // label.
                        if ((Boolean) labelState.uppercase.getValue()) {
                            // Locale.ROOT makes the upper-casing independent of the device's
                            // locale rules.
                            label = labelItem.title.toUpperCase(Locale.ROOT);
                            label.getClass();
                        } else {
                            label = labelItem.title;
                        }
                        // Draws the label at 14 sp on one line.
                        TextComposables.text(label, null, 0L, TextUnits.sp(14), null, null, 0L,
                                new TextAlignValue(3), 0L, 0, false, 1, 0, null, composer, 24576, 24576, 244718);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 7:
                {
                    ProgressState progressState = (ProgressState) firstCapture;
                    // The progress value is read from this state, so a change to it triggers
                    // recomposition of this content.
                    StateValue progress = (MutableStateImpl) secondCapture;
                    BoxContentScope boxScope = (BoxContentScope) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    int iIntValue = (Integer) obj3;
                    boxScope.getClass();
                    // When bits 1 and 2 are both clear, the scope has not been compared yet. It is
                    // then marked 4 if it changed and 2 if not.
                    if ((iIntValue & 6) == 0) {
                        iIntValue |= ((ComposerCore) composerApi).changed(boxScope) ? 4 : unchangedFlag;
                    }
                    // Skips only when bit 4 and bit 1 are set and bit 0 is clear. For example, an
                    // unchanged scope gives 0x12, which masks to 18 and skips.
                    int shouldRun = (iIntValue & 0x13) != 18 ? 1 : flag;
                    int changedBit = iIntValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(changedBit, shouldRun != 0)) {
                        // Centres the indicator in the box and passes the current progress amount.
                        ProgressIndicators.INSTANCE.indicator(progressState,
                                ((ProgressValue) progress.getValue()).amount,
                                boxScope.align(companion, Arrangements.boxCenter), 0L, 0L, 0.0F, composer, 12582912);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            case 8:
                {
                    // Picks the snap target from the fling velocity and the current page offset
                    PageScrollState pagerState = (PageScrollState) firstCapture;
                    // Returns one of the two candidate targets passed as the second and third
                    // arguments.
                    LayoutDir layoutDir = (LayoutDir) secondCapture;
                    float velocity = (Float) obj;
                    float firstTarget = (Float) obj2;
                    float secondTarget = (Float) obj3;
                    // Records whether the fling moves forward.
                    boolean z = ComposableLambdas.isForward(pagerState, velocity);
                    // The direction is inverted for horizontal pagers in a layout direction other
                    // than left-to-right, because forward then runs the other way on screen.
                    if (pagerState.layoutInfo().orientation != AxisOrientation.Vertical && layoutDir != LayoutDir.Ltr) {
                        if (!z) {
                            z = true;
                        } else {
                            z = false;
                        }
                    }
                    int pageSize = pagerState.layoutInfo().pageSize;
                    float pageOffset;
                    // A page size of 0 gives an offset of 0, which avoids division by zero.
                    if (pageSize == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = ComposableLambdas.currentOffset(pagerState) / pageSize;
                    }
                    // Keeps only the fractional part of the offset in pages. For example, 2.7
                    // gives 0.7 and -0.7 gives -0.7, so the sign is kept and compared by absolute
                    // value below.
                    float fraction = pageOffset - (int) pageOffset;
                    DensityValue density = pagerState.density;
                    // A speed of at least 400 dp converted to pixels counts as a fling. Positive
                    // velocity sets code 1 and negative sets code 2; slower motion leaves 0.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        if (velocity > 0.0F) {
                            flag = 1;
                        } else {
                            flag = 2;
                        }
                    }
                    if (flag == 0) {
                        // A slow drag past halfway picks by direction. For example, a fraction of
                        // 0.7 with z false picks firstTarget, and with z true picks secondTarget.
                        if (Math.abs(fraction) > 0.5F) {
                            if (!z) {
                                snapTarget = firstTarget;
                            } else {
                                snapTarget = secondTarget;
                            }
                        } else {
                            float absOffset = Math.abs(pageOffset);
                            DensityValue pageDensity = pagerState.density;
                            SnapPosition snapPosition = SnapPositions.DEFAULT;
                            // The conditional binds after the comparison. If the offset reaches
                            // the threshold, z decides; otherwise the candidate nearer in absolute
                            // value wins. The threshold is min(56 dp in px, span/2) / span: with
                            // 150 px and a span of 400 this is 0.375.
                            if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0F), pagerState.pageSpan() / 2.0F)
                                    / pagerState.pageSpan()) ? z
                                    : Math.abs(firstTarget) < Math.abs(secondTarget)) {
                                snapTarget = firstTarget;
                            } else {
                                snapTarget = secondTarget;
                            }
                        }
                    } else if (flag != 1) {
                        if (flag == 2) {
                            snapTarget = firstTarget;
                        }
                    } else {
                        snapTarget = secondTarget;
                    }
                    return snapTarget;
                }
            case 9:
                {
                    // Builds a modifier from an animated offset that follows the value produced by
                    // the captured callback.
                    ActionCallback offsetSource = (ActionCallback) firstCapture;
                    Function1 function = (Function1) secondCapture;
                    UiModifier modifier = (UiModifier) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    ((Integer) obj3).getClass();
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startGroup(759876635);
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == emptySlot) {
                        // The derived state is created once, so later passes keep reading the same
                        // state object.
                        rememberedState = StateFactory.derived(offsetSource);
                        composer.updateRememberedValue(rememberedState);
                    }
                    StateValue targetState = (StateValue) rememberedState;
                    Object rememberedAnimatable = composer.rememberedValue();
                    // The animatable starts at the target's current value, using the offset
                    // converter and threshold.
                    if (rememberedAnimatable == emptySlot) {
                        long packedOffset = ((OffsetValue) targetState.getValue()).packed;
                        OffsetValue initialOffset = new OffsetValue(packedOffset);
                        ValueConverter converter = VectorConverters.offsetConverter;
                        long threshold = VectorConverters.offsetThreshold;
                        OffsetValue thresholdOffset = new OffsetValue(threshold);
                        rememberedAnimatable = new AnimatableValue(initialOffset, converter, thresholdOffset, 8);
                        composer.updateRememberedValue(rememberedAnimatable);
                    }
                    AnimatableValue animatable = (AnimatableValue) rememberedAnimatable;
                    boolean changed = composer.changedInstance(animatable);
                    Object rememberedBlock = composer.rememberedValue();
                    // The animation block is rebuilt only for a new animatable instance.
                    if (changed || rememberedBlock == emptySlot) {
                        rememberedBlock = new AnimateBlock(targetState, animatable, null, 11);
                        composer.updateRememberedValue(rememberedBlock);
                    }
                    // The effect is keyed on Unit, so it is launched once and not restarted on
                    // recomposition.
                    ComposeUtils.launchEffect(composer, unit, (Function2) rememberedBlock);
                    AnimState animState = animatable.state;
                    boolean stateChanged = composer.changed(animState);
                    Object rememberedReader = composer.rememberedValue();
                    if (stateChanged || rememberedReader == emptySlot) {
                        // Wraps the animation state in a reader that is handed to the captured
                        // function, which builds the returned modifier from it.
                        rememberedReader = new StateReader(animState, 1);
                        composer.updateRememberedValue(rememberedReader);
                    }
                    UiModifier result = (UiModifier) function.invoke((ActionCallback) rememberedReader);
                    composer.endGroup(false);
                    return result;
                }
            case 10:
                {
                    // Applies a typeface span to the captured Spannable between the given start
                    // and end.
                    Spannable spannable = (Spannable) firstCapture;
                    ParagraphHost paragraphHost = (ParagraphHost) secondCapture;
                    SpanStyleSpec spanStyle = (SpanStyleSpec) obj;
                    int start = (Integer) obj2;
                    int end = (Integer) obj3;
                    FontFamilyRef fontFamily = spanStyle.fontFamily;
                    FontWeightValue weight = spanStyle.fontWeight;
                    // Missing style fields fall back to defaults: NORMAL weight, style 0 and
                    // synthesis 65535.
                    FontWeightValue fontWeight = weight == null ? FontWeightValue.NORMAL : weight;
                    FontStyleValue fontStyle = spanStyle.fontStyle;
                    int style = fontStyle != null ? fontStyle.value : flag;
                    FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
                    int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                    TextLayoutCore layoutCore = (TextLayoutCore) paragraphHost.layoutCore;
                    TypefaceResult result = ((FontResolver) layoutCore.fontResolver).resolve(fontFamily, fontWeight,
                            style, synthesis);
                    Typeface typeface;
                    // Results that are not immutable are prepended to the resolved chain before
                    // their typeface is read, so the core keeps a reference to each one.
                    if (!(result instanceof ImmutableTypeface)) {
                        // Keep the resolved result linked so it stays reachable
                        TypefaceLink previous = layoutCore.resolvedChain;
                        Object resolved = (layoutCore.resolvedChain = new TypefaceLink(result, previous)).typeface;
                        resolved.getClass();
                        typeface = (Typeface) resolved;
                    } else {
                        Object value = ((ImmutableTypeface) result).value;
                        // Reading the typeface dereferences it, so a null typeface fails before
                        // the span is set.
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    // Sets the span over the exact start and end range passed in.
                    spannable.setSpan(new TypefaceSpanImpl(1, typeface), start, end, 33);
                    return unit;
                }
            default:
                {
                    // Builds a pointer-input modifier keyed on the captured pointer key, starting
                    // from the companion rather than the passed modifier.
                    GestureCallbacks callbacks = (GestureCallbacks) firstCapture;
                    PointerKey pointerKey = (PointerKey) secondCapture;
                    UiModifier modifier = (UiModifier) obj;
                    ComposerApi composerApi = (ComposerApi) obj2;
                    ((Integer) obj3).getClass();
                    ComposerCore composer = (ComposerCore) composerApi;
                    composer.startGroup(-102778667);
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == emptySlot) {
                        rememberedScope = ComposeUtils.rememberScope(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    ScopeHandle scope = (ScopeHandle) rememberedScope;
                    Object rememberedState = composer.rememberedValue();
                    if (rememberedState == emptySlot) {
                        // Holds the active gesture value, which starts as null and is shared with
                        // the dispose callback and the handler.
                        rememberedState = StateFactory.mutable(null);
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableStateImpl activeState = (MutableStateImpl) rememberedState;
                    // Keeps a state that refers to the latest callbacks, so the handler can reach
                    // new callbacks without being rebuilt.
                    MutableStateImpl latestCallbacks = StateFactory.rememberUpdated(callbacks, composer);
                    boolean keyChanged = composer.changed(pointerKey);
                    Object rememberedDispose = composer.rememberedValue();
                    // The dispose callback is rebuilt when the key changes and is registered as a
                    // disposable effect keyed on the same pointer key.
                    if (keyChanged || rememberedDispose == emptySlot) {
                        rememberedDispose = new DisposeCallback(17, activeState, pointerKey);
                        composer.updateRememberedValue(rememberedDispose);
                    }
                    ComposeUtils.disposableEffect(pointerKey, (Function1) rememberedDispose, composer);
                    // The handler is rebuilt if the scope, the pointer key or the callbacks state
                    // changes.
                    boolean handlerChanged = composer.changedInstance(scope) | composer.changed(pointerKey)
                            | composer.changed(latestCallbacks);
                    Object rememberedHandler = composer.rememberedValue();
                    if (handlerChanged || rememberedHandler == emptySlot) {
                        rememberedHandler = new PointerHandler(scope, activeState, pointerKey, latestCallbacks);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    // Uses the pointer key as the pointer-input key, so a new key restarts input
                    // handling with the new handler.
                    UiModifier result = PointerInputs.pointerInput(companion, pointerKey,
                            (PointerInputEventHandler) rememberedHandler);
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
