/*
 * Links a View to redraw requests: invalidation pushes Unit signals into outputChannel, which
 * stateFlow exposes as a stream. The constructor creates the channels and a FrameTicker and
 * launches a block on the given scope. postInvalidate signals directly on the main looper and
 * posts to the view from other threads, and cancelCallback removes a task from both the shared
 * main handler and the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public final class ViewInvalidator {
    public final Context context;
    public final View view;
    public final ShiftManager scheduler;
    public final FrameSource frameSource;
    public final EventChannel inputChannel;
    public final EventChannel outputChannel;
    public final StateStream stateFlow;
    public boolean attached;
    public boolean ready;
    public boolean visible;
    public ViewState lastState;
    public final FrameTicker animator;
    public View anchorView;
    public final RectBounds bounds;
    public long startTime;
    public long offsetBits;
    public boolean dirty;
    public final Matrix matrix;
    public int scrollX;
    public int scrollY;
    public int pendingX;
    public int pendingY;
    public final EventChannel sizeChannel;
    public final EventChannel touchChannel;

    public ViewInvalidator(Context context, View view, ShiftManager scheduler, TaskScope scope, FrameSource frameSource) {
        // These calls throw NullPointerException on a null context, view, scheduler or scope;
        // frameSource is not checked.
        context.getClass();
        view.getClass();
        scheduler.getClass();
        scope.getClass();
        this.context = context;
        this.view = view;
        this.scheduler = scheduler;
        this.frameSource = frameSource;
        this.inputChannel = SharedDefaults.newChannel(-1, 6, null);
        this.outputChannel = SharedDefaults.newChannel(-1, 6, null);
        // outputChannel is assigned first because stateFlow is built from it.
        this.stateFlow = FlowUtils.asStream(this.outputChannel);
        this.attached = true;
        this.ready = true;
        this.visible = true;
        ViewCallback handler = new ViewCallback(9, this);
        this.animator = new FrameTicker(handler);
        this.anchorView = view;
        ContextSwitcher.launch(scope, null, null, new LaunchBlock(this, null, 7), 3);
        this.bounds = new RectBounds();
        this.startTime = 0L;
        this.offsetBits = 0L;
        this.matrix = new Matrix();
        this.sizeChannel = SharedDefaults.newChannel(-1, 6, null);
        this.touchChannel = SharedDefaults.newChannel(-1, 6, null);
    }

    /**
     * Each float is truncated toward zero by the cast, so 12.7 gives 12 and -3.5 gives -3;
     * location needs at least two entries.
     */
    public final void getOffset(int[] location) {
        location.getClass();
        // Both halves of offsetBits hold float bits: x in the high, y in the low 32 bits.
        location[0] = (int)Float.intBitsToFloat((int)(this.offsetBits >> 32));
        location[1] = (int)Float.intBitsToFloat((int)(this.offsetBits & 4294967295L));
    }

    public final void invalidateView() {
        // trySend returns at once; a closed-channel result is logged instead of thrown.
        Object sendResult = this.outputChannel.trySend(UnitValue.INSTANCE);
        if (sendResult instanceof ClosedResult) {
            Log.d("CodeEditor", "Failed to invalidate", ChannelResults.exceptionOf(sendResult));
        }

    }

    public final void postInvalidate() {
        Looper current = Looper.myLooper();
        Looper main = Looper.getMainLooper();
        // Off the main looper the work is posted to the view rather than done on the calling
        // thread.
        if (!DisplayMetricsRegistry.equal(current, main)) {
            QueueFlush flush;
            flush = new QueueFlush(5, this);
            this.view.post(flush);
        } else {
            this.invalidateView();
        }

    }

    public final boolean cancelCallback(Runnable task) {
        task.getClass();
        MainThread.handler.removeCallbacks(task);
        // Only the view's removal result is returned; the handler's outcome is not reported.
        return this.view.removeCallbacks(task);
    }

    public final boolean isReady() {
        ShiftManager defaultManager = ShiftManager.INSTANCE;
        // Reflects whether the scheduler given at construction is enabled.
        return this.scheduler.isEnabled();
    }


}
