/*
 * Contract for items drawn onto an Android Canvas, reporting size, visibility and a timestamp.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasPainter {
    int getWidth();

    int getHeight();

    boolean isVisible();

    void draw(Canvas canvas);

    long getTimestamp();
}
