/*
 * Wraps a waiting SelectionListener so it can sit in a MutexLock's wait queue, forwarding cancel,
 * segment, context and completion calls unchanged. The two resume paths clear the lock's OWNER
 * field and hand the continuation the unit value with a callback tied to the owner. dispatchResume
 * clears the owner first; tryResume clears it only once a resume token is obtained.
 */
package unnamed;

public final class ContinuationResumer implements CancellableWaiter, SelectWaiter {
    public final MutexLock owner;
    public final SelectionListener continuation;

    public ContinuationResumer(MutexLock owner, SelectionListener cont) {
        this.owner = owner;
        this.continuation = cont;
    }

    @Override
    public final boolean tryCancel(Throwable cause) {
        return this.continuation.tryCancel(cause);
    }

    @Override
    public final void resumeWithValue(QueueSegment segment, int selected) {
        this.continuation.resumeWithValue(segment, selected);
    }

    @Override
    public final void dispatchResume(Object value, ComposeLambda onUndispatchedCompletion) {
        // The passed value and completion callback are ignored; the owner is cleared before
        // resuming, and the continuation's own resumeMode is reused.
        MutexLock.OWNER.set(this.owner, null);
        ComposableContent onlyFirstCalled = new ComposableContent(14, this.owner, this);
        this.continuation.resumeWithMode(UnitValue.INSTANCE, this.continuation.resumeMode, new CancellationCallback(4, onlyFirstCalled));
    }

    @Override
    public final ExecutionContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final ResumeToken tryResume(Object value, ComposeLambda onUndispatchedCompletion) {
        UnitValue unit = (UnitValue) value;
        CancellationCallback onlyFirstCalled = new CancellationCallback(this.owner, this);
        ResumeToken token = this.continuation.tryResumeWith(unit, onlyFirstCalled);
        // The owner is cleared only when tryResumeWith returns a non-null token; on null the owner
        // field is left as it was and null is passed back.
        if (token != null) {
            MutexLock.OWNER.set(this.owner, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object token) {
        this.continuation.completeResume(token);
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
