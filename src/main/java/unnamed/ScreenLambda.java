/*
 * Implements a single two-argument function object whose behavior is chosen by an integer kind, so
 * one class can stand in for many different Compose content lambdas and event callbacks.
 * Constructors store three captured values and the kind, and invoke casts those captures and its
 * two arguments to the types the chosen branch expects. A branch then does one of three things: it
 * emits layout nodes into the composer, forwards to another composable with fixed change flags, or
 * runs a non-UI action such as launching a coroutine or moving a drag offset. Every branch
 * finishes by returning the shared unit value. A caller must pair each kind with captures and
 * arguments of exactly the types that branch casts to, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.telmevel.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All four fields are final and set once in a constructor. A given instance therefore always runs
 * the same branch with the same captured objects for as long as it is held.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 19 each have their own case; any other value,
     * including negatives and anything above 19, falls through to the default branch that launches
     * a channel animation.
     */
    public final int kind;
    /**
     * The three captured values have no fixed meaning of their own. Each case decides what they
     * are: for kind 2, first is the icon, third the title and second the subtitle, while for kind
     * 12 they are a scope, a view model and an animation host.
     */
    public final Object first;
    /**
     * Every constructor that gives this parameter a concrete type declares it as String. That
     * matches the cases that read a String from third: the title of kind 2, the label of kinds 4
     * and 9, and the texts of kinds 17 and 18.
     */
    public final Object third;
    public final Object second;

    /**
     * Fixes kind to 2, the icon row. The title goes into third and the subtitle into second, which
     * is the mapping case 2 uses when it reads them back, so swapping the arguments swaps the two
     * text lines on screen.
     */
    public ScreenLambda(ImageVector first, String third, String second) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General-purpose constructor taking arguments in field order first, second, third, followed
     * by kind. The kind is stored without any range check, so an unknown value silently selects
     * the default branch.
     */
    public ScreenLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the fields in the same order as the four-argument constructor, and takes kind from
     * the final argument.
     */
    public ScreenLambda(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind to 4, the action row. The label, callback and layout modifier are stored in
     * third, second and first, which are the slots case 4 casts them back from.
     */
    public ScreenLambda(String third, ActionCallback second, ContentAlignment first, int unused) {
        this.kind = 4;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * The String argument comes first in the parameter list but is stored in third, and the next
     * two arguments go to first and second. Kind comes from the last argument. This suits cases
     * such as 9, 17 and 18, which read a String from third.
     */
    public ScreenLambda(String third, Object first, Object second, int unused, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Shared empty starting point for modifier chains. Several branches build size, width,
        // height, padding or clip modifiers on it so that nothing from an outer chain leaks in.
        Modifier modifier = Modifier.EMPTY;
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember block compares against it to detect first composition and only then builds and
        // stores a new object.
        EmptySlot emptySlot = ComposerSlots.EMPTY;
        // Only case 8 reads this, as the false outcome of its skip test. That makes case 8's test
        // behave exactly like the inline test the other composable cases use.
        boolean noChange = false;
        // Returned from every branch. Case 0 also passes it as the constant key of the badge's
        // pointer input, so that key never changes between compositions.
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each kind is the body of a different composable or callback.
        switch (kind) {
            // Header card. A full-width gradient box holds a padded column. That column contains a
            // row with the logo and the title texts, a version badge that reacts to pointer input,
            // and the links section.
            case 0: {
                ScreenActions screenActions = (ScreenActions) first;
                ActionCallback actionCallback = (ActionCallback) second;
                String versionName = (String) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skip test shared by the composable kinds. Bit 0 of the flags and whether the low
                // two bits equal 2 are passed to shouldExecute. When it answers false,
                // skipToGroupEnd moves past this group without emitting anything new, so the
                // previous output stays.
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                    // Three gradient stops in brush order: the primary color copied with 0.18, the
                    // secondary copied with 0.14, then plain tertiary. All three are read from the
                    // current theme on each composition, so a theme change recolors the header.
                    Color2[] gradientColors = new Color2[3];
                    long primaryTint = Color2.copy(0.18F, ClassMapping.themeOf(composerImpl).primary);
                    gradientColors[0] = new Color2(primaryTint);
                    long secondaryTint = Color2.copy(0.14F, ClassMapping.themeOf(composerImpl).secondary);
                    gradientColors[1] = new Color2(secondaryTint);
                    long tertiary = ClassMapping.themeOf(composerImpl).tertiary;
                    gradientColors[2] = new Color2(tertiary);
                    List colors = UiHelpers.listOf(gradientColors);
                    // The last argument is the packed infinite end offset.
                    ContentAlignment gradientBackground = ModifierExtensions.background(fillMaxWidth,
                            new LinearGradientBrush(colors, null, 0L, 9187343241974906880L));
                    BoxAlignment topStart = Alignments.TOP_START;
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(topStart, false);
                    // The key hash, the current locals map and the materialized modifier are all
                    // computed before startReusableNode. The setters below then write them onto
                    // the node that was just created or reused.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, gradientBackground);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    // This node pattern repeats through the class. startReusableNode opens the
                    // node group; createNode builds a fresh node only while inserting, and useNode
                    // otherwise reuses the existing one. Every open must be balanced by a later
                    // end(true), or later groups nest under the wrong parent.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    SetterBlock setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
                    // Setters run in the order measure policy, locals map, key hash, locals,
                    // modifier, and every node in this class follows that same order.
                    ComposeSetters.set(composerImpl, boxPolicy, setMeasurePolicy);
                    SetterBlock setLocalMap = ComposeNodes.SET_LOCAL_MAP;
                    ComposeSetters.set(composerImpl, localMap, setLocalMap);
                    SetterBlock setKeyHash = ComposeNodes.SET_KEY_HASH;
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), setKeyHash);
                    LocalsSetter setLocals = ComposeNodes.SET_LOCALS;
                    ComposeSetters.setLocals(composerImpl, setLocals);
                    SetterBlock setModifier = ComposeNodes.SET_MODIFIER;
                    ComposeSetters.set(composerImpl, materialized, setModifier);
                    // The inner column is padded by 18 and 16 inside the full-width gradient box,
                    // so the gradient reaches the card's edges while the content is inset.
                    ContentAlignment headerPadding = PaddingModifiers.padding(fillMaxWidth, 18.0F, 16.0F);
                    VerticalArrangement top = LayoutUtils.TOP;
                    HorizontalAlignment start = Alignments.START;
                    LayoutResult columnPolicy = LayoutFactory.columnPolicy(top, start, composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals columnLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment columnModifier = ModifierMaterializer.materialize(composerImpl, headerPadding);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, columnLocals, setLocalMap);
                    // Combines the key-hash write and the locals write, which the outer box
                    // performed as two separate set calls, into one helper call with the same
                    // setters.
                    NodeUpdates.updateKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, columnModifier, setModifier);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutUtils.START, centerVertically, composerImpl, 48);
                    int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals rowLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment rowModifier = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, rowPolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, rowLocals, setLocalMap);
                    NodeUpdates.updateKeyHash(rowHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, rowModifier, setModifier);
                    CornerShape circle = ShapeConstants.CIRCLE;
                    // Circular logo surface filled with primaryContainer. Its content is the
                    // composable held in SettingsDefaults.LOGO.
                    Surfaces.surface(null, circle, ClassMapping.themeOf(composerImpl).primaryContainer, 0L, 0.0F, 0.0F,
                            null, SettingsDefaults.LOGO, composerImpl, 12582912, 121);
                    Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 12.0F));
                    // The title column spaces its children 2 apart, which keeps the app name and
                    // the tagline visually grouped beside the logo.
                    LayoutResult titlePolicy = LayoutFactory.columnPolicy(
                            new SpacedArrangement(2.0F, true, new AlignmentFunction(4)), start, composerImpl, 6);
                    int titleHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals titleLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment titleModifier = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, titlePolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, titleLocals, setLocalMap);
                    NodeUpdates.updateKeyHash(titleHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, titleModifier, setModifier);
                    // The app name comes from resources and is shown bold in headlineSmall. The
                    // tagline that follows is a fixed English string in onSurfaceVariant.
                    String stringResource = StringResources.stringResource(composerImpl, R.string.app_name);
                    TextAppearance headlineStyle = ClassMapping.typographyOf(composerImpl).headlineSmall;
                    FontWeightValue bold = FontWeightValue.BOLD;
                    TextLabel.text(stringResource, null, 0L, 0L, bold, null, 0L, null, 0L, 2, false, 1, 0, headlineStyle,
                            composerImpl, 1572864, 24960, 110526);
                    TextAppearance bodyStyle = ClassMapping.typographyOf(composerImpl).bodyMedium;
                    TextLabel.text("Open source code editor.", null, ClassMapping.themeOf(composerImpl).onSurfaceVariant,
                            0L, null, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle, composerImpl, 6, 24960, 110586);
                    // The first end closes the title column and the second closes the logo row.
                    // The padded column stays open to receive the spacer, the badge and the links.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 12.0F));
                    // The chain clips to a circle and then fills secondaryContainer with the
                    // rounded style. The pointer input added next wraps this whole chain, so the
                    // entire badge area receives touches.
                    ContentAlignment badgeBackground = ModifierExtensions.background(UiHelpers.clip(modifier, circle),
                            ClassMapping.themeOf(composerImpl).secondaryContainer, ShapeStyles.ROUNDED);
                    // The pointer handler is rebuilt when the actions object changes by instance
                    // or the callback changes by value. Otherwise the stored handler is reused,
                    // and the pointer input keeps receiving the same handler object.
                    boolean changed = composerImpl.changedInstance(screenActions) | composerImpl.changed(actionCallback);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptySlot) {
                        rememberedValue = new PointerHandler(0, screenActions, actionCallback);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue;
                    ContentAlignment clickable = PointerModifiers.pointerInput(badgeBackground, unit, handler);
                    LayoutPolicy badgePolicy = BoxPolicies.boxPolicy(topStart, false);
                    int badgeHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals badgeLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment badgeModifier = ModifierMaterializer.materialize(composerImpl, clickable);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, badgePolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, badgeLocals, setLocalMap);
                    NodeUpdates.updateKeyHash(badgeHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, badgeModifier, setModifier);
                    // For example, a versionName of "2.1" displays "Version v2.1". Java string
                    // concatenation turns a null name into "Version vnull".
                    String versionText = "Version v" + versionName;
                    // The badge text carries its own padding of 12 and 7, so the colored circle
                    // extends beyond the text on every side.
                    ContentAlignment versionPadding = PaddingModifiers.padding(modifier, 12.0F, 7.0F);
                    TextAppearance labelStyle = ClassMapping.typographyOf(composerImpl).labelLarge;
                    TextLabel.text(versionText, versionPadding, ClassMapping.themeOf(composerImpl).onSecondaryContainer,
                            0L, FontWeightValue.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl,
                            1572912, 0, 131000);
                    // Closes the badge box. The spacer and links that follow are added to the
                    // padded column, not to the badge.
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 12.0F));
                    AboutSection.links(composerImpl, 0);
                    // Five nodes were opened in this case: the gradient box, the padded column,
                    // the logo row, the title column and the badge. Three have been closed so far;
                    // these last two ends close the padded column and then the gradient box.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    break;
                }
            }
            // Bounded list panel with width between 180 and 320 and height up to 240. An optional
            // progress bar sits above a lazy column whose item content is built from the loading
            // state.
            case 1: {
                LoadingState loadingState = (LoadingState) first;
                ListState listState = (ListState) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    ContentAlignment sizeLimits = SizeModifiers.heightIn(
                            SizeModifiers.widthIn(modifier, 180.0F, 320.0F), 0.0F, 240.0F, 1);
                    LayoutResult columnPolicy = LayoutFactory.columnPolicy(LayoutUtils.TOP, Alignments.START,
                            composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, sizeLimits);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, columnPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    // Both branches open a replace group but with different keys. When isLoading
                    // flips, the composer sees a different group at this position and replaces its
                    // contents instead of reusing them. The empty else group keeps the lazy
                    // column's position in the slot table the same whether or not the bar is
                    // shown.
                    if (loadingState.isLoading) {
                        composerImpl.startReplaceGroup(-1182644547);
                        // The progress bar spans the full width with a padding of 4 and is 4 high.
                        // Its colors and progress are left at the indicator's defaults.
                        ProgressIndicators.linearProgress(SizeModifiers.height(
                                PaddingModifiers.paddingWithDefaults(SizeModifiers.FILL_MAX_WIDTH, 4.0F, 0.0F, 2), 4.0F),
                                0L, 0L, 0, 0.0F, composerImpl, 6);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-1182383155);
                        composerImpl.end(false);
                    }
                    FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                    // The item-content lambda captures the loading state and the callback. It is
                    // rebuilt whenever either one changes, so the lazy column never renders with a
                    // stale state or callback.
                    boolean changed = composerImpl.changed(loadingState) | composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptySlot) {
                        rememberedValue = new ClickLambda(10, loadingState, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The lazy column fills the width and scrolls with the passed list state. Its
                    // height is still capped at 240 by the outer column's limits.
                    LazyLists.lazyColumn(fillMaxWidth, listState, null, null, null, null, false, null,
                            (Function1) rememberedValue, composerImpl, 6, 508);
                    composerImpl.end(true);
                    break;
                }
            }
            // List row made of a 40-size circular icon badge, a 16 gap, and a column that takes
            // the remaining width and shows a bold title above a smaller subtitle.
            case 2: {
                ImageVector imageVector = (ImageVector) first;
                String title = (String) third;
                String subtitle = (String) second;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // Padding is placed before fillMaxWidth in the chain, so the fill is measured
                    // inside the padding.
                    ContentAlignment rowLayout = PaddingModifiers.paddingWithDefaults(modifier, 16.0F, 0.0F, 2)
                            .then(SizeModifiers.FILL_MAX_WIDTH);
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutUtils.START, centerVertically, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, rowLayout);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    SetterBlock setMeasurePolicy = ComposeNodes.SET_MEASURE_POLICY;
                    ComposeSetters.set(composerImpl, rowPolicy, setMeasurePolicy);
                    SetterBlock setLocalMap = ComposeNodes.SET_LOCAL_MAP;
                    ComposeSetters.set(composerImpl, localMap, setLocalMap);
                    SetterBlock setKeyHash = ComposeNodes.SET_KEY_HASH;
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), setKeyHash);
                    LocalsSetter setLocals = ComposeNodes.SET_LOCALS;
                    ComposeSetters.setLocals(composerImpl, setLocals);
                    SetterBlock setModifier = ComposeNodes.SET_MODIFIER;
                    ComposeSetters.set(composerImpl, materialized, setModifier);
                    BoxAlignment center = Alignments.CENTER;
                    ContentAlignment iconSize = SizeModifiers.size(modifier, 40.0F);
                    ThemeColors themeColors = ClassMapping.themeOf(composerImpl);
                    // The badge is a primaryContainer circle of size 40, and the icon inside is 20
                    // and centered by the box policy. That leaves a margin of (40 - 20) / 2 = 10
                    // on each side.
                    ContentAlignment iconBackground = ModifierExtensions.background(iconSize,
                            themeColors.primaryContainer, ShapeConstants.CIRCLE);
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(center, false);
                    int boxHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals boxLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment boxModifier = ModifierMaterializer.materialize(composerImpl, iconBackground);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, boxPolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, boxLocals, setLocalMap);
                    NodeUpdates.updateKeyHash(boxHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, boxModifier, setModifier);
                    long tint = ClassMapping.themeOf(composerImpl).onPrimaryContainer;
                    // The content description is null, so the icon carries no accessible label of
                    // its own; the title text beside it is the row's readable content.
                    IconViews.icon(imageVector, null, SizeModifiers.size(modifier, 20.0F), tint, composerImpl, 432, 0);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 16.0F));
                    // Weight 1 with fill set to true makes the text column take all the row width
                    // left over after the 40 badge and the 16 spacer.
                    PaddingWeight layoutWeight = new PaddingWeight(1.0F, true);
                    LayoutResult columnPolicy = LayoutFactory.columnPolicy(LayoutUtils.TOP, Alignments.START,
                            composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals columnLocals = composerImpl.currentCompositionLocalMap();
                    ContentAlignment columnModifier = ModifierMaterializer.materialize(composerImpl, layoutWeight);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
                    ComposeSetters.set(composerImpl, columnLocals, setLocalMap);
                    NodeUpdates.updateKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, setLocals);
                    ComposeSetters.set(composerImpl, columnModifier, setModifier);
                    TextAppearance titleStyle = ClassMapping.typographyOf(composerImpl).titleMedium;
                    // The title and the subtitle share the same font family. Only the title is set
                    // bold, and each uses its own typography style and theme color.
                    FontFamilyValue fontFamily = FontFamilies.PRIMARY;
                    FontWeightValue bold = FontWeightValue.BOLD;
                    long titleColor = ClassMapping.themeOf(composerImpl).onSurface;
                    TextLabel.text(title, null, titleColor, 0L, bold, fontFamily, 0L, null, 0L, 2, false, 1, 0,
                            titleStyle, composerImpl, 1572864, 24960, 110394);
                    TextAppearance subtitleStyle = ClassMapping.typographyOf(composerImpl).bodySmall;
                    TextLabel.text(subtitle, null, ClassMapping.themeOf(composerImpl).onSurfaceVariant, 0L, null,
                            fontFamily, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composerImpl, 0, 24960, 110458);
                    composerImpl.end(true);
                    composerImpl.end(true);
                    break;
                }
            }
            // Lays out three children under a remembered custom measure policy. The first two
            // content lambdas are used as given, and the third is wrapped together with the spring
            // holder in a ContentLambda before it is added.
            case 3: {
                ComposableContent composableLambda = (ComposableContent) first;
                ComposableContent composableLambda2 = (ComposableContent) second;
                ComposableContent composableLambda3 = (ComposableContent) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // springSpec is computed on every composition, but the holder is remembered
                    // with no key. Only the spring state from first composition is stored in it,
                    // and later values are not picked up.
                    SpringState springState = ComposeHelpers.springSpec(SpringDefaults.DefaultSpatial, composerImpl);
                    Object rememberedHolder = composerImpl.rememberedValue();
                    if (rememberedHolder == emptySlot) {
                        rememberedHolder = new SpringHolder(springState);
                        composerImpl.updateRememberedValue(rememberedHolder);
                    }
                    SpringHolder springHolder = (SpringHolder) rememberedHolder;
                    FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                    // The combined content emits its children in the order of this list, so the
                    // three children always reach the layout as first, second, then the wrapped
                    // third.
                    List contents = UiHelpers.listOf(new Function2[]{composableLambda, composableLambda2,
                            ComposableLambdas.rememberLambda(-1333331860,
                                    new ContentLambda(8, composableLambda3, springHolder), composerImpl)});
                    // Remembered slots are read in a fixed sequence: holder, then callback, then
                    // policy. Reordering these reads or making one conditional would hand each
                    // read another slot's stored value on recomposition, and the casts would then
                    // fail.
                    Object rememberedCallback = composerImpl.rememberedValue();
                    if (rememberedCallback == emptySlot) {
                        rememberedCallback = new ChildCallback(springHolder);
                        composerImpl.updateRememberedValue(rememberedCallback);
                    }
                    DisposableCallback disposableCallback = (DisposableCallback) rememberedCallback;
                    ComposableContent combined = ComposableCollections.combine(contents);
                    Object rememberedPolicy = composerImpl.rememberedValue();
                    if (rememberedPolicy == emptySlot) {
                        // The measure policy is built on the callback, which in turn holds the
                        // spring holder. All three remembered objects therefore refer to the same
                        // first-composition holder.
                        rememberedPolicy = new StateObserver(disposableCallback);
                        composerImpl.updateRememberedValue(rememberedPolicy);
                    }
                    LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedPolicy;
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, layoutPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    // The children are invoked only after the node's setters have run, so they are
                    // emitted as children of this layout node.
                    combined.invoke(composerImpl, 0);
                    composerImpl.end(true);
                    break;
                }
            }
            // Forwarding case. The captured values go to AboutSection.actionRow, and p2 is ignored
            // because the flags passed on come from updateChangedFlags applied to a constant, not
            // from the caller's flags.
            case 4: {
                String labelText = (String) third;
                ActionCallback actionCallback = (ActionCallback) second;
                ContentAlignment horizontalLayout = (ContentAlignment) first;
                Composer composer = (Composer) p1;
                AboutSection.actionRow(labelText, actionCallback, horizontalLayout, composer,
                        ComposeHelpers.updateChangedFlags(433));
                break;
            }
            // Box whose layout modifier reports layout results to a remembered callback. The
            // callback has no key, so the request holder captured on first composition is the one
            // it keeps using.
            case 5: {
                ContentAlignment size = (ContentAlignment) first;
                RequestHolder requestHolder = (RequestHolder) second;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == emptySlot) {
                        rememberedValue = new RequestCallback(requestHolder, 1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // onLayout is chained after the caller's size modifier, so the callback
                    // observes the box as it is sized by that modifier.
                    ContentAlignment withCallback = ModifierExtensions.onLayout(size, (Function1) rememberedValue);
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.TOP_START, true);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, withCallback);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, boxPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    // The content runs inside the box, so it is measured under the box's
                    // constraints and placed from the top start.
                    content.invoke(composerImpl, 0);
                    composerImpl.end(true);
                    break;
                }
            }
            // Forwards to ItemRows.itemRow in the same way as case 4: p2 is not read, and the
            // flags are derived from a constant.
            case 6: {
                ContentAlignment horizontalLayout = (ContentAlignment) first;
                ItemCollection itemCollection = (ItemCollection) second;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) p1;
                ItemRows.itemRow(horizontalLayout, itemCollection, content, composer,
                        ComposeHelpers.updateChangedFlags(385));
                break;
            }
            // Forwards to FileRows.fileRow with the file item and two callbacks, and ignores p2.
            case 7: {
                FileItem fileItem = (FileItem) first;
                ActionCallback rowContent = (ActionCallback) second;
                ActionCallback model = (ActionCallback) third;
                Composer composer = (Composer) p1;
                FileRows.fileRow(fileItem, rowContent, model, composer, ComposeHelpers.updateChangedFlags(57));
                break;
            }
            // Sticky-scroll settings block. A master switch is followed by an animated group that
            // appears only while sticky scroll is enabled, then two more switches.
            case 8: {
                EditorSettings sticky = (EditorSettings) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                StickyStateSource dialogEvent = (StickyStateSource) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                boolean shouldCompose = (changedFlags & 3) != 2 ? true : noChange;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, shouldCompose)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // The switch shows the setting value read from the captured settings object.
                    // Its listener is rebuilt whenever the coroutine scope instance changes.
                    boolean stickyScroll = sticky.stickyScroll;
                    boolean changed = composerImpl.changedInstance(coroutineScope);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == emptySlot) {
                        rememberedValue = new ToggleListener(coroutineScope, 16);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onStickyScrollChange = (Function1) rememberedValue;
                    ComposableContent stickyScrollIcon = SettingsDefaults.STICKY_SCROLL_ICON;
                    UiHelpers.switchSetting("Enable Sticky Scroll", "Pin class and method headers to the top while scrolling",
                            stickyScroll, onStickyScrollChange, stickyScrollIcon, false, composerImpl, 24630, 32);
                    // Visibility again follows stickyScroll. Entry fades in while expanding
                    // vertically, and exit fades out while shrinking vertically, each with its own
                    // spring settings. The shown content is a StickyContent built from the dialog
                    // event source, the settings and the scope.
                    SettingsDefaults.animatedVisibility(sticky.stickyScroll, null,
                            Transitions.fadeIn(SettingsDefaults.spring(0.8F, 400.0F, null, 4), 14)
                                    .plus(Transitions.expandVertically(SettingsDefaults.spring(0.0F, 400.0F, null, 5), 2)),
                            Transitions.fadeOut(SettingsDefaults.spring(0.0F, 500.0F, null, 5), 14)
                                    .plus(Transitions.shrinkVertically(SettingsDefaults.spring(0.0F, 500.0F, null, 5), 2)),
                            null,
                            ComposableLambdas.rememberLambda(-87708709,
                                    new StickyContent(dialogEvent, sticky, coroutineScope), composerImpl),
                            composerImpl, 200064);
                    // The Prefer Inner Scope and Auto Collapse switches lie outside the animated
                    // group, so they stay visible even while sticky scroll is off.
                    boolean preferInnerScope = sticky.stickyScrollPreferInnerScope;
                    // The three listener slots follow one another in a fixed order. Each is keyed
                    // only on the scope instance, so toggling a setting does not rebuild any
                    // listener.
                    boolean changed2 = composerImpl.changedInstance(coroutineScope);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == emptySlot) {
                        rememberedValue2 = new ToggleListener(coroutineScope, 17);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    UiHelpers.switchSetting("Prefer Inner Scope",
                            "Push out top stuck lines to show nested inner scopes if max lines are exceeded",
                            preferInnerScope, (Function1) rememberedValue2, SettingsDefaults.INNER_SCOPE_ICON, false,
                            composerImpl, 24630, 32);
                    boolean autoCollapse = sticky.stickyScrollAutoCollapse;
                    boolean changed3 = composerImpl.changedInstance(coroutineScope);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed3 || rememberedValue3 == emptySlot) {
                        rememberedValue3 = new ToggleListener(coroutineScope, 18);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    UiHelpers.switchSetting("Auto Collapse", "Hide stuck lines temporarily when selecting text behind them",
                            autoCollapse, (Function1) rememberedValue3, SettingsDefaults.AUTO_COLLAPSE_ICON, false,
                            composerImpl, 24630, 32);
                    break;
                }
            }
            // Forwards the label, image source and callback to ModifierExtensions.imageRow, and
            // ignores p2.
            case 9: {
                String label = (String) third;
                ImageSource imageSource = (ImageSource) first;
                ActionCallback actionCallback = (ActionCallback) second;
                Composer composer = (Composer) p1;
                ModifierExtensions.imageRow(label, imageSource, actionCallback, composer,
                        ComposeHelpers.updateChangedFlags(71));
                break;
            }
            // Square 48 by 48 box in the theme's primary color with the rounded style. Centered
            // text is drawn in onPrimary at 14 sp.
            case 10: {
                ThemeColors theme = (ThemeColors) first;
                ToggleState toggle = (ToggleState) second;
                LabelData labelData = (LabelData) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    BoxAlignment center = Alignments.CENTER;
                    ContentAlignment alignedRowItems = ModifierExtensions.background(
                            SizeModifiers.size(modifier, 48.0F, 48.0F), theme.primary, ShapeStyles.ROUNDED);
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(center, false);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, alignedRowItems);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, boxPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    boolean upperCase = (Boolean) toggle.state.getValue();
                    String label = labelData.text;
                    if (upperCase) {
                        label = label.toUpperCase(Locale.ROOT);
                    }
                    TextLabel.text(label, null, theme.onPrimary, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composerImpl, 24576, 0, 262122);
                    composerImpl.end(true);
                    break;
                }
            }
            // Forwards the screen arguments, view model and selection holder to
            // EditorScreens.screen, and ignores p2.
            case 11: {
                ScreenArgs screenArgs = (ScreenArgs) first;
                AppViewModel appViewModel = (AppViewModel) second;
                SelectionHolder selectionState = (SelectionHolder) third;
                Composer composer = (Composer) p1;
                EditorScreens.screen(screenArgs, appViewModel, selectionState, composer,
                        ComposeHelpers.updateChangedFlags(1));
                break;
            }
            // Not composable. Here p1 and p2 are the destination and source session records.
            // Nothing in this branch waits on the launched coroutine before the view model call
            // runs.
            case 12: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                AppViewModel appViewModel = (AppViewModel) second;
                AnimationHost fileTabsHost = (AnimationHost) third;
                SessionRecord dstFile = (SessionRecord) p1;
                SessionRecord srcFile = (SessionRecord) p2;
                Coroutines.launch(coroutineScope, null, null, new LaunchBlock(fileTabsHost, null, 1), 3);
                // The destination entry's uri is passed first and the source entry's uri second.
                // Swapping the two records swaps which entry is replaced.
                appViewModel.replaceEntry(dstFile.entry.uri(), srcFile.entry.uri());
                break;
            }
            // Scrollable menu column. The caller's modifier gets vertical padding from
            // MenuDefaults and an intrinsic max height before vertical scrolling is applied.
            // Content runs in column scope with flags 6.
            case 13: {
                ContentAlignment modifierArg = (ContentAlignment) first;
                ScrollStateHolder scrollState = (ScrollStateHolder) second;
                ComposableContent content = (ComposableContent) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // Intrinsic height is applied before verticalScroll in the chain, so the
                    // column is sized from its children's intrinsics before the scroll wraps it.
                    ContentAlignment scrollable = ScrollModifiers.verticalScroll(LayoutUtils.height(
                            PaddingModifiers.paddingWithDefaults(modifierArg, 0.0F, MenuDefaults.VERTICAL_PADDING, 1),
                            IntrinsicSize.Max), scrollState, true);
                    LayoutResult columnPolicy = LayoutFactory.columnPolicy(LayoutUtils.TOP, Alignments.START,
                            composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, scrollable);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, columnPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    content.invokeInScope(ColumnScopes.INSTANCE, composerImpl, 6);
                    composerImpl.end(true);
                    break;
                }
            }
            // Forwards to ComposeHelpers.fileItemRow with the item, a callback and a one-argument
            // function, and ignores p2.
            case 14: {
                FileItem sortedModel = (FileItem) first;
                ActionCallback rowContent = (ActionCallback) second;
                Function1 model = (Function1) third;
                Composer composer = (Composer) p1;
                ComposeHelpers.fileItemRow(sortedModel, rowContent, model, composer,
                        ComposeHelpers.updateChangedFlags(57));
                break;
            }
            // Drag step. p1 is the new offset as a Float. The difference from the stored offset is
            // reversed if the connection requires it and converted to an offset, then dispatched
            // as a scroll. The amount returned is converted back and added to the stored offset.
            case 15: {
                DragState sortedItem = (DragState) first;
                DensityScale nestedScrollConnection = (DensityScale) second;
                ScrollSettings nestedScrollDispatcher = (ScrollSettings) third;
                float newOffset = (Float) p1;
                long delta = nestedScrollConnection.toOffset(
                        nestedScrollConnection.reverseIfNeeded(newOffset - sortedItem.offset));
                DensityScale flingBehavior = nestedScrollDispatcher.logic;
                // Only the amount the dispatch reports is added, not the requested amount. With no
                // reversal, a stored offset of 10 and a new offset of 25 request 15; if the
                // dispatch returns the equivalent of 6, the offset becomes 16.
                float consumed = nestedScrollConnection.reverseIfNeeded(nestedScrollConnection.toFloat(
                        flingBehavior.dispatchScroll(flingBehavior.scope, delta, 1)));
                sortedItem.offset += consumed;
                break;
            }
            // Two-child layout sized to its minimum intrinsic width. It uses a remembered measure
            // policy built on a remembered scope holder.
            case 16: {
                Function2 content = (Function2) first;
                ComposableContent extraContent = (ComposableContent) second;
                SpringState springState = (SpringState) third;
                Composer composer = (Composer) p1;
                int changedFlags = (Integer) p2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    // The coroutine scope is remembered before the holder that wraps it, and both
                    // have no key. The holder therefore keeps the first scope and the first spring
                    // state for this position.
                    Object rememberedScope = composerImpl.rememberedValue();
                    if (rememberedScope == emptySlot) {
                        rememberedScope = LayoutUtils.rememberScope(composerImpl);
                        composerImpl.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
                    Object rememberedHolder = composerImpl.rememberedValue();
                    if (rememberedHolder == emptySlot) {
                        rememberedHolder = new ScopeHolder(coroutineScope, springState);
                        composerImpl.updateRememberedValue(rememberedHolder);
                    }
                    ScopeHolder scopeHolder = (ScopeHolder) rememberedHolder;
                    // Sizes the layout to its children's minimum intrinsic width instead of
                    // filling the width it is offered.
                    ContentAlignment fillWidthModifier = LayoutUtils.width(IntrinsicSize.Min);
                    ComposableContent combined = ComposableCollections.combine(
                            UiHelpers.listOf(new Function2[]{content, extraContent}));
                    // The measure policy is created once, from the holder, so later compositions
                    // reuse the same policy object.
                    Object rememberedPolicy = composerImpl.rememberedValue();
                    if (rememberedPolicy == emptySlot) {
                        rememberedPolicy = new StateObserver(scopeHolder);
                        composerImpl.updateRememberedValue(rememberedPolicy);
                    }
                    LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedPolicy;
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocals localMap = composerImpl.currentCompositionLocalMap();
                    ContentAlignment materialized = ModifierMaterializer.materialize(composerImpl, fillWidthModifier);
                    NodeConstructor constructor = ComposeNodes.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetters.set(composerImpl, layoutPolicy, ComposeNodes.SET_MEASURE_POLICY);
                    ComposeSetters.set(composerImpl, localMap, ComposeNodes.SET_LOCAL_MAP);
                    ComposeSetters.set(composerImpl, Integer.valueOf(hashCode), ComposeNodes.SET_KEY_HASH);
                    ComposeSetters.setLocals(composerImpl, ComposeNodes.SET_LOCALS);
                    ComposeSetters.set(composerImpl, materialized, ComposeNodes.SET_MODIFIER);
                    combined.invoke(composerImpl, 0);
                    composerImpl.end(true);
                    break;
                }
            }
            // Forwards to LayoutUtils.labeledControl. first is passed uncast, so its type is
            // whatever that method accepts.
            case 17: {
                String controlInfo = (String) third;
                ComposableContent control = (ComposableContent) second;
                Composer composer = (Composer) p1;
                LayoutUtils.labeledControl(controlInfo, first, control, composer, ComposeHelpers.updateChangedFlags(391));
                break;
            }
            // Forwards the failure text, version text and modifier to LayoutUtils.infoText, and
            // ignores p2.
            case 18: {
                String failure = (String) third;
                String version = (String) first;
                ContentAlignment modifierArg = (ContentAlignment) second;
                Composer composer = (Composer) p1;
                LayoutUtils.infoText(failure, version, modifierArg, composer, ComposeHelpers.updateChangedFlags(1));
                break;
            }
            // Forwards the title state, divider color and callback to TitleBars.titleBar, and
            // ignores p2.
            case 19: {
                TitleState title = (TitleState) first;
                DividerColor parameters = (DividerColor) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) p1;
                TitleBars.titleBar(title, parameters, function1, composer, ComposeHelpers.updateChangedFlags(393));
                break;
            }
            // Handles every kind outside 0 to 19. p1 is ignored and p2 must be a Float. That value
            // and both animation channels are handed to a ChannelAnimation launched on the
            // captured scope, and the call returns without waiting on it.
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                AnimationChannel fromLambda = (AnimationChannel) second;
                AnimationChannel toLambda = (AnimationChannel) third;
                float floatValue = (Float) p2;
                Coroutines.launch(coroutineScope, null, null,
                        new ChannelAnimation(fromLambda, floatValue, toLambda, null), 3);
                break;
            }
        }
        // Reached by every branch, including the skipped composable groups, so callers always
        // receive the unit instance.
        return unit;
    }
}
