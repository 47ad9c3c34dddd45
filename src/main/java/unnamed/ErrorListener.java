/*
 * Listener contract that adds one callback receiving a failure's Throwable.
 */
package unnamed;

public interface ErrorListener extends BaseListener {
    void onError(Throwable throwable);
}
