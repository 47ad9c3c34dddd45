/*
 * Exposes a primary CanvasPainter and a secondary ImageLoaderState through getters.
 */
package unnamed;

public interface ConnectionHolder {
    ImageLoaderState getSecondary();

    CanvasPainter getPrimary();
}
