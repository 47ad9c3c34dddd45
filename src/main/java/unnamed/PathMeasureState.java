/*
 * Mutable scratch state for measuring and drawing a path: width, height and stroke width start at
 * -1, the current style starts as the default style, and the matrices, four paths and two
 * PathMeasure-backed measurers are allocated once for reuse.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public float width = -1.0F;
    public float height = -1.0F;
    public long size = 9205357640488583168L;
    public float strokeWidth = -1.0F;
    public StrokeSettings defaultStyle;
    /**
     * The chained assignment sets defaultStyle first and then currentStyle to the same instance,
     * so both fields refer to one StrokeSettings until currentStyle is replaced.
     */
    public StrokeSettings currentStyle = defaultStyle = new StrokeSettings(0.0F, 0.0F, 0, 0, 31);
    public boolean dirty;
    public float startFraction;
    public float endFraction;
    public float offset;
    public float lastPhase;
    public float lengthFraction;
    public final float[] matrix = MatrixFactory.create();
    public final float[] matrixCopy = MatrixFactory.create();
    public final PathHandle pathScratch = PathFactory.create();
    public final PathHandle pathFill = PathFactory.create();
    public final PathHandle pathStroke = PathFactory.create();
    public final PathHandle pathClip = PathFactory.create();
    public final PathMeasurer measurePath = new PathMeasurer(new PathMeasure());
    public final PathMeasurer measureCopy = new PathMeasurer(new PathMeasure());
}
