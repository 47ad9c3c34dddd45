/*
 * One three-argument lambda class whose kind field, set by the constructor, picks one of
 * twenty-two branches in invoke, while captured holds the single object that branch casts and
 * uses. Most branches are composable bodies: they take a scope or item, a composer and an int of
 * flags, fold the argument's change state into the flags, then either emit UI through
 * UiComposerImpl or skip to the end of the group. Other branches unlock a mutex, cancel a job,
 * forward an error or a pointer position, apply a text selection, measure one child, or build a
 * composed modifier. Branch 13 creates instances of kind 10 and caches them per navigation key, so
 * those instances insert movable content. Most branches return UnitValue.INSTANCE; branches 3, 6,
 * 20 and the default return a new lambda, a Boolean, a layout result and a modifier.
 */
package unnamed;

import com.telmevel.MainActivity;
import com.telmevel.R;

import java.util.Iterator;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements ComposeLambda {
	/**
	 * Selects the branch in invoke; kind 11 is fixed by the two-argument mutex constructor, and
	 * any value outside 0 to 20 falls through to the default branch.
	 */
	public final int kind;
	/**
	 * The one object each branch reads, and its type depends on kind; a wrong pairing of kind and
	 * captured fails with a ClassCastException when invoke first casts it.
	 */
	public final Object captured;

	/**
	 * Lets a mutex release lambda be built directly; the second argument is not stored, and invoke
	 * then takes branch 11.
	 */
	public ComposableContent(MutexLock captured, MutexOwner unused) {
		this.kind = 11;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1, Object arg2) {
		int kind = this.kind;
		// Sentinel that rememberedValue returns when nothing has been stored yet in this slot, so
		// each remember block below tests against it to detect first composition.
		EmptySlot emptySlot = ComposerSlots.EMPTY;
		int two = 2;
		int four = 4;
		boolean flag = true;
		UnitValue unit = UnitValue.INSTANCE;
		int zero = 0;
		Object captured = this.captured;
		switch (kind) {
			case 0: {
				RestartableLambda lambda = (RestartableLambda) captured;
				ContentScope scope = (ContentScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				// When bits 1 and 2 are both clear the scope's change state is unknown, so the
				// composer is asked: 4 is ORed in if the scope changed, 2 if not; for example
				// flags 0 with an unchanged scope becomes 2.
				if ((flags & 6) == 0) {
					flags |= ((UiComposerImpl) composer).changed(scope) ? 4 : two;
				}
				// Masking with 0x13 gives 18 only when bits 1 and 4 are set and bit 0 is clear;
				// flags 18 therefore allows skipping, while flags 20 (scope changed) gives 16 and
				// runs.
				boolean shouldRun = (flags & 0x13) == 18 ? false : flag;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					// Only the scope bits (flags & 0xe) are passed on to the wrapped lambda, and
					// the full-size indeterminate spinner is emitted after its content.
					lambda.invoke(scope, impl, flags & 0xe);
					Spinners.indeterminate(Padding.fullSize, null, null, null, null, false, impl, 6);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 1: {
				SetupProgress item = (SetupProgress) captured;
				VisibilityScope receiver = (VisibilityScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				receiver.getClass();
				// No change check is made on the receiver here, so only bits 0 and 4 decide: flags
				// 16 masks to 16 and may skip, while 17 masks to 17 and runs.
				boolean shouldRun = (flags & 0x11) != 16;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (!impl.shouldExecute(changedBit, shouldRun)) {
					impl.skipToGroupEnd();
				} else {
					UiModifier base = Padding.fullWidth;
					HorizontalAlign centered = Alignments.centerHorizontally;
					// Children are stacked in a column with 12 dp between them and centered
					// horizontally.
					ColumnPolicy policy = ColumnMeasure.policy(new SpacedArrangement(12.0F, true, new ComposeDebug(4)), centered, impl, 54);
					int hashCode = Long.hashCode(impl.compoundKey);
					LocalsMap locals = impl.currentLocals();
					ContentAlignment materialized = ImageComposables.materialize(impl, base);
					UiNodes.companion.getClass();
					NodeConstructor factory = UiNodeCompanion.factory;
					// A layout node is opened here; while the composer is inserting, a new node is
					// built from the factory, otherwise the existing node is reused, and both
					// paths then get the same updaters.
					impl.startNode();
					if (impl.inserting) {
						impl.createNode(factory);
					} else {
						impl.useNode();
					}
					Updaters.set(impl, policy, UiNodeCompanion.setMeasurePolicy);
					Updaters.set(impl, locals, UiNodeCompanion.setLocals);
					Updaters.set(impl, hashCode, UiNodeCompanion.setCompositeKeyHash);
					Updaters.update(impl, UiNodeCompanion.applyKeyHash);
					Updaters.set(impl, materialized, UiNodeCompanion.setModifier);
					float fraction = item.progress;
					String detail = item.detail;
					// The progress fraction is animated with a 300 ms tween, so a jump from 0.2 to
					// 0.8 reaches the bar gradually rather than in one frame.
					ObservableState progressState = FloatAnimations.animate(fraction, SpecHolders.remember(Composables.tween(300, 6, null), impl), "setup_progress", impl, 3072, 20);
					String title = item.title;
					LocalKey themeKey = LocalColors.current;
					ContentColor titleStyle = ((ThemeValues) impl.consume(themeKey)).typography.titleStyle;
					FontResult titleFont = Fonts.medium();
					long titleColor = ((ThemeValues) impl.consume(themeKey)).colors.onSurface;
					TextLabel.text(title, TextModifiers.fillWidth(), titleColor, 0L, null, titleFont, 0L, null, 0L, 0, false, 1, 0, titleStyle, impl, 48, 24576, 114552);
					boolean changed = impl.changed(progressState);
					Object value = impl.rememberedValue();
					// The reader is rebuilt only when the animated state object itself changes, so
					// the bar keeps one callback across recompositions.
					if (changed || value == emptySlot) {
						value = new StateReader(progressState, 3);
						impl.updateRememberedValue(value);
					}
					ActionCallback progress = (ActionCallback) value;
					Object progressMod = ModifierExt.clip(Padding.height(base, 6.0F), Shapes.rounded);
					long trackColor = ((ThemeValues) impl.consume(themeKey)).colors.surfaceVariant;
					ProgressBars.linear(progress, progressMod, 0L, trackColor, null, null, 0.0F, 0.0F, null, 0.0F, 0.0F, impl, 0);
					// Both branches open a replace group, the empty one included, so the group
					// structure stays aligned when the detail text appears or disappears.
					if (detail.length() > 0) {
						impl.startReplaceGroup(-357182658);
						ContentColor detailStyle = ((ThemeValues) impl.consume(themeKey)).typography.bodyStyle;
						FontResult detailFont = Fonts.medium();
						long detailColor = ((ThemeValues) impl.consume(themeKey)).colors.primary;
						HorizontalAlign startAlign = Alignments.start;
						TextLabel.text(detail, new AlignModifier(startAlign), detailColor, 0L, null, detailFont, 0L, null, 0L, 0, false, 0, 0, detailStyle, impl, 0, 0, 130936);
						impl.endGroup(false);
					} else {
						impl.startReplaceGroup(-356781115);
						impl.endGroup(false);
					}
					// Closes the node opened by startNode, after all of its children have been
					// emitted.
					impl.endGroup(true);
				}
				return unit;
			}
			case 2: {
				ReadOnlyList list = (ArrayBackedList) captured;
				ItemScope receiver = (ItemScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				receiver.getClass();
				boolean shouldRun = (flags & 0x11) != 16;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (!impl.shouldExecute(changedBit, shouldRun)) {
					impl.skipToGroupEnd();
				} else {
					// Each (name, icon) pair yields one card with 16 dp insets on a 92 percent
					// opaque surface colour; an empty list emits nothing.
					Iterator iterator = list.listIterator(0);
					while (iterator.hasNext()) {
						Pair pair = (Pair) iterator.next();
						String name = (String) pair.component1();
						VectorIcon icon = (VectorIcon) pair.component2();
						EdgeInsets insets = new EdgeInsets(16.0F, 60, 16.0F, 60, 16.0F, 60, 16.0F, 60);
						long surface = Color2.withAlpha(0.92F, ((ThemeValues) impl.consume(LocalColors.current)).colors.surface);
						Surfaces.card(null, insets, surface, 0L, 0.0F, 0.0F, null, FileUtils.rememberLayoutMeasure(-431737216, new ComposeSwitchLambda(icon, name), impl), impl, 12582912, 121);
					}
				}
				return unit;
			}
			case 3: {
				OwnerRef owner = (OwnerRef) captured;
				StateHolder state = (StateHolder) arg0;
				// Only builds a new lambda from arg2, the owner and the state; arg1 is ignored and
				// nothing is composed.
				return new ComposeBlockLambda(arg2, owner, state, 5);
			}
			case 4: {
				ErrorHandler handler = (ErrorHandler) captured;
				Throwable error = (Throwable) arg0;
				ContextElement unusedToken = (ContextElement) arg2;
				// The third argument is cast but unused; only the error reaches the handler.
				handler.invoke(error);
				return unit;
			}
			case 5: {
				ContentHolder holder = (ContentHolder) captured;
				ContentScope scope = (ContentScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				if ((flags & 6) == 0) {
					flags |= ((UiComposerImpl) composer).changed(scope) ? 4 : two;
				}
				boolean shouldRun = (flags & 0x13) == 18 ? false : flag;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (!impl.shouldExecute(changedBit, shouldRun)) {
					impl.skipToGroupEnd();
				} else {
					Boolean enabled = (Boolean) impl.consume(ModeLocals.inspection);
					boolean enabledFlag = enabled;
					// The effect is rebuilt when either the holder instance or the inspection flag
					// changes.
					boolean dirty = impl.changedInstance(holder) | impl.changedBoolean(enabledFlag);
					Object value2 = impl.rememberedValue();
					if (dirty || value2 == emptySlot) {
						value2 = new ModeEffect(holder, enabledFlag, null);
						impl.updateRememberedValue(value2);
					}
					// Launched keyed on the inspection flag, so the effect restarts whenever that
					// flag flips; the holder's content is composed after it.
					EffectRunner.launch(impl, enabled, (Function2) value2);
					holder.content(scope, impl, flags & 0xe);
				}
				return unit;
			}
			case 6: {
				TextFieldNode holder = (TextFieldNode) captured;
				int start = (Integer) arg0;
				int end = (Integer) arg1;
				boolean forward = (Boolean) arg2;
				// When forward is false, both offsets are converted through the offset mapping
				// before any checks.
				if (!forward) {
					start = holder.offsetMapping.toOriginal(start);
				}
				if (!forward) {
					end = holder.offsetMapping.toOriginal(end);
				}
				if (!holder.enabled) {
					return false;
				}
				long packed = holder.value.selection;
				int rangeMarker = TextRanges.DEFAULT;
				// The current selection packs start in the high 32 bits and end in the low 32; for
				// example (3L << 32) | 7 unpacks to 3 and 7.
				int curStart = (int) (packed >> 32);
				int curEnd = (int) (packed & 0xffffffffL);
				// Requesting the selection that is already set changes nothing and reports false.
				if (start == curStart) {
					if (end == curEnd) {
						return false;
					}
				}
				// A range outside 0 to the text length is rejected; handles are hidden first, so
				// for text of length 5 the range 2 to 6 returns false with no value change.
				if (Math.min(start, end) < 0 || Math.max(start, end) > holder.value.annotated.text.length()) {
					SelectionManager editorState = holder.selectionManager;
					editorState.setHandlesVisible(false);
					editorState.setHandleState(HandleState.None);
					return false;
				}
				// A non-empty range applied with forward false also shows the toolbar; every other
				// accepted range hides the handles instead.
				if (!forward) {
					if (start != end) {
						holder.selectionManager.setToolbarVisible(true);
						holder.callbacks.onValueChange.invoke(new TextValue(holder.value.annotated, Updaters.rangeOf(start, end), null));
						return true;
					}
				}
				SelectionManager editorState2 = holder.selectionManager;
				editorState2.setHandlesVisible(false);
				editorState2.setHandleState(HandleState.None);
				holder.callbacks.onValueChange.invoke(new TextValue(holder.value.annotated, Updaters.rangeOf(start, end), null));
				return true;
			}
			case 7: {
				Function1 callback = (Function1) captured;
				PointerChange first = (PointerChange) arg0;
				PointerChange second = (PointerChange) arg1;
				PointOffset third = (PointOffset) arg2;
				// Only the second change's position reaches the callback; the first change and the
				// offset argument are ignored.
				long offset = second.position;
				callback.invoke(new PointOffset(offset));
				return unit;
			}
			case 8: {
				FileEntry file = (FileEntry) captured;
				ListScope scope = (ListScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				int runBit = (flags & 0x11) != 16 ? 1 : zero;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (!impl.shouldExecute(changedBit, runBit != 0)) {
					impl.skipToGroupEnd();
				} else {
					Composables.fileItem(file, null, impl, 8);
				}
				return unit;
			}
			case 9: {
				MainActivity activity = (MainActivity) captured;
				RouteScope route = (RouteScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				int defaultFlags = MainActivity.DEFAULT_FLAGS;
				route.getClass();
				if ((flags & 6) == 0) {
					// Bit 8 chooses identity comparison (changedInstance) over changed when the
					// route's stability is unknown.
					flags |= ((flags & 8) == 0 ? ((UiComposerImpl) composer).changed(route) : ((UiComposerImpl) composer).changedInstance(route)) ? 4 : two;
				}
				boolean shouldRun = (flags & 0x13) == 18 ? false : flag;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					activity.screenContent(route, impl, flags & 0xe);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 10: {
				MovableContent content = (MovableContent) captured;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? ((UiComposerImpl) composer).changed(arg0) : ((UiComposerImpl) composer).changedInstance(arg0)) ? 4 : two;
				}
				boolean shouldRun = (flags & 0x13) != 18;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					// Inserts the captured movable content with the current locals and arg0 as its
					// parameter, so state inside moves with the content.
					impl.insertMovableContent(content, impl.currentLocals(), arg0, false);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 11: {
				MutexLock lock = (MutexLock) captured;
				// The owner field is cleared before unlock is called, so the lock no longer
				// records an owner when it is released.
				MutexLock.OWNER.set(lock, null);
				lock.unlock(null);
				return unit;
			}
			case 12: {
				SaveableHolder holder = (SaveableHolder) captured;
				NavEntry entry = (NavEntry) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				if ((flags & 6) == 0) {
					flags |= ((UiComposerImpl) composer).changed(entry) ? 4 : two;
				}
				int runBit = (flags & 0x13) != 18 ? 1 : zero;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, runBit != 0)) {
					holder.provide(entry.key, FileUtils.rememberLayoutMeasure(121262920, new ComposableLambda2(entry, 1), impl), impl, 48);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 13: {
				LambdaCache cache = (LambdaCache) captured;
				NavEntry entry = (NavEntry) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				if ((flags & 6) == 0) {
					flags |= !((UiComposerImpl) composer).changed(entry) ? 2 : four;
				}
				boolean shouldRun = (flags & 0x13) != 18;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					Object key = entry.key;
					// Keys in the skipped set emit only an empty replace group, which keeps the
					// slot table shape consistent with the branch that draws.
					if (!((Set) impl.consume(SkipLocals.skippedKeys)).contains(key)) {
						impl.startReplaceGroup(1574916499);
						// The movable group is keyed by the entry key, so each entry's remembered
						// lambda follows that entry when entries reorder.
						impl.startMovableGroup(1159182959, key);
						Object remembered = impl.rememberedValue();
						if (remembered == emptySlot) {
							// The cache keeps one restartable kind-10 lambda per key across
							// leaving and re-entering composition; a missing key creates and
							// stores one.
							Object cached = cache.get(key);
							if (cached == null) {
								MovableContent content = new MovableContent();
								ComposableContent body = new ComposableContent(10, content);
								cached = new RestartableLambda(1032736913, true, body);
								cache.put(key, cached);
							}
							remembered = (ComposeLambda) cached;
							impl.updateRememberedValue(remembered);
						}
						((ComposeLambda) remembered).invoke(FileUtils.rememberLayoutMeasure(-804085656, new ComposableLambda2(entry, 2), impl), impl, 54);
						// Two group ends match the replace group and the movable group opened
						// above.
						impl.endGroup(false);
						impl.endGroup(false);
					} else {
						impl.startReplaceGroup(1576267665);
						impl.endGroup(false);
					}
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 14: {
				Cancellable job = (Cancellable) captured;
				// Invoking this lambda only cancels the captured job; all three arguments are
				// ignored.
				job.cancel();
				return unit;
			}
			case 15: {
				String label = (String) captured;
				TabScope scope = (TabScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				if ((flags & 6) == 0) {
					flags |= !((flags & 8) == 0 ? ((UiComposerImpl) composer).changed(scope) : ((UiComposerImpl) composer).changedInstance(scope)) ? 2 : four;
				}
				boolean shouldRun = (flags & 0x13) == 18 ? false : flag;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					// The label is both the tooltip's text parameter and the text drawn inside its
					// content.
					Tooltips.labelled(scope, label, null, 0.0F, null, 0L, 0L, FileUtils.rememberLayoutMeasure(660974002, new TextContent(label, 2), impl), impl, flags & 0xe);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 16: {
				DisplayInfo info = (DisplayInfo) captured;
				ListScope scope = (ListScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				boolean shouldRun = (flags & 0x11) != 16;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, shouldRun)) {
					// Branches 16 to 19 share one shape: an icon is checked, then a titled section
					// is emitted whose rows come from InfoRows of the captured info object.
					IconPainter icon = ContentCutCache.painter(R.drawable.mobile_2_24px, impl, 0);
					icon.getClass();
					IconChecks.verify(icon);
					EffectRunner.section("Display & Rendering", icon, FileUtils.rememberLayoutMeasure(1144165080, new InfoRows(5, info), impl), impl, 390);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 17: {
				RuntimeInfo info = (RuntimeInfo) captured;
				ListScope scope = (ListScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				int runBit = (flags & 0x11) != 16 ? 1 : zero;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, runBit != 0)) {
					VectorIcon icon = CommonUtils.memoryIcon();
					IconChecks.verify(icon);
					EffectRunner.section("Runtime & Memory", icon, FileUtils.rememberLayoutMeasure(-986224923, new InfoRows(8, info), impl), impl, 390);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 18: {
				StorageInfo info = (StorageInfo) captured;
				ListScope scope = (ListScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				int runBit = (flags & 0x11) != 16 ? 1 : zero;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, runBit != 0)) {
					VectorIcon icon = AppContextProvider.storageIcon();
					IconChecks.verify(icon);
					EffectRunner.section("Storage", icon, FileUtils.rememberLayoutMeasure(-834320631, new InfoRows(6, info), impl), impl, 390);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 19: {
				EditorDetails info = (EditorDetails) captured;
				ListScope scope = (ListScope) arg0;
				UiComposer composer = (UiComposer) arg1;
				int flags = (Integer) arg2;
				scope.getClass();
				int runBit = (flags & 0x11) != 16 ? 1 : zero;
				int changedBit = flags & 1;
				UiComposerImpl impl = (UiComposerImpl) composer;
				if (impl.shouldExecute(changedBit, runBit != 0)) {
					VectorIcon value = (VectorIcon) EditorIcons.info.getValue();
					value.getClass();
					IconChecks.verify(value);
					EffectRunner.section("Editor Info", value, FileUtils.rememberLayoutMeasure(907190568, new InfoRows(4, info), impl), impl, 390);
				} else {
					impl.skipToGroupEnd();
				}
				return unit;
			}
			case 20: {
				ActionCallback heightState = (ActionCallback) captured;
				MeasureContext scope = (MeasureContext) arg0;
				ItemPlaceable measurable = (ItemPlaceable) arg1;
				ConstraintsUtils constraints = (ConstraintsUtils) arg2;
				// The minimum height is read from the captured state on every measure pass, so a
				// changed value takes effect on the next layout.
				float minHeight = ((DpValue) heightState.getValue()).value;
				long packed = constraints.value;
				// an unspecified height leaves the minimum at 0
				MeasuredItem placeable = measurable.measure(ConstraintsUtils.copy(0, 0, ConstraintsFactory.constrainHeight(!DpValue.equal(minHeight, Float.NaN) ? scope.roundToPx(minHeight) : zero, packed), 0, 11, constraints.value));
				int width = placeable.width;
				int height = placeable.height;
				PlaceAction place = new PlaceAction(placeable, 12);
				// The layout takes exactly the child's measured size and reports no alignment
				// lines.
				return scope.layout(width, height, EmptyMaps.INSTANCE, place);
			}
			default: {
				SelectionManager manager = (SelectionManager) captured;
				ContentAlignment modifier = (ContentAlignment) arg0;
				UiComposer composer = (UiComposer) arg1;
				((Integer) arg2).getClass();
				UiComposerImpl impl = (UiComposerImpl) composer;
				// Everything from here to endGroup is one replace group, and the remember calls
				// inside it rely on staying in the same order on every composition.
				impl.startReplaceGroup(1980580247);
				DensityInfo density = (DensityInfo) impl.consume(UiLocals.density);
				Object sizeState = impl.rememberedValue();
				if (sizeState == emptySlot) {
					// The size state starts at zero and is remembered once; the action and the
					// updater below both share this same state.
					sizeState = AppContextProvider.stateOf(new IntSizeValue(0L));
					impl.updateRememberedValue(sizeState);
				}
				MutableValue size = (MutableValue) sizeState;
				boolean managerChanged = impl.changedInstance(manager);
				Object action = impl.rememberedValue();
				if (managerChanged || action == emptySlot) {
					action = new DeferredAction(13, manager, size);
					impl.updateRememberedValue(action);
				}
				ActionCallback callback = (ActionCallback) action;
				boolean densityChanged = impl.changed(density);
				Object updater = impl.rememberedValue();
				if (densityChanged || updater == emptySlot) {
					// The updater is rebuilt when the density changes, because it converts sizes
					// through that density.
					updater = new SizeUpdater(density, size, 0);
					impl.updateRememberedValue(updater);
				}
				Function1 function = (Function1) updater;
				InspectorHook inspector = Inspection.none;
				// The returned modifier wraps the incoming one with a factory built from the
				// action and the updater.
				ContentAlignment result = ImageComposables.composed(modifier, new ComposedFactory(9, callback, function));
				impl.endGroup(false);
				return result;
			}
		}
	}

	/**
	 * General constructor: the caller pairs kind with a captured object of the type that branch
	 * casts to.
	 */
	public ComposableContent(int kind, Object captured) {
		this.kind = kind;
		this.captured = captured;
	}
}
