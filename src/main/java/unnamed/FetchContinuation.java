/*
 * Continuation holding a suspended fetch's client, session, request and result; resuming sets the
 * sign bit of state and re-enters ViewTreeLifecycle.fetch with itself.
 */
package unnamed;

public final class FetchContinuation extends ContinuationImpl {
	public FetchClient client;
	public SelectionLayout session;
	public FetchRequest request;
	public Object result;
	public int state;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		state = state | Integer.MIN_VALUE;
		return ViewTreeLifecycle.fetch(null, null, null, null, this);
	}

	public FetchContinuation(Continuation c) {
		super(c);
	}
}
