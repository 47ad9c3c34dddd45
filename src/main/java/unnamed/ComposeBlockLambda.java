/*
 * Holds three captured objects and a variant number, and on invoke runs one of seven bodies chosen
 * by that number. Most bodies are composable UI blocks: they cast the second argument to the
 * composer and the third to an integer flag word, decide from the flags whether to run or skip,
 * and otherwise emit layout nodes through the same sequence of start, create-or-reuse, property
 * updates, children and end. Callbacks are cached in composer slots and rebuilt only when their
 * inputs change or the slot holds the empty sentinel. Variant 5 does no UI work and only saves
 * audio, and every path returns NoResult.instance.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeBlockLambda implements ComposeLambda {
    /**
     * Selects the body in invoke: 0 to 5 pick their own cases, and any other value runs the
     * default font-panel body.
     */
    public final int variant;
    /**
     * The captures are untyped and only cast inside invoke, so a constructor call whose objects
     * don't match the variant fails with a ClassCastException when invoked, not when built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeBlockLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A remembered value identical to this sentinel means the slot has nothing stored yet, so
        // the cached callback must be created.
        SentinelValue empty = ComposeSentinels.empty;
        NoResult done = NoResult.instance;
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.first;
                PathStart infoCardComponent = (PathStart) this.second;
                ThemedShape onClick = (ThemedShape) this.third;
                ActiveComposer composer = (ActiveComposer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Flags with bit 4 set and bit 0 clear (flags & 17 equal to 16) give false; bit 0
                // and this result go to shouldRun, and if it declines, the whole block is skipped
                // through composer.skip.
                boolean visible = (intValue3 & 17) != 16;
                if (composer.shouldRun(intValue3 & 1, visible)) {
                    FillModifier fillWidth = Padding.fillWidth;
                    float spacing = 10.0f;
                    // Row with 10-unit spacing between children and top alignment, filling the
                    // available width.
                    RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(spacing, true, new ComposeDebug(4)), Alignments.top, composer, 6);
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalsMap locals = composer.currentLocals();
                    ContentAlignment materialized = CoroutineUtils.materialize(composer, fillWidth);
                    NodeFactoryHolder.companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    // On first insertion the node is created from the shared constructor, on
                    // recomposition the existing one is reused; this startNode is paired with the
                    // endNode(true) at the end of the branch.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    // Node properties are written in a fixed order: layout policy, composition
                    // locals, key hash followed by its hook, then the materialized modifier.
                    Updater.set(composer, rowPolicy, NodeSetters.setPolicy);
                    Updater.set(composer, locals, NodeSetters.setLocals);
                    Updater.set(composer, hashCode, NodeSetters.setKeyHash);
                    Updater.applyHook(composer, NodeSetters.keyHashHook);
                    Updater.set(composer, materialized, NodeSetters.setModifier);
                    float weight = 0.5f;
                    if (weight <= 0.0d) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    float maxWeight = Float.MAX_VALUE;
                    // Clamps the weight to Float.MAX_VALUE before building the first button's
                    // modifier.
                    if (weight > Float.MAX_VALUE) {
                        weight = Float.MAX_VALUE;
                    }
                    // First button's modifier: weight 0.5 with the flag true, wrapped by heightIn
                    // with 66 as its first size value.
                    ContentAlignment shape = Padding.heightIn(new WeightModifier(weight, true), 66.0f, 0.0f, 2);
                    // Both change checks are evaluated before the condition, so neither is skipped
                    // by short-circuiting; the callback is rebuilt when either input changed or
                    // the slot is still empty.
                    boolean changedFunction = composer.changed(function1);
                    boolean changedCard = composer.changedInstance(infoCardComponent);
                    Object remembered = composer.rememberedValue();
                    if (changedFunction || changedCard || remembered == empty) {
                        remembered = new ClickActions(function1, infoCardComponent, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The third capture goes in the same argument position for both buttons; only
                    // the callback, modifier and label content differ between them.
                    UiComponents.button((ActionCallback) remembered, shape, false, onClick, null, null, null, ProvidableStyle.startLabel, composer, 805306368, 500);
                    if (weight <= 0.0d) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    // maxWeight starts at Float.MAX_VALUE and takes weight when weight does not
                    // exceed it, so with 0.5 the second button also gets weight 0.5.
                    if (weight <= Float.MAX_VALUE) {
                        maxWeight = weight;
                    }
                    ContentAlignment secondShape = Padding.heightIn(new WeightModifier(maxWeight, true), 66.0f, 0.0f, 2);
                    boolean changedFunction2 = composer.changed(function1);
                    boolean changedCard2 = composer.changedInstance(infoCardComponent);
                    // Reads the next slot after the first button's, so the two callbacks are
                    // cached separately.
                    Object remembered2 = composer.rememberedValue();
                    if (changedFunction2 || changedCard2 || remembered2 == empty) {
                        remembered2 = new ClickActions(function1, infoCardComponent, 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    UiComponents.button((ActionCallback) remembered2, secondShape, false, onClick, null, null, null, ProvidableStyle.endLabel, composer, 805306368, 500);
                    // Closes the row opened above.
                    composer.endNode(true);
                } else {
                    composer.skip();
                }
                return done;
            case 1:
                Function1 function12 = (Function1) this.first;
                PathStart infoCardComponent2 = (PathStart) this.second;
                CornerShape onClick2 = (CornerShape) this.third;
                ActiveComposer composer2 = (ActiveComposer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                boolean visible2 = (intValue4 & 17) != 16;
                if (composer2.shouldRun(intValue4 & 1, visible2)) {
                    FillModifier fillWidth2 = Padding.fillWidth;
                    RowPolicy rowPolicy2 = RowLayout.rowPolicy(new SpacedArrangement(10.0f, true, new ComposeDebug(4)), Alignments.top, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.keyHash);
                    LocalsMap locals2 = composer2.currentLocals();
                    ContentAlignment materialized2 = CoroutineUtils.materialize(composer2, fillWidth2);
                    NodeFactoryHolder.companion.getClass();
                    NodeConstructor constructor2 = NodeSetters.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.reuseNode();
                    }
                    Updater.set(composer2, rowPolicy2, NodeSetters.setPolicy);
                    Updater.set(composer2, locals2, NodeSetters.setLocals);
                    Updater.set(composer2, hashCode2, NodeSetters.setKeyHash);
                    Updater.applyHook(composer2, NodeSetters.keyHashHook);
                    Updater.set(composer2, materialized2, NodeSetters.setModifier);
                    // Unlike variant 0, the two buttons get different weights: 0.65 for the first
                    // and 0.5 for the second.
                    float weight2 = 0.65f;
                    if (weight2 <= 0.0d) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    float maxWeight2 = Float.MAX_VALUE;
                    if (weight2 > Float.MAX_VALUE) {
                        weight2 = Float.MAX_VALUE;
                    }
                    ContentAlignment shape2 = Padding.heightIn(new WeightModifier(weight2, true), 66.0f, 0.0f, 2);
                    // The first button's shape is resolved from the theme via ShapeKeys.button,
                    // while the second uses the captured CornerShape.
                    ThemedShape buttonShape = ThemeShapes.resolve(ShapeKeys.button, composer2);
                    float elevation = ButtonColorDefaults.defaultElevation;
                    ThemeLocal themeLocal = ThemeLocals.theme;
                    // Container colors are read from the current theme values: primaryContainer
                    // for the first button and secondaryContainer for the second.
                    ButtonColorSet containerColor = ButtonColorDefaults.colors(((ThemeValues) composer2.current(themeLocal)).colors.primaryContainer, 0L, composer2, 14);
                    boolean changedFunction3 = composer2.changed(function12);
                    boolean changedCard3 = composer2.changedInstance(infoCardComponent2);
                    Object remembered3 = composer2.rememberedValue();
                    if (changedFunction3 || changedCard3 || remembered3 == empty) {
                        remembered3 = new ClickActions(function12, infoCardComponent2, 10);
                        composer2.updateRememberedValue(remembered3);
                    }
                    UiComponents.coloredButton((ActionCallback) remembered3, shape2, false, buttonShape, containerColor, null, null, ProvidableStyle.primaryLabel, composer2, 805306368, 484);
                    float weight3 = 0.5f;
                    if (weight3 <= 0.0d) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    if (weight3 <= Float.MAX_VALUE) {
                        // maxWeight2 takes weight3 here, so the second button's modifier gets 0.5.
                        maxWeight2 = weight3;
                    }
                    ContentAlignment shape3 = Padding.heightIn(new WeightModifier(maxWeight2, true), 66.0f, 0.0f, 2);
                    ButtonColorSet secondContainerColor = ButtonColorDefaults.colors(((ThemeValues) composer2.current(themeLocal)).colors.secondaryContainer, 0L, composer2, 14);
                    boolean changedFunction4 = composer2.changed(function12);
                    boolean changedCard4 = composer2.changedInstance(infoCardComponent2);
                    Object remembered4 = composer2.rememberedValue();
                    if (changedFunction4 || changedCard4 || remembered4 == empty) {
                        remembered4 = new ClickActions(function12, infoCardComponent2, 11);
                        composer2.updateRememberedValue(remembered4);
                    }
                    UiComponents.coloredButton((ActionCallback) remembered4, shape3, false, onClick2, secondContainerColor, null, null, ProvidableStyle.secondaryLabel, composer2, 805306368, 484);
                    composer2.endNode(true);
                } else {
                    composer2.skip();
                }
                return done;
            case 2:
                // The three captured callbacks feed, in order, the three option cards below.
                ActionCallback firstAction = (ActionCallback) this.first;
                ActionCallback secondAction = (ActionCallback) this.second;
                ActionCallback thirdAction = (ActionCallback) this.third;
                ActiveComposer composer3 = (ActiveComposer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                boolean visible3 = (intValue5 & 17) != 16;
                if (composer3.shouldRun(intValue5 & 1, visible3)) {
                    // Column filling the width with 16 units of horizontal padding, then the sheet
                    // insets applied on top.
                    ContentAlignment sheetModifier = ErrorFactory.withInsets(PaddingModifiers.horizontal(Padding.fillWidth, 16.0f, 0.0f, 2), ErrorFactory.sheetInsets);
                    ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, Alignments.start, composer3, 0);
                    int hashCode3 = Long.hashCode(composer3.keyHash);
                    LocalsMap locals3 = composer3.currentLocals();
                    ContentAlignment materialized3 = CoroutineUtils.materialize(composer3, sheetModifier);
                    NodeFactoryHolder.companion.getClass();
                    NodeConstructor constructor3 = NodeSetters.constructor;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.reuseNode();
                    }
                    Updater.set(composer3, columnPolicy, NodeSetters.setPolicy);
                    Updater.set(composer3, locals3, NodeSetters.setLocals);
                    Updater.set(composer3, hashCode3, NodeSetters.setKeyHash);
                    Updater.applyHook(composer3, NodeSetters.keyHashHook);
                    Updater.set(composer3, materialized3, NodeSetters.setModifier);
                    ThemeLocal themeLocal3 = ThemeLocals.theme;
                    TextAppearance titleStyle = ((ThemeValues) composer3.current(themeLocal3)).typography.titleLarge;
                    TypefaceFamily brandFont = AppFonts.brand;
                    TextWeight bold = TextWeight.bold;
                    long titleColor = ((ThemeValues) composer3.current(themeLocal3)).colors.onSurface;
                    EmptyModifier emptyModifier = EmptyModifier.instance;
                    // Fixed title text in the brand font, bold, in the theme's onSurface color,
                    // with 16 passed as the first and fourth side values of the padding.
                    TextComponents.text("Open Project", PaddingModifiers.sides(emptyModifier, 16.0f, 0.0f, 0.0f, 16.0f, 6), titleColor, 0L, bold, brandFont, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer3, 1572918, 0, 130872);
                    RoundedShape cardShape = RoundedShapes.of(16.0f);
                    long cardColor = Color2.transparent;
                    // Each card is transparent with a 16-unit rounded shape and its content from
                    // OptionContents; 4-unit spacers separate the cards and an 8-unit spacer ends
                    // the column.
                    CardComponents.clickableCard(firstAction, null, false, cardShape, cardColor, 0L, 0.0f, null, OptionContents.firstOption, composer3, 24576, 998);
                    Spacers.space(composer3, Padding.height(emptyModifier, 4.0f));
                    CardComponents.clickableCard(secondAction, null, false, RoundedShapes.of(16.0f), cardColor, 0L, 0.0f, null, OptionContents.secondOption, composer3, 24576, 998);
                    Spacers.space(composer3, Padding.height(emptyModifier, 4.0f));
                    CardComponents.clickableCard(thirdAction, null, false, RoundedShapes.of(16.0f), cardColor, 0L, 0.0f, null, OptionContents.thirdOption, composer3, 24576, 998);
                    Spacers.space(composer3, Padding.height(emptyModifier, 8.0f));
                    composer3.endNode(true);
                } else {
                    composer3.skip();
                }
                return done;
            case 3:
                // this.first is slot content run after the header, this.second is the label text,
                // and this.third is wrapped in IconSlot for the card's icon.
                SlotContent trailingContent = (SlotContent) this.first;
                String sportTypeLabel = (String) this.second;
                ActiveComposer composer4 = (ActiveComposer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                boolean visible4 = (intValue6 & 17) != 16;
                if (composer4.shouldRun(intValue6 & 1, visible4)) {
                    FillModifier fillWidth4 = Padding.fillWidth;
                    // Gradient stops in order: primary at 12% alpha, tertiary at 8% alpha, then
                    // surfaceContainerHigh as read from the theme.
                    Color2[] colors = new Color2[3];
                    long primaryTint = Color2.withAlpha(0.12f, ThemeAccess.colors(composer4).primary);
                    colors[0] = new Color2(primaryTint);
                    long tertiaryTint = Color2.withAlpha(0.08f, ThemeAccess.colors(composer4).tertiary);
                    colors[1] = new Color2(tertiaryTint);
                    long surfaceColor = ThemeAccess.colors(composer4).surfaceContainerHigh;
                    colors[2] = new Color2(surfaceColor);
                    List list = ListFactory.listOf(colors);
                    // the last argument packs an infinite end offset
                    ContentAlignment gradientBackground = BackgroundModifiers.background(fillWidth4, new GradientBrush(list, null, 0L, 9187343241974906880L));
                    BoxPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.topStart, false);
                    int hashCode4 = Long.hashCode(composer4.keyHash);
                    LocalsMap locals4 = composer4.currentLocals();
                    ContentAlignment materialized4 = CoroutineUtils.materialize(composer4, gradientBackground);
                    NodeFactoryHolder.companion.getClass();
                    NodeConstructor constructor4 = NodeSetters.constructor;
                    // Opens the outer box carrying the gradient; inside it a column padded 16 on
                    // all sides and, inside that, a header row are started with the same
                    // constructor.
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    } else {
                        composer4.reuseNode();
                    }
                    // The setters are held in locals so the nested column and row below reuse
                    // them.
                    NodeSetter setPolicy = NodeSetters.setPolicy;
                    Updater.set(composer4, boxPolicy, setPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(composer4, locals4, setLocals);
                    Integer keyHash4 = hashCode4;
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    Updater.set(composer4, keyHash4, setKeyHash);
                    KeyHashHook keyHashHook = NodeSetters.keyHashHook;
                    Updater.applyHook(composer4, keyHashHook);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(composer4, materialized4, setModifier);
                    EmptyModifier emptyModifier4 = EmptyModifier.instance;
                    ContentAlignment paddedModifier = PaddingModifiers.all(emptyModifier4, 16.0f);
                    ColumnPolicy columnPolicy4 = ColumnLayout.columnPolicy(Arrangements.top, Alignments.start, composer4, 0);
                    int hashCode5 = Long.hashCode(composer4.keyHash);
                    LocalsMap locals5 = composer4.currentLocals();
                    ContentAlignment materialized5 = CoroutineUtils.materialize(composer4, paddedModifier);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    } else {
                        composer4.reuseNode();
                    }
                    Updater.set(composer4, columnPolicy4, setPolicy);
                    Updater.set(composer4, locals5, setLocals);
                    // LayoutHelpers.setKeyHash combines the key-hash write and its hook, done as
                    // two separate calls for the outer box.
                    LayoutHelpers.setKeyHash(hashCode5, composer4, setKeyHash, composer4, keyHashHook);
                    Updater.set(composer4, materialized5, setModifier);
                    RowAlignment centerVertically = Alignments.centerVertically;
                    // Header row with start arrangement and vertically centered children.
                    RowPolicy rowPolicy4 = RowLayout.rowPolicy(Arrangements.start, centerVertically, composer4, 48);
                    int hashCode6 = Long.hashCode(composer4.keyHash);
                    LocalsMap locals6 = composer4.currentLocals();
                    ContentAlignment materialized6 = CoroutineUtils.materialize(composer4, emptyModifier4);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    } else {
                        composer4.reuseNode();
                    }
                    Updater.set(composer4, rowPolicy4, setPolicy);
                    Updater.set(composer4, locals6, setLocals);
                    LayoutHelpers.setKeyHash(hashCode6, composer4, setKeyHash, composer4, keyHashHook);
                    Updater.set(composer4, materialized6, setModifier);
                    // Icon card with the CornerShape built from the values shown, filled with
                    // primaryContainer at 90% alpha; its content lambda is obtained through
                    // FileUtils.rememberLambda under a fixed key.
                    CardComponents.card(null, new CornerShape(16.0f, 60, 16.0f, 60, 16.0f, 60, 16.0f, 60), Color2.withAlpha(0.9f, ThemeAccess.colors(composer4).primaryContainer), 0L, 0.0f, 0.0f, null, FileUtils.rememberLambda(-1452708925, new IconSlot(this.third), composer4), composer4, 12582912, 121);
                    Spacers.space(composer4, Padding.width(emptyModifier4, 12.0f));
                    TextAppearance labelStyle = ThemeAccess.typography(composer4).titleLarge;
                    TextWeight bold4 = TextWeight.bold;
                    TextComponents.text(sportTypeLabel, null, ThemeAccess.colors(composer4).onSurface, 0L, bold4, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer4, 1572864, 0, 131002);
                    // Closes the header row, so the spacers and trailing content that follow are
                    // children of the column.
                    composer4.endNode(true);
                    // Two 12-unit spacers back to back separate the header from the trailing
                    // content.
                    Spacers.space(composer4, Padding.height(emptyModifier4, 12.0f));
                    Spacers.space(composer4, Padding.height(emptyModifier4, 12.0f));
                    // trailingContent is invoked with flags 0 inside the column, below the header.
                    trailingContent.invoke(composer4, 0);
                    // These two endNode calls close the column and then the outer box, balancing
                    // the three startNode calls in this case.
                    composer4.endNode(true);
                    composer4.endNode(true);
                } else {
                    composer4.skip();
                }
                return done;
            case 4:
                BadgeModel badgeIcon = (BadgeModel) this.first;
                DateModel formattedDate = (DateModel) this.second;
                MutableStateHolder stateHolder = (MutableStateHolder) this.third;
                // The padding from the first invoke argument drives both the flag adjustment and
                // the content modifier.
                EdgeSizes contentPadding = (EdgeSizes) obj;
                ActiveComposer composer5 = (ActiveComposer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                // When bits 1–2 of the flags are clear, the padding's change state is folded in: 4
                // if it changed, 2 if not. Example: flags 16 with unchanged padding become 18, and
                // 18 & 19 equals 18, so visible5 is false; with changed padding they become 20,
                // and 20 & 19 = 16 gives true.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= !composer5.changed(contentPadding) ? 2 : 4;
                }
                boolean visible5 = (intValue7 & 19) != 18;
                if (composer5.shouldRun(intValue7 & 1, visible5)) {
                    // Box filling the size, padded by the supplied padding and then by the content
                    // insets.
                    ContentAlignment paddedContent = ErrorFactory.withInsets(PaddingModifiers.values(Padding.fillSize, contentPadding), ErrorFactory.contentInsets);
                    BoxPolicy boxPolicy5 = BoxLayout.boxPolicy(Alignments.topStart, false);
                    int hashCode7 = Long.hashCode(composer5.keyHash);
                    LocalsMap locals7 = composer5.currentLocals();
                    ContentAlignment materialized7 = CoroutineUtils.materialize(composer5, paddedContent);
                    NodeFactoryHolder.companion.getClass();
                    NodeConstructor constructor5 = NodeSetters.constructor;
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(constructor5);
                    } else {
                        composer5.reuseNode();
                    }
                    Updater.set(composer5, boxPolicy5, NodeSetters.setPolicy);
                    Updater.set(composer5, locals7, NodeSetters.setLocals);
                    Updater.set(composer5, hashCode7, NodeSetters.setKeyHash);
                    Updater.applyHook(composer5, NodeSetters.keyHashHook);
                    Updater.set(composer5, materialized7, NodeSetters.setModifier);
                    Object stateUpdater = composer5.rememberedValue();
                    // Built only when the slot is empty, with no change checks, so a later
                    // different stateHolder does not replace the stored StateUpdater.
                    if (stateUpdater == empty) {
                        stateUpdater = new StateUpdater(stateHolder, 18);
                        composer5.updateRememberedValue(stateUpdater);
                    }
                    BadgePanel.render(badgeIcon, formattedDate, (Function1) stateUpdater, composer5, 392);
                    composer5.endNode(true);
                } else {
                    composer5.skip();
                }
                return done;
            case 5:
                AudioJob audioJob = (AudioJob) this.second;
                AudioSettings audioSettings = (AudioSettings) this.third;
                // Saves only when the first capture is not the none sentinel (an identity
                // comparison), using the job's context and the settings' format; no composer is
                // involved.
                if (this.first != AudioSentinels.none) {
                    AudioFile.save(audioJob.context, this.first, audioSettings.format);
                }
                return done;
            default:
                // Any variant outside 0–5 lands here, with the editor controller, font result and
                // state holder as captures.
                EditorController mContext = (EditorController) this.first;
                FontResult fontReqeust = (FontResult) this.second;
                MutableStateHolder stateHolder2 = (MutableStateHolder) this.third;
                ActiveComposer composer7 = (ActiveComposer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                boolean visible7 = (intValue8 & 17) != 16;
                if (composer7.shouldRun(intValue8 & 1, visible7)) {
                    Object rememberedAction = composer7.rememberedValue();
                    // Like variant 4, the StateActions callback is created once per slot and kept
                    // across recompositions.
                    if (rememberedAction == empty) {
                        rememberedAction = new StateActions(stateHolder2, 12);
                        composer7.updateRememberedValue(rememberedAction);
                    }
                    // The font panel is emitted directly, without a layout node of its own around
                    // it.
                    EditorPanels.fontPanel(mContext, fontReqeust, (ActionCallback) rememberedAction, null, composer7, 384);
                } else {
                    composer7.skip();
                }
                return done;
        }
    }
}
