/*
 * Implements ten composable and gesture callbacks in one Function2. caseIndex picks a branch of
 * invoke, and five untyped slots hold the values each branch casts back to its own types. Most
 * branches take a composer and an integer of flags and check shouldExecute. They then either emit
 * layout nodes and widgets or skip to the end of their group. Case 8 instead takes a pointer
 * change and a drag delta and updates offset states. Each constructor fills the slots in the order
 * its case reads them, and every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable and gesture lambdas of the editor settings, selected by caseIndex
public final class EditorSettingsLambda implements Function2 {
    /**
     * Values 0 to 8 select their own case in invoke. Any other value runs the default branch,
     * which draws a settings action item.
     */
    public final int caseIndex;
    /**
     * captured1 to captured5 have no fixed meaning: each case casts them to its own types. A
     * constructor must therefore store its arguments in exactly the slots its case reads, or
     * invoke fails with a ClassCastException.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Sets up case 1. content is drawn as the icon, title and subtitle become the two text lines,
     * and onSelect plus extra are passed on to the card's row lambda.
     */
    public EditorSettingsLambda(ComposableBlock content, String title, String subtitle, Function1 onSelect, Object extra) {
        caseIndex = 1;
        this.captured1 = content;
        this.captured2 = title;
        this.captured3 = subtitle;
        this.captured4 = onSelect;
        this.captured5 = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        SlotMarker empty = ComposerDefaults.EMPTY;
        // fallback is always false, so the conditional expressions in cases 4 and 5 reduce to the
        // same (flags & 3) != 2 test the other branches use.
        boolean fallback = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured5 = this.captured5;
        Object captured4 = this.captured4;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (caseIndex) {
            case 0:
                {
                    // Case 0 emits a column holding a Preview section title and an editor preview.
                    // captured5 holds the font choice and captured1 to captured4 hold float
                    // states, each read once per run.
                    FloatStateHolder textSizeState = (FloatStateHolder) captured1;
                    ReadableState fontState = (MutableStateRef) captured5;
                    FloatStateHolder secondState = (FloatStateHolder) captured2;
                    FloatStateHolder thirdState = (FloatStateHolder) captured3;
                    FloatStateHolder fourthState = (FloatStateHolder) captured4;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    // shouldRun is false only when the low two bits of flags equal 2. For example,
                    // flags 6 gives 6 & 3 = 2 and false, while flags 7 gives 3 and true. The low
                    // bit alone goes to shouldExecute as its first argument.
                    boolean shouldRun = (flags & 3) != 2;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    // When shouldExecute is false, the else branch calls skipToGroupEnd instead of
                    // emitting anything, so no node is started or ended on that path.
                    if (composer.shouldExecute(flags & 1, shouldRun)) {
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                        NodeFactory factory = NodeSetters.constructor;
                        // startReusableNode is followed by createNode while the composer is
                        // inserting and by useNode otherwise. Both paths leave one current node
                        // that the following setters configure and endNode later closes.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Setters run as measure policy, locals, key hash, attach, then modifier,
                        // and every node emitted in this class follows that order.
                        NodeUpdates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy);
                        NodeUpdates.set(composer, locals, NodeSetters.setLocals);
                        NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash);
                        NodeUpdates.apply(composer, NodeSetters.attach);
                        NodeUpdates.set(composer, materialized, NodeSetters.setModifier);
                        LayoutWidgets.sectionTitle("Preview", composer, 6);
                        // 4294967296L selects the sp unit
                        long fontSize = UnitPacking.textUnit(textSizeState.getFloatValue(), 4294967296L);
                        FontChoice font = (FontChoice) fontState.getValue();
                        float secondValue = secondState.getFloatValue();
                        float thirdValue = thirdState.getFloatValue();
                        float fourthValue = fourthState.getFloatValue();
                        // The preview fills the width with padding 4 and is clipped to a rounded
                        // shape of 10. thirdValue is passed before secondValue, so the captured3
                        // state lands in the earlier float parameter.
                        EditorPreview.preview(SettingsWidgets.clip(MathUtils.padding(SizeModifiers.fillMaxWidth, 4.0F), Shapes.rounded(10.0F)), null, fontSize, font, thirdValue, secondValue, fourthValue, false, composer, 0);
                        // Closes the column started above, after both of its children have been
                        // emitted.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 nests a padded column, then a full-width row with an icon box and a
                    // weighted text column. Inside that text column come the title, the subtitle
                    // and a card surface.
                    ComposableBlock icon = (ComposableBlock) captured1;
                    String title = (String) captured2;
                    String subtitle = (String) captured3;
                    Function1 onSelect = (Function1) captured4;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        EmptyModifier root = EmptyModifier.INSTANCE;
                        ModifierChain padded = MathUtils.padding(root, 16.0F);
                        VerticalArrangement top = Arrangements.top;
                        HorizontalAlignment start = Alignments.start;
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ModifierChain columnModifier = ModifierMaterializer.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters are held in locals because the row, box and text column
                        // below reuse them, together with the same node factory.
                        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        NodeUpdates.set(composer, columnPolicy, setMeasurePolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        NodeUpdates.set(composer, locals, setLocals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        NodeUpdates.set(composer, keyHashValue, setKeyHash);
                        NodeAttacher attach = NodeSetters.attach;
                        NodeUpdates.apply(composer, attach);
                        NodeSetter setModifier = NodeSetters.setModifier;
                        NodeUpdates.set(composer, columnModifier, setModifier);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        FillModifier fillMaxWidth = SizeModifiers.fillMaxWidth;
                        // The row lays its children out from the start edge and centres them
                        // vertically.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues rowLocals = composer.currentLocals();
                        ModifierChain rowModifier = ModifierMaterializer.materialize(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdates.set(composer, rowLocals, setLocals);
                        // KeyHashUpdater.update performs the key-hash set and the attach step in
                        // one call, in place of the separate set and apply used for the outer
                        // column.
                        KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer, attach);
                        NodeUpdates.set(composer, rowModifier, setModifier);
                        // The icon box has size 24 and, from paddingEach, 16 of padding on a
                        // single side. Its Alignments.center policy centres the icon inside it.
                        ModifierChain iconBoxModifier = SizeModifiers.size(MathUtils.paddingEach(root, 0.0F, 0.0F, 16.0F, 0.0F, 11), 24.0F);
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues boxLocals = composer.currentLocals();
                        ModifierChain boxModifier = ModifierMaterializer.materialize(composer, iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, boxPolicy, setMeasurePolicy);
                        NodeUpdates.set(composer, boxLocals, setLocals);
                        KeyHashUpdater.update(boxKeyHash, composer, setKeyHash, composer, attach);
                        NodeUpdates.set(composer, boxModifier, setModifier);
                        // The captured content block draws here as the box's content, so what it
                        // emits is centred in the 24-size box.
                        icon.invoke(composer, 0);
                        // Closes the icon box before the text column starts, so the text column
                        // becomes the row's second child.
                        composer.endNode(true);
                        // Weight 1 with fill true lets the text column take the row width that the
                        // icon box leaves.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy textColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                        int textColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues textColumnLocals = composer.currentLocals();
                        ModifierChain textColumnModifier = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, textColumnPolicy, setMeasurePolicy);
                        NodeUpdates.set(composer, textColumnLocals, setLocals);
                        KeyHashUpdater.update(textColumnKeyHash, composer, setKeyHash, composer, attach);
                        NodeUpdates.set(composer, textColumnModifier, setModifier);
                        CompositionKey themeKey = ThemeLocals.localTheme;
                        // Each theme value is looked up through composer.consume on localTheme.
                        // The title uses the theme's title style and title colour, and the
                        // subtitle uses its body style and subtitle colour.
                        TextStyleSpec titleStyle = ((ThemeData) composer.consume(themeKey)).typography.titleStyle;
                        Texts.text(title, null, ((ThemeData) composer.consume(themeKey)).colors.titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                                131066);
                        // A spacer of height 6 separates title and subtitle, and one of height 10
                        // comes before the card.
                        LayoutWidgets.spacer(composer, SizeModifiers.height(root, 6.0F));
                        TextStyleSpec bodyStyle = ((ThemeData) composer.consume(themeKey)).typography.bodyStyle;
                        Texts.text(subtitle, null, ((ThemeData) composer.consume(themeKey)).colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                                131066);
                        LayoutWidgets.spacer(composer, SizeModifiers.height(root, 10.0F));
                        long cardColor = ((ThemeData) composer.consume(themeKey)).colors.cardColor;
                        RoundedShape shape = Shapes.defaultShape;
                        // The card is a surface in the theme's card colour, aligned to the start.
                        // Its content is an ActionRowLambda of case 4 over onSelect and captured5,
                        // registered through ComposableLambdas.remember with a fixed integer.
                        Surfaces.surface(new AlignModifier(start), shape, cardColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.remember(-1489240648, new ActionRowLambda(4, onSelect, captured5), composer),
                                composer, 12582912, 120);
                        // The three endNode calls close, in order, the text column, the row and
                        // the outer column.
                        composer.endNode(true);
                        composer.endNode(true);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 shows three switches for text-background and delimiter options, then
                    // three sliders for the error wave's length, width and amplitude.
                    RenderSettings settings = (RenderSettings) captured4;
                    SettingsScope scope = (SettingsScope) captured5;
                    FloatStateHolder waveLengthState = (FloatStateHolder) captured1;
                    FloatStateHolder waveWidthState = (FloatStateHolder) captured2;
                    FloatStateHolder waveAmplitudeState = (FloatStateHolder) captured3;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        boolean roundBackground = settings.useSquircleTextSelection;
                        // rememberedValue returns the object stored in the current slot, or the
                        // EMPTY marker. The toggle is rebuilt and stored only when scope is a
                        // different instance or the slot is still empty; otherwise later runs
                        // reuse the stored lambda.
                        boolean roundScopeChanged = composer.changedInstance(scope);
                        Object roundToggle = composer.rememberedValue();
                        if (roundScopeChanged || roundToggle == empty) {
                            roundToggle = new SettingToggleLambda(scope, 13);
                            composer.updateRememberedValue(roundToggle);
                        }
                        // The three switches use ItemShapes.top, middle and bottom in that order,
                        // and each reads its checked state straight from settings.
                        SettingsWidgets.switchItem("Round Text Background", "Use squircle edges for text selection and highlights", roundBackground,
                                (Function1) roundToggle, ItemShapes.top, false, composer, 24630, 32);
                        boolean highlightDelimiters = settings.highlightMatchingDelimiters;
                        boolean highlightScopeChanged = composer.changedInstance(scope);
                        Object highlightToggle = composer.rememberedValue();
                        if (highlightScopeChanged || highlightToggle == empty) {
                            highlightToggle = new SettingToggleLambda(scope, 14);
                            composer.updateRememberedValue(highlightToggle);
                        }
                        SettingsWidgets.switchItem("Highlight Matching Delimiters", "Highlight the corresponding opening/closing bracket", highlightDelimiters,
                                (Function1) highlightToggle, ItemShapes.middle, false, composer, 24630, 32);
                        boolean boldDelimiters = settings.boldMatchingDelimiters;
                        boolean boldScopeChanged = composer.changedInstance(scope);
                        Object boldToggle = composer.rememberedValue();
                        if (boldScopeChanged || boldToggle == empty) {
                            boldToggle = new SettingToggleLambda(scope, 15);
                            composer.updateRememberedValue(boldToggle);
                        }
                        SettingsWidgets.switchItem("Bold Matching Delimiters", "Apply bold styling to matching brackets", boldDelimiters, (Function1) boldToggle,
                                ItemShapes.bottom, false, composer, 24630, 32);
                        // Each slider reads three slots in call order: an update lambda, a commit
                        // lambda and a label formatter. These rememberedValue calls therefore have
                        // to stay in this order on every run, or the lambdas would be paired with
                        // the wrong slots.
                        float waveLength = waveLengthState.getFloatValue();
                        FloatRange lengthRange = new FloatRange(5.0F, 30.0F);
                        // The update lambda depends only on the state object, so it is rebuilt
                        // only when a different waveLengthState is passed in.
                        boolean lengthChanged = composer.changed(waveLengthState);
                        Object lengthUpdate = composer.rememberedValue();
                        if (lengthChanged || lengthUpdate == empty) {
                            lengthUpdate = new FloatUpdateLambda(waveLengthState, 0);
                            composer.updateRememberedValue(lengthUpdate);
                        }
                        Function1 onLengthChange = (Function1) lengthUpdate;
                        // The single | operators make every changed call run even after an earlier
                        // one returns true. The commit lambda is built from settings, state and
                        // scope, so a change in any of the three rebuilds it.
                        boolean lengthCommitChanged = composer.changed(waveLengthState) | composer.changedInstance(settings) | composer.changedInstance(scope);
                        Object lengthCommit = composer.rememberedValue();
                        if (lengthCommitChanged || lengthCommit == empty) {
                            lengthCommit = new SliderCommitLambda(settings, waveLengthState, scope, 2);
                            composer.updateRememberedValue(lengthCommit);
                        }
                        Action onLengthCommit = (Action) lengthCommit;
                        Object lengthLabel = composer.rememberedValue();
                        // The label formatter captures nothing, so it is created once while its
                        // slot is empty and never replaced.
                        if (lengthLabel == empty) {
                            lengthLabel = new ValueLabelLambda(15);
                            composer.updateRememberedValue(lengthLabel);
                        }
                        // Length values range from 5 to 30, and the slider receives the change and
                        // commit callbacks separately.
                        CommonUtils.settingsSlider("Error Wave Length", waveLength, lengthRange, 24, onLengthChange, onLengthCommit, (Function1) lengthLabel, composer, 1575942);
                        float waveWidth = waveWidthState.getFloatValue();
                        // Width ranges from 0.5 to 5 and amplitude, below, from 1 to 10. Both
                        // follow the same update, commit and label pattern as the length slider.
                        FloatRange widthRange = new FloatRange(0.5F, 5.0F);
                        boolean widthChanged = composer.changed(waveWidthState);
                        Object widthUpdate = composer.rememberedValue();
                        if (widthChanged || widthUpdate == empty) {
                            widthUpdate = new FloatUpdateLambda(waveWidthState, 1);
                            composer.updateRememberedValue(widthUpdate);
                        }
                        Function1 onWidthChange = (Function1) widthUpdate;
                        boolean widthCommitChanged = composer.changed(waveWidthState) | composer.changedInstance(settings) | composer.changedInstance(scope);
                        Object widthCommit = composer.rememberedValue();
                        if (widthCommitChanged || widthCommit == empty) {
                            widthCommit = new SliderCommitLambda(settings, waveWidthState, scope, 3);
                            composer.updateRememberedValue(widthCommit);
                        }
                        Action onWidthCommit = (Action) widthCommit;
                        Object widthLabel = composer.rememberedValue();
                        if (widthLabel == empty) {
                            widthLabel = new ValueLabelLambda(17);
                            composer.updateRememberedValue(widthLabel);
                        }
                        CommonUtils.settingsSlider("Error Wave Width", waveWidth, widthRange, 8, onWidthChange, onWidthCommit, (Function1) widthLabel, composer, 1575942);
                        float waveAmplitude = waveAmplitudeState.getFloatValue();
                        FloatRange amplitudeRange = new FloatRange(1.0F, 10.0F);
                        boolean amplitudeChanged = composer.changed(waveAmplitudeState);
                        Object amplitudeUpdate = composer.rememberedValue();
                        if (amplitudeChanged || amplitudeUpdate == empty) {
                            amplitudeUpdate = new FloatUpdateLambda(waveAmplitudeState, 2);
                            composer.updateRememberedValue(amplitudeUpdate);
                        }
                        Function1 onAmplitudeChange = (Function1) amplitudeUpdate;
                        boolean amplitudeCommitChanged = composer.changed(waveAmplitudeState) | composer.changedInstance(settings) | composer.changedInstance(scope);
                        Object amplitudeCommit = composer.rememberedValue();
                        if (amplitudeCommitChanged || amplitudeCommit == empty) {
                            amplitudeCommit = new SliderCommitLambda(settings, waveAmplitudeState, scope, 1);
                            composer.updateRememberedValue(amplitudeCommit);
                        }
                        Action onAmplitudeCommit = (Action) amplitudeCommit;
                        Object amplitudeLabel = composer.rememberedValue();
                        if (amplitudeLabel == empty) {
                            amplitudeLabel = new ValueLabelLambda(14);
                            composer.updateRememberedValue(amplitudeLabel);
                        }
                        CommonUtils.settingsSlider("Error Wave Amplitude", waveAmplitude, amplitudeRange, 8, onAmplitudeChange, onAmplitudeCommit, (Function1) amplitudeLabel, composer, 1575942);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 forwards scope and four actions to PopupWidgets.content. It ignores
                    // second and passes ComposeFlags.updateChanged(49) as the flags.
                    ContentScope scope = (ContentScope) captured1;
                    Action primaryAction = (Action) captured2;
                    Action secondaryAction = (Action) captured3;
                    Action tertiaryAction = (Action) captured4;
                    Action quaternaryAction = (Action) captured5;
                    ComposeContext context = (ComposeContext) first;
                    PopupWidgets.content(scope, primaryAction, secondaryAction, tertiaryAction, quaternaryAction, context, ComposeFlags.updateChanged(49));
                    return unit;
                }
            case 4:
                {
                    // Case 4 shows a dropdown menu driven by the boolean in captured5, and passes
                    // the other four slots to the menu content lambda.
                    MutableStateRef expandedState = (MutableStateRef) captured5;
                    Function1 firstHandler = (Function1) captured1;
                    ToolState toolState = (ToolState) captured2;
                    Function1 secondHandler = (Function1) captured3;
                    Action action = (Action) captured4;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2 ? true : fallback;
                    int forceFlag = flags & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        // The Boolean cast requires expandedState to hold a non-null Boolean; a
                        // null value throws on unboxing.
                        boolean expanded = (Boolean) expandedState.getValue();
                        Object dismiss = composer.rememberedValue();
                        // The dismiss lambda has no dependencies, so it is built once over the
                        // first expandedState and reused on later runs.
                        if (dismiss == empty) {
                            dismiss = new StateToggleLambda(expandedState, 13);
                            composer.updateRememberedValue(dismiss);
                        }
                        // The menu background uses the theme's menuBackground colour drawn in
                        // PopupWidgets.shape, and the menu content is MenuContentLambda case 4.
                        DropdownMenus.menu(expanded, (Action) dismiss, ModifierExtensions.background(emptyModifier, ((ThemeData) composer.consume(ThemeLocals.localTheme)).colors.menuBackground, PopupWidgets.shape), 0L, null, null, null, 0L,
                                0.0F, ComposableLambdas.remember(-531019140, new MenuContentLambda(expandedState, firstHandler, toolState, secondHandler, action, 4), composer), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5 is a dropdown like case 4, but with a height range whose first bound
                    // is 180. Its content is MenuContentLambda case 3, which receives tool state,
                    // action, handler and options in that order.
                    MutableStateRef expandedState = (MutableStateRef) captured5;
                    ToolState toolState = (ToolState) captured1;
                    Action action = (Action) captured2;
                    Function1 handler = (Function1) captured3;
                    ToolOptions options = (ToolOptions) captured4;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2 ? true : fallback;
                    int forceFlag = flags & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        boolean expanded = (Boolean) expandedState.getValue();
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == empty) {
                            // Uses StateToggleLambda case 10 where case 4 uses 13; both wrap the
                            // same expandedState.
                            dismiss = new StateToggleLambda(expandedState, 10);
                            composer.updateRememberedValue(dismiss);
                        }
                        DropdownMenus.menu(expanded, (Action) dismiss, SizeModifiers.heightRange(emptyModifier, 180.0F, 0.0F, 2), 0L, null, null, null, 0L, 0.0F,
                                ComposableLambdas.remember(462139787, new MenuContentLambda(expandedState, toolState, action, handler, options, 3), composer), composer, 432);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Case 6 passes its five captured values to GridItems.item with fixed flags
                    // from updateChanged(27655), and does not read second.
                    ComposableBlock content = (ComposableBlock) captured1;
                    ModifierChain itemModifier = (ModifierChain) captured2;
                    Function2 firstCallback = (Function2) captured3;
                    Function2 secondCallback = (Function2) captured4;
                    GridItemState itemState = (GridItemState) captured5;
                    ComposeContext context = (ComposeContext) first;
                    GridItems.item(content, itemModifier, firstCallback, secondCallback, itemState, context, ComposeFlags.updateChanged(27655));
                    return unit;
                }
            case 7:
                {
                    // Case 7 wraps content in a box whose modifier carries a size callback over
                    // sizeState. It then asks the overlay to show with the captured action.
                    ModifierChain baseModifier = (ModifierChain) captured1;
                    MutableStateRef sizeState = (MutableStateRef) captured5;
                    ComposableBlock content = (ComposableBlock) captured2;
                    OverlayHost overlay = (OverlayHost) captured3;
                    Action action = (Action) captured4;
                    ComposeContext context = (ComposeContext) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2;
                    int forceFlag = flags & 1;
                    ComposeContextImpl composer = (ComposeContextImpl) context;
                    if (composer.shouldExecute(forceFlag, shouldRun)) {
                        Object sizeCallback = composer.rememberedValue();
                        // The size callback is built once over sizeState and attached to
                        // baseModifier through withCallback before that modifier is materialized.
                        if (sizeCallback == empty) {
                            sizeCallback = new SizeCallbackLambda(sizeState, 14);
                            composer.updateRememberedValue(sizeCallback);
                        }
                        ModifierChain observed = ModifierExtensions.withCallback(baseModifier, (Function1) sizeCallback);
                        // Children of this box are aligned top-start.
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, observed);
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, boxPolicy, NodeSetters.setMeasurePolicy);
                        NodeUpdates.set(composer, locals, NodeSetters.setLocals);
                        NodeUpdates.set(composer, keyHash, NodeSetters.setKeyHash);
                        NodeUpdates.apply(composer, NodeSetters.attach);
                        NodeUpdates.set(composer, materialized, NodeSetters.setModifier);
                        // content is emitted before overlay.show, so the overlay's output follows
                        // it inside the same box.
                        content.invoke(composer, 0);
                        overlay.show(action, composer, 6);
                        // The box is closed only after both children, which keeps the overlay
                        // inside it.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Case 8 is a drag callback, not a composable. first is the pointer change and
                    // second the drag delta, and all five slots hold MutableStateRef values.
                    MutableStateRef offsetXState = (MutableStateRef) captured5;
                    MutableStateRef offsetYState = (MutableStateRef) captured1;
                    ReadableState callbackState = (MutableStateRef) captured2;
                    ReadableState baseXState = (MutableStateRef) captured3;
                    ReadableState baseYState = (MutableStateRef) captured4;
                    PointerChange change = (PointerChange) first;
                    OffsetValue dragAmount = (OffsetValue) second;
                    // The change is consumed first, so it is marked handled before any offset or
                    // callback work happens.
                    change.consume();
                    // the drag offset packs x in the high and y in the low 32 bits
                    float currentX = ((Number) offsetXState.getValue()).floatValue();
                    // (int) (packed >> 32) keeps the high word, and Float.intBitsToFloat reads
                    // those bits as a float. The result is added to the current x offset.
                    offsetXState.setValue(Float.intBitsToFloat((int) (dragAmount.packed >> 32)) + currentX);
                    float currentY = ((Number) offsetYState.getValue()).floatValue();
                    // The mask keeps the low word, so a delta of x 3 and y -2 moves the two
                    // offsets by 3 and -2.
                    offsetYState.setValue(Float.intBitsToFloat((int) (dragAmount.packed & 0xffffffffL)) + currentY);
                    // The callback is read from state on each drag event, so a replaced callback
                    // takes effect on the next move.
                    Function2 callback = (Function2) callbackState.getValue();
                    float baseX = ((Number) baseXState.getValue()).floatValue();
                    // Each reported coordinate is its base plus the already updated offset. For
                    // example, base x 100, old offset 10 and drag 5 give x 115.
                    Float x = ((Number) offsetXState.getValue()).floatValue() + baseX;
                    float baseY = ((Number) baseYState.getValue()).floatValue();
                    // Both offsets are written before the callback runs, so it receives a position
                    // with both axes updated.
                    callback.invoke(x, ((Number) offsetYState.getValue()).floatValue() + baseY);
                    return unit;
                }
            default:
                {
                    // Any caseIndex outside 0 to 8 lands here. Title, subtitle, icon, click action
                    // and modifier go to SettingsWidgets.actionItem with fixed flags from
                    // updateChanged(55).
                    String title = (String) captured1;
                    String subtitle = (String) captured2;
                    IconAsset icon = (IconAsset) captured3;
                    Action onClick = (Action) captured4;
                    ModifierChain itemModifier = (ModifierChain) captured5;
                    ComposeContext context = (ComposeContext) first;
                    SettingsWidgets.actionItem(title, subtitle, icon, onClick, itemModifier, context, ComposeFlags.updateChanged(55));
                    return unit;
                }
        }
    }

    /**
     * Sets up case 2 with settings in captured4 and scope in captured5, matching the casts there.
     * The three wave states fill captured1 to captured3 as length, width and amplitude.
     */
    public EditorSettingsLambda(RenderSettings settings, SettingsScope scope, FloatStateHolder waveLengthState, FloatStateHolder waveWidthState, FloatStateHolder waveAmplitudeState) {
        caseIndex = 2;
        this.captured4 = settings;
        this.captured5 = scope;
        this.captured1 = waveLengthState;
        this.captured2 = waveWidthState;
        this.captured3 = waveAmplitudeState;
    }

    /**
     * Stores the state in captured5, the slot that cases 0, 4, 5, 7 and 8 read as MutableStateRef,
     * and the other four arguments in captured1 to captured4.
     */
    public EditorSettingsLambda(MutableStateRef state, Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        captured5 = state;
        captured1 = first;
        captured2 = second;
        captured3 = third;
        captured4 = fourth;
    }

    /**
     * Takes the state as its second argument but also stores it in captured5. It gives the same
     * slot layout as the constructor above, with a different argument order.
     */
    public EditorSettingsLambda(Object first, MutableStateRef state, Object second, Object third, Object fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        captured1 = first;
        captured5 = state;
        captured2 = second;
        captured3 = third;
        captured4 = fourth;
    }

    /**
     * Fills captured1 to captured5 in argument order, so the handler lands in captured4.
     */
    public EditorSettingsLambda(Object first, Object second, Object third, ActionHandler handler, Object fifth, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        captured1 = first;
        captured2 = second;
        captured3 = third;
        this.captured4 = handler;
        captured5 = fifth;
    }
}
