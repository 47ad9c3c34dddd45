/*
 * Drives a FrameLoop from both Choreographer frames and Handler posts. Both entry points first
 * drain the loop's pending tasks. A frame then swaps the pending and spare callback lists under
 * the lock and runs the swapped-out callbacks. A plain run cancels the frame request when no frame
 * callbacks are waiting.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameLoop scheduler;

    public FrameDispatcher(FrameLoop frameLoop) {
        this.scheduler = frameLoop;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The frame has arrived, so the posted copy of this runnable is removed to stop it from
        // draining tasks a second time.
        this.scheduler.handler.removeCallbacks(this);
        FrameLoop.runPendingTasks(this.scheduler);
        FrameLoop frameLoop = this.scheduler;
        ArrayList arrayList;
        synchronized (frameLoop.lock) {
            // Without a scheduled frame there are no callbacks to dispatch.
            if (!frameLoop.frameScheduled) {
                return;
            }
            frameLoop.frameScheduled = false;
            arrayList = frameLoop.pendingFrameCallbacks;
            // Swapping the lists lets callbacks added during dispatch land in the other list, and
            // reusing the spare avoids allocating a new one each frame.
            frameLoop.pendingFrameCallbacks = frameLoop.spareFrameCallbacks;
            frameLoop.spareFrameCallbacks = arrayList;
        }
        // The swapped-out callbacks run outside the lock
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Choreographer.FrameCallback) arrayList.get(i)).doFrame(frameTimeNanos);
        }
        // Cleared here so the list is empty when it next serves as the spare.
        arrayList.clear();
    }

    @Override
    public final void run() {
        FrameLoop.runPendingTasks(this.scheduler);
        FrameLoop frameLoop = this.scheduler;
        synchronized (frameLoop.lock) {
            // Only when no frame callbacks wait is the Choreographer request withdrawn and the
            // flag reset; otherwise the frame still comes.
            if (frameLoop.pendingFrameCallbacks.isEmpty()) {
                frameLoop.choreographer.removeFrameCallback(this);
                frameLoop.frameScheduled = false;
            }
        }
    }
}
