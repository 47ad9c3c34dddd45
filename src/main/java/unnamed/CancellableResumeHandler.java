/*
 * A completion handler that resumes a waiting SelectionListener with Unit when invoked, ignoring
 * the cause, so failure and normal completion resume it alike.
 */
package unnamed;

public final class CancellableResumeHandler extends JobCompletionNode {
    public final SelectionListener continuation;

    public CancellableResumeHandler(SelectionListener cont) {
        this.continuation = cont;
    }

    @Override public final boolean onCancelling() { return false; }

    @Override public final void invoke(Throwable cause) {
        continuation.resumeWith(Unit.INSTANCE);
    }
}
