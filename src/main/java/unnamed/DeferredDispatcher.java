package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Dispatcher that forwards each call to either an immediate dispatcher or a delegate, chosen per
 * call from the atomic flag h. h starts at 1, so calls go to Dispatchers.IMMEDIATE until h is
 * changed through UPDATER, after which they go to delegate.
 */
public final class DeferredDispatcher extends TaskDispatcher {
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "h");
    public final TaskDispatcher delegate;
    // Accessed through UPDATER, which finds the field by this name.
    public volatile int h;

    public DeferredDispatcher(TaskDispatcher delegate) {
        this.delegate = delegate;
        this.h = 1;
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        getActiveDispatcher().dispatch(context, runnable);
    }

    @Override
    public final void dispatchAfterYield(ExecutionContext context, Runnable runnable) {
        getActiveDispatcher().dispatchAfterYield(context, runnable);
    }

    @Override
    public final boolean needsDispatch(ExecutionContext context) {
        return getActiveDispatcher().needsDispatch(context);
    }

    @Override
    public final TaskDispatcher withParallelism(int i) {
        // The result comes from whichever dispatcher is active at this call, not from this
        // wrapper.
        return getActiveDispatcher().withParallelism(i);
    }

    public final TaskDispatcher getActiveDispatcher() {
        // The flag is read on every call, so a change applies from the next dispatch; any value
        // other than 1 selects delegate.
        if (UPDATER.get(this) == 1) {
            return Dispatchers.IMMEDIATE;
        } else {
            return this.delegate;
        }
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
