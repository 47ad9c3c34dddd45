/*
 * Draws one of two composable bodies, chosen by a kind fixed at construction. One body is a
 * centred welcome panel with a rotating ring, a title, a description and a folder button. The
 * other is a one-line editor toolbar with two state-driven buttons, a TAB key, a scrollable strip
 * of keys and a menu button. Each constructor stores its arguments in shared untyped fields, and
 * invoke casts them back according to kind. Both branches emit layout nodes through the composer
 * in a fixed nested order, and they cache callback objects in remembered slots so these are
 * rebuilt only when their inputs change.
 */
package unnamed;

import com.telmevel.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implemented as a two-argument function so the composer can call it with itself and a flags
 * integer; invoke always returns the unit instance.
 */
public final class WelcomeScreenContent implements Function2 {
    // 0: welcome panel with the open-folder button, 1: editor key toolbar
    public final int kind;
    /**
     * The fields are untyped so both variants can share them. In kind 0, A to F hold six animation
     * channels. In kind 1 they hold, in order, the controller, the action, the font result, the
     * key list, and the first and second enabled-state holders.
     */
    public final Object sourceA;
    public final Object sourceB;
    public final Object sourceC;
    public final Object sourceD;
    /**
     * Kind 0 passes this straight to the folder button; kind 1 captures it in the menu button's
     * toggle action.
     */
    public final ActionCallback onClick;
    public final Object sourceE;
    public final Object sourceF;

    /**
     * Builds the toolbar variant. The key list must contain strings, because invoke iterates it as
     * Strings and a cast would fail at run time on any other element type.
     */
    public WelcomeScreenContent(ActionCallback onClick, EditorController controller, ActionCallback action, FontResult fontResult, List keys, MutableStateHolder firstEnabled, MutableStateHolder secondEnabled) {
        this.kind = 1;
        this.onClick = onClick;
        this.sourceA = controller;
        this.sourceB = action;
        this.sourceC = fontResult;
        this.sourceD = keys;
        this.sourceE = firstEnabled;
        this.sourceF = secondEnabled;
    }

    /**
     * Builds the welcome variant. The six channels are used in pairs: A with B for the ring, C
     * with D for the text column, and E with F for the button.
     */
    public WelcomeScreenContent(AnimationChannel animationA, AnimationChannel animationB, AnimationChannel animationC, AnimationChannel animationD, ActionCallback onClick, AnimationChannel animationE, AnimationChannel animationF) {
        this.kind = 0;
        this.sourceA = animationA;
        this.sourceB = animationB;
        this.sourceC = animationC;
        this.sourceD = animationD;
        this.onClick = onClick;
        this.sourceE = animationE;
        this.sourceF = animationF;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Copies the fields to locals before branching; any kind other than 0 takes the toolbar
        // branch, not only 1.
        int num = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        EmptySlot emptySlot = ComposerSlots.emptySlot;
        Object valueF = this.sourceF;
        Object valueE = this.sourceE;
        Object valueD = this.sourceD;
        Object valueC = this.sourceC;
        Object valueB = this.sourceB;
        Object valueA = this.sourceA;
        ActionCallback onClick = this.onClick;
        switch (num) {
            case 0: {
                AnimationChannel animationA = (AnimationChannel) valueA;
                AnimationChannel animationB = (AnimationChannel) valueB;
                AnimationChannel animationC = (AnimationChannel) valueC;
                AnimationChannel animationD = (AnimationChannel) valueD;
                AnimationChannel animationE = (AnimationChannel) valueE;
                AnimationChannel animationF = (AnimationChannel) valueF;
                Composer composerArg = (Composer) composer;
                int intValue = (Integer) flags;
                // When the low two bits of flags equal 2 (for example flags 6, since 6 & 3 = 2),
                // shouldRun is false. shouldExecute then decides from this and the low bit, and
                // when it declines, skipToGroupEnd leaves the earlier output in place.
                boolean shouldRun = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composerArg;
                if (composerImpl.shouldExecute(intValue & 1, shouldRun)) {
                    // The outer box fills the available space, less 32 of padding, and centres its
                    // single child column.
                    Modifier paddedModifier = LayoutModifiers.padding(SizeModifiers.fillMaxSize, 32.0F);
                    BiasAlignment center = Alignments.center;
                    MeasurePolicy outerPolicy = BoxLayout.measurePolicy(center, false);
                    int outerHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap outerLocals = composerImpl.currentLocals();
                    Modifier outerModifier = CoroutineUtils.materialize(composerImpl, paddedModifier);
                    UiNodeFactory.Companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    // Each node is emitted the same way. startNode is called, then a fresh node is
                    // created on first insertion and the existing node is reused on later passes.
                    // The measure policy, locals, key hash and modifier are then written to it.
                    // This branch opens four nodes, and each one needs a matching end(true)
                    // further down.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(composerImpl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composerImpl, outerLocals, setLocals);
                    Integer outerHashValue = outerHash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    Updater.set(composerImpl, outerHashValue, setKeyHash);
                    NodeUpdate nodeUpdate = NodeSetters.update;
                    Updater.apply(composerImpl, nodeUpdate);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composerImpl, outerModifier, setModifier);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    // The main column stacks the ring, the text column and the button, with 24
                    // between items, and centres them horizontally.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(24.0F, true, new AlignmentFunction(4)), centerHorizontally, composerImpl, 54);
                    int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap columnLocals = composerImpl.currentLocals();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier columnModifier = CoroutineUtils.materialize(composerImpl, emptyModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, columnLocals, setLocals);
                    ComposeHelpers.updateKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    Updater.set(composerImpl, columnModifier, setModifier);
                    // The angle runs from 0 to 360 with linear easing in restart mode, so it jumps
                    // back to 0 after each turn instead of reversing.
                    InfiniteAnimationState rotation = InfiniteTransitions.animateFloat(InfiniteTransitions.remember(composerImpl), 0.0F, 360.0F, UiBuilders.infiniteRepeatable(UiBuilders.tween(20000, 2, Easings.linear), RepeatMode.Restart, 0L, 4), composerImpl,
                            29112, 0);
                    Modifier ringSize = SizeModifiers.size(emptyModifier, 120.0F);
                    // The non-short-circuit | makes both changedInstance calls run every time, so
                    // the composer checks the same inputs in the same order on each pass.
                    boolean ringChanged = composerImpl.changedInstance(animationA) | composerImpl.changedInstance(animationB);
                    // rememberedValue returns the next stored slot, or the empty sentinel on first
                    // composition. The layer block is rebuilt only when a channel instance
                    // changes. These calls must happen in the same order on every pass, or later
                    // slots would be read wrongly.
                    Object ringBlock = composerImpl.rememberedValue();
                    if (ringChanged || ringBlock == emptySlot) {
                        ringBlock = new ChannelLayerBlock(animationA, animationB, 0);
                        composerImpl.updateRememberedValue(ringBlock);
                    }
                    // The ring box is 120 in size, with channels A and B applied through a layer
                    // block in mode 0.
                    Modifier ringModifier = DisplayMetricsRegistry.withLayer(ringSize, (Function1) ringBlock);
                    MeasurePolicy ringPolicy = BoxLayout.measurePolicy(center, false);
                    int ringHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap ringLocals = composerImpl.currentLocals();
                    Modifier ringMaterialized = CoroutineUtils.materialize(composerImpl, ringModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, ringPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, ringLocals, setLocals);
                    ComposeHelpers.updateKeyHash(ringHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    Updater.set(composerImpl, ringMaterialized, setModifier);
                    // The background fills the ring box and is turned by a layer block that holds
                    // the rotation state. That block is rebuilt only when the state object itself
                    // changes, not on every frame of the animation.
                    Modifier backgroundBase = BoxScope.INSTANCE.fillParent();
                    boolean rotationChanged = composerImpl.changed(rotation);
                    Object rotationBlock = composerImpl.rememberedValue();
                    if (rotationChanged || rotationBlock == emptySlot) {
                        rotationBlock = new AnimatedLayerBlock(rotation, 2);
                        composerImpl.updateRememberedValue(rotationBlock);
                    }
                    Modifier rotatingModifier = DisplayMetricsRegistry.withLayer(backgroundBase, (Function1) rotationBlock);
                    long containerColor = ThemeValues.colorScheme(composerImpl).containerColor;
                    ShapeToken defaultShapes = ShapeDefaults.defaults;
                    // Draws the container-coloured background shape first, so the 56-sized folder
                    // icon added after it sits on top.
                    BoxLayout.box(BackgroundModifiers.background(rotatingModifier, containerColor, ShapeResolver.resolve(ShapeToken.full(), composerImpl)), composerImpl, 0);
                    IconView.icon(ComposableFactory.folderIcon(), "Folder Icon", SizeModifiers.size(emptyModifier, 56.0F), ThemeValues.colorScheme(composerImpl).iconColor, composerImpl, 432, 0);
                    // Closes the ring box; the text column that follows is its sibling inside the
                    // main column.
                    composerImpl.end(true);
                    // Puts 8 of space between the title and the description; channels C and D feed
                    // this column through a mode 1 layer block.
                    SpacedArrangement textSpacing = new SpacedArrangement(8.0F, true, new AlignmentFunction(4));
                    boolean textChanged = composerImpl.changedInstance(animationC) | composerImpl.changedInstance(animationD);
                    Object textBlock = composerImpl.rememberedValue();
                    if (textChanged || textBlock == emptySlot) {
                        textBlock = new ChannelLayerBlock(animationC, animationD, 1);
                        composerImpl.updateRememberedValue(textBlock);
                    }
                    Modifier textModifier = DisplayMetricsRegistry.withLayer(emptyModifier, (Function1) textBlock);
                    ColumnPolicy textPolicy = ColumnLayout.measurePolicy(textSpacing, centerHorizontally, composerImpl, 54);
                    int textHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap textLocals = composerImpl.currentLocals();
                    Modifier textMaterialized = CoroutineUtils.materialize(composerImpl, textModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, textPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, textLocals, setLocals);
                    ComposeHelpers.updateKeyHash(textHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    Updater.set(composerImpl, textMaterialized, setModifier);
                    String title = StringResources.get(composerImpl, R.string.ready_to_code);
                    TextStyle titleStyle = ThemeValues.typography(composerImpl).titleStyle;
                    long titleColor = ThemeValues.colorScheme(composerImpl).titleColor;
                    FontFamily titleFamily = AppFonts.titleFamily;
                    // The typography's title style is used, with the title colour, title font
                    // family and title weight overriding its values.
                    TextView.text(title, null, titleColor, 0L, FontWeight.titleWeight, titleFamily, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 130874);
                    String description = StringResources.get(composerImpl, R.string.open_folder_desc);
                    TextStyle bodyStyle = ThemeValues.typography(composerImpl).bodyStyle;
                    long bodyColor = ThemeValues.colorScheme(composerImpl).bodyColor;
                    // The description's width is allowed to range from 0 to 360, and the text is
                    // aligned using TextAlignment(3).
                    TextView.text(description, SizeModifiers.widthIn(emptyModifier, 0.0F, 360.0F, 1), bodyColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                            bodyStyle, composerImpl, 48, 0, 130040);
                    composerImpl.end(true);
                    boolean buttonChanged = composerImpl.changedInstance(animationE) | composerImpl.changedInstance(animationF);
                    Object buttonBlock = composerImpl.rememberedValue();
                    if (buttonChanged || buttonBlock == emptySlot) {
                        buttonBlock = new ChannelLayerBlock(animationE, animationF, 2);
                        composerImpl.updateRememberedValue(buttonBlock);
                    }
                    // Channels E and F shape the button through a mode 2 layer block, and onClick
                    // is passed through unchanged.
                    FolderButton.show(onClick, DisplayMetricsRegistry.withLayer(emptyModifier, (Function1) buttonBlock), composerImpl, 0);
                    // These two ends close the main column and then the outer box, matching the
                    // first two startNode calls in reverse.
                    composerImpl.end(true);
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Returned whether the body ran or was skipped.
                return unitValue;
            }
            // Handles every kind other than 0. keys is typed as Iterable so the loop below can
            // walk it.
            default: {
                EditorController controller = (EditorController) valueA;
                ActionCallback action = (ActionCallback) valueB;
                FontResult fontResult = (FontResult) valueC;
                Iterable keys = (List) valueD;
                FontState firstEnabled = (MutableStateHolder) valueE;
                FontState secondEnabled = (MutableStateHolder) valueF;
                Composer composerArg = (Composer) composer;
                int intValue = (Integer) flags;
                boolean shouldRun = (intValue & 3) != 2;
                int executeFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerArg;
                if (composerImpl.shouldExecute(executeFlag, shouldRun)) {
                    // The outer row fills the width, centres its children vertically and arranges
                    // them from the start.
                    ContentAlignment fillWidth = SizeModifiers.fillMaxWidth;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
                    int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap rowLocals = composerImpl.currentLocals();
                    Modifier rowModifier = CoroutineUtils.materialize(composerImpl, fillWidth);
                    UiNodeFactory.Companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(composerImpl, rowPolicy, setMeasurePolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composerImpl, rowLocals, setLocals);
                    Integer rowHashValue = rowHash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    Updater.set(composerImpl, rowHashValue, setKeyHash);
                    NodeUpdate nodeUpdate = NodeSetters.update;
                    Updater.apply(composerImpl, nodeUpdate);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composerImpl, rowModifier, setModifier);
                    // The key strip takes weight 1, so it fills whatever width the menu button
                    // leaves. It scrolls horizontally with a remembered scroll state and is padded
                    // with 8 and 2.
                    Modifier scrollModifier = LayoutModifiers.paddingSymmetric(DisplayMetricsRegistry.horizontalScroll(new LayoutWeight(1.0F, true), DisplayMetricsRegistry.rememberScroll(composerImpl), false), 8.0F, 2.0F);
                    RowPolicy keysPolicy = RowLayout.measurePolicy(new SpacedArrangement(0.0F, true, new AlignmentFunction(4)), centerVertically, composerImpl, 54);
                    int keysHash = Long.hashCode(composerImpl.compoundKeyHash);
                    PersistentMap keysLocals = composerImpl.currentLocals();
                    Modifier keysModifier = CoroutineUtils.materialize(composerImpl, scrollModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, keysPolicy, setMeasurePolicy);
                    Updater.set(composerImpl, keysLocals, setLocals);
                    ComposeHelpers.updateKeyHash(keysHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    Updater.set(composerImpl, keysModifier, setModifier);
                    // Reads the holder's current value, which enables or disables the first
                    // button.
                    boolean firstValue = (Boolean) firstEnabled.getValue();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier firstSize = SizeModifiers.size(emptyModifier, 40.0F);
                    // Both button actions are keyed on the controller and the action, and
                    // EditorAction mode 0 or 1 tells them apart. Each button reads its own
                    // remembered slot, so the two are cached separately.
                    boolean firstChanged = composerImpl.changed(controller) | composerImpl.changed(action);
                    Object firstAction = composerImpl.rememberedValue();
                    if (firstChanged || firstAction == emptySlot) {
                        firstAction = new EditorAction(controller, action, 0);
                        composerImpl.updateRememberedValue(firstAction);
                    }
                    UiBuilders.iconButton((ActionCallback) firstAction, firstSize, firstValue, null, null, ToolbarContent.firstButtonContent, composerImpl, 1572912, 56);
                    boolean secondValue = (Boolean) secondEnabled.getValue();
                    Modifier secondSize = SizeModifiers.size(emptyModifier, 40.0F);
                    boolean secondChanged = composerImpl.changed(controller) | composerImpl.changed(action);
                    Object secondAction = composerImpl.rememberedValue();
                    if (secondChanged || secondAction == emptySlot) {
                        secondAction = new EditorAction(controller, action, 1);
                        composerImpl.updateRememberedValue(secondAction);
                    }
                    UiBuilders.iconButton((ActionCallback) secondAction, secondSize, secondValue, null, null, ToolbarContent.secondButtonContent, composerImpl, 1572912, 56);
                    // Draws a vertical separator 20 high with 4 of horizontal padding, coloured
                    // with the colour scheme's divider colour.
                    LayoutModifiers.divider(LayoutModifiers.paddingSymmetricWithDefaults(SizeModifiers.height(emptyModifier, 20.0F), 4.0F, 0.0F, 2), 0.0F, ((ColorScheme) composerImpl.consume(ThemeLocals.colorScheme)).colors.dividerColor, composerImpl, 6, 2);
                    boolean tabChanged = composerImpl.changed(controller);
                    Object tabAction = composerImpl.rememberedValue();
                    if (tabChanged || tabAction == emptySlot) {
                        // The TAB action depends only on the controller, so it is recreated only
                        // when the controller changes.
                        tabAction = new ControllerAction(controller, 15);
                        composerImpl.updateRememberedValue(tabAction);
                    }
                    // TAB is the only key shown with true here; every key from the list is shown
                    // with false.
                    KeyButton.show("TAB", fontResult, (ActionCallback) tabAction, true, composerImpl, 3078, 0);
                    // The loop is wrapped in its own group because the number of keys can differ
                    // between passes. The group stops a changing count from shifting the
                    // remembered slots that come after it, such as the menu state. end(false)
                    // later closes this group without closing a node.
                    composerImpl.startGroup(-1813076171);
                    for (String key : (Iterable<String>) keys) {
                        boolean keyChanged = composerImpl.changed(controller) | composerImpl.changed(key);
                        Object keyAction = composerImpl.rememberedValue();
                        if (keyChanged || keyAction == emptySlot) {
                            // Each key caches its own action, keyed on the controller and the key
                            // text. For example, keys "{" and "}" produce two separate
                            // CapturedActions. Slots follow loop position, so duplicate key
                            // strings still get one slot each.
                            keyAction = new CapturedAction(23, controller, key);
                            composerImpl.updateRememberedValue(keyAction);
                        }
                        KeyButton.show(key, fontResult, (ActionCallback) keyAction, false, composerImpl, 0, 8);
                    }
                    composerImpl.end(false);
                    // Closes the key strip row, leaving the outer row open for the menu button.
                    composerImpl.end(true);
                    // The expanded flag is remembered with no inputs, so it is created once as
                    // false and kept across recompositions.
                    Object expandedState = composerImpl.rememberedValue();
                    if (expandedState == emptySlot) {
                        expandedState = StateFactory.mutableStateOf(Boolean.FALSE);
                        composerImpl.updateRememberedValue(expandedState);
                    }
                    MutableStateHolder expanded = (MutableStateHolder) expandedState;
                    // The target angle is 180 when expanded and 0 otherwise, animated with a 300
                    // tween under the label "arrow_rotation". The resulting state goes into the
                    // button content, so the arrow turns as expanded flips.
                    FontState arrowRotation = FloatAnimations.animateFloat(((Boolean) expanded.getValue()).booleanValue() ? 180.0F : 0.0F, UiBuilders.tween(300, 6, null),
                            "arrow_rotation", composerImpl, 3120, 20);
                    boolean menuChanged = composerImpl.changed(onClick);
                    Object menuAction = composerImpl.rememberedValue();
                    if (menuChanged || menuAction == emptySlot) {
                        // Rebuilt only when onClick changes. expanded is the same remembered
                        // holder on every pass, so it does not need to be part of the key.
                        menuAction = new ToggleAction(onClick, expanded, 2);
                        composerImpl.updateRememberedValue(menuAction);
                    }
                    UiBuilders.iconButton((ActionCallback) menuAction, SizeModifiers.size(LayoutModifiers.paddingWithDefaults(emptyModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), 40.0F), false, null, null,
                            ComposableFactory.rememberLambda(-416416802, new IndexedContent(12, arrowRotation), composerImpl), composerImpl, 1572912, 60);
                    // Closes the outer row, balancing the first startNode in this branch.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
