/*
 * Unwraps the platform Canvas held by an f7 wrapper, and keeps one shared scratch Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas scratchCanvas = new Canvas();

    public static final Canvas getCanvas(zy canvas) {
        // The cast throws ClassCastException for any zy that is not an f7.
        f7 androidCanvas = (f7) canvas;
        return androidCanvas.a;
    }
}
