/*
 * Holds the locals of a suspending collect between suspension points. invokeSuspend stores the
 * resumed result and re-enters MathUtils.clamp0 with this object as its continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
    public CollectorState collector;
    public Appendable output;
    public FlowState flow;
    public ValueRef ref;
    public long startTime;
    public long lastTime;
    public long endTime;
    public long elapsed;
    public long total;
    public boolean first;
    public boolean done;

    public Object result;
    public int label;

    public FlowCollectContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;

        // mark the continuation as resumed before re-entering the suspend function
        this.label |= 1 << 31;

        return MathUtils.clamp0(null, null, 0L, false, false, this);
    }
}
