/*
 * On each event, passes an EventAction for it under the event key; on detach, passes an
 * EventCallback under the same key.
 */
package unnamed;

public final class ListenerNode extends ModifierNode implements EventReceiver {
    public EventCallback callback;
    @Override
    public void onEvent(final EventData event) {
        NodeUtils.get(this, AppGlobals.EVENT_KEY, new EventAction(event, 0));
        // getClass throws a NullPointerException here if callback was never set.
        this.callback.getClass();
    }

    @Override
    public void onDetach() {
        NodeUtils.get(this, AppGlobals.EVENT_KEY, new EventCallback(19));
    }
}
