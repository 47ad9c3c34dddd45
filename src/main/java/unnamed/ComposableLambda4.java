/*
 * Holds up to four captured values and runs one of six composable bodies, chosen by caseIndex when
 * the object is built. Each branch casts captured0..3 to the types it needs and reads the
 * receiver, composer and flags passed to invoke. Case 0 sets up a lazy layout with optional
 * prefetching, case 1 draws a context-menu item, and cases 2 and 3 draw settings sections. Case 4
 * builds a row node with an optional icon button, and the default branch returns a key-handling
 * modifier. Every branch reads remembered slots in a fixed order and compares each to the empty
 * sentinel before creating and storing a value, so that order must stay stable across
 * recompositions.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.telmevel.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements ComposeLambda {

   /**
    * This four-argument constructor always selects case 1, the context-menu item body.
    */
   public ComposableLambda4(Function2 labelFactory, LabelProvider labelProvider, ComposeLambda icon, ValueSupplier onClick) {
      this.caseIndex = 1;
      this.captured0 = labelFactory;
      this.captured1 = labelProvider;
      this.captured2 = icon;
      this.captured3 = onClick;
   }

   /**
    * Cases 0 to 4 return the unit value, while the default branch returns the Modifier it builds.
    */
   @Override public final Object invoke(Object receiver, Object composerArg, Object flags) {
      int _caseIndex = this.caseIndex;
      // In case 1 this is the "changed" bit for colors, and 2 is the matching "unchanged" bit.
      int _caseArg0 = 4;
      // It starts null so that, when the view's tag holds no scheduler, the code below creates
      // one.
      PrefetchScheduler viewScheduler = null;
      EmptySlot empty = ComposerSlots.empty;
      UnitValue unit = UnitValue.INSTANCE;
      Object captured3 = this.captured3;
      Object captured2 = this.captured2;
      Object captured1 = this.captured1;
      Object captured0 = this.captured0;
      switch(_caseIndex) {
         case 0: {
            PrefetchState prefetchState = (PrefetchState) captured0;
            Modifier modifier = (Modifier) captured1;
            LayoutPolicy policy = (LayoutPolicy) captured2;
            StateRef itemProviderRef = (StateRef) captured3;
            StateHolder stateHolder = (StateHolder) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            ((Integer) flags).getClass();
            ComposerImpl composer = (ComposerImpl) context;
            Object rememberedContext = composer.rememberedValue();
            // The layout context is built only on first composition and then reused from its slot.
            if (rememberedContext == empty) {
               rememberedContext = new LazyLayoutContext(stateHolder, new CaseLambda(itemProviderRef, 22));
               composer.updateRememberedValue(rememberedContext);
            }
            LazyLayoutContext layoutContext = (LazyLayoutContext) rememberedContext;
            Object rememberedState = composer.rememberedValue();
            // The state holder wraps the remembered context, so it must be read after that
            // context's slot.
            if (rememberedState == empty) {
               rememberedState = new LayoutStateHolder(new ContextProvider(layoutContext));
               composer.updateRememberedValue(rememberedState);
            }
            LayoutStateHolder layoutState = (LayoutStateHolder) rememberedState;
            // The prefetch work sits in its own replace group, and the else branch opens an empty
            // group with a different key. This keeps the slot structure consistent when
            // prefetchState switches between null and non-null.
            if (prefetchState != null) {
               composer.startReplaceGroup(1743490539);
               composer.startReplaceGroup(887527095);
               String fingerprint = Build.FINGERPRINT;
               PrefetchScheduler scheduler;
               if (fingerprint != null && fingerprint.equals("robolectric")) {
                  // under Robolectric a remembered scheduler is used instead of the view's
                  composer.startReplaceGroup(1345548711);
                  Object rememberedScheduler = composer.rememberedValue();
                  if (rememberedScheduler == empty) {
                     rememberedScheduler = new RobolectricPrefetchScheduler();
                     composer.updateRememberedValue(rememberedScheduler);
                  }
                  scheduler = (RobolectricPrefetchScheduler) rememberedScheduler;
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1345729441);
                  View view = (View) composer.consume(AndroidLocals.localView);
                  // A different View instance forces the tag to be read again, even though a
                  // scheduler was remembered before.
                  boolean viewChanged = composer.changed(view);
                  Object rememberedScheduler = composer.rememberedValue();
                  if (viewChanged || rememberedScheduler == empty) {
                     // the scheduler is shared through a tag on the view
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     if (tag instanceof PrefetchScheduler) {
                        viewScheduler = (PrefetchScheduler) tag;
                     }
                     // A new scheduler is stored back on the view's tag, so later lookups on the
                     // same view get this instance.
                     if (viewScheduler == null) {
                        viewScheduler = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                     }
                     rememberedScheduler = viewScheduler;
                     composer.updateRememberedValue(rememberedScheduler);
                  }
                  scheduler = (PrefetchScheduler) rememberedScheduler;
                  composer.end(false);
               }
               composer.end(false);
               Object[] keys = {prefetchState, layoutContext, layoutState, scheduler};
               // The bitwise | makes every changed call run, so each key uses its own comparison
               // slot even when an earlier one already reports a change.
               boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(layoutContext) | composer.changedInstance(layoutState) | composer.changedInstance(scheduler);
               Object effect = composer.rememberedValue();
               if (keysChanged || effect == empty) {
                  PrefetchEffectLambda effectLambda = new PrefetchEffectLambda(prefetchState, layoutContext, layoutState, scheduler, 7);
                  composer.updateRememberedValue(effectLambda);
                  effect = effectLambda;
               }
               // The effect is registered with these four keys; it is rebuilt here whenever any of
               // them changes.
               EffectRunner.disposableEffect(keys, (Function1) effect, composer);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1744076749);
               composer.end(false);
            }
            int prefetchFlag = PrefetchConfig.flag;
            if (prefetchState != null) {
               // Prefetch tracking is attached only when there is a prefetch state. Otherwise the
               // caller's modifier is used unchanged.
               Modifier prefetchModifier = modifier.then(new PrefetchElement(prefetchState));
               if (prefetchModifier != null) {
                  modifier = prefetchModifier;
               }
            }
            // The measure lambda is rebuilt when either the layout context or the policy changes.
            boolean contentChanged = composer.changed(layoutContext) | composer.changed(policy);
            Object measure = composer.rememberedValue();
            if (contentChanged || measure == empty) {
               measure = new ComposeSwitchLambda(25, layoutContext, policy);
               composer.updateRememberedValue(measure);
            }
            LayoutWidgets.ControlWidget(layoutState, modifier, (Function2) measure, composer, 8);
            return unit;
         }
         case 1: {
            Function2 labelFactory = (Function2) captured0;
            LabelProvider labelProvider = (LabelProvider) captured1;
            ComposeLambda icon = (ComposeLambda) captured2;
            ValueSupplier onClick = (ValueSupplier) captured3;
            ContextMenuColors colors = (ContextMenuColors) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            int changed = (Integer) flags;
            // When bits 1–2 are both clear, the caller has not said whether colors changed, so the
            // composer is asked. The result is 4 if colors changed and 2 if not.
            if ((changed & 6) == 0) {
               changed |= !((ComposerImpl) context).changed(colors) ? 2 : _caseArg0;
            }
            // The mask 0x13 keeps bits 0, 1 and 4. For example, changed = 18 (2 + 16) gives 18 &
            // 0x13 = 18, so shouldRun is false and the composer may skip.
            boolean shouldRun = (changed & 0x13) != 18;
            int skipBit = changed & 1;
            ComposerImpl composer = (ComposerImpl) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               String label = (String) labelFactory.invoke(composer, 0);
               // A blank label fails through Requirements.fail before any item is drawn.
               if (StringChecks.isBlank(label)) {
                  Requirements.fail("Label must not be blank");
               }
               labelProvider.getClass();
               // Shifting by 9 moves the colors bits 1–3 to bits 10–12 (0x1c00) for
               // MenuItems.item. For example, changed = 4 becomes 0x800.
               MenuItems.DEFAULT.item(label, Boolean.TRUE, colors, icon, onClick, composer, changed << 9 & 0x1c00);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            SettingsHolder settings = (SettingsHolder) captured0;
            CoroutineHost host = (CoroutineHost) captured1;
            MutableValue value = (MutableValue) captured2;
            StateRef stateRef = (StateRef) captured3;
            ScopeOwner scope = (ScopeOwner) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            int changed = (Integer) flags;
            scope.getClass();
            // The mask 0x11 keeps bits 0 and 4. Only the value 16, with bit 4 set and bit 0 clear,
            // lets the composer skip this section.
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) context;
            if (composer.shouldExecute(changed & 1, shouldRun)) {
               // The section content is remembered under a fixed key. Cases 2 and 3 differ only in
               // that key, in the variant number passed to SectionContentLambda, and in the title.
               ComposeUi.section("Common", false, FileUtils.rememberLayoutMeasure(-2099418808, new SectionContentLambda(settings, host, value, stateRef, 4), composer), composer, 390);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            SettingsHolder settings = (SettingsHolder) captured0;
            CoroutineHost host = (CoroutineHost) captured1;
            MutableValue value = (MutableValue) captured2;
            MutableValue otherValue = (MutableValue) captured3;
            ScopeOwner scope = (ScopeOwner) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            int changed = (Integer) flags;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            ComposerImpl composer = (ComposerImpl) context;
            if (composer.shouldExecute(1 & changed, shouldRun)) {
               ComposeUi.section("Mouse & Scrolling", false, FileUtils.rememberLayoutMeasure(683463234, new SectionContentLambda(settings, host, value, otherValue, 3), composer), composer, 390);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            ContentSource source = (ContentSource) captured0;
            Function1 onSelect = (Function1) captured1;
            Function1 onChange = (Function1) captured2;
            ValueSupplier onDismiss = (ValueSupplier) captured3;
            ActionScope scope = (ActionScope) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            int changed = (Integer) flags;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            int skipBit = changed & 1;
            ComposerImpl composer = (ComposerImpl) context;
            if (composer.shouldExecute(skipBit, shouldRun)) {
               VerticalAlign alignment = Alignments.centerVertically;
               Modifier rowModifier = Size.padding(ModifierCompanion.instance, 0.0F, 0.0F, 14.0F, 0.0F, 11);
               // The row spaces its children 8 apart and centres them vertically. Its end padding
               // of 14 comes from rowModifier.
               RowMeasurePolicy measurePolicy = RowMeasure.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new AlignCaseLambda(4)), alignment, composer, 54);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap localMap = composer.currentLocalMap();
               Modifier materialized = CoroutineUtils.materialize(composer, rowModifier);
               ComposeUiNode.companion.getClass();
               NodeFactory factory = NodeSetters.factory;
               // A reusable node is opened here: it is created when the composer is inserting, or
               // the existing one is reused. end(true) below closes it.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }
               // The measure policy, local map, key hash and materialized modifier are written
               // into the node before its children are composed.
               Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
               Updater.set(composer, localMap, NodeSetters.setLocalMap);
               Updater.set(composer, keyHash, NodeSetters.setKeyHash);
               Updater.apply(composer, NodeSetters.applyKeyHash);
               Updater.set(composer, materialized, NodeSetters.setModifier);
               // An icon button is drawn only for a ResolvedContentSource. Other sources get an
               // empty group with a different key, so the slot layout stays consistent.
               if (source instanceof ResolvedContentSource) {
                  composer.startReplaceGroup(-1257955925);
                  int iconMarker = IconDefaults.marker;
                  ThemeLocal themeLocal = Theme.localTheme;
                  ColorPalette palette = ((ThemeState) composer.consume(themeLocal)).palette;
                  IconColors iconColors = palette.iconColors;
                  // Icon colors are computed once per palette object and cached on it. Later
                  // compositions reuse the stored value.
                  if (iconColors == null) {
                     iconColors = new IconColors(Palettes.resolve(palette, ColorRole.FOREGROUND), Palettes.resolve(palette, ColorRole.BACKGROUND));
                     palette.iconColors = iconColors;
                  }
                  IconStyle style = IconDefaults.colors(((ThemeState) composer.consume(themeLocal)).scheme.surface, ((ThemeState) composer.consume(themeLocal)).scheme.onSurface, composer);
                  // The click lambda is rebuilt when onSelect or source changes, so it always
                  // captures the current pair.
                  boolean selectChanged = composer.changed(onSelect) | composer.changed(source);
                  Object rememberedClick = composer.rememberedValue();
                  if (selectChanged || rememberedClick == empty) {
                     rememberedClick = new SelectLambda(onSelect, source, 1);
                     composer.updateRememberedValue(rememberedClick);
                  }
                  ValueSupplier clickHandler = (ValueSupplier) rememberedClick;
                  IconButtons.iconButton(1572864, ComposeUi.iconKey, composer, clickHandler, style, iconColors, null, false);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1257278699);
                  composer.end(false);
               }
               ContentViews.contentRow(source, onChange, onSelect, onDismiss, composer, 0);
               // The argument true closes the node group opened by startReusableNode.
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            SelectionInfo selection = (SelectionInfo) captured0;
            SelectionManager manager = (SelectionManager) captured1;
            TextState textState = (TextState) captured2;
            InputHandler handler = (InputHandler) captured3;
            Modifier modifier = (Modifier) receiver;
            ComposerContext context = (ComposerContext) composerArg;
            ((Integer) flags).getClass();
            ComposerImpl composer = (ComposerImpl) context;
            // This group is closed just before the return at the end of the branch.
            composer.startReplaceGroup(-84507373);
            boolean focused = (Boolean) composer.consume(Locals.localFocused);
            boolean focusChanged = composer.changedBoolean(focused);
            Object rememberedHolder = composer.rememberedValue();
            // A new BooleanHolder is created whenever the focused value changes, so holder always
            // starts from the current focus state.
            if (focusChanged || rememberedHolder == empty) {
               rememberedHolder = new BooleanHolder(focused);
               composer.updateRememberedValue(rememberedHolder);
            }
            BooleanHolder holder = (BooleanHolder) rememberedHolder;
            // A selection whose kind is 16 gives a kindFlag of 0, which alone rules out the
            // key-handler branch.
            int kindFlag = selection.kind == 16L ? 0 : 1;
            Modifier result;
            // The handler is installed only when the platform reports enabled, the manager is
            // active, the text range is collapsed and the selection kind is not 16.
            if (((PlatformInfoImpl) (PlatformInfo) composer.consume(Locals.localPlatform)).isEnabled() && manager.isActive() && ColorWrapper.isCollapsed(textState.range) && kindFlag != 0) {
               composer.startReplaceGroup(-707487962);
               AnnotatedText text = textState.text;
               long range = textState.range;
               ColorWrapper rangeKey = new ColorWrapper(range);
               boolean holderChanged = composer.changedInstance(holder);
               Object effect = composer.rememberedValue();
               if (holderChanged || effect == empty) {
                  effect = new EffectLambda(holder, null, 3);
                  composer.updateRememberedValue(effect);
               }
               // The effect is keyed on the text and the range, so a change to either one restarts
               // it.
               EffectRunner.launchEffect(text, rangeKey, (Function2) effect, composer);
               // The bitwise | runs all five comparisons, so each input keeps its own slot.
               boolean inputsChanged = composer.changedInstance(holder) | composer.changedInstance(handler) | composer.changed(textState) | composer.changedInstance(manager) | composer.changed(selection);
               Object keyHandler = composer.rememberedValue();
               if (inputsChanged || keyHandler == empty) {
                  KeyHandlerLambda handlerLambda = new KeyHandlerLambda(holder, handler, textState, manager, selection, 8);
                  composer.updateRememberedValue(handlerLambda);
                  keyHandler = handlerLambda;
               }
               result = ComposeUi.withHandler(modifier, (Function1) keyHandler);
               composer.end(false);
            } else {
               composer.startReplaceGroup(-705473241);
               composer.end(false);
               // When the conditions fail, the branch returns ModifierCompanion.instance instead
               // of the receiver modifier.
               result = ModifierCompanion.instance;
            }
            composer.end(false);
            return result;
         }
      }
   }

/**
 * General constructor: caseIndex 0 to 4 picks the matching branch of invoke, and any other value
 * runs the default branch.
 */
public ComposableLambda4(Object captured0, Object captured1, Object captured2, Object captured3, int caseIndex ) {
  this.caseIndex = caseIndex;
  this.captured0 = captured0;
  this.captured1 = captured1;
  this.captured2 = captured2;
  this.captured3 = captured3;
}

  /**
   * Fixed at construction; invoke switches on it on every call.
   */
  public final int caseIndex;
  public final Object captured0;
  public final Object captured1;
  public final Object captured2;
  public final Object captured3;
}
