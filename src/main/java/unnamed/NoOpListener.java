/*
 * Shared singleton callback whose onEvent ignores every event.
 */
package unnamed;

public final class NoOpListener implements EventCallback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onEvent(CallbackEvent event) {
    }
}
