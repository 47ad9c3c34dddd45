/*
 * Runs one deferred action chosen by type, with first and second as its two operands, whose
 * meaning depends on type. The actions are opening an overflow popup, delivering a loaded
 * typeface, draining a task queue, passing a value to a consumer, reporting a selection, or
 * setting an activity's soft input mode. The queue-draining case rewrites first with each next
 * task, which is why that field is not final.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;

public final class DeferredAction2 implements Runnable {

    public final int type;
    public final Object second;
    public Object first;

    /**
     * The boolean flag is accepted but not stored.
     */
    public DeferredAction2(Object first, boolean flag, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public DeferredAction2(int type, Object second, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                OverflowPopupHelper overflowInfo = (OverflowPopupHelper) first;
                PopupState paramState = (PopupState) second;

                // The menu's callback hears about the mode change before any popup is shown, and
                // the popup is only attempted while the menu view has a window token, that is,
                // while it is attached to a window.
                if (paramState.menu != null && paramState.menu.callback != null) {
                    paramState.menu.callback.onMenuModeChange(paramState.menu);
                }

                View paramView = (View) paramState.menuView;
                if (paramView != null && paramView.getWindowToken() != null) {
                    // When tryShow fails, showPopup at offset 0,0 is used instead, but only if
                    // there is an anchor view; otherwise overflowPopup is left unchanged.
                    if (!overflowInfo.tryShow()) {
                        if (overflowInfo.anchorView != null) {
                            overflowInfo.showPopup(0, 0, false, false);
                            paramState.overflowPopup = overflowInfo;
                        }
                    } else {
                        paramState.overflowPopup = overflowInfo;
                    }
                }

                // Cleared whether or not the popup was shown, marking this pending open as done.
                paramState.pendingOpenRunnable = null;
                return;
            case 1:
                ((TypefaceConsumer) first).onTypefaceLoaded(((Typeface) second));
                return;
            case 2:
                // Run queued tasks; after 16 of them hand this worker back to the dispatcher when it asks for it
                try {
                    int processedCount = 0;

                    do {
                        try {
                            ((Runnable) first).run();
                        } catch (Throwable t) {
                            // A failing task is reported and the loop moves on to the next task
                            // instead of aborting.
                            Resources2.handleException(LogLevels.DEFAULT, t);
                        }

                        Runnable nextTask = ((TaskQueue) second).nextTask();
                        if (nextTask == null) {
                            return;
                        }

                        first = nextTask;
                        ++processedCount;
                    } while (processedCount < 16 || !DispatchUtils.isDispatchNeeded(((TaskQueue) second).dispatcher, (TaskQueue) second));

                    DispatchUtils.dispatch(((TaskQueue) second).dispatcher, (TaskQueue) second, this);
                    return;
                } catch (Throwable throwable) {
                    // Any throwable escaping the loop, for example from nextTask or dispatch,
                    // lowers the running-worker count under the queue's lock before it is
                    // rethrown.
                    synchronized (((TaskQueue) second).lock) {
                        TaskQueue.runningWorkers.decrementAndGet((TaskQueue) second);
                    }
                    throw throwable;
                }
            case 3:
                ((ConsumerCallback) first).accept(second);
                return;
            case 4:
                ((SelectionListener) second).onSelected((SelectionRange) first);
                return;
            default:
                try {
                    Activity activity = (Activity) first;
                    Window window = activity.getWindow();
                    if (window != null) {
                        // second must be a boxed Integer; any exception here, including a failed
                        // cast, is swallowed.
                        int softInputMode = (int) second;
                        window.setSoftInputMode(softInputMode);
                    }
                } catch (Exception ignore) {
                }
        }
    }
}
