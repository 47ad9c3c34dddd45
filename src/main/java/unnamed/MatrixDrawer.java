/*
 * Base for drawers that paint through a matrix onto a canvas, with one shared identity matrix and
 * a matrix per instance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

    public abstract class MatrixDrawer {

        public static final Matrix identityMatrix = new Matrix();
        public final Matrix matrix = new Matrix();

        public abstract void draw(Matrix canvasMatrix, DrawStyle paint, int clipPath, Canvas canvas);
    }
