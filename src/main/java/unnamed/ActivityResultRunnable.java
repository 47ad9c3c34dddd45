/*
 * Wraps one of four deferred actions as a Runnable, chosen by kind and run later: handing a stored
 * activity result to its registered callback, turning an IntentSender failure into a result
 * intent, forwarding an index and payload to a dispatcher's target, or deactivating an AppContext.
 * The constructors set all fields once, and run only reads them. Each branch casts owner and
 * payload to the types that its kind expects, so a mismatched pair fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class ActivityResultRunnable implements Runnable {
    public final Object owner;
    public final int index;
    public final Object payload;
    public final int kind;

    /**
     * General constructor: kind 0, 1 and 2 select the matching branch in run, and any other value
     * falls to the default branch.
     */
    public ActivityResultRunnable(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.owner = obj;
        this.index = i;
        this.payload = obj2;
    }

    /**
     * Fixes kind at 3, which has no case of its own and so runs the default branch: the
     * holder-and-context check.
     */
    public ActivityResultRunnable(ResultHolderRef obj, AppContext obj2, int i) {
        this.kind = 3;
        this.owner = obj;
        this.payload = obj2;
        this.index = i;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                {
                    ResultRegistry registry = (ResultRegistry) this.owner;
                    Object result = ((ResultHolder) this.payload).result;
                    // A request code with no mapped key drops the result without any effect.
                    String key = (String) registry.requestCodeToKey.get(this.index);
                    if (key != null) {
                        CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                        // With no callback registered yet, the result is parked in
                        // parsedPendingResults under its key so it can be picked up later, and its
                        // pendingResults entry is removed.
                        if ((entry != null ? entry.callback : null) == null) {
                            registry.pendingResults.remove(key);
                            registry.parsedPendingResults.put(key, result);
                        } else {
                            ResultCallback callback = entry.callback;
                            // The callback fires only if the key was still in launchedKeys;
                            // removing it means one launch delivers at most one result.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onResult(result);
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    ResultRegistry registry = (ResultRegistry) this.owner;
                    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                    // Reports the failure as result code 0 with an intent that carries the
                    // exception as an extra, so it arrives through the normal result path.
                    registry.dispatchResult(this.index, 0,
                            new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                    return;
                }
            case 2:
                ((ResultDispatcher) this.owner).target.dispatch(this.index, this.payload);
                return;
            default:
                {
                    ResultHolderRef holder = (ResultHolderRef) this.owner;
                    AppContext appContext = (AppContext) this.payload;
                    // Acts only if the holder still points at this context and its counter still
                    // equals the captured index; for example, with index 5 and counter 6 the
                    // runnable is stale and does nothing.
                    if (holder.view == appContext && this.index == holder.counter.get()) {
                        appContext.setActive(false);
                        appContext.scrollState.reset(0.0F, 0.0F, false);
                    }
                    return;
                }
        }
    }
}
