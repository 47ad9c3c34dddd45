package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 serves several callbacks. kind picks the branch, and each branch casts the four
 * captured objects and the argument to its own types.
 */
public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchFunction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        boolean handled = false;
        Object unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                AnimationChannel channel = (AnimationChannel) first;
                MutableHolder holder = (MutableHolder) second;
                Function1 function = (Function1) third;
                Flag flag = (Flag) fourth;
                StateScope scope = (StateScope) value;
                MutableHolder target = channel.state;
                ZeroCheck.syncState(scope, target);
                ContentState state = scope.valueState;
                // When clamping changes the value, it is written to both holders, the scope is
                // cancelled and the flag is raised. The callback runs in both branches.
                Object transformed = channel.clamp(state.getValue());
                if (!DisplayMetricsRegistry.areEqual(transformed, state.getValue())) {
                    target.valueState.setValue(transformed);
                    holder.valueState.setValue(transformed);
                    if (function != null) {
                        function.invoke(channel);
                    }
                    scope.cancel();
                    flag.value = true;
                } else if (function != null) {
                    function.invoke(channel);
                }
                return unit;
            }
            case 1: {
                PendingRegistration source = (PendingRegistration) first;
                Registry registry = (Registry) second;
                EntryKey key = (EntryKey) third;
                EntryValue entry = (EntryValue) fourth;
                EffectScope effectScope = (EffectScope) value;
                if (source.isActive()) {
                    Owner owner = source.owner;
                    Callback primary = source.primary;
                    Callback secondary = source.secondary;
                    // The action is built before the registration exists. ref is filled afterwards
                    // so the action can reach it later.
                    ObjectRef ref = new ObjectRef();
                    IndexedAction action = new IndexedAction(owner, primary, ref, 28);
                    EntryStore store = registry.store;
                    store.register(key, entry, action, secondary);
                    Registration registration = new Registration(registry, store);
                    registry.current.set(registration);
                    ref.element = registration;
                    source.handle = registration;
                }
                // The effect result is returned whether or not the source was active.
                return new EffectResult(1);
            }
            case 2: {
                Set values = (Set) first;
                Set excluded = (Set) third;
                MutableStateHolder state = (MutableStateHolder) fourth;
                EffectScope effectScope = (EffectScope) value;
                // The value is added to the set before the handle is created, so the handle starts
                // with it present.
                values.add(second);
                return new MembershipHandle(values, second, excluded, state);
            }
            case 3: {
                ViewInvalidator invalidator = (ViewInvalidator) first;
                AppContext app = (AppContext) second;
                GestureState gesture = app.gestureState;
                TouchHandlers handlers = (TouchHandlers) third;
                Scroller scroller = (Scroller) fourth;
                MotionEvent event = (MotionEvent) value;
                // This throws NullPointerException for a null event before any field is read.
                event.getClass();
                if (invalidator.enabled) {
                    float x = event.getX();
                    int action = event.getActionMasked();
                    // Masked actions: 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is
                    // ACTION_CANCEL.
                    if (action != 0) {
                        if (action == 2) {
                            scroller.update();
                        }
                    } else {
                        scroller.begin(x);
                        invalidator.invalidate();
                    }
                    // Mouse input (SOURCE_MOUSE) is handled here unless the mouse mode is switched off
                    if (event.isFromSource(8194) && app.settings.inputMode != 2) {
                        int slop = gesture.touchSlop;
                        AppContext editor = gesture.editor;
                        ViewInvalidator gestureInvalidator = gesture.invalidator;
                        editor.prepareTouch();
                        StateHolder stateHolder = editor.stateHolder;
                        // While the gesture is scaling or scrolling, every event goes to
                        // handleTouch and the tap and drag logic is bypassed.
                        if (gesture.isScaling || gesture.isScrolling) {
                            handled = gesture.handleTouch(event);
                        } else {
                            int action2 = event.getActionMasked();
                            if (action2 != 0) {
                                if (action2 != 1) {
                                    if (action2 != 2) {
                                        if (action2 == 3) {
                                            gesture.downY = 0.0f;
                                            gesture.downX = 0.0f;
                                            gesture.isTap = false;
                                            gesture.isDragging = false;
                                            gesture.lastPosition = null;
                                            if (gesture.inDoubleTap) {
                                                gesture.inDoubleTap = false;
                                                gesture.lastTapTime = 0;
                                            }
                                            gesture.gestureMode = 0;
                                        }
                                    } else if (!gesture.inDoubleTap) {
                                        float diffX = Math.abs(event.getX() - gesture.downX);
                                        float diffY = Math.abs(event.getY() - gesture.downY);
                                        if (diffX > slop || diffY > slop) {
                                            gesture.isTap = false;
                                        }
                                        // Bit 1 is BUTTON_PRIMARY and bit 2 is BUTTON_SECONDARY,
                                        // as saved at press time.
                                        if ((gesture.buttonState & 1) != 0) {
                                            long pos = editor.pointAt(event.getX(), event.getY());
                                            // pointAt packs the line into the high 32 bits and the
                                            // column into the low 32. For example, (3L << 32) | 7
                                            // unpacks to line 3, column 7.
                                            int line = (int) (pos >> 32);
                                            int col = (int) (pos & 4294967295L);
                                            TextRange range = editor.content.getIndexer().positionOf(line, col);
                                            // The selection is extended only after the pointer
                                            // leaves the tap slop and no drag is in progress.
                                            // While dragging, only lastPosition follows the
                                            // pointer.
                                            if (!gesture.isTap && !gesture.isDragging) {
                                                TextRange sel = editor.selectionStart;
                                                editor.setSelection(sel.line, sel.column, line, col, 8, true);
                                            }
                                            gesture.lastPosition = range;
                                            gestureInvalidator.refresh();
                                            gesture.autoScroll(event);
                                        }
                                    }
                                } else {
                                    // A release later than twice the tap timeout after the press
                                    // is not a tap. With a 100 ms timeout, a press held 250 ms
                                    // counts as a long press.
                                    if (((float) (event.getEventTime() - event.getDownTime())) > ((float) ViewConfiguration.getTapTimeout()) * 2.0f) {
                                        gesture.isTap = false;
                                    }
                                    if (!gesture.inDoubleTap) {
                                        // Dropping a dragged selection: move it, or copy it when the copy flag is set
                                        if (gesture.isDragging && !gesture.isTap && (gesture.buttonState & 1) != 0) {
                                            long pos2 = editor.pointAt(event.getX(), event.getY());
                                            TextRange range2 = editor.content.getIndexer().positionOf((int) (pos2 >> 32), (int) (pos2 & 4294967295L));
                                            SelectionRange tokens = editor.selection.bounds();
                                            TextRange tokenStart = tokens.start;
                                            TextRange tokenEnd = tokens.end;
                                            int rangeStartLine = range2.index;
                                            // A drop only happens when the release index lies
                                            // outside the half-open selection [start, end).
                                            // Releasing inside the selected text does nothing.
                                            if (rangeStartLine < tokenStart.index || rangeStartLine >= tokenEnd.index) {
                                                // When moving, a drop exactly at the selection end
                                                // is skipped because it would change nothing. When
                                                // copying, the text is always inserted.
                                                if (((NodeRef) stateHolder.config).copying || !tokenEnd.equals(range2)) {
                                                    int tokenEndLine = tokenEnd.index;
                                                    int tokenStartLine = tokenStart.index;
                                                    int length = tokenEndLine - tokenStartLine;
                                                    boolean multiLineSelection = ((NodeRef) stateHolder.config).copying;
                                                    // Despite their names, tokenStartLine, tokenEndLine
                                                    // and targetLine hold character indexes taken from
                                                    // TextRange.index. When copying, the text goes at
                                                    // the drop index. When moving to a point after the
                                                    // selection, the index is pulled back by the
                                                    // selection length: selection 10..15 (length 5)
                                                    // dropped at 20 gives 15.
                                                    int targetLine = multiLineSelection ? range2.index : rangeStartLine < tokenStartLine ? range2.index : range2.index - length;
                                                    Content content = editor.content;
                                                    String token = content.substring(tokenStartLine, tokenEndLine);
                                                    if (multiLineSelection) {
                                                        content.insert(range2.line, range2.column, token);
                                                    } else {
                                                        // The clear and the insert are grouped in one batch
                                                        // edit, so targetLine is resolved only after
                                                        // clearSelection has run.
                                                        content.beginBatchEdit();
                                                        editor.clearSelection();
                                                        TextRange newRange = content.getIndexer().positionAt(targetLine);
                                                        content.insert(newRange.line, newRange.column, token);
                                                        content.endBatchEdit();
                                                        range2 = newRange;
                                                    }
                                                    // The new selection spans the inserted text, from
                                                    // its start to targetLine + length. In the copy path
                                                    // targetLine equals the drop index, so both paths
                                                    // select exactly the inserted token.
                                                    TextRange finalPos = content.getIndexer().positionAt(targetLine + length);
                                                    editor.setSelection(range2.line, range2.column, finalPos.line, finalPos.column, 8, true);
                                                }
                                            }
                                        }
                                        // Recording lastTapTime for a primary tap lets the next
                                        // press within the double-tap timeout become a double tap.
                                        if (gesture.isTap) {
                                            int buttons = gesture.buttonState;
                                            if ((buttons & 1) != 0) {
                                                gesture.onSingleTapUp(event);
                                                gesture.lastTapTime = event.getEventTime();
                                            } else if ((buttons & 2) != 0) {
                                                float x2 = event.getX();
                                                float y2 = event.getY();
                                                new PointF(x2, y2);
                                                WindowEvent we = new WindowEvent(3);
                                                int wKind = gesture.dispatchEvent(we, null, event);
                                                // The context click runs only when bit 2 is clear in
                                                // the dispatch result.
                                                if ((wKind & 2) == 0) {
                                                    gestureInvalidator.view.performContextClick(event.getX(), event.getY());
                                                    if (editor.settings.verbose) {
                                                        event.getX();
                                                        event.getY();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Every release, tap or not, resets the gesture fields the
                                    // same way a cancel does (action 3), so the next press starts
                                    // clean.
                                    gesture.downY = 0.0f;
                                    gesture.downX = 0.0f;
                                    gesture.isTap = false;
                                    gesture.isDragging = false;
                                    gesture.lastPosition = null;
                                    if (gesture.inDoubleTap) {
                                        gesture.inDoubleTap = false;
                                        gesture.lastTapTime = 0;
                                    }
                                    gesture.gestureMode = 0;
                                }
                            } else {
                                gesture.downX = event.getX();
                                gesture.downY = event.getY();
                                int buttons2 = event.getButtonState();
                                gesture.buttonState = buttons2;
                                gesture.isTap = true;
                                // Only a primary-button press reaches cursor and drag handling. It
                                // is skipped if handleTouch consumed the press and put the gesture
                                // into scaling or scrolling.
                                if ((buttons2 & 1) != 0 && (!gesture.handleTouch(event) || (!gesture.isScaling && !gesture.isScrolling))) {
                                    // lastTapTime is set from getEventTime, which uses the same
                                    // uptimeMillis clock. A primary press that comes within the
                                    // double-tap timeout of the last single tap therefore starts a
                                    // double tap.
                                    if (SystemClock.uptimeMillis() - gesture.lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                                        gesture.inDoubleTap = true;
                                        gesture.onDoubleTap(event);
                                    } else {
                                        long pos3 = editor.pointAt(gesture.downX, gesture.downY);
                                        int line2 = (int) (pos3 >> 32);
                                        int col2 = (int) (pos3 & 4294967295L);
                                        TextRange range3 = editor.content.getIndexer().positionOf(line2, col2);
                                        if (editor.selection.hasSelection()) {
                                            SelectionRange tokens2 = editor.selection.bounds();
                                            TextRange tokenStart2 = tokens2.start;
                                            TextRange tokenEnd2 = tokens2.end;
                                            int rangeStartLine2 = range3.index;
                                            // A press inside the current selection starts a drag
                                            // and keeps the selection. Any other press moves the
                                            // cursor and drops the selection.
                                            if (rangeStartLine2 >= tokenStart2.index && rangeStartLine2 < tokenEnd2.index && editor.isInSelection(gesture.downX, gesture.downY)) {
                                                gesture.isDragging = true;
                                            } else {
                                                gesture.isDragging = false;
                                                editor.moveCursor(line2, col2, 8, true);
                                                gestureInvalidator.invalidate();
                                            }
                                        } else {
                                            gesture.isDragging = false;
                                            editor.moveCursor(line2, col2, 8, true);
                                            gestureInvalidator.invalidate();
                                        }
                                        gesture.lastPosition = range3;
                                        gestureInvalidator.refresh();
                                    }
                                }
                            }
                            handled = true;
                        }
                    } else {
                        app.prepareTouch();
                        // dispatched is sampled before handleTouch and touchHandled after it. The
                        // gesture detector sees the event only when neither sample is scaling,
                        // scrolling or flinging. The scale detector always sees it.
                        boolean dispatched = gesture.isScaling || gesture.isScrolling || gesture.isFlinging();
                        boolean gestureHandled = gesture.handleTouch(event);
                        boolean touchHandled = gesture.isScaling || gesture.isScrolling || gesture.isFlinging();
                        boolean scrollHandled = handlers.scaleDetector.onTouchEvent(event);
                        boolean detectorHandled = !touchHandled && !dispatched ? handlers.gestureDetector.onTouchEvent(event) : false;
                        event.getActionMasked();
                        if (scrollHandled || detectorHandled || gestureHandled) {
                            handled = true;
                        }
                    }
                }
                // The result is false whenever the invalidator is disabled.
                return Boolean.valueOf(handled);
            }
            case 4: {
                Context context = (Context) first;
                ContentSource view = (ContentSource) second;
                TaskScope scope = (TaskScope) third;
                AnimationHost host = (AnimationHost) fourth;
                Uri uri = (Uri) value;
                // A null URI does nothing.
                if (uri != null) {
                    Object permResult;
                    try {
                        // Mode 3 combines the read (1) and write (2) grant flags. A failure is
                        // only printed, and the tree URI is still set and loading still starts.
                        context.getContentResolver().takePersistableUriPermission(uri, 3);
                        permResult = unit;
                    } catch (Throwable t) {
                        permResult = new FailureResult(t);
                    }
                    Throwable exception = ResultUtils.exceptionOrNull(permResult);
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    Uri treeUri = DocumentTree.fromTreeUri(context, uri).uri;
                    // This throws for a null tree URI before it reaches the view.
                    treeUri.getClass();
                    view.setUri(treeUri);
                    ContextSwitcher.launch(scope, null, null, new LoadCoroutine(host, null, 2), 3);
                }
                return unit;
            }
            case 5: {
                AppViewModel model = (AppViewModel) first;
                TaskScope scope = (TaskScope) second;
                ObservableState selection = (ObservableState) third;
                ViewState view = (ViewState) fourth;
                Uri selectedUri = (Uri) value;
                if (selectedUri != null) {
                    UriInfo uriInfo = ValueUtils.describe(selectedUri);
                    // With an active selection, the picked URI becomes a selection event. Without
                    // one, a dialog is launched instead.
                    if ((Selection) selection.getValue() != null) {
                        Selection sel = (Selection) selection.getValue();
                        sel.getClass();
                        String selId = sel.getId();
                        SelectionEvent event = new SelectionEvent(selId, uriInfo);
                        model.onEvent(event);
                    } else {
                        ContextSwitcher.launch(scope, null, null, new DialogCoroutine(view, null, 2), 3);
                    }
                }
                return unit;
            }
            case 6: {
                ObservableState startRef = (MutableStateHolder) first;
                FrameRef frameRef = (FrameRef) second;
                FloatRef speedRef = (FloatRef) third;
                TaskScope scope = (TaskScope) fourth;
                long nanos = (Long) value;
                ObservableState startTime = (ObservableState) startRef.getValue();
                // Without a stored start time, the current frame time is used, which gives zero
                // elapsed ticks.
                long startNanos = startTime != null ? ((Number) startTime.getValue()).longValue() : nanos;
                long frameStart = frameRef.startTime;
                NodeVector animators = frameRef.animations;
                // Restart all animations on the first frame or when the duration scale changed
                if (frameStart == Long.MIN_VALUE || speedRef.value != ZeroCheck.durationScale(scope.getCoroutineContext())) {
                    frameRef.startTime = nanos;
                    int max = animators.size;
                    Object[] arrayCopy = animators.content;
                    for (int i = 0; i < max; i++) {
                        ((Item) arrayCopy[i]).restart = true;
                    }
                    speedRef.value = ZeroCheck.durationScale(scope.getCoroutineContext());
                }
                float scale = speedRef.value;
                // A zero duration scale shows each animation at its initial value and flags it for
                // restart. This also keeps the division below from using zero.
                if (scale == 0.0f) {
                    Object[] elementsData6 = animators.content;
                    int size6 = animators.size;
                    for (int index6 = 0; index6 < size6; index6++) {
                        Item listener = (Item) elementsData6[index6];
                        Object current = listener.animation.initialValue;
                        listener.valueState.setValue(current);
                        listener.restart = true;
                    }
                } else {
                    // Elapsed frame time is divided by the duration scale. For example, 100 ms of
                    // real time at scale 2 advances the animations by 50 ms.
                    long ticks = (long) ((startNanos - frameRef.startTime) / scale);
                    Object[] elementsData7 = animators.content;
                    int size7 = animators.size;
                    boolean allDone = true;
                    for (int j = 0; j < size7; j++) {
                        Item listener2 = (Item) elementsData7[j];
                        if (!listener2.finished) {
                            listener2.owner.activeState.setValue(Boolean.FALSE);
                            // A restarted item takes the current tick as its start, so its elapsed
                            // time begins at 0.
                            if (listener2.restart) {
                                listener2.restart = false;
                                listener2.startTime = ticks;
                            }
                            long elapsed = ticks - listener2.startTime;
                            Object frameValue = listener2.animation.valueAt(elapsed);
                            listener2.valueState.setValue(frameValue);
                            listener2.finished = listener2.animation.isFinishedAt(elapsed);
                        }
                        // Finished items count as done. runningState stays true while any item is
                        // still unfinished.
                        allDone = allDone && listener2.finished;
                    }
                    frameRef.runningState.setValue(!allDone);
                }
                return unit;
            }
            case 7: {
                Holder holder = (Holder) first;
                LayoutContext context = (LayoutContext) second;
                Channel channel = (Channel) third;
                Scope scope = (Scope) fourth;
                EffectScope effectScope = (EffectScope) value;
                holder.adapter = new ScopedAdapter(context, channel, scope);
                return new Wrapper(11, holder);
            }
            case 8: {
                FloatRef progressRef = (FloatRef) first;
                Animator curve = (Animator) second;
                Decay thresholds = (Decay) third;
                Invoker callback = (Invoker) fourth;
                StateScope scope = (StateScope) value;
                float total = ((Number) scope.valueState.getValue()).floatValue();
                // The new total is applied as a delta against progress already consumed. For
                // example, total 30 with progress 10 scrolls by 20.
                float delta = total - progressRef.value;
                if (!Precision.isNegligible(delta)) {
                    float remainder = delta - curve.scrollBy(thresholds, delta);
                    // If scrollBy leaves a non-negligible part unconsumed, the scope is cancelled
                    // and progress is not advanced.
                    if (!Precision.isNegligible(remainder)) {
                        scope.cancel();
                        return unit;
                    }
                    progressRef.value += delta;
                }
                // The callback receives the updated progress and decides whether the scope ends.
                boolean isDone = ((Boolean) callback.invoke(progressRef.value)).booleanValue();
                if (isDone) {
                    scope.cancel();
                }
                return unit;
            }
            default: {
                TaskScope scope = (TaskScope) first;
                Releasable observer = (Releasable) second;
                Sink expected = (Sink) third;
                Bus touched = (Bus) fourth;
                String name = (String) value;
                // A null name throws here, before anything is launched.
                name.getClass();
                ContextSwitcher.launch(scope, null, null, new Collector(touched, name, null, 29), 3);
                // The observer is released right after the collector is launched, without waiting
                // for it.
                observer.release();
                expected.getClass();
                return unit;
            }
        }
    }
}
