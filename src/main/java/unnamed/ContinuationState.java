/*
 * Holds the suspended state of BatchOperations.process in its saved fields, callback, result and
 * label, and invokeSuspend re-enters process with this object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationState extends BaseContinuation {
    public Object saved0;
    public Object saved1;
    public Object saved2;
    public Function1 callback;
    public Object saved3;
    public Object saved4;
    public Object saved5;
    public Object saved6;
    public Object saved7;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label with its sign bit before re-entering process, leaving its other bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return BatchOperations.process(null, null, null, null, null, null, this);
    }

    public ContinuationState(ContinuationLink completion) {
        super(completion);
    }
}
