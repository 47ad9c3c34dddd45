/*
 * Builds, once when the class initializes, two lists of normalized polygon shapes and a scale
 * factor. Most shapes live in static ShapeCache fields. Each block reuses the cached polygon when
 * one is set; otherwise it builds the polygon, normalizes it and stores it, so later readers share
 * that instance. springSpecs holds seven shapes and tweenSpecs two. scaleFactor divides the
 * indicator's active size by the smaller of its width and height tokens.
 */
package unnamed;

import java.util.List;

public abstract class MotionSpecs {
    public static final float baseSize = IndicatorTokens.width;
    public static final float minSize = IndicatorTokens.height;
    public static final float scaleFactor;

    public static final List springSpecs;
    public static final List tweenSpecs;

    static {
        SharedCompanion factory = ShapeCache.factory;

        // --- standardAccelerate ---
        Polygon standardAccelerate = factory.basePolygon();

        // --- standardDecelerate ---
        Polygon standardDecelerate = ShapeCache.standardDecelerateShape;
        if (standardDecelerate == null) {
            Polygon standardDecelerateSpatial = PolygonShapes.star(9, 0.8F, ShapeCache.decelerateRounding, null, 242);
            standardDecelerate = standardDecelerateSpatial
                    .transformed(new MatrixTransform(ShapeCache.standardDecelerateMatrix, 2)).normalized();
            ShapeCache.standardDecelerateShape = standardDecelerate;
        }

        // --- fastOutExtraSlowIn ---
        Polygon fastOutExtraSlowIn = ShapeCache.fastOutExtraSlowInShape;
        if (fastOutExtraSlowIn == null) {
            // Vertex takes a point packed into one long, with the raw bits of x in the high 32
            // bits and of y in the low 32. The 0xffffffffL mask keeps a negative y, such as
            // -0.009F here, from sign-extending over x's bits.
            Vertex slow = new Vertex(
                    (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(-0.009F) & 0xffffffffL,
                    new Rounding(2, 0.172F));
            Vertex mid = new Vertex(
                    (long) Float.floatToRawIntBits(1.03F) << 32 | Float.floatToRawIntBits(0.365F) & 0xffffffffL,
                    new Rounding(2, 0.164F));
            Vertex fast = new Vertex(
                    (long) Float.floatToRawIntBits(0.828F) << 32 | Float.floatToRawIntBits(0.97F) & 0xffffffffL,
                    new Rounding(2, 0.169F));
            fastOutExtraSlowIn = SharedCompanion.polygonOf(factory, Lists.listOf(new Vertex[]{slow, mid, fast}), 1, 4)
                    .normalized();
            ShapeCache.fastOutExtraSlowInShape = fastOutExtraSlowIn;
        }

        // --- emphasizedDecelerate ---
        Polygon emphasizedDecelerate = ShapeCache.emphasizedDecelerateShape;
        if (emphasizedDecelerate == null) {
            Vertex step0 = new Vertex(
                    (long) Float.floatToRawIntBits(0.961F) << 32 | Float.floatToRawIntBits(0.039F) & 0xffffffffL,
                    new Rounding(2, 0.426F));
            Vertex step1 = new Vertex(
                    (long) Float.floatToRawIntBits(1.001F) << 32 | Float.floatToRawIntBits(0.428F) & 0xffffffffL);
            Vertex step2 = new Vertex(
                    (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(0.609F) & 0xffffffffL,
                    new Rounding(2, 1.0F));
            emphasizedDecelerate = SharedCompanion.polygonOf(factory, Lists.listOf(new Vertex[]{step0, step1, step2}), 2, 4)
                    .normalized();
            ShapeCache.emphasizedDecelerateShape = emphasizedDecelerate;
        }

        // --- emphasizedAccelerate ---
        Polygon emphasizedAccelerate = ShapeCache.emphasizedAccelerateShape;
        if (emphasizedAccelerate == null) {
            emphasizedAccelerate = PolygonShapes.star(8, 0.8F, ShapeCache.accelerateRounding, null, 242).normalized();
            ShapeCache.emphasizedAccelerateShape = emphasizedAccelerate;
        }

        // --- force_snap ---
        Polygon forceSnap = ShapeCache.forceSnapShape;
        if (forceSnap == null) {
            Vertex slow = new Vertex(
                    (long) Float.floatToRawIntBits(1.237F) << 32 | Float.floatToRawIntBits(1.236F) & 0xffffffffL,
                    new Rounding(2, 0.258F));
            Vertex fast = new Vertex(
                    (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.918F) & 0xffffffffL,
                    new Rounding(2, 0.233F));
            forceSnap = SharedCompanion.polygonOf(factory, Lists.listOf(new Vertex[]{slow, fast}), 4, 12).normalized();
            ShapeCache.forceSnapShape = forceSnap;
        }

        // --- fast_spatial ---
        Polygon fastSpatial = ShapeCache.fastSpatialShape;
        if (fastSpatial == null) {
            // A fresh matrix is scaled by 1.0 and 0.64 on its first two axes and applied before
            // ShapeCache.fastSpatialMatrix. The order matters, because the two transforms need not
            // commute.
            float[] bias = Matrix4.create();
            Matrix4.scale(bias, 1.0F, 0.64F, 4);
            fastSpatial = PolygonShapes.polygon(0, 15).transformed(new MatrixTransform(bias, 2))
                    .transformed(new MatrixTransform(ShapeCache.fastSpatialMatrix, 2)).normalized();
            ShapeCache.fastSpatialShape = fastSpatial;
        }

        // List order fixes the indices: index 0 is standardAccelerate and index 6 is fastSpatial.
        springSpecs = Lists.listOf(new Polygon[]{
                standardAccelerate,
                standardDecelerate,
                fastOutExtraSlowIn,
                emphasizedDecelerate,
                emphasizedAccelerate,
                forceSnap,
                fastSpatial
        });

        kd3Tween:
        {
        }
        // The tween polygon is cached unrotated. The rotation by 18.0 is applied afresh here and
        // not stored, so the cache keeps the plain shape.
        Polygon tween = ShapeCache.tweenShape;
        if (tween == null) {
            tween = PolygonShapes.polygon(10, 14).normalized();
            ShapeCache.tweenShape = tween;
        }
        float[] rotation = Matrix4.create();
        Matrix4.rotateZ(rotation, 18.0F);
        Polygon forceSnapT = tween.transformed(new MatrixTransform(rotation, 2));
        tweenSpecs = Lists.listOf(new Polygon[]{forceSnapT, factory.basePolygon()});
    }

    static {
        // Runs after the first static block in textual order, and baseSize and minSize are already
        // set because their initializers come earlier. Example: tokens 4 and 6 with an active size
        // of 12 give 12 / 4 = 3.
        float base = Math.min(baseSize, minSize);
        scaleFactor = IndicatorTokens.activeSize / base;
    }
}
