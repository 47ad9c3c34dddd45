/*
 * Adds circular arcs to a path by turning a centre and radius into the bounding oval that arcTo
 * expects.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathUtils {
    public static final Matrix scratchMatrix = new Matrix();

    public static void arcCircle(Path receiver, float cx, float cy, float radius, float startAngle, float sweep) {
        // Because forceMoveTo is false, the arc joins the path's current point with a line instead
        // of starting a new contour.
        receiver.arcTo(cx - radius, cy - radius, cx + radius, cy + radius, startAngle, sweep, false);
    }
}
