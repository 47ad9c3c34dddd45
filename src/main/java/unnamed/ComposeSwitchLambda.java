/*
 * Holds many small callbacks in one Function2: caseIndex picks the branch of invoke that runs, and
 * capturedA and capturedB hold that branch's two captured values, cast to whatever types the
 * branch expects. Most branches are composable bodies called with a composer and an Integer of
 * changed flags. Each of these either skips its group or emits layout nodes, text and icons
 * through CompositionRecorder, and keeps lambdas in remembered slots that are rebuilt when a
 * captured value changes. Cases 7 and 25 are measure callbacks that take a subcompose scope and
 * constraints, and case 7 creates a case-8 instance to carry its content into subcomposition. Case
 * 21 takes an index and a change object and routes the change to a ChangeApplier, and several
 * short cases only forward their captured pair to another render function with fixed flags.
 */
package unnamed;

import com.telmevel.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and invoke keeps no state of its own between calls, so one instance can be
 * invoked any number of times; only the objects it captured can change.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Values 0 to 28 select a case in invoke, and any other value falls into the default branch.
     * No constructor checks the range.
     */
    public final int caseIndex;
    /**
     * The branch's first captured value, cast inside invoke to the type that branch needs. For
     * example, it holds the text in case 0 and the ChangeApplier in case 21.
     */
    public final Object capturedA;
    /**
     * The branch's second captured value. Case 7 relies on this when it builds a case-8 instance
     * with the content first and the ConstraintsScope second.
     */
    public final Object capturedB;

    /**
     * The general constructor. The caller must pair caseIndex with objects of the types that case
     * casts to, or invoke throws ClassCastException.
     */
    public ComposeSwitchLambda(int caseIndex, Object capturedA, Object capturedB) {
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    /**
     * Fixes the branch to case 4 and swaps the argument order: the image goes to capturedB and the
     * label to capturedA, which matches the casts in case 4.
     */
    public ComposeSwitchLambda(VectorImage imageVector, String str) {
        this.caseIndex = 4;
        this.capturedB = imageVector;
        this.capturedA = str;
    }

    /**
     * The first int is ignored; the instance is the same as one built by the three-argument
     * constructor with the remaining values.
     */
    public ComposeSwitchLambda(int unusedIndex, int caseIndex, Object capturedA, Object capturedB) {
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    /**
     * obj is the composer, subcompose scope or Integer index, and obj2 is the changed-flags
     * Integer, constraints box or change object, depending on the case. Composable and change
     * branches return the shared unit value, cases 7 and 25 return a measure result, and case 1
     * returns null when its icon type is unknown.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        RowScopeObject rowScope = RowScopeObject.instance;
        // Read only by case 28, where it becomes the layout weight.
        float weight = 1.0f;
        ModifierRoot modifier = ModifierRoot.empty;
        // Sentinel for an empty slot. A branch compares rememberedValue() against it to tell that
        // the slot has not been written yet, and then creates and stores the value.
        SlotMarker emptySlot = ComposeSlots.empty;
        // Always false, so each expression written as (x) ? true : fallback gives the same result
        // as x alone.
        boolean fallback = false;
        UnitValue unit = UnitValue.instance;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (caseIndex) {
            case 0: {
                String text = (String) capturedA;
                FontFamilyRef fontFamily = (FontFamilyRef) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                // Bits 0 and 1 of the flags decide whether the body must run. For example, flags 2
                // give 2 & 3 = 2, so shouldCompose is false, while flags 3 give 3, so
                // shouldCompose is true. The low bit and this boolean both go to shouldRun.
                boolean shouldCompose = (changedFlags & 3) != 2;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(changedFlags & 1, shouldCompose)) {
                    FillSpec fill = SizeModifiers.fillMax;
                    // A box measure policy aligned by boxAlignment. The false argument is passed
                    // the same way in every box built here.
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                    // A hash of the recorder's current compound key. It is captured before the
                    // node starts and then stored on the node through setKeyHash.
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    // The modifier is materialized against the recorder before startNode, so the
                    // resolved chain is ready for the setModifier step below.
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, fill);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    // startNode opens the node group, and the endGroup(true) below closes it.
                    // Nodes nest only when these pairs are balanced.
                    recorder.startNode();
                    // A new node is created while the recorder is inserting. Otherwise the node
                    // from the previous composition is reused, and the setters below update it in
                    // place.
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    // Each node is filled in this order: measure policy, composition locals, key
                    // hash, the key-hash apply step, then the modifier.
                    NodeUpdater.set(recorder, policy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    // The body style is read from the theme found in composition locals, so a
                    // change of theme gives different typography on the next composition.
                    TextStyling style = ((ThemeValues) recorder.readLocal(ThemeLocals.theme)).typography.bodyStyle;
                    TextBlock.text(text, null, 0L, 0L, FontWeights.labelWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, style, recorder, 1572864, 0, 130878);
                    // Closes the box node opened by startNode above.
                    recorder.endGroup(true);
                } else {
                    // If shouldRun returns false, the recorder skips the whole group and this
                    // branch emits nothing.
                    recorder.skipGroup();
                }
                return unit;
            }
            case 1: {
                BadgeColors badgeColors = (BadgeColors) capturedA;
                StatusItem statusItem = (StatusItem) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    VerticalAlign rowAlign = Alignments.rowAlignment;
                    // The row gets padding of 16 on all sides and is then filled to the maximum
                    // size.
                    UiModifier rowModifier = Paddings.all(modifier, 16.0f).then(SizeModifiers.fillMax);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(LayoutUtil.startArrangement, rowAlign, recorder, 48);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, rowModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    // The setters are kept in locals because three nested nodes in this branch
                    // reuse them: the row, the icon box and the text column.
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    NodeUpdater.set(recorder, rowPolicy, setMeasurePolicy);
                    NodeSetter setLocals = UiNodeOps.setLocals;
                    NodeUpdater.set(recorder, locals, setLocals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                    NodeUpdater.set(recorder, boxedKeyHash, setKeyHash);
                    KeyHashSetter applyKeyHash = UiNodeOps.applyKeyHash;
                    NodeUpdater.apply(recorder, applyKeyHash);
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    NodeUpdater.set(recorder, materialized, setModifier);
                    BoxAlign boxAlign = Alignments.boxAlignment;
                    // The icon box is 56 by 56, clipped to iconShape and filled with the badge
                    // background colour. It forms the leading square of the row.
                    UiModifier iconBoxModifier = Backgrounds.background(Clipping.clip(SizeModifiers.size(modifier, 56.0f), ShapeConstants.iconShape), badgeColors.background, WidgetKit.rectangle);
                    LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(boxAlign, false);
                    int iconKeyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap iconLocals = recorder.localsMap();
                    UiModifier iconMaterialized = ModifierMaterializer.materialize(recorder, iconBoxModifier);
                    // A second node opens inside the row. It is closed by the endGroup(true) after
                    // the icon is drawn.
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, boxPolicy, setMeasurePolicy);
                    NodeUpdater.set(recorder, iconLocals, setLocals);
                    // This helper takes both the key setter and the apply step that the row node
                    // ran as two separate calls above.
                    NodeHelpers.setKeyHash(iconKeyHash, recorder, setKeyHash, recorder, applyKeyHash);
                    NodeUpdater.set(recorder, iconMaterialized, setModifier);
                    IconSource iconSource = statusItem.icon;
                    // The icon type chooses the drawing path. Each path sits in its own replace
                    // group with a distinct key, so a change of type replaces the group instead of
                    // reusing the other path's slots.
                    if (iconSource instanceof VectorIcon) {
                        recorder.startReplaceGroup(117078996);
                        IconView.drawVector(((VectorIcon) iconSource).vector, null, null, badgeColors.tint, recorder, 48, 4);
                        recorder.endGroup(false);
                    } else {
                        // Only VectorIcon and ResourceIcon are drawn. For any other type, this
                        // branch closes an empty replace group, calls SharedFunctions.fail, and
                        // returns null before the open nodes are closed.
                        if (!(iconSource instanceof ResourceIcon)) {
                            recorder.startReplaceGroup(280869129);
                            recorder.endGroup(false);
                            SharedFunctions.fail();
                            return null;
                        }
                        recorder.startReplaceGroup(117381680);
                        // A resource icon always draws the same drawable, tinted with the badge
                        // tint; only a vector icon draws its own image.
                        IconView.drawPainter(ComposeUtil.painterFor(R.drawable.terminal_2_24px, recorder, 0), null, null, badgeColors.tint, recorder, 56, 4);
                        recorder.endGroup(false);
                    }
                    // Closes the icon box node, so the spacer and column that follow become
                    // siblings of the box inside the row.
                    recorder.endGroup(true);
                    Spacers.spacer(recorder, SizeModifiers.width(modifier, 16.0f));
                    // A weight of 1 lets the text column take the row width left over after the
                    // icon box and the two spacers.
                    WeightElement weightElement = new WeightElement(1.0f, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutUtil.topArrangement, Alignments.columnAlignment, recorder, 0);
                    int columnKeyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap columnLocals = recorder.localsMap();
                    UiModifier columnMaterialized = ModifierMaterializer.materialize(recorder, weightElement);
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(recorder, columnLocals, setLocals);
                    NodeHelpers.setKeyHash(columnKeyHash, recorder, setKeyHash, recorder, applyKeyHash);
                    NodeUpdater.set(recorder, columnMaterialized, setModifier);
                    String title = statusItem.title;
                    LocalKey themeKey = ThemeLocals.theme;
                    TextStyling titleStyle = ((ThemeValues) recorder.readLocal(themeKey)).typography.bodyStyle;
                    FontWeights titleWeight = FontWeights.titleWeight;
                    // The title uses the theme title colour and titleWeight. The two numeric
                    // layout arguments are passed as 2 and 1.
                    TextBlock.text(title, null, ((ThemeValues) recorder.readLocal(themeKey)).colors.titleColor, 0L, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, recorder,
                            1572864, 24960, 110522);
                    String subtitle = statusItem.subtitle;
                    TextStyling subtitleStyle = ((ThemeValues) recorder.readLocal(themeKey)).typography.captionStyle;
                    // The subtitle uses the title colour at 0.65 alpha and the caption style, with
                    // 2 and 2 in the same argument positions where the title passes 2 and 1.
                    TextBlock.text(subtitle, null, ColorValue.withAlpha(0.65f, ((ThemeValues) recorder.readLocal(themeKey)).colors.titleColor), 0L, null, null, 0L, null, 0L, 2, false, 2,
                            0, subtitleStyle, recorder, 0, 24960, 110586);
                    // Closes the column node.
                    recorder.endGroup(true);
                    Spacers.spacer(recorder, SizeModifiers.width(modifier, 8.0f));
                    // Closes the row node. Of the three nodes opened in this branch, the icon box
                    // closes first, then the column, then the row.
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 2: {
                TerminalSession terminalSession = (TerminalSession) capturedA;
                TerminalSettings terminalSettings = (TerminalSettings) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    FillSpec fill = SizeModifiers.fillMax;
                    // The size callback is rebuilt whenever the session differs from the last
                    // composition, so it never holds a session that is no longer current.
                    boolean sessionChanged = recorder.changed(terminalSession);
                    Object sizeCallback = recorder.rememberedValue();
                    // A new CallbackLambda is stored when the session changed or when the slot is
                    // still empty on the first composition.
                    if (sessionChanged || sizeCallback == emptySlot) {
                        sizeCallback = new CallbackLambda(16, terminalSession);
                        recorder.updateRemembered(sizeCallback);
                    }
                    UiModifier callbackModifier = Backgrounds.withCallback(fill, (Function1) sizeCallback);
                    // Unlike the callback above, this transform lambda does not depend on any
                    // captured value, so it is created once and then kept.
                    Object transform = recorder.rememberedValue();
                    if (transform == emptySlot) {
                        transform = new ValueLambda(21);
                        recorder.updateRemembered(transform);
                    }
                    UiModifier transformed = ModifierExtras.transform(callbackModifier, (Function1) transform);
                    // TerminalElement carries both the session and the settings, and it is
                    // appended after the callback and transform modifiers.
                    UiModifier terminalModifier = transformed.then(new TerminalElement(terminalSession, terminalSettings));
                    // The third slot read in this branch. The slots are read in a fixed order and
                    // each is cast to the type stored there, so reordering these blocks would mix
                    // up what each slot holds.
                    Object rememberedPolicy = recorder.rememberedValue();
                    if (rememberedPolicy == emptySlot) {
                        rememberedPolicy = Policies.emptyPolicy;
                        recorder.updateRemembered(rememberedPolicy);
                    }
                    LayoutPolicy policy = (LayoutPolicy) rememberedPolicy;
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, terminalModifier);
                    LocalsMap locals = recorder.localsMap();
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    // The node setters run in a different order here: apply, then modifier, then
                    // key hash last.
                    NodeUpdater.set(recorder, policy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 3: {
                UiModifier contentModifier = (UiModifier) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Forwards both captured values to Widgets.render. The obj2 flags are ignored, and
                // ComposeUtil.flags(1) is passed instead.
                Widgets.render(capturedA, contentModifier, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 4: {
                VectorImage imageVector = (VectorImage) capturedB;
                String label = (String) capturedA;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The row gets padding of 10 in one direction and 8 in the other, and its
                    // items are spaced 6 apart by SpacedArrangement.
                    UiModifier rowModifier = Paddings.symmetric(modifier, 10.0f, 8.0f);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0f, true, new SharedFunctions(4)), Alignments.rowAlignment, recorder, 54);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, rowModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, rowPolicy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    LocalKey themeKey = ThemeLocals.theme;
                    long iconColor = ((ThemeValues) recorder.readLocal(themeKey)).colors.iconColor;
                    // The icon is drawn at size 15 using the theme iconColor. The label follows it
                    // in the same row.
                    IconView.drawVector(imageVector, null, SizeModifiers.size(modifier, 15.0f), iconColor, recorder, 432, 0);
                    TextBlock.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((ThemeValues) recorder.readLocal(themeKey)).typography.labelStyle, recorder, 0,
                            24960, 110590);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 5: {
                ScreenModel screenModel = (ScreenModel) capturedA;
                StateValue inputState = (StateValue) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // Both state values are read during composition, so a change to either one
                    // recomposes this content.
                    ContentRenderer renderer = (ContentRenderer) screenModel.contentState.getValue();
                    RenderInput input = (RenderInput) inputState.getValue();
                    // The action lambda is rebuilt when screenModel is a different instance.
                    // changedInstance is used here rather than the changed test used for plain
                    // values.
                    boolean modelChanged = recorder.changedInstance(screenModel);
                    Object onAction = recorder.rememberedValue();
                    if (modelChanged || onAction == emptySlot) {
                        onAction = new ActionLambda(4, screenModel);
                        recorder.updateRemembered(onAction);
                    }
                    // The renderer comes from the model's content state, so swapping that state
                    // changes what is drawn without changing this branch.
                    renderer.render(input, (Function1) onAction, recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 6: {
                String tag = (String) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The semantics lambda depends only on the tag. For example, a new tag string
                    // rebuilds it, while the same tag reuses the stored one.
                    boolean tagChanged = recorder.changed(tag);
                    Object semanticsBlock = recorder.rememberedValue();
                    if (tagChanged || semanticsBlock == emptySlot) {
                        semanticsBlock = new SemanticsLambda(tag, 0);
                        recorder.updateRemembered(semanticsBlock);
                    }
                    // The false argument is passed as is. The semantics block is applied to an
                    // empty base modifier.
                    UiModifier semanticsModifier = Semantics.semantics(modifier, false, (Function1) semanticsBlock);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.innerAlignment, false);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, semanticsModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, policy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    // The content is invoked inside the box node before endGroup, so any nodes it
                    // emits become children of this box.
                    content.invoke(recorder, 0);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 7: {
                LayoutPolicy policy = (LayoutPolicy) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                SubcomposeScope measureScope = (SubcomposeScope) obj;
                ConstraintsBox constraints = (ConstraintsBox) obj2;
                // The scope pairs the subcompose scope with the raw constraint value that the
                // content can read.
                ConstraintsScope constraintsScope = new ConstraintsScope(measureScope, constraints.value);
                // Builds a case-8 instance with the content first and the scope second. That is
                // the order case 8 casts them back in.
                ComposeSwitchLambda contentLambda = new ComposeSwitchLambda(8, content, constraintsScope);
                // The content is subcomposed under the unit key, and the resulting measurables go
                // to the captured policy along with the same constraints. The policy's result is
                // the return value of invoke.
                return policy.measure(measureScope, measureScope.subcompose(unit, new ComposableBlock(-431986394, true, contentLambda)), constraints.value);
            }
            case 8: {
                ComposableBlock content = (ComposableBlock) capturedA;
                ConstraintsScope constraintsScope = (ConstraintsScope) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // Runs the user content with the ConstraintsScope built in case 7 as its
                    // receiver.
                    content.call(constraintsScope, recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 9: {
                ContentPadding contentPadding = (ContentPadding) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    float buttonMinimum = ButtonDims.minimum;
                    // The row has a minimum width and height from ButtonDims, with the captured
                    // content padding applied inside that minimum.
                    UiModifier rowModifier = Paddings.withValues(SizeModifiers.minSize(modifier, ButtonDims.minWidth, ButtonDims.minHeight()), contentPadding);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(LayoutUtil.centeredArrangement, Alignments.rowAlignment, recorder, 54);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, rowModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, rowPolicy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    // The content runs with the shared row scope and the flag value 6.
                    content.call(rowScope, recorder, 6);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 10: {
                // Builds the same centered row as case 9, but with InnerPadding for the padding
                // and RowContent for the body.
                InnerPadding innerPadding = (InnerPadding) capturedA;
                RowContent rowContent = (RowContent) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    float buttonMinimum = ButtonDims.minimum;
                    UiModifier rowModifier = Paddings.withValues(SizeModifiers.minSize(modifier, ButtonDims.minWidth, ButtonDims.minHeight()), innerPadding);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(LayoutUtil.centeredArrangement, Alignments.rowAlignment, recorder, 54);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, rowModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, rowPolicy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    rowContent.call(rowScope, recorder, 6);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 11: {
                UiModifier fieldModifier = (UiModifier) capturedA;
                Function1 callback = (Function1) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Forwards the field modifier and callback, passing flags(1) in place of obj2.
                Components.field(fieldModifier, callback, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 12: {
                LayoutTarget layoutTarget = (LayoutTarget) capturedA;
                Function2 content = (Function2) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The layout direction is read from composition locals. Its ordinal is one of
                    // the keys for the side-effect lambda below.
                    Direction direction = (Direction) recorder.readLocal(Locals.direction);
                    // The two changed tests are joined with a non-short-circuit OR, so both always
                    // run; both register with the recorder even when the first already reports a
                    // change.
                    boolean changed = recorder.changedInstance(layoutTarget) | recorder.changedInt(direction.ordinal());
                    Object effect = recorder.rememberedValue();
                    if (changed || effect == emptySlot) {
                        effect = new PairLambda(12, layoutTarget, direction);
                        recorder.updateRemembered(effect);
                    }
                    // The side effect receives the current layoutTarget and direction. It runs
                    // before the content is invoked, within the same composition.
                    LayoutUtil.sideEffect((Action0) effect, recorder);
                    content.invoke(recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 13: {
                ColorPanel colorPanel = (ColorPanel) capturedA;
                ColorPanelState panelState = (ColorPanelState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Forwards the panel state to the captured panel's own render method with
                // flags(1).
                colorPanel.render(panelState, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 14: {
                SwitcherPanel switcherPanel = (SwitcherPanel) capturedA;
                SwitcherState switcherState = (SwitcherState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Forwards the switcher state to the captured panel's own render method with
                // flags(1).
                switcherPanel.render(switcherState, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 15: {
                MenuSource menuSource = (MenuSource) capturedA;
                MenuState menuState = (MenuState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The derived state is rebuilt only when menuSource changes. While it stays
                    // the same, reads go through the stored state.
                    boolean sourceChanged = recorder.changed(menuSource);
                    Object dataState = recorder.rememberedValue();
                    if (sourceChanged || dataState == emptySlot) {
                        // Wraps a reference to menuSource's data method in derived state, so the
                        // menu data is recomputed only when the state it reads changes.
                        dataState = DerivedStates.derived(new FunctionRef(0, menuSource, MenuSource.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                1));
                        recorder.updateRemembered(dataState);
                    }
                    // The state value is read during composition, and the menu is rendered with
                    // the current data.
                    MenuView.render(menuState, (MenuData) ((StateValue) dataState).getValue(), recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 16: {
                MenuState menuState = (MenuState) capturedA;
                MenuData menuData = (MenuData) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Renders a fixed pair of menu state and data, with flags(1) in place of obj2.
                MenuView.render(menuState, menuData, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 17: {
                PanelView panelView = (PanelView) capturedA;
                PanelState panelState = (PanelState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                panelView.render(panelState, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 18: {
                EditorDocument document = (EditorDocument) capturedA;
                EditorState editorState = (EditorState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Unlike the other forwarding cases, this one passes flags(9).
                Components.editor(document, editorState, composer, ComposeUtil.flags(9));
                return unit;
            }
            case 19: {
                PagerModel pager = (PagerModel) capturedA;
                TaskScope taskScope = (TaskScope) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The current page is read separately for each indicator, and both indicators
                    // receive it.
                    int currentPage = pager.currentPage();
                    // The click lambda for page 0 is rebuilt when the task scope instance or the
                    // pager changes.
                    boolean firstChanged = recorder.changedInstance(taskScope) | recorder.changed(pager);
                    Object firstClick = recorder.rememberedValue();
                    if (firstChanged || firstClick == emptySlot) {
                        firstClick = new PageLambda(taskScope, pager, 0);
                        recorder.updateRemembered(firstClick);
                    }
                    // The first indicator is for index 0, placed at horizontal bias 0 and vertical
                    // bias 0.5 with leftIcon. Its click lambda was built with page 0.
                    PageIndicators.indicator(0, currentPage, (Action0) firstClick, null, 0L, 0L, 0L, 0L, BiasPoints.bias(0.0f, 0.5f), WidgetKit.leftIcon, recorder, 805306374, 248);
                    int secondPage = pager.currentPage();
                    boolean secondChanged = recorder.changedInstance(taskScope) | recorder.changed(pager);
                    Object secondClick = recorder.rememberedValue();
                    if (secondChanged || secondClick == emptySlot) {
                        secondClick = new PageLambda(taskScope, pager, 1);
                        recorder.updateRemembered(secondClick);
                    }
                    // The second indicator mirrors the first: index 1, horizontal bias 1.0,
                    // rightIcon, and a click lambda built with page 1.
                    PageIndicators.indicator(1, secondPage, (Action0) secondClick, null, 0L, 0L, 0L, 0L, BiasPoints.bias(1.0f, 0.5f), WidgetKit.rightIcon, recorder, 805306374, 248);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 20: {
                Action0 onClick = (Action0) capturedA;
                UiModifier buttonModifier = (UiModifier) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                // Forwards the click action and modifier to WidgetKit.button with flags(1).
                WidgetKit.button(onClick, buttonModifier, composer, ComposeUtil.flags(1));
                return unit;
            }
            case 21: {
                ChangeApplier applier = (ChangeApplier) capturedA;
                NodeStack nodeStack = (NodeStack) capturedB;
                // In this case obj is an Integer index, not a composer. Insert changes do not use
                // it, but the remove and release checks do.
                int index = (Integer) obj;
                // Insert changes are added to applier.pending rather than applied right away.
                if (obj2 instanceof InsertChange) {
                    InsertChange insertChange = (InsertChange) obj2;
                    applier.pending.add(insertChange);
                } else if (!(obj2 instanceof MoveChange)) {
                    if (obj2 instanceof RemoveChange) {
                        // The remove is checked against nodeStack at the given index before the
                        // applier removes it.
                        StackOps.check(nodeStack, index, obj2);
                        applier.remove((RemoveChange) obj2);
                    } else if (obj2 instanceof Releasable) {
                        // A Releasable goes through the same stack check and is then released.
                        StackOps.check(nodeStack, index, obj2);
                        ((Releasable) obj2).release();
                    }
                }
                return unit;
            }
            case 22: {
                TaskScope taskScope = (TaskScope) capturedA;
                PanelToggleState toggleState = (PanelToggleState) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    int styleMarker = IconButtonStyles.marker;
                    LocalKey themeKey = ThemeLocals.theme;
                    // Both the theme's button shape and its pressed shape may be null. Any null
                    // falls back to the default pair resolved below.
                    CornerShape buttonShape = ((ThemeValues) recorder.readLocal(themeKey)).shapes.buttonShape;
                    CornerShape pressedShape = ((ThemeValues) recorder.readLocal(themeKey)).shapes.pressedShape;
                    ShapeSet shapeSet = ((ThemeValues) recorder.readLocal(themeKey)).shapes;
                    ShapePair defaultShapes = shapeSet.cachedIconShapes;
                    // The default shapes are resolved once per ShapeSet and cached in
                    // cachedIconShapes. Later compositions with the same theme shapes reuse the
                    // cache.
                    if (defaultShapes == null) {
                        defaultShapes = new ShapePair(ShapeResolver.resolve(shapeSet, ShapeKeys.defaultKey), ShapeResolver.resolve(shapeSet, ShapeKeys.pressedKey));
                        shapeSet.cachedIconShapes = defaultShapes;
                    }
                    // For example, a theme with a button shape but no pressed shape uses its own
                    // shape plus the resolved default pressed shape.
                    ShapePair buttonShapes = new ShapePair(buttonShape == null ? defaultShapes.shape : buttonShape, pressedShape == null ? defaultShapes.pressedShape : pressedShape);
                    long containerColor = ((ThemeValues) recorder.readLocal(themeKey)).colors.containerColor;
                    long contentColor = ((ThemeValues) recorder.readLocal(themeKey)).colors.contentColor;
                    long clearColor = ColorValue.clear;
                    // The disabled content colour is the theme content colour at the disabled
                    // alpha. The disabled container colour is clear.
                    long disabledContentColor = ColorValue.withAlpha(Alphas.disabled, contentColor);
                    // The base palette comes from the theme colours and the current content
                    // colour, and copy then replaces four of its colours with the values computed
                    // above.
                    IconButtonPalette palette = IconButtonStyles.colorsFor(((ThemeValues) recorder.readLocal(themeKey)).colors, ((ColorValue) recorder.readLocal(ContentLocals.contentColor)).value).copy(containerColor, contentColor, clearColor, disabledContentColor);
                    // The button is 48 in size, with padding of 12 set through the first padding
                    // argument of Paddings.only.
                    UiModifier buttonModifier = SizeModifiers.size(Paddings.only(ModifierRoot.empty, 12.0f, 0.0f, 0.0f, 0.0f, 14), 48.0f);
                    boolean changed = recorder.changedInstance(taskScope) | recorder.changed(toggleState);
                    Object onClick = recorder.rememberedValue();
                    if (changed || onClick == emptySlot) {
                        onClick = new ToggleLambda(taskScope, toggleState);
                        recorder.updateRemembered(onClick);
                    }
                    // The toggle lambda flips toggleState within taskScope, and it is rebuilt when
                    // either captured value changes.
                    Components.iconToggle((Action0) onClick, buttonShapes, buttonModifier, false, palette, recorder, 1573248);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 23: {
                StateValue themeState = (StateValue) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The content is wrapped in a remembered composable lambda under a fixed key,
                    // and it is provided with the contentStyle of the current theme scheme.
                    Surfaces.provide(((ThemeBox) themeState.getValue()).scheme.contentStyle, Lambdas.remember(-1569472074, new WrapLambda(content, 5), recorder), recorder, 48);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 24: {
                ItemContentFactory contentFactory = (ItemContentFactory) capturedA;
                CachedItem cachedItem = (CachedItem) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The provider is read fresh on each composition, so the item list may have
                    // changed since this CachedItem was stored.
                    ItemProvider itemProvider = (ItemProvider) contentFactory.provider.get();
                    int index = cachedItem.index;
                    Object key = cachedItem.key;
                    // The cached index is stale when it is out of range or points at another key.
                    if (index >= itemProvider.count() || !itemProvider.keyAt(index).equals(key)) {
                        // For example, a cached index of 5 with count 5 is out of range, so the
                        // key is looked up again. If the key is found at 3, the cache is updated
                        // to 3.
                        index = itemProvider.indexOf(key);
                        // On -1 the cached index keeps its old value, so a later composition
                        // repeats the lookup.
                        if (index != -1) {
                            cachedItem.index = index;
                        }
                    }
                    // A key that is no longer present renders nothing. Its empty replace group has
                    // a different key from the render group, so the slot structure stays
                    // consistent in both cases.
                    if (index != -1) {
                        recorder.startReplaceGroup(-1664741271);
                        IconSource.renderItem(itemProvider, contentFactory.saveableHolder, index, cachedItem.key, recorder, 0);
                        recorder.endGroup(false);
                    } else {
                        recorder.startReplaceGroup(-1664505826);
                        recorder.endGroup(false);
                    }
                    // The disposer captures cachedItem. It is rebuilt when this branch is called
                    // with a different CachedItem instance.
                    boolean itemChanged = recorder.changedInstance(cachedItem);
                    Object disposer = recorder.rememberedValue();
                    if (itemChanged || disposer == emptySlot) {
                        disposer = new DisposeLambda(7, cachedItem);
                        recorder.updateRemembered(disposer);
                    }
                    // The effect is keyed on the key read at the start, not on the index. A change
                    // of index alone keeps the same effect, while a new key disposes it and starts
                    // a new one.
                    LayoutUtil.disposableEffect(key, (Function1) disposer, recorder);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 25: {
                ItemContentFactory contentFactory = (ItemContentFactory) capturedA;
                MeasureFunction measureFunction = (MeasureFunction) capturedB;
                SubcomposeScope measureScope = (SubcomposeScope) obj;
                ConstraintsBox constraints = (ConstraintsBox) obj2;
                // Wraps the subcompose scope with the content factory so that items can be
                // composed during measuring, and returns the captured function's result.
                return measureFunction.measure(new ItemMeasureScope(contentFactory, measureScope), constraints.value);
            }
            case 26: {
                ComposableBlock content = (ComposableBlock) capturedA;
                ItemScope itemScope = (ItemScope) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // Runs the content with the captured item scope as its receiver.
                    content.call(itemScope, recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 27: {
                ListState listState = (ListState) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : fallback;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // Lays out the list content using listState's padding and the default style.
                    ListLayouts.layout(listState.padding, Styles.defaultStyle, content, recorder, 48);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 28: {
                Function2 leading = (Function2) capturedA;
                ComposableBlock content = (ComposableBlock) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The weight is the constant 1, so this positive check passes and the clamp
                    // below keeps 1.
                    if (!(1.0f > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // The start padding depends only on whether leading is set: 12 when it is
                    // non-null and 0 when it is null.
                    UiModifier boxModifier = Paddings.only(new WeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                            leading != null ? 12.0f : 0.0f, 0.0f, 0.0f, 0.0f, 10);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.innerAlignment, false);
                    int keyHash = Long.hashCode(recorder.compoundKey);
                    LocalsMap locals = recorder.localsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(recorder, boxModifier);
                    NodeConstructor constructor = UiNodeOps.constructor;
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(constructor);
                    } else {
                        recorder.reuseNode();
                    }
                    NodeUpdater.set(recorder, policy, UiNodeOps.setMeasurePolicy);
                    NodeUpdater.set(recorder, locals, UiNodeOps.setLocals);
                    NodeUpdater.set(recorder, keyHash, UiNodeOps.setKeyHash);
                    NodeUpdater.apply(recorder, UiNodeOps.applyKeyHash);
                    NodeUpdater.set(recorder, materialized, UiNodeOps.setModifier);
                    // The content is invoked inside the weighted box, so it gets the share of
                    // space that the weight gives.
                    content.invoke(recorder, 0);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            // Handles every caseIndex not listed above, including negative values and values over
            // 28.
            default: {
                Content0 content = (Content0) capturedA;
                StateValue alphaState = (StateValue) capturedB;
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                CompositionRecorder recorder = (CompositionRecorder) composer;
                if (recorder.shouldRun(skipBit, shouldCompose)) {
                    // The content renders first, so the overlay that follows is emitted after it.
                    content.render(recorder, 0);
                    // The alpha is read during composition. For example, 0.4 draws the overlay
                    // with baseColor at alpha 0.4, while 0 or less draws nothing.
                    if (((Number) alphaState.getValue()).floatValue() > 0.0f) {
                        recorder.startReplaceGroup(1016702795);
                        UiModifier overlay = OverlayProvider.instance.modifier();
                        long baseColor = ColorValue.baseColor;
                        // The overlay box gets a modifier from OverlayProvider, with a rectangular
                        // background in the tinted base colour.
                        BoxLayouts.box(Backgrounds.background(overlay, ColorValue.withAlpha(((Number) alphaState.getValue()).floatValue(), baseColor), WidgetKit.rectangle), recorder, 0);
                        recorder.endGroup(false);
                    } else {
                        // The no-overlay path still opens an empty group with its own key, so
                        // switching between the two paths replaces the group cleanly.
                        recorder.startReplaceGroup(1016894995);
                        recorder.endGroup(false);
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
        }
    }
}
