/*
 * Lifecycle observer whose reaction depends on kind: 0 closes the target scope on destroy, 1
 * copies the event's target state into the target and syncs it, and any other value sets the
 * target's started flag on start and clears it on stop.
 */
package unnamed;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        // The target must be of the type its kind expects; otherwise the cast throws
        // ClassCastException on the first event.
        switch (this.kind) {
            case 0: {
                CloseableScope entry = (CloseableScope) this.target;
                if (event == LifecycleEvent.ON_DESTROY) {
                    entry.close();
                }
                return;
            }
            case 1: {
                StateSyncTarget impl = (StateSyncTarget) this.target;
                impl.targetState = event.getTargetState();
                impl.sync();
                return;
            }
            default: {
                StartedStateHolder impl = (StartedStateHolder) this.target;
                LifecycleEvent event2 = LifecycleEvent.ON_START;
                if (event == event2) {
                    // Events other than start and stop leave the flag unchanged.
                    impl.started = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    impl.started = false;
                }
            }
        }
    }
}
