/*
 * Provides a three-argument composable lambda whose kind picks one of five screen fragments. These
 * are a drawer file tree or its empty placeholder, a scrollable box with a spinner or lazy list,
 * an editor settings section, a side menu of file and workspace actions, and a row of three
 * buttons. Every case reads the composer from obj2 and change flags from obj3, and skips to the
 * group end when nothing needs recomposing. Click handlers are cached in the composer's remembered
 * slots and rebuilt only when their inputs change, and each one also receives the shared owner
 * state.
 */
package unnamed;

import com.telmevel.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements ComposeLambda {
    /**
     * Meaning of first through fourth depends on kind; each case casts them to its own types.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor: the leading state becomes owner, and obj through obj4 become first
     * through fourth in order.
     */
    public ScreenContentLambda(MutableStateHolder state, Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.owner = state;
    }

    /**
     * Passed into every handler lambda the cases build, so all of them share the same state
     * object.
     */
    public final MutableStateHolder owner;

    /**
     * Kind 1 constructor: the arguments are placed so that treeState lands in second, ownerState
     * in owner and the view model in first, matching the casts in case 1.
     */
    public ScreenContentLambda(MutableStateHolder treeState, MutableStateHolder ownerState, SelectionViewModel viewModel, Function2 function2, Function2 function22) {
        this.kind = 1;
        this.second = treeState;
        this.owner = ownerState;
        this.first = viewModel;
        this.third = function2;
        this.fourth = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        MutableStateHolder owner = this.owner;
        UnitValue unit = UnitValue.instance;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    SelectionViewModel viewModel = (SelectionViewModel) first;
                    AnimationHost animationHost = (AnimationHost) second;
                    Function2 function2 = (Function2) third;
                    Function2 function22 = (Function2) fourth;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changed = (Integer) obj3;
                    // dirty is false only when bits 0x11 read exactly 16 (bit 4 set, bit 0 clear);
                    // for example, changed 0x10 gives false and changed 0x11 gives true.
                    boolean dirty = (changed & 0x11) != 16;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // When shouldExecute refuses, skipToGroupEnd keeps the previous output instead
                    // of emitting new nodes.
                    if (composerImpl.shouldExecute(changed & 1, dirty)) {
                        ObservableState uiState = FlowStates.collectAsState(viewModel.uiStateFlow, composerImpl);
                        AnchoredStateHolder anchorState = animationHost.anchoredState;
                        AnchoredStateHolder anchorState2 = animationHost.anchoredState;
                        // open needs only the target to be Open, while closed needs both current
                        // and target Closed, so a drawer mid-animation can be open-bound yet not
                        // closed.
                        boolean open = (DrawerPosition) anchorState.targetValue.getValue() == DrawerPosition.Open;
                        DrawerPosition current = (DrawerPosition) anchorState2.currentValue.getValue();
                        DrawerPosition closedPosition = DrawerPosition.Closed;
                        boolean closed = current == closedPosition && (DrawerPosition) anchorState2.targetValue.getValue() == closedPosition;
                        if (((CollectionBase) ((FileTreeUiState) uiState.getValue()).nodes).isEmpty()) {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the placeholder and tree apart when the list empties or
                            // fills.
                            composerImpl.startReplaceGroup(-267555675);
                            // No changed() check guards this slot, so the handler is built once on
                            // first composition and reused afterwards.
                            Object action = composerImpl.rememberedValue();
                            if (action == empty) {
                                action = new OwnerStateLambda(owner, 9);
                                composerImpl.updateRememberedValue(action);
                            }
                            EmptyFileTree.render(open, closed, (ActionCallback) action, composerImpl, 384);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-267280023);
                            ComposeHelpers.fileTree(viewModel, SizeModifiers.FILL_MAX_SIZE, function2, function22, composerImpl, 56);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ObservableState state = (ObservableState) second;
                    SelectionViewModel viewModel = (SelectionViewModel) first;
                    Function2 function23 = (Function2) third;
                    Function2 function24 = (Function2) fourth;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changed = (Integer) obj3;
                    boolean dirty = (changed & 0x11) != 16;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    // Same skip rule as case 0: dirty comes from bits 0x11 and bit 0 of the flags.
                    if (composerImpl.shouldExecute(changed & 1, dirty)) {
                        FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                        // The box fills the available size and scrolls with a remembered scroll
                        // state, so the position survives recomposition.
                        UiModifier scrollModifier = ValueUtils.scrollable(fillMaxSize, ValueUtils.rememberScroll(composerImpl), false);
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.DEFAULT, false);
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap localMap = composerImpl.currentLocalMap();
                        UiModifier materialized = NodeUtils.materialize(composerImpl, scrollModifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // Opens a reusable node: it is created on first insertion and reused
                        // afterwards; the policy, local map, key hash and modifier are then pushed
                        // into it, and the refresh step runs before the modifier is set.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, policy, NodeSetters.SET_MEASURE_POLICY);
                        NodeUpdates.set(composerImpl, localMap, NodeSetters.SET_LOCAL_MAP);
                        NodeUpdates.set(composerImpl, hashCode, NodeSetters.SET_KEY_HASH);
                        NodeUpdates.reconcile(composerImpl, NodeSetters.REFRESH);
                        NodeUpdates.set(composerImpl, materialized, NodeSetters.SET_MODIFIER);
                        ObservableState o = this.owner;
                        // While loading, only a 32-unit spinner centred in the box is shown, not
                        // the list.
                        if (((FileTreeUiState) o.getValue()).loading) {
                            composerImpl.startReplaceGroup(281087722);
                            AlignmentBias center = Alignments.CENTER;
                            ProgressIndicators.circular(SizeModifiers.size(BoxScopeImpl.INSTANCE.align(modifier, center), 32.0F), 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, composerImpl, 0, 510);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(281344216);
                            // The non-short-circuit | makes every changed() call run on each pass;
                            // any of the five inputs changing rebuilds the item lambda.
                            boolean enabled = composerImpl.changed(state) | composerImpl.changed(o) | composerImpl.changedInstance(viewModel) | composerImpl.changed(function23) | composerImpl.changed(function24);
                            Object z = composerImpl.rememberedValue();
                            if (enabled || z == empty) {
                                ProgressLambda itemsLambda = new ProgressLambda(state, viewModel, function23, function24, o, 5);
                                composerImpl.updateRememberedValue(itemsLambda);
                                z = itemsLambda;
                            }
                            ComposeUtils.lazyColumn(fillMaxSize, null, null, null, null, null, false, null, (Function1) z, composerImpl, 6, 510);
                            composerImpl.endGroup(false);
                        }
                        // endGroup(true) closes the node group opened by startReusableNode, after
                        // either branch's replace group has closed.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    EditorSettings settings = (EditorSettings) first;
                    TaskScope scope = (TaskScope) second;
                    ValueCallback callback = (ValueCallback) third;
                    ValueCallback callback2 = (ValueCallback) fourth;
                    ValueCallback callback3 = (ValueCallback) owner;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changed = (Integer) obj3;
                    boolean dirty = (changed & 0x11) != 16;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(changed & 1, dirty)) {
                        // Wraps the section body in a remembered composable lambda under key
                        // -826558591, capturing the settings, scope and three callbacks.
                        Components.section("Indicators & Visuals", false, ComposableLambdas.remember(-826558591, new IndicatorsLambda(settings, scope, callback, callback2, callback3), composerImpl), composerImpl,
                                390);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UiState uiState = (UiState) first;
                    ActionCallback onSaveAs = (ActionCallback) second;
                    Function1 function1 = (Function1) third;
                    Navigator navigator = (Navigator) fourth;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changed = (Integer) obj3;
                    boolean dirty = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, dirty)) {
                        // Only saved and unsaved states show the Current File block; any other
                        // state emits an empty replace group so the group structure still matches.
                        boolean saved = uiState instanceof SavedUiState;
                        if (!saved && !(uiState instanceof UnsavedUiState)) {
                            composerImpl.startReplaceGroup(-2057194057);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-2058614415);
                            ThemeLocal localTheme = ThemeLocals.LOCAL_THEME;
                            TextStyleSpec fileTextStyle = ((AppTheme) composerImpl.consume(localTheme)).typography.labelStyle;
                            long fileTextColor = ((AppTheme) composerImpl.consume(localTheme)).colors.primary;
                            FontFamilySpec fileFontFamily = FontFamilies.DEFAULT;
                            FontWeightSpec fileFontWeight = FontWeightSpec.EMPHASIS;
                            TextViews.text("Current File", LayoutHelpers.padding(modifier, 16.0F, 8.0F), fileTextColor, 0L, fileFontWeight, fileFontFamily, 0L, null, 0L, 0, false, 0, 0,
                                    fileTextStyle, composerImpl, 1572918, 0, 130872);
                            // Save As is offered only for saved states; unsaved ones get an empty
                            // group under a separate key.
                            if (saved) {
                                composerImpl.startReplaceGroup(-2058158219);
                                IconPainter imageBitmap = PainterResources.load(R.drawable.save_as_24px, composerImpl, 0);
                                // The Save As handler is rebuilt when onSaveAs changes or the slot
                                // is still empty.
                                boolean enabled2 = composerImpl.changed(onSaveAs);
                                Object z2 = composerImpl.rememberedValue();
                                if (enabled2 || z2 == empty) {
                                    z2 = new SaveAsLambda(onSaveAs, owner, 0);
                                    composerImpl.updateRememberedValue(z2);
                                }
                                NoteCard.menuItem("Save As...", imageBitmap, (ActionCallback) z2, composerImpl, 70);
                                composerImpl.endGroup(false);
                            } else {
                                composerImpl.startReplaceGroup(-2057787273);
                                composerImpl.endGroup(false);
                            }
                            IconPainter imageBitmap2 = PainterResources.load(R.drawable.share_24px, composerImpl, 0);
                            // The Share handler is rebuilt only when function1 changes.
                            boolean enabled3 = composerImpl.changed(function1);
                            Object z3 = composerImpl.rememberedValue();
                            if (enabled3 || z3 == empty) {
                                z3 = new ShareLambda(function1, owner, 0);
                                composerImpl.updateRememberedValue(z3);
                            }
                            NoteCard.menuItem("Share", imageBitmap2, (ActionCallback) z3, composerImpl, 70);
                            LayoutHelpers.divider(LayoutHelpers.padding(modifier, 16.0F, 4.0F), 0.0F, ColorUtils.withAlpha(0.5F, ((AppTheme) composerImpl.consume(localTheme)).colors.outline), composerImpl, 0, 2);
                            composerImpl.endGroup(false);
                        }
                        // The Workspace heading and its Terminal and Settings items are shown for
                        // every state, after the optional file block.
                        ThemeLocal workspaceTheme = ThemeLocals.LOCAL_THEME;
                        TextStyleSpec workspaceTextStyle = ((AppTheme) composerImpl.consume(workspaceTheme)).typography.labelStyle;
                        long workspaceTextColor = ((AppTheme) composerImpl.consume(workspaceTheme)).colors.primary;
                        FontFamilySpec workspaceFontFamily = FontFamilies.DEFAULT;
                        FontWeightSpec workspaceFontWeight = FontWeightSpec.EMPHASIS;
                        TextViews.text("Workspace", LayoutHelpers.padding(modifier, 16.0F, 8.0F), workspaceTextColor, 0L, workspaceFontWeight, workspaceFontFamily, 0L, null, 0L, 0, false, 0, 0, workspaceTextStyle, composerImpl,
                                1572918, 0, 130872);
                        IconPainter terminalIcon = PainterResources.load(R.drawable.terminal_2_24px, composerImpl, 0);
                        // Both navigation handlers depend only on the navigator; variants 0 and 1
                        // of NavigateLambda distinguish Terminal from Settings.
                        boolean enabled4 = composerImpl.changed(navigator);
                        Object z4 = composerImpl.rememberedValue();
                        if (enabled4 || z4 == empty) {
                            z4 = new NavigateLambda(navigator, owner, 0);
                            composerImpl.updateRememberedValue(z4);
                        }
                        NoteCard.menuItem("Terminal", terminalIcon, (ActionCallback) z4, composerImpl, 70);
                        IconPainter settingsIcon = PainterResources.load(R.drawable.settings_24px, composerImpl, 0);
                        boolean enabled5 = composerImpl.changed(navigator);
                        Object z5 = composerImpl.rememberedValue();
                        if (enabled5 || z5 == empty) {
                            z5 = new NavigateLambda(navigator, owner, 1);
                            composerImpl.updateRememberedValue(z5);
                        }
                        NoteCard.menuItem("Settings", settingsIcon, (ActionCallback) z5, composerImpl, 70);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Function1 function12 = (Function1) first;
                    UiState uiState2 = (UiState) second;
                    Function1 function13 = (Function1) third;
                    ActionCallback onTap = (ActionCallback) fourth;
                    ComposeContext composer = (ComposeContext) obj2;
                    int changed = (Integer) obj3;
                    boolean dirty = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, dirty)) {
                        ComposableBlock composableLambda2 = Components.firstContent;
                        // The first and second buttons rebuild their handlers when either their
                        // callback or the UI state changes, since both are captured.
                        boolean enabled6 = composerImpl.changed(function12) | composerImpl.changed(uiState2);
                        Object z6 = composerImpl.rememberedValue();
                        if (enabled6 || z6 == empty) {
                            z6 = new ContentLambda(function12, uiState2, owner, 0);
                            composerImpl.updateRememberedValue(z6);
                        }
                        Buttons.button(composableLambda2, (ActionCallback) z6, null, Components.firstIcon, false, null, null, composerImpl, 3078, 500);
                        LayoutHelpers.divider(LayoutHelpers.paddingDefault(modifier, 8.0F, 0.0F, 2), 0.0F, 0L, composerImpl, 6, 6);
                        ComposableBlock composableLambda3 = Components.secondContent;
                        boolean enabled7 = composerImpl.changed(function13) | composerImpl.changed(uiState2);
                        Object z7 = composerImpl.rememberedValue();
                        if (enabled7 || z7 == empty) {
                            z7 = new ContentLambda(function13, uiState2, owner, 1);
                            composerImpl.updateRememberedValue(z7);
                        }
                        Buttons.button(composableLambda3, (ActionCallback) z7, null, Components.secondIcon, false, null, null, composerImpl, 3078, 500);
                        ComposableBlock thirdContent = Components.thirdContent;
                        // The third button's handler depends only on onTap, so a UI state change
                        // alone does not rebuild it.
                        boolean enabled8 = composerImpl.changed(onTap);
                        Object z8 = composerImpl.rememberedValue();
                        if (enabled8 || z8 == empty) {
                            z8 = new SaveAsLambda(onTap, owner, 1);
                            composerImpl.updateRememberedValue(z8);
                        }
                        ActionCallback actionCallback2 = (ActionCallback) z8;
                        ComposableBlock button = Components.thirdIcon;
                        float defaultSize = ButtonStyles.DEFAULT_SIZE;
                        ThemeLocal localTheme = ThemeLocals.LOCAL_THEME;
                        // Only container and content take the theme accent; the four disabled and
                        // focused slots start from ColorUtils.UNSPECIFIED and go through the same
                        // fallback test below.
                        long j2 = ((AppTheme) composerImpl.consume(localTheme)).colors.accent;
                        long j3 = ((AppTheme) composerImpl.consume(localTheme)).colors.accent;
                        long j4 = ColorUtils.UNSPECIFIED;
                        ButtonColorSet defaults = ButtonStyles.colors(((AppTheme) composerImpl.consume(localTheme)).colors);
                        // 16L is the packed value of an unspecified color; such entries fall back to the defaults
                        long container = j2 == 16L ? defaults.containerColor : j2;
                        long content = j3 == 16L ? defaults.contentColor : j3;
                        long disabledContainer = j4 != 16L ? j4 : defaults.disabledContainerColor;
                        long disabledContent = j4 != 16L ? j4 : defaults.disabledContentColor;
                        long focusedContainer = j4 != 16L ? j4 : defaults.focusedContainerColor;
                        long focusedContent = j4 == 16L ? defaults.focusedContentColor : j4;
                        // Passes the resolved set, so this button differs from the first two,
                        // which pass null for colours.
                        Buttons.button(thirdContent, actionCallback2, null, button, false, new ButtonColorSet(container, content, disabledContainer, disabledContent, focusedContainer, focusedContent), null, composerImpl, 3078, 436);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
