/*
 * Callback that receives an event source together with a coroutine callback.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventSource source, CoroutineLambda callback);
}
