/*
 * Renders a family of two-button confirmation dialogs through the Compose runtime, with one of
 * nine behaviors picked by the kind value fixed at construction. Kinds 0, 1 and 4 draw a rounded
 * surface and nest a new instance of this class with kind 2, 3 or 5 as its content, passing the
 * same two callbacks in the same order. Those inner kinds emit a column holding an icon box, a
 * headline, styled body text and a row of two buttons wired to primaryAction and secondaryAction.
 * Kinds 6, 7 and every other value hand both callbacks to helper dialogs in DialogParts or
 * PromptDialogs. Each call returns the shared unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Works as a two-argument composable body. The first argument must be a Composer and the second an
 * Integer of change bits. An argument of the wrong type fails with ClassCastException.
 */
public final class PermissionDialogContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0, 1 and 4 are surface wrappers, and 2, 3 and 5 are the
     * bodies those wrappers nest. Values 6 and 7 delegate to DialogParts, and any other value,
     * negatives included, falls to PromptDialogs.show.
     */
    public final int kind;
    /**
     * Bound to the first, neutral-colored button in kinds 2, 3 and 5. It is also passed as the
     * first callback to the delegating kinds and to any nested instance.
     */
    public final ActionCallback primaryAction;
    /**
     * Bound to the second button, which takes the accent pair of colors in kinds 2 and 3 and the
     * danger pair in kind 5. It is always passed second.
     */
    public final ActionCallback secondaryAction;

    /**
     * Takes the two callbacks first and the kind last. No value is checked here, so an
     * out-of-range kind simply selects the default branch when invoked.
     */
    public PermissionDialogContent(ActionCallback actionCallback, ActionCallback actionCallback2, int i) {
        this.kind = i;
        this.primaryAction = actionCallback;
        this.secondaryAction = actionCallback2;
    }

    /**
     * Runs the branch chosen by kind against the given composer. Every branch returns
     * UnitValue.instance, so callers only observe the emitted UI and the callbacks handed to the
     * buttons or helpers.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // The switch below dispatches on this copy of kind, read once per call.
        int i = this.kind;
        // The empty companion modifier is the base from which every size and padding modifier in
        // the body kinds is built.
        ModifierCompanion modifier = ModifierCompanion.companion;
        // These locals swap names relative to the fields: actionCallback2 holds the primary
        // callback. Nested constructions and delegate calls pass (actionCallback2,
        // actionCallback), which keeps the primary callback first.
        ActionCallback actionCallback = this.secondaryAction;
        ActionCallback actionCallback2 = this.primaryAction;
        UnitValue unitValue = UnitValue.instance;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    // Only the low two bits matter for this flag. A value whose low bits are
                    // exactly 2 gives changed == false, and 0, 1 or 3 give true. For example, 6 &
                    // 3 = 2 gives false, while 7 & 3 = 3 gives true.
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // shouldExecute receives the lowest bit and the changed flag. When it returns
                    // false, the composer skips to the group end and keeps the previously emitted
                    // content instead of rebuilding it.
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        // The wrapper draws a surface with 32-unit rounded corners. Its color is
                        // the palette's n60_0 entry of the ThemeColors consumed from
                        // LocalColors.current.
                        CornerShape shape = CornerShapes.of(32.0F);
                        long color = ((ThemeColors) composerImpl.consume(LocalColors.current)).palette.n60_0;
                        // The surface content is a new instance of kind 2 holding the same
                        // callbacks, wrapped by FileUtils.rememberLayoutMeasure with its own
                        // integer constant. This is how the body kinds end up inside the surface.
                        DialogSurface.create(SizeModifiers.none, shape, color, 0L, 0.0F, 0.0F, null,
                                FileUtils.rememberLayoutMeasure(1443122892, new PermissionDialogContent(actionCallback2, actionCallback, 2), composerImpl),
                                composerImpl, 12582918, 120);
                    } else {
                        // Skipping leaves the surface and its nested body as they were last
                        // composed.
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Same wrapper as kind 0. It differs only in the constant passed to
            // rememberLayoutMeasure and in nesting kind 3, the All Files Access body.
            case 1:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        CornerShape shape = CornerShapes.of(32.0F);
                        long color = ((ThemeColors) composerImpl.consume(LocalColors.current)).palette.n60_0;
                        DialogSurface.create(SizeModifiers.none, shape, color, 0L, 0.0F, 0.0F, null,
                                FileUtils.rememberLayoutMeasure(24459120, new PermissionDialogContent(actionCallback2, actionCallback, 3), composerImpl),
                                composerImpl, 12582918, 120);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Body for the plain storage request. It builds a column, a box holding a folder icon,
            // a headline, two-part body text and a row of two weighted buttons.
            case 2:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        // The column modifier starts from the companion modifier with a 24-unit
                        // value from PaddingModifiers.withHeight. applyModifier then converts it
                        // before it is stored on the node.
                        Modifier modifierWithHeight = PaddingModifiers.withHeight(modifier, 24.0F);
                        HorizontalAlignment alignmentCenterStart = Alignments.centerStart;
                        // The column's measure policy uses the center-start horizontal alignment.
                        // It must exist before startNode, because the setters below store it on
                        // the node that call opens.
                        ColumnPolicy columnPolicy = LauncherFactory.create(EffectRunner.launcher, alignmentCenterStart, composerImpl, 48);
                        // The hash, locals and modifier are captured before startNode, so they
                        // describe the column's own position rather than a child's.
                        int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap columnLocals = composerImpl.currentCompositionLocals();
                        Modifier columnModifier = ModifierUtils.applyModifier(composerImpl, modifierWithHeight);
                        ComposeCompat.companion.getClass();
                        NodeFactory startNode = ComposeNodes.constructor;
                        // Each startNode here is later balanced by endGroup(true). The column, the
                        // icon box and the button row each open one, and they must close in
                        // reverse order.
                        composerImpl.startNode();
                        // While the composer is inserting, a fresh node is created from the
                        // constructor. Otherwise the existing node is reused and the setters below
                        // update it.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        // The five setters fetched here are kept in locals and reused for the box
                        // and row nodes. All three nodes are configured in the same order: policy,
                        // locals, hash with view config, then modifier.
                        NodeProperty setter = ComposeNodes.setMeasurePolicy;
                        NodeSetter.set(composerImpl, columnPolicy, setter);
                        NodeProperty setter2 = ComposeNodes.setDensity;
                        NodeSetter.set(composerImpl, columnLocals, setter2);
                        Integer integerValueOf = columnHash;
                        NodeProperty setter3 = ComposeNodes.setHash;
                        NodeSetter.set(composerImpl, integerValueOf, setter3);
                        ViewConfigSetter setter4 = ComposeNodes.setViewConfig;
                        NodeSetter.setViewConfig(composerImpl, setter4);
                        NodeProperty setter5 = ComposeNodes.setComposite;
                        NodeSetter.set(composerImpl, columnModifier, setter5);
                        // The icon box is sized at 72 units, filled with the theme's surface color
                        // and given the zero corner shape.
                        Modifier iconBackground = DialogParts.sized(SizeModifiers.sized(modifier, 72.0F), ClassMapping.colors(composerImpl).surface, CornerShapes.zero);
                        BoxPolicy boxPolicy = BoxLayout.create(Alignments.centerAlign, false);
                        int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap boxLocals = composerImpl.currentCompositionLocals();
                        Modifier boxModifier = ModifierUtils.applyModifier(composerImpl, iconBackground);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, boxPolicy, setter);
                        NodeSetter.set(composerImpl, boxLocals, setter2);
                        // HashSetter.setHash performs the hash and view-config steps that the
                        // column performed with two separate calls.
                        HashSetter.setHash(boxHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, boxModifier, setter5);
                        // The folder icon is 36 units, tinted onSurface. It is emitted while the
                        // box node is open, so it becomes the box's only child.
                        IconView.create(FileUtils.getFolderOpenIcon(), null, SizeModifiers.sized(modifier, 36.0F), ClassMapping.colors(composerImpl).onSurface, composerImpl, 432, 0);
                        // Closing the box here makes the following spacer, headline and text
                        // siblings of the box inside the column.
                        composerImpl.endGroup(true);
                        // The vertical gaps are 24 units after the icon, 16 after the headline and
                        // 32 before the buttons.
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 24.0F));
                        TypeStyle headlineStyle = ClassMapping.typography(composerImpl).headline;
                        // The headline uses the theme typography's headline style and the main
                        // text color.
                        Text.text("Storage Access", null, ClassMapping.colors(composerImpl).textColor, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                                headlineStyle, composerImpl, 6, 0, 130042);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 16.0F));
                        // The body is built as annotated text, a plain paragraph followed by a
                        // bold sentence, so both parts are drawn by a single Text call.
                        AnnotatedBuilder annotatedStringFromString = new AnnotatedBuilder();
                        annotatedStringFromString.append("Klyx requires access to your device storage to manage your workspaces, read code files, and save your projects.\n\n");
                        // push returns an index that must be handed back to pop, so only the text
                        // appended between the two calls gets the bold span.
                        int iPushStyle = annotatedStringFromString.push(new SpanStyle(0L, 0L, TextWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65531));
                        // The try/finally makes pop run even if append throws. This keeps the
                        // builder's style stack balanced before toAnnotatedString is called.
                        try {
                            annotatedStringFromString.append("Please allow read and write permissions on the next prompt.");
                        } finally {
                            annotatedStringFromString.pop(iPushStyle);
                        }
                        AnnotatedText annotatedString = annotatedStringFromString.toAnnotatedString();
                        TypeStyle bodyStyle = ClassMapping.typography(composerImpl).body;
                        // The body is drawn in the secondary text color with the body style, and
                        // the sentence inside the span is drawn bold.
                        Text.annotatedText(annotatedString, null, ClassMapping.colors(composerImpl).secondaryTextColor, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composerImpl, 0);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 32.0F));
                        FillModifier rowFill = SizeModifiers.none;
                        // The row arrangement comes from ScrollStates.remember with a ScrollConfig
                        // and vertical centering, using this composer.
                        RowPolicy rowPolicy = ScrollStates.remember(new ScrollConfig(12.0F, true, new ComposeDebug(4)), Alignments.centerVertical, composerImpl, 6);
                        int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap rowLocals = composerImpl.currentCompositionLocals();
                        Modifier rowModifier = ModifierUtils.applyModifier(composerImpl, rowFill);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, rowPolicy, setter);
                        NodeSetter.set(composerImpl, rowLocals, setter2);
                        HashSetter.setHash(rowHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, rowModifier, setter5);
                        // With a literal weight of 1.0, this check always passes and the clamp
                        // below leaves the weight at 1.0. As a result, both buttons get
                        // WeightModifier(1.0, true).
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        float min = WeightDefaults.min;
                        float minWidth = WeightDefaults.minWidth;
                        // Both buttons pass WeightDefaults.minWidth as the second argument to
                        // SizeModifiers.weighted.
                        Modifier dismissModifier = SizeModifiers.weighted(weightModifier, minWidth, 0.0F, 2);
                        // The first button is the neutral one, with a neutralContainer background
                        // and the secondary text color.
                        ButtonColorSet dismissColors = WeightDefaults.buttonColors(ClassMapping.colors(composerImpl).neutralContainer, ClassMapping.colors(composerImpl).secondaryTextColor, composerImpl, 12);
                        ComposableContent dismissContent = ProvidableStyle.storageDismissContent;
                        // primaryAction is attached to the first button, whose label content is
                        // ProvidableStyle.storageDismissContent.
                        DialogButtons.primaryButton(this.primaryAction, dismissModifier, false, null, dismissColors, null, null, dismissContent, composerImpl, 805306368, 492);
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        Modifier confirmModifier = SizeModifiers.weighted(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), minWidth, 0.0F, 2);
                        // The second button uses the accent and onAccent colors, setting it apart
                        // from the neutral first button.
                        ButtonColorSet confirmColors = WeightDefaults.colorsFor(ClassMapping.colors(composerImpl).accent, ClassMapping.colors(composerImpl).onAccent, composerImpl);
                        ComposableContent confirmContent = ProvidableStyle.storageConfirmContent;
                        // secondaryAction goes to the second button, labelled by
                        // ProvidableStyle.storageConfirmContent.
                        DialogButtons.secondaryButton(this.secondaryAction, confirmModifier, false, null, confirmColors, null, null, confirmContent, composerImpl, 805306368, 492);
                        // The first endGroup closes the row and the second closes the column.
                        // Dropping either would leave later siblings nested under the wrong
                        // parent.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                    } else {
                        // skipToGroupEnd keeps the previously built column with its icon, text and
                        // buttons intact.
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Body for the All Files Access request. Its column, box and row structure matches
            // kind 2, and only the body text and button labels differ.
            case 3:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        Modifier modifierWithHeight = PaddingModifiers.withHeight(modifier, 24.0F);
                        HorizontalAlignment alignmentCenterStart = Alignments.centerStart;
                        ColumnPolicy columnPolicy = LauncherFactory.create(EffectRunner.launcher, alignmentCenterStart, composerImpl, 48);
                        // As in kind 2, the column's hash, locals and modifier are taken before
                        // its node opens.
                        int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap columnLocals = composerImpl.currentCompositionLocals();
                        Modifier columnModifier = ModifierUtils.applyModifier(composerImpl, modifierWithHeight);
                        ComposeCompat.companion.getClass();
                        NodeFactory startNode = ComposeNodes.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeProperty setter = ComposeNodes.setMeasurePolicy;
                        NodeSetter.set(composerImpl, columnPolicy, setter);
                        NodeProperty setter2 = ComposeNodes.setDensity;
                        NodeSetter.set(composerImpl, columnLocals, setter2);
                        Integer integerValueOf = columnHash;
                        NodeProperty setter3 = ComposeNodes.setHash;
                        NodeSetter.set(composerImpl, integerValueOf, setter3);
                        ViewConfigSetter setter4 = ComposeNodes.setViewConfig;
                        NodeSetter.setViewConfig(composerImpl, setter4);
                        NodeProperty setter5 = ComposeNodes.setComposite;
                        NodeSetter.set(composerImpl, columnModifier, setter5);
                        // The icon box is the same as in kind 2: 72 units wide on the surface
                        // color.
                        Modifier iconBackground = DialogParts.sized(SizeModifiers.sized(modifier, 72.0F), ClassMapping.colors(composerImpl).surface, CornerShapes.zero);
                        BoxPolicy boxPolicy = BoxLayout.create(Alignments.centerAlign, false);
                        int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap boxLocals = composerImpl.currentCompositionLocals();
                        Modifier boxModifier = ModifierUtils.applyModifier(composerImpl, iconBackground);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, boxPolicy, setter);
                        NodeSetter.set(composerImpl, boxLocals, setter2);
                        HashSetter.setHash(boxHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, boxModifier, setter5);
                        IconView.create(FileUtils.getFolderOpenIcon(), null, SizeModifiers.sized(modifier, 36.0F), ClassMapping.colors(composerImpl).onSurface, composerImpl, 432, 0);
                        composerImpl.endGroup(true);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 24.0F));
                        TypeStyle headlineStyle = ClassMapping.typography(composerImpl).headline;
                        Text.text("Storage Access", null, ClassMapping.colors(composerImpl).textColor, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0,
                                headlineStyle, composerImpl, 6, 0, 130042);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 16.0F));
                        // The text building is wrapped in a replaceable group with its own key,
                        // balanced by the endGroup(false) after toAnnotatedString.
                        composerImpl.startReplaceableGroup(392217134);
                        AnnotatedBuilder annotatedStringFromString = new AnnotatedBuilder();
                        annotatedStringFromString.append("Klyx requires ");
                        TextWeight bold = TextWeight.bold;
                        // The highlighted phrase takes the theme's main text color plus bold, so
                        // it stands out from the secondary-colored body around it.
                        long highlightColor = ClassMapping.colors(composerImpl).textColor;
                        int iPushStyle = annotatedStringFromString.push(new SpanStyle(highlightColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                65530));
                        try {
                            // Only the phrase "All Files Access" lies inside this span. The rest
                            // of the sentence is appended after pop.
                            annotatedStringFromString.append("All Files Access");
                        } finally {
                            annotatedStringFromString.pop(iPushStyle);
                        }
                        annotatedStringFromString.append(" to manage your workspaces, read code files, and save your projects across your device.\n\n");
                        // The closing instruction gets a second bold span, with its own push index
                        // handed back to pop.
                        int iPushStyle2 = annotatedStringFromString.push(new SpanStyle(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                65531));
                        try {
                            annotatedStringFromString.append("Please grant this permission in settings.");
                        } finally {
                            annotatedStringFromString.pop(iPushStyle2);
                        }
                        AnnotatedText annotatedString = annotatedStringFromString.toAnnotatedString();
                        // Balances the startReplaceableGroup above. Every path through the builder
                        // section reaches this call before the text is drawn.
                        composerImpl.endGroup(false);
                        TypeStyle bodyStyle = ClassMapping.typography(composerImpl).body;
                        Text.annotatedText(annotatedString, null, ClassMapping.colors(composerImpl).secondaryTextColor, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composerImpl, 0);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 32.0F));
                        FillModifier rowFill = SizeModifiers.none;
                        // The button row is built exactly as in kind 2, including the equal 1.0
                        // weights.
                        RowPolicy rowPolicy = ScrollStates.remember(new ScrollConfig(12.0F, true, new ComposeDebug(4)), Alignments.centerVertical, composerImpl, 6);
                        int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap rowLocals = composerImpl.currentCompositionLocals();
                        Modifier rowModifier = ModifierUtils.applyModifier(composerImpl, rowFill);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, rowPolicy, setter);
                        NodeSetter.set(composerImpl, rowLocals, setter2);
                        HashSetter.setHash(rowHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, rowModifier, setter5);
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        float min = WeightDefaults.min;
                        float minWidth = WeightDefaults.minWidth;
                        Modifier dismissModifier = SizeModifiers.weighted(weightModifier, minWidth, 0.0F, 2);
                        ButtonColorSet dismissColors = WeightDefaults.buttonColors(ClassMapping.colors(composerImpl).neutralContainer, ClassMapping.colors(composerImpl).secondaryTextColor, composerImpl, 12);
                        // The button labels come from the allFiles content entries. The callbacks
                        // and colors are the same as in kind 2.
                        ComposableContent dismissContent = ProvidableStyle.allFilesDismissContent;
                        DialogButtons.primaryButton(this.primaryAction, dismissModifier, false, null, dismissColors, null, null, dismissContent, composerImpl, 805306368, 492);
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        Modifier confirmModifier = SizeModifiers.weighted(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), minWidth, 0.0F, 2);
                        ButtonColorSet confirmColors = WeightDefaults.colorsFor(ClassMapping.colors(composerImpl).accent, ClassMapping.colors(composerImpl).onAccent, composerImpl);
                        ComposableContent confirmContent = ProvidableStyle.allFilesConfirmContent;
                        DialogButtons.secondaryButton(this.secondaryAction, confirmModifier, false, null, confirmColors, null, null, confirmContent, composerImpl, 805306368, 492);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Same wrapper again, this time nesting kind 5, the terminal-wipe body.
            case 4:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        CornerShape shape = CornerShapes.of(32.0F);
                        long color = ((ThemeColors) composerImpl.consume(LocalColors.current)).palette.n60_0;
                        DialogSurface.create(SizeModifiers.none, shape, color, 0L, 0.0F, 0.0F, null,
                                FileUtils.rememberLayoutMeasure(1660696820, new PermissionDialogContent(actionCallback2, actionCallback, 5), composerImpl),
                                composerImpl, 12582918, 120);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // Body for the wipe confirmation. It keeps the column, box and row structure of kind 2
            // but uses danger colors and a warning icon.
            case 5:
                {
                    Composer composer = (Composer) object;
                    int iIntValue = (Integer) object2;
                    boolean changed = (iIntValue & 3) != 2;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(iIntValue & 1, changed)) {
                        Modifier modifierWithHeight = PaddingModifiers.withHeight(modifier, 24.0F);
                        HorizontalAlignment alignmentCenterStart = Alignments.centerStart;
                        ColumnPolicy columnPolicy = LauncherFactory.create(EffectRunner.launcher, alignmentCenterStart, composerImpl, 48);
                        int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap columnLocals = composerImpl.currentCompositionLocals();
                        Modifier columnModifier = ModifierUtils.applyModifier(composerImpl, modifierWithHeight);
                        ComposeCompat.companion.getClass();
                        NodeFactory startNode = ComposeNodes.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeProperty setter = ComposeNodes.setMeasurePolicy;
                        NodeSetter.set(composerImpl, columnPolicy, setter);
                        NodeProperty setter2 = ComposeNodes.setDensity;
                        NodeSetter.set(composerImpl, columnLocals, setter2);
                        Integer integerValueOf = columnHash;
                        NodeProperty setter3 = ComposeNodes.setHash;
                        NodeSetter.set(composerImpl, integerValueOf, setter3);
                        ViewConfigSetter setter4 = ComposeNodes.setViewConfig;
                        NodeSetter.setViewConfig(composerImpl, setter4);
                        NodeProperty setter5 = ComposeNodes.setComposite;
                        NodeSetter.set(composerImpl, columnModifier, setter5);
                        // The icon box uses dangerContainer, and the warning icon below is tinted
                        // onDangerContainer.
                        Modifier iconBackground = DialogParts.sized(SizeModifiers.sized(modifier, 72.0F), ClassMapping.colors(composerImpl).dangerContainer, CornerShapes.zero);
                        BoxPolicy boxPolicy = BoxLayout.create(Alignments.centerAlign, false);
                        int boxHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap boxLocals = composerImpl.currentCompositionLocals();
                        Modifier boxModifier = ModifierUtils.applyModifier(composerImpl, iconBackground);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, boxPolicy, setter);
                        NodeSetter.set(composerImpl, boxLocals, setter2);
                        HashSetter.setHash(boxHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, boxModifier, setter5);
                        IconView.create(ColorRole.warningIcon(), null, SizeModifiers.sized(modifier, 36.0F), ClassMapping.colors(composerImpl).onDangerContainer, composerImpl, 432, 0);
                        composerImpl.endGroup(true);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 24.0F));
                        TypeStyle headlineStyle = ClassMapping.typography(composerImpl).headline;
                        long titleColor = ClassMapping.colors(composerImpl).textColor;
                        TypefaceFamily headingFamily = Typefaces.heading;
                        TextWeight bold = TextWeight.bold;
                        // The title sets the bold weight and the heading typeface explicitly on
                        // top of the headline style, which kinds 2 and 3 do not do.
                        Text.text("Wipe Terminal?", null, titleColor, 0L, bold, headingFamily, 0L, new TextAlign(3), 0L, 0, false, 0, 0, headlineStyle, composerImpl, 1572870,
                                0, 129850);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 16.0F));
                        // A replaceable group with its own key surrounds the builder, and
                        // endGroup(false) closes it after toAnnotatedString.
                        composerImpl.startReplaceableGroup(-1637190150);
                        AnnotatedBuilder annotatedStringFromString = new AnnotatedBuilder();
                        // The body has three parts: a plain lead sentence, a bold sentence in the
                        // main text color, and a plain closing line.
                        annotatedStringFromString.append("This will permanently delete the entire terminal prefix and version file. ");
                        long highlightColor = ClassMapping.colors(composerImpl).textColor;
                        int iPushStyle = annotatedStringFromString.push(new SpanStyle(highlightColor, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                65530));
                        try {
                            annotatedStringFromString.append("All installed packages, environments, and custom configurations will be lost.\n\n");
                        } finally {
                            annotatedStringFromString.pop(iPushStyle);
                        }
                        // Appended after pop, so this sentence has no span and is drawn in the
                        // body's secondary color.
                        annotatedStringFromString.append("You will need an internet connection to reinstall the bootstrap.");
                        AnnotatedText annotatedString = annotatedStringFromString.toAnnotatedString();
                        composerImpl.endGroup(false);
                        TypeStyle bodyStyle = ClassMapping.typography(composerImpl).body;
                        Text.annotatedText(annotatedString, null, ClassMapping.colors(composerImpl).secondaryTextColor, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composerImpl, 0);
                        Spacer.add(composerImpl, SizeModifiers.vertical(modifier, 32.0F));
                        FillModifier rowFill = SizeModifiers.none;
                        RowPolicy rowPolicy = ScrollStates.remember(new ScrollConfig(12.0F, true, new ComposeDebug(4)), Alignments.centerVertical, composerImpl, 6);
                        int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalsMap rowLocals = composerImpl.currentCompositionLocals();
                        Modifier rowModifier = ModifierUtils.applyModifier(composerImpl, rowFill);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(startNode);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter.set(composerImpl, rowPolicy, setter);
                        NodeSetter.set(composerImpl, rowLocals, setter2);
                        HashSetter.setHash(rowHash, composerImpl, setter3, composerImpl, setter4);
                        NodeSetter.set(composerImpl, rowModifier, setter5);
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        // The weights are the same as in the other bodies, so the two buttons
                        // receive identical weight modifiers.
                        WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        float min = WeightDefaults.min;
                        float minWidth = WeightDefaults.minWidth;
                        Modifier dismissModifier = SizeModifiers.weighted(weightModifier, minWidth, 0.0F, 2);
                        ButtonColorSet dismissColors = WeightDefaults.buttonColors(ClassMapping.colors(composerImpl).neutralContainer, ClassMapping.colors(composerImpl).secondaryTextColor, composerImpl, 12);
                        ComposableContent dismissContent = DialogParts.wipeDismissContent;
                        DialogButtons.primaryButton(this.primaryAction, dismissModifier, false, null, dismissColors, null, null, dismissContent, composerImpl, 805306368, 492);
                        if (!(1.0F > 0.0)) {
                            Require.fail("invalid weight; must be greater than zero");
                        }
                        Modifier confirmModifier = SizeModifiers.weighted(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), minWidth, 0.0F, 2);
                        // The confirm button takes the danger and onDanger colors in place of the
                        // accent pair used by the storage dialogs.
                        ButtonColorSet confirmColors = WeightDefaults.colorsFor(ClassMapping.colors(composerImpl).danger, ClassMapping.colors(composerImpl).onDanger, composerImpl);
                        ComposableContent confirmContent = DialogParts.wipeConfirmContent;
                        // secondaryAction is bound to the second button, labelled by
                        // DialogParts.wipeConfirmContent.
                        DialogButtons.secondaryButton(this.secondaryAction, confirmModifier, false, null, confirmColors, null, null, confirmContent, composerImpl, 805306368, 492);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // The second argument is cast and dereferenced, so a null or non-Integer value fails
            // at once, but its value is not used. Composing is left entirely to
            // DialogParts.confirmDialog, with the callbacks in primary, secondary order.
            case 6:
                {
                    Composer composer7 = (Composer) object;
                    ((Integer) object2).getClass();
                    // The last argument is ContentCutCache.get(1), the same value that kind 7
                    // passes.
                    DialogParts.confirmDialog(actionCallback2, actionCallback, composer7, ContentCutCache.get(1));
                    return unitValue;
                }
            // Same pattern as kind 6, but it delegates to DialogParts.confirmSheet.
            case 7:
                {
                    Composer composer8 = (Composer) object;
                    ((Integer) object2).getClass();
                    DialogParts.confirmSheet(actionCallback2, actionCallback, composer8, ContentCutCache.get(1));
                    return unitValue;
                }
            // Reached for every kind outside 0 to 7. It delegates to PromptDialogs.show and passes
            // ContentCutCache.get(7) rather than get(1).
            default:
                {
                    Composer composer9 = (Composer) object;
                    ((Integer) object2).getClass();
                    PromptDialogs.show(actionCallback2, actionCallback, composer9, ContentCutCache.get(7));
                    return unitValue;
                }
        }
    }

    // The third argument is not used; only the last one selects the content.
    public PermissionDialogContent(ActionCallback actionCallback, ActionCallback actionCallback2, int mask, int i) {
        // Fills the fields exactly as the three-argument constructor does, so the resulting
        // instance behaves the same in invoke.
        this.kind = i;
        this.primaryAction = actionCallback;
        this.secondaryAction = actionCallback2;
    }
}
