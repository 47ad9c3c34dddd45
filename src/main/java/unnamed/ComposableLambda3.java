/*
 * Packs several Compose-style content lambdas into one Function2 class. The int kind picks which
 * body invoke runs. The four Object fields hold that body's captured values, and each case casts
 * them back to their real types. Each constructor fixes kind and fills the fields in the slot
 * order its case reads, so a new kind needs a constructor and a case that agree on which field
 * holds what. Every case returns UnitValue.INSTANCE. Some cases only forward to another composable
 * with a fixed flag value; the others emit UI themselves and cache callbacks in the composer's
 * remembered values.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 through 10 each have their own case in invoke; any other value falls to the default
 * container case.
 */
public final class ComposableLambda3 implements Function2 {
    /**
     * Fixed at construction and read once per invoke to choose the switch branch.
     */
    public final int kind;
    /**
     * The four capture slots are typed Object because their meaning depends on kind; in kind 9,
     * for example, first holds the MenuClickHandler and fourth holds the ActionCallback.
     */
    public final Object fourth;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * Builds the kind 9 capture: callback goes to fourth, modifier to third, onMenuClick to first
     * and menuProvider to second, matching the casts in case 9.
     */
    public ComposableLambda3(ActionCallback callback, ContentAlignment modifier, MenuClickHandler onMenuClick, MenuProvider menuProvider, int flags) {
        this.kind = 9;
        this.fourth = callback;
        this.third = modifier;
        this.first = onMenuClick;
        this.second = menuProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        int kind = this.kind;
        // Sentinel that rememberedValue returns for a slot that was never written; every remember
        // step below compares against it before building a new callback.
        EmptySlot emptySlot = ComposerSlots.empty;
        // Read only in case 10, as the false arm of its shouldRun test, so that test gives the
        // same result as the other cases.
        boolean defaultChanged = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        switch (kind) {
            case 0:
                PanelModel panelModel = (PanelModel) first;
                PanelAction panelAction = (PanelAction) second;
                ContentAlignment modifier = (ContentAlignment) third;
                ActionCallback callback = (ActionCallback) fourth;
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags = ContentCutCache.updateChangedFlags(3463);
                PanelWidgets.panel(panelModel, panelAction, modifier, callback, composer, flags);
                return unitValue;
            case 1:
                ContentAlignment modifier2 = (ContentAlignment) third;
                MutableStateHolder state = (MutableStateHolder) first;
                ComposableLambda content = (ComposableLambda) second;
                OverlayHost host = (OverlayHost) fourth;
                Composer composer2 = (Composer) composerValue;
                int intValue = ((Integer) changed).intValue();
                // The low two bits of changed decide whether the body must run. For changed = 2,
                // shouldRun is false and forced is 0, so shouldExecute may skip. For 0, 1 or 3,
                // shouldRun is true, and for 1 or 3 forced is 1.
                boolean shouldRun = (intValue & 3) != 2;
                int forced = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer2;
                // When shouldExecute returns false, the else branch calls skipToGroupEnd and emits
                // nothing.
                if (impl.shouldExecute(forced, shouldRun)) {
                    // The StateUpdater wrapping state is built only when the slot is empty, on the
                    // first run, and is then reused, so observe keeps getting the same Function1
                    // instance.
                    Object updater = impl.rememberedValue();
                    if (updater == emptySlot) {
                        updater = new StateUpdater(state, 2);
                        impl.updateRememberedValue(updater);
                    }
                    // The observed modifier, not modifier2 itself, is the one materialized onto
                    // the node below.
                    ContentAlignment observed = Box.observe(modifier2, (Function1) updater);
                    LayoutPolicy policy = Button.boxLayout(Alignments.start, true);
                    // The key hash, local map and materialized modifier are gathered first and
                    // written into the node once it has been created or reused.
                    int hashCode = Long.hashCode(impl.compoundKeyHash);
                    PersistentMap locals = impl.currentLocalMap();
                    ContentAlignment materialized = ImageComposables.materialize(impl, observed);
                    UiNodes.Companion.getClass();
                    NodeFactory factory = UiNodeCompanion.factory;
                    // The node opened here stays open until end(true), so the setters, the content
                    // and host.render in between all run inside it.
                    impl.startReusableNode();
                    // During insertion a fresh node is built from the factory; on later passes the
                    // node already in place is reused.
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, policy, UiNodeCompanion.setLayout);
                    NodeUpdater.set(impl, locals, UiNodeCompanion.setLocals);
                    NodeUpdater.set(impl, Integer.valueOf(hashCode), UiNodeCompanion.setKeyHash);
                    // applyKeyHash runs right after the key hash is set and before the modifier,
                    // in the same order as the default case.
                    NodeUpdater.apply(impl, UiNodeCompanion.applyKeyHash);
                    NodeUpdater.set(impl, materialized, UiNodeCompanion.setModifier);
                    // Content runs with changed 0, after the node's layout, locals, key hash and
                    // modifier are set.
                    content.invoke(impl, 0);
                    // A second cached slot, read after content, holds the StateAction on state
                    // that is passed to host.render; like the updater, it is built only when its
                    // slot is empty.
                    Object action = impl.rememberedValue();
                    if (action == emptySlot) {
                        action = new StateAction(state, 1);
                        impl.updateRememberedValue(action);
                    }
                    host.render((ActionCallback) action, impl, 6);
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                FontResult font = (FontResult) first;
                String str = (String) second;
                ActionCallback callback2 = (ActionCallback) fourth;
                Function1 function1 = (Function1) third;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags2 = ContentCutCache.updateChangedFlags(1);
                Row.fontSelector(font, str, callback2, function1, composer3, flags2);
                return unitValue;
            case 3:
                EditorSettings settings = (EditorSettings) first;
                TaskScope scope = (TaskScope) second;
                FloatHolder mouseScrollSens = (FloatHolder) third;
                FloatHolder mouseScrollSens2 = (FloatHolder) fourth;
                Composer composer4 = (Composer) composerValue;
                int intValue2 = ((Integer) changed).intValue();
                boolean shouldRun2 = (intValue2 & 3) != 2;
                int forced2 = intValue2 & 1;
                ComposerImpl impl2 = (ComposerImpl) composer4;
                if (impl2.shouldExecute(forced2, shouldRun2)) {
                    Fontsize.Companion.getClass();
                    // Three choices are offered: Fontsize 0, MIDDLE and LAST. The current mode is
                    // wrapped from settings.mouseMode so it has the same type as the list entries.
                    ItemList modes = ImageComposables.listOf(new Fontsize[]{new Fontsize(0), new Fontsize(Fontsize.MIDDLE), new Fontsize(Fontsize.LAST)});
                    Fontsize mode = new Fontsize(settings.mouseMode);
                    // A callback that captures scope is rebuilt when changedInstance reports a
                    // different scope object, or on the first run; otherwise the remembered one is
                    // reused, so the stored callback always holds the current scope.
                    boolean modeScopeChanged = impl2.changedInstance(scope);
                    Object onModeChange = impl2.rememberedValue();
                    if (modeScopeChanged || onModeChange == emptySlot) {
                        onModeChange = new SettingChange(scope, 4);
                        impl2.updateRememberedValue(onModeChange);
                    }
                    Function1 function12 = (Function1) onModeChange;
                    // The label and description formatters capture nothing, so each is created
                    // only when its slot is empty and kept after that.
                    Object modeLabel = impl2.rememberedValue();
                    if (modeLabel == emptySlot) {
                        modeLabel = new SettingLabelFormatter(16);
                        impl2.updateRememberedValue(modeLabel);
                    }
                    Function1 function13 = (Function1) modeLabel;
                    ComposableLambda modeIcon = SettingsUi.mouseModeIcon;
                    Object modeDescription = impl2.rememberedValue();
                    if (modeDescription == emptySlot) {
                        modeDescription = new SettingLabelFormatter(18);
                        impl2.updateRememberedValue(modeDescription);
                    }
                    ProvidableStyle.choiceSetting("Mouse Mode", "Behavior of editor windows and selection handles with a mouse", modes, mode, function12, function13, modeIcon, (Function1) modeDescription, impl2, 14352438, 0);
                    boolean alwaysShow = settings.alwaysShowScrollbars;
                    boolean scrollbarScopeChanged = impl2.changedInstance(scope);
                    Object onScrollbarsChange = impl2.rememberedValue();
                    if (scrollbarScopeChanged || onScrollbarsChange == emptySlot) {
                        onScrollbarsChange = new SettingChange(scope, 24);
                        impl2.updateRememberedValue(onScrollbarsChange);
                    }
                    // Both switches follow the same pattern: the current flag comes from settings,
                    // the change callback is a scope-keyed SettingChange, and the icon is a fixed
                    // SettingsUi entry.
                    Row.switchSetting("Always Show Scrollbars", "Keep scrollbars visible when in Mouse Mode", alwaysShow, (Function1) onScrollbarsChange, SettingsUi.scrollbarIcon, false, impl2, 24630, 32);
                    boolean contextMenu = settings.mouseContextMenu;
                    boolean menuScopeChanged = impl2.changedInstance(scope);
                    Object onMenuChange = impl2.rememberedValue();
                    if (menuScopeChanged || onMenuChange == emptySlot) {
                        onMenuChange = new SettingChange(scope, 25);
                        impl2.updateRememberedValue(onMenuChange);
                    }
                    Row.switchSetting("Mouse Context Menu", "Show native right-click context menus", contextMenu, (Function1) onMenuChange, SettingsUi.contextMenuIcon, false, impl2, 24630, 32);
                    float unboxFloat = mouseScrollSens.floatValue();
                    // The fast scroll slider spans 1.0 to 10.0. Its shown value comes from the
                    // mouseScrollSens holder, not from settings.
                    ValueRange fastRange = new ValueRange(1.0f, 10.0f);
                    boolean fastChanged = impl2.changed(mouseScrollSens);
                    Object fastChange = impl2.rememberedValue();
                    // The live change callback SliderChange captures only the holder, so it is
                    // keyed on mouseScrollSens alone.
                    if (fastChanged || fastChange == emptySlot) {
                        fastChange = new SliderChange(mouseScrollSens, 5);
                        impl2.updateRememberedValue(fastChange);
                    }
                    Function1 fastSens = (Function1) fastChange;
                    // The commit callback captures settings, the holder and scope, so a change in
                    // any one of them rebuilds it. The non-short-circuit | makes all three checks
                    // run on every pass instead of stopping at the first true one.
                    boolean fastInputsChanged = impl2.changed(mouseScrollSens) | impl2.changedInstance(settings) | impl2.changedInstance(scope);
                    Object fastCommit = impl2.rememberedValue();
                    if (fastInputsChanged || fastCommit == emptySlot) {
                        fastCommit = new SliderCommit(settings, mouseScrollSens, scope, 6);
                        impl2.updateRememberedValue(fastCommit);
                    }
                    ActionCallback onFastCommit = (ActionCallback) fastCommit;
                    Object fastLabel = impl2.rememberedValue();
                    if (fastLabel == emptySlot) {
                        fastLabel = new SettingLabelFormatter(22);
                        impl2.updateRememberedValue(fastLabel);
                    }
                    DisplayMetricsRegistry.sliderSetting("Fast Scroll Sensitivity", unboxFloat, fastRange, 8, fastSens, onFastCommit, (Function1) fastLabel, impl2, 1575942);
                    float unboxFloat2 = mouseScrollSens2.floatValue();
                    // Same pattern as the fast scroll slider, with a range of 0.5 to 5.0 and
                    // mouseScrollSens2 as the holder.
                    ValueRange wheelFactorRange = new ValueRange(0.5f, 5.0f);
                    boolean wheelChanged = impl2.changed(mouseScrollSens2);
                    Object wheelChange = impl2.rememberedValue();
                    if (wheelChanged || wheelChange == emptySlot) {
                        wheelChange = new SliderChange(mouseScrollSens2, 6);
                        impl2.updateRememberedValue(wheelChange);
                    }
                    Function1 wheelFactor = (Function1) wheelChange;
                    boolean wheelInputsChanged = impl2.changed(mouseScrollSens2) | impl2.changedInstance(settings) | impl2.changedInstance(scope);
                    Object wheelCommit = impl2.rememberedValue();
                    if (wheelInputsChanged || wheelCommit == emptySlot) {
                        wheelCommit = new SliderCommit(settings, mouseScrollSens2, scope, 0);
                        impl2.updateRememberedValue(wheelCommit);
                    }
                    ActionCallback onWheelCommit = (ActionCallback) wheelCommit;
                    Object wheelLabel = impl2.rememberedValue();
                    if (wheelLabel == emptySlot) {
                        wheelLabel = new SettingLabelFormatter(13);
                        impl2.updateRememberedValue(wheelLabel);
                    }
                    DisplayMetricsRegistry.sliderSetting("Mouse Wheel Factor", unboxFloat2, wheelFactorRange, 8, wheelFactor, onWheelCommit, (Function1) wheelLabel, impl2, 1575942);
                } else {
                    impl2.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                EditorSettings settings2 = (EditorSettings) first;
                TaskScope scope2 = (TaskScope) second;
                FloatHolder mouseScrollSens3 = (FloatHolder) third;
                ReadableState fontState = (MutableStateHolder) fourth;
                Composer composer5 = (Composer) composerValue;
                int intValue3 = ((Integer) changed).intValue();
                boolean shouldRun3 = (intValue3 & 3) != 2;
                int forced3 = intValue3 & 1;
                ComposerImpl impl3 = (ComposerImpl) composer5;
                if (impl3.shouldExecute(forced3, shouldRun3)) {
                    // The current font comes from fontState and the URI from settings2. Both go to
                    // fontSelector together with a pick callback and a change callback, each
                    // cached per scope.
                    FontResult value = (FontResult) fontState.getValue();
                    String uri = settings2.fontUri;
                    boolean pickScopeChanged = impl3.changedInstance(scope2);
                    Object pick = impl3.rememberedValue();
                    if (pickScopeChanged || pick == emptySlot) {
                        pick = new DeferredInvoker(scope2, 0);
                        impl3.updateRememberedValue(pick);
                    }
                    ActionCallback deferredInvoker = (ActionCallback) pick;
                    boolean fontScopeChanged = impl3.changedInstance(scope2);
                    Object onFontChange = impl3.rememberedValue();
                    if (fontScopeChanged || onFontChange == emptySlot) {
                        onFontChange = new SettingChange(scope2, 22);
                        impl3.updateRememberedValue(onFontChange);
                    }
                    Row.fontSelector(value, uri, deferredInvoker, (Function1) onFontChange, impl3, 0);
                    float unboxFloat3 = mouseScrollSens3.floatValue();
                    // The Font Size slider spans 10.0 to 32.0 over mouseScrollSens3. Its change
                    // and commit callbacks are keyed exactly like the sliders in case 3.
                    ValueRange sizeRange = new ValueRange(10.0f, 32.0f);
                    boolean sizeChanged = impl3.changed(mouseScrollSens3);
                    Object sizeChange = impl3.rememberedValue();
                    if (sizeChanged || sizeChange == emptySlot) {
                        sizeChange = new SliderChange(mouseScrollSens3, 3);
                        impl3.updateRememberedValue(sizeChange);
                    }
                    Function1 size = (Function1) sizeChange;
                    boolean sizeInputsChanged = impl3.changed(mouseScrollSens3) | impl3.changedInstance(settings2) | impl3.changedInstance(scope2);
                    Object sizeCommit = impl3.rememberedValue();
                    if (sizeInputsChanged || sizeCommit == emptySlot) {
                        sizeCommit = new SliderCommit(settings2, mouseScrollSens3, scope2, 4);
                        impl3.updateRememberedValue(sizeCommit);
                    }
                    ActionCallback onSizeCommit = (ActionCallback) sizeCommit;
                    Object sizeLabel = impl3.rememberedValue();
                    if (sizeLabel == emptySlot) {
                        sizeLabel = new SettingLabelFormatter(19);
                        impl3.updateRememberedValue(sizeLabel);
                    }
                    DisplayMetricsRegistry.sliderSetting("Font Size", unboxFloat3, sizeRange, 21, size, onSizeCommit, (Function1) sizeLabel, impl3, 1575942);
                    // The indent choices are fixed at 2, 4 and 8, and settings2.indentSize is
                    // passed as the current one.
                    ItemList indentOptions = ImageComposables.listOf(new Integer[]{2, 4, 8});
                    int indentSize = settings2.indentSize;
                    boolean indentScopeChanged = impl3.changedInstance(scope2);
                    Object indentChange = impl3.rememberedValue();
                    if (indentScopeChanged || indentChange == emptySlot) {
                        indentChange = new SettingChange(scope2, 23);
                        impl3.updateRememberedValue(indentChange);
                    }
                    Function1 indent = (Function1) indentChange;
                    Object indentLabel = impl3.rememberedValue();
                    if (indentLabel == emptySlot) {
                        indentLabel = new SettingLabelFormatter(20);
                        impl3.updateRememberedValue(indentLabel);
                    }
                    ComposableSingletons.optionSelector(indentOptions, indentSize, indent, null, (Function1) indentLabel, impl3, 196662);
                } else {
                    impl3.skipToGroupEnd();
                }
                return unitValue;
            case 5:
                String str2 = (String) first;
                String str3 = (String) second;
                ImageBitmap image = (ImageBitmap) third;
                String str4 = (String) fourth;
                Composer composer6 = (Composer) composerValue;
                int intValue4 = ((Integer) changed).intValue();
                boolean shouldRun4 = (intValue4 & 3) != 2;
                int forced4 = intValue4 & 1;
                ComposerImpl impl4 = (ComposerImpl) composer6;
                if (impl4.shouldExecute(forced4, shouldRun4)) {
                    int dialogDefault = DialogStyles.DEFAULT;
                    // The dialog colors are derived from the surface color on every run that
                    // executes.
                    DialogColors dialogColors = DialogStyles.colors(Color2.surface, impl4);
                    // The alert gets three composable lambdas built from the captures: str2 and
                    // str3 as two TextContent blocks, and image with str4 as an ImageContent. Its
                    // second argument is passed as null.
                    Dialogs.alert(FileUtils.composableLambda(-115789802, new TextContent(str2, 0), impl4), null, FileUtils.composableLambda(119308377, new TextContent(str3, 1), impl4), FileUtils.composableLambda(1629330202, new ImageContent(image, str4, 1), impl4), dialogColors, impl4, 27654);
                } else {
                    impl4.skipToGroupEnd();
                }
                return unitValue;
            case 6:
                SelectionViewModel viewModel = (SelectionViewModel) first;
                ContentAlignment modifier3 = (ContentAlignment) third;
                Function2 function2 = (Function2) second;
                Function2 function22 = (Function2) fourth;
                Composer composer7 = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags3 = ContentCutCache.updateChangedFlags(57);
                ContextSwitcher.selectionBar(viewModel, modifier3, function2, function22, composer7, flags3);
                return unitValue;
            case 7:
                EditorController controller = (EditorController) first;
                FontResult font2 = (FontResult) second;
                ActionCallback callback3 = (ActionCallback) fourth;
                ContentAlignment modifier4 = (ContentAlignment) third;
                Composer composer8 = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags4 = ContentCutCache.updateChangedFlags(385);
                ComposableSingletons.editorPanel(controller, font2, callback3, modifier4, composer8, flags4);
                return unitValue;
            case 8:
                RelativeSettings relSettings = (RelativeSettings) first;
                Function1 pathProcessor = (Function1) second;
                Function1 debouncer = (Function1) third;
                ActionCallback dir = (ActionCallback) fourth;
                Composer composer9 = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags5 = ContentCutCache.updateChangedFlags(1);
                ComposableSingletons.pathSettings(relSettings, pathProcessor, debouncer, dir, composer9, flags5);
                return unitValue;
            case 9:
                ActionCallback callback4 = (ActionCallback) fourth;
                ContentAlignment modifier5 = (ContentAlignment) third;
                MenuClickHandler onMenuClick = (MenuClickHandler) first;
                MenuProvider menuProvider = (MenuProvider) second;
                Composer composer10 = (Composer) composerValue;
                ((Integer) changed).getClass();
                int flags6 = ContentCutCache.updateChangedFlags(1);
                MenuComposables.menuButton(callback4, modifier5, onMenuClick, menuProvider, composer10, flags6);
                return unitValue;
            case 10:
                ThemeColors colors = (ThemeColors) first;
                ShapeSet shapes = (ShapeSet) second;
                TypeSet typography = (TypeSet) third;
                ComposableLambda content2 = (ComposableLambda) fourth;
                Composer composer11 = (Composer) composerValue;
                int intValue5 = ((Integer) changed).intValue();
                boolean shouldRun5 = (intValue5 & 3) != 2 ? true : defaultChanged;
                int forced5 = intValue5 & 1;
                ComposerImpl impl5 = (ComposerImpl) composer11;
                if (impl5.shouldExecute(forced5, shouldRun5)) {
                    // Each null theme part is replaced with a default before provide: colors from
                    // ColorSchemes.scheme with a few Palette entries and zeros elsewhere, shapes
                    // from StandardShapes.value, and typography from a new TypeSet. Non-null
                    // captures pass through unchanged.
                    if (colors == null) {
                        SchemeLocal schemeLocal = ColorSchemes.local;
                        colors = ColorSchemes.scheme(0L, 0L, 0L, Palette.accent, 0L, 0L, 0L, 0L, Palette.accentVariant, 0L, 0L, 0L, Palette.highlight, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, Palette.surface, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -33558793, 65535);
                    }
                    if (shapes == null) {
                        shapes = StandardShapes.value;
                    }
                    // ThemeDefaults is created fresh on every run that executes, not remembered.
                    ThemeDefaults themeDefaults = new ThemeDefaults();
                    if (typography == null) {
                        typography = new TypeSet();
                    }
                    LocalColors.provide(colors, shapes, themeDefaults, typography, content2, impl5, 0);
                } else {
                    impl5.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Reached by every kind outside 0 to 10. It emits one container node like case 1,
                // but without the observe wrapper or the host overlay.
                MutableStateHolder state2 = (MutableStateHolder) first;
                LayoutInfo layoutInfo = (LayoutInfo) second;
                EdgeSizes edges = (EdgeSizes) third;
                ComposableLambda content3 = (ComposableLambda) fourth;
                Composer composer12 = (Composer) composerValue;
                int intValue6 = ((Integer) changed).intValue();
                boolean shouldRun6 = (intValue6 & 3) != 2;
                int forced6 = intValue6 & 1;
                ComposerImpl impl6 = (ComposerImpl) composer12;
                if (impl6.shouldExecute(forced6, shouldRun6)) {
                    // The container modifier is tagged "Container" and given a custom layout from
                    // ContainerMeasure, built from state2's value property, the edge sizes and the
                    // density of layoutInfo.
                    ContentAlignment it = SettingsUi.tagged(Modifier.empty, "Container");
                    // Passes ContainerMeasure a reference to the value property of state2 instead
                    // of its current value.
                    StateProperty property = new StateProperty(state2, MutableStateHolder.class, "value", "getValue()Ljava/lang/Object;", 0);
                    ScreenDensity density = layoutInfo.density;
                    ContentAlignment alignedWidth = ModifierExtensions.layout(it, new ContainerMeasure(property, edges, density, 20));
                    LayoutPolicy policy2 = Button.boxLayout(Alignments.start, true);
                    int hashCode2 = Long.hashCode(impl6.compoundKeyHash);
                    PersistentMap locals2 = impl6.currentLocalMap();
                    ContentAlignment materialized2 = ImageComposables.materialize(impl6, alignedWidth);
                    UiNodes.Companion.getClass();
                    NodeFactory factory2 = UiNodeCompanion.factory;
                    impl6.startReusableNode();
                    if (impl6.inserting) {
                        impl6.createNode(factory2);
                    } else {
                        impl6.useNode();
                    }
                    NodeUpdater.set(impl6, policy2, UiNodeCompanion.setLayout);
                    NodeUpdater.set(impl6, locals2, UiNodeCompanion.setLocals);
                    NodeUpdater.set(impl6, Integer.valueOf(hashCode2), UiNodeCompanion.setKeyHash);
                    NodeUpdater.apply(impl6, UiNodeCompanion.applyKeyHash);
                    NodeUpdater.set(impl6, materialized2, UiNodeCompanion.setModifier);
                    // Content runs inside the node, after its layout, locals, key hash and
                    // modifier have been set.
                    content3.invoke(impl6, 0);
                    impl6.end(true);
                } else {
                    impl6.skipToGroupEnd();
                }
                return unitValue;
        }
    }

    /**
     * Kind 6 capture for the selection bar: viewModel goes to first, modifier to third, and the
     * two Function2 values to second and fourth.
     */
    public ComposableLambda3(SelectionViewModel viewModel, ContentAlignment modifier, Function2 function2, Function2 function22, int flags) {
        this.kind = 6;
        this.first = viewModel;
        this.third = modifier;
        this.second = function2;
        this.fourth = function22;
    }

    /**
     * Kind 1 capture: the modifier goes to third and the overlay host to fourth, matching the
     * casts in case 1.
     */
    public ComposableLambda3(ContentAlignment modifier, MutableStateHolder state, ComposableLambda content, OverlayHost host) {
        this.kind = 1;
        this.third = modifier;
        this.first = state;
        this.second = content;
        this.fourth = host;
    }

    /**
     * Puts the ActionCallback in fourth even though it is the third parameter, and the fourth
     * parameter in third. Case 2 reads its callback from fourth and its Function1 from third in
     * exactly this layout.
     */
    public ComposableLambda3(Object first, Object second, ActionCallback callback, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = callback;
        this.third = third;
    }

    /**
     * Same as the previous constructor, but with parameters in field order. It suits cases 0 and
     * 7, which read the callback from fourth and the modifier from third.
     */
    public ComposableLambda3(Object first, Object second, Object third, ActionCallback callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = callback;
    }

    /**
     * Takes all four slots untyped, in field order, together with an explicit kind.
     */
    public ComposableLambda3(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
