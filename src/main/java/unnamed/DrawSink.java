/*
 * Declares the drawing operations a canvas-like target must provide: save and restore of state,
 * translate, rotate, scale and matrix transforms, rect and path clipping, and drawing of shapes,
 * lines, paths and images with a paint, plus flush and reset.
 */
package unnamed;

public interface DrawSink {
    void translate(float x, float y);

    void rotate(float degrees);

    void drawCircle(float radius, long center, CanvasPaint paint);

    void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstSize, CanvasPaint paint);

    void scale(float scaleX, float scaleY);

    void drawImage(CanvasImage image, long dstOffset, CanvasPaint paint);

    void drawPath(CanvasPath path, CanvasPaint paint);

    void drawRect(float left, float top, float right, float bottom, int type);

    void save();

    void drawRoundRect(float left, float top, float right, float bottom, float xRadius, float yRadius, CanvasPaint paint);

    void drawLine(long p1, long p2, CanvasPaint paint);

    void flush();

    void clipRect(BoundsRect rect, CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, CanvasPaint paint);

    void transform(float[] matrix);

    void reset();

    void clipPath(CanvasPath path);

    /**
     * Passes the rectangle's four edges through with type 1.
     */
    static void drawRect(DrawSink sink, BoundsRect rect) {
        sink.drawRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void restore();
}
