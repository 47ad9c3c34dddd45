/*
 * Runs one owner task chosen by kind: draining the out-of-frame executor, delivering a deferred
 * hover exit, or invalidating the root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerDispatchRunnable implements Runnable {
    public final int kind;
    public final AndroidOwner owner;

    public OwnerDispatchRunnable(AndroidOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AndroidOwner owner = this.owner;
        switch (kind) {
            case 0:
                {
                    TaskQueue executor = owner.outOfFrameExecutor;
                    Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                    try {
                        // removeLast pops from the tail and isEmpty is rechecked each round, so
                        // callbacks queued during the drain also run. finally closes the trace
                        // section even if a callback throws.
                        while (!executor.isEmpty()) {
                            ((Callback) executor.removeLast()).invoke();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
            case 1:
                {
                    owner.hoverExitPending = false;
                    MotionEvent event = owner.lastHoverEvent;
                    event.getClass();
                    // Action 10 is ACTION_HOVER_EXIT; any other pending event is reported as an
                    // error instead of sent.
                    if (event.getActionMasked() == 10) {
                        owner.sendHoverExit(event);
                    } else {
                        ComposeDebug.reportError("The ACTION_HOVER_EXIT event was not cleared.");
                    }
                    return;
                }
            case 2:
                // Kind 2 and every other kind invalidate the root the same way.
                AndroidOwner.invalidate(owner.getRoot());
                return;
            default:
                AndroidOwner.invalidate(owner.getRoot());
                return;
        }
    }
}
