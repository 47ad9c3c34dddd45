/*
 * One listener class serving several callback interfaces: kind selects the behaviour and target is
 * cast to whatever that behaviour needs. accept forwards values to a function held in a state
 * holder, isActive checks a task scope, and registerHandler adds a handler to a shared observer
 * list. dispatch routes events by kind: content changes go to a channel, hover motion drives a
 * hover controller, a callback is invoked, a popup is re-tinted, or an effect handle is closed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiListener implements ValueReceiver, EventHandler, Canceller {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the holder's current value on every call, so a replaced function takes effect from the
     * next value.
     */
    public void accept(Object value) {
         ((Function1)((MutableStateHolder)this.target).getValue()).invoke(value);
    }

    public boolean isActive() {
        return !ValidityChecks.isInactive((TaskScope)this.target);
    }

    /**
     * The target's type has to match kind or the cast throws ClassCastException; kinds without
     * their own case, such as 0 and 4, use the default branch.
     */
    public void dispatch(DispatchEvent event) {
        switch (this.kind) {
            case 1: {
               ProducerBase producer = (ScopedCollector)this.target;
               EditorContent content = ((AppContext)((NodeEvent)event).source).content;
               // Throws NullPointerException on null content before anything reaches the channel.
               content.getClass();
               // trySend does not suspend; on a closed channel the change is only logged and
               // dropped.
               Object sendResult = producer.channel.trySend(content);
               if (sendResult instanceof ClosedResult) {
                  Log.w("CodeEditorState",
                          "Failed to emit content change because the flow is no longer accepting values.",
                          ChannelResults.exceptionOf(sendResult));
               }
               break;
            }
            case 2: {
               HoverController controller = (HoverController) this.target;
               BooleanState popupShown = controller.popupShown;
               HoverSink hoverEvents = controller.hoverEvents;
               RawInputEvent input = (TouchEvent)event;
               AppContext context = controller.context;
               // While hover is disabled in the context, every hover event is ignored.
               if (context.isHoverEnabled()) {
                  MotionEvent motionEvent = input.motionEvent;
                  switch (motionEvent.getAction()) {
                     default:
                        break;
                     case 7:
                        if (!(Boolean)popupShown.getValue()) {
                           // With no popup shown, a pointer outside the bounds clears the hover;
                           // inside, a new element is looked up only after moving more than 20 on
                           // either axis from the last recorded point, so from lastX 100 an x of
                           // 115 emits nothing and 121 emits.
                           if (!context.containsPoint(motionEvent.getX(), motionEvent.getY())) {
                              hoverEvents.emit(new HoverEvent(null));
                           } else if (Math.abs(motionEvent.getX() - controller.lastX) > 20.0F || Math.abs(motionEvent.getY() - controller.lastY) > 20.0F) {
                              controller.lastX = motionEvent.getX();
                              controller.lastY = motionEvent.getY();
                              long offset = context.toContentOffset(motionEvent.getX(), motionEvent.getY());
                              // The offset packs x in the high and y in the low 32 bits.
                              HoverTarget hovered = context.content.layout().elementAt((int)(offset >> 32), (int)(offset & 4294967295L));
                              hoverEvents.emit(new HoverEvent(hovered));
                           }
                        }
                        break;
                     // Clears the hover and records the position, unless a popup is shown.
                     case 10:
                        if (!(Boolean)popupShown.getValue()) {
                           hoverEvents.emit(new HoverEvent(null));
                           controller.lastX = motionEvent.getX();
                           controller.lastY = motionEvent.getY();
                        }
                        break;
                     case 9:
                        // Cancels any earlier hover job before the newly launched one takes its
                        // place, then refreshes and records the position.
                        TaskHandle hoverJob = controller.hoverJob;
                        if (hoverJob != null) {
                           hoverJob.cancel(null);
                        }

                        ScopeHolder scope = controller.scope;
                        DispatcherBase dispatcher = DispatcherRegistry.DEFAULT;
                        controller.hoverJob = ContextSwitcher.launch(scope, MainDispatcherHolder.INSTANCE.immediate, null, new LaunchBlock(controller, null, 11), 2);
                        controller.refresh(null, null);
                        controller.lastX = motionEvent.getX();
                        controller.lastY = motionEvent.getY();
                  }
               }
               break;
            }
            case 3: {
               ActionCallback callback = (ActionCallback)this.target;
               NodeEvent nodeEvent = (NodeEvent)event;
               // The returned value is discarded; only the call's effects matter.
               callback.get();
               break;
            }
            case 5: {
               PopupHolder holder = (PopupHolder)this.target;
               ThemeEvent themeEvent = (ThemeEvent)event;
               Drawable background = holder.popup.getContentView().getBackground();
               // Tints only when the popup's content view has a background.
               if (background != null) {
                  background.setTint(holder.editor.colorScheme.colors.get(4));
               }
               break;
            }
            default: {
               EffectHandle handle = (EffectHandle)this.target;
               // A null event closes the handle; any other event goes to Failures.unexpected.
               if (event == null) {
                  handle.close();
               } else {
                  Failures.unexpected();
               }
               break;
            }
        }

    }

    public void registerHandler() {
        Function2 handler = (Function2)this.target;
        // The lock serialises registrations so two concurrent ones cannot overwrite each other's
        // result.
        synchronized(ObserverRegistry.lock) {
           ObserverRegistry.observers = CollectionUtils.plus(ObserverRegistry.observers, handler);
        }
    }
}
