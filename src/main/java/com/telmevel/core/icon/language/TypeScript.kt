/*
 * Builds a 24 by 24 dp black vector icon on first access and caches it in a file-private variable,
 * so later reads return the same ImageVector. The icon is one filled path with three subpaths: a
 * rounded square covering the whole viewport, an S-shaped outline and a T-shaped outline. Because
 * the inner outlines are traced in the opposite direction to the square, the default nonzero fill
 * leaves them as transparent cut-outs rather than filled shapes.
 */
package com.telmevel.core.icon.language

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.telmevel.core.icon.KlyxIcons

/**
 * Lazy getter: the first call builds the vector and stores it in _TypeScript, and every later call
 * returns that stored instance.
 */
val KlyxIcons.Language.TypeScript: ImageVector
    get() {
        // Returning early here stops the path from being rebuilt on every read; `!!` is valid
        // because the value was just checked as non-null.
        if (_TypeScript != null) {
            return _TypeScript!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit draws as one dp.
        _TypeScript = ImageVector.Builder(
            name = "TypeScript",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // All three subpaths share this black fill. With stroke set to null, the width, cap,
            // join and miter values have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Outer rounded square with a 1.125 corner radius, e.g. the top-left corner curves
                // from (1.125, 0) to (0, 1.125). On screen it runs top, left, bottom, right, which
                // is counterclockwise.
                moveTo(1.125f, 0.0f)
                curveTo(0.502f, 0.0f, 0.0f, 0.502f, 0.0f, 1.125f)
                verticalLineToRelative(21.75f)
                curveTo(0.0f, 23.498f, 0.502f, 24.0f, 1.125f, 24.0f)
                horizontalLineToRelative(21.75f)
                curveToRelative(0.623f, 0.0f, 1.125f, -0.502f, 1.125f, -1.125f)
                lineTo(24.0f, 1.125f)
                curveTo(24.0f, 0.502f, 23.498f, 0.0f, 22.875f, 0.0f)
                close()
                // S-shaped outline starting at (18.488, 9.75), built from relative curves and
                // arcs, so each segment's coordinates are offsets from the previous endpoint.
                moveTo(18.488f, 9.75f)
                curveToRelative(0.612f, 0.0f, 1.154f, 0.037f, 1.627f, 0.111f)
                arcToRelative(6.38f, 6.38f, 0.0f, false, true, 1.306f, 0.34f)
                verticalLineToRelative(2.458f)
                arcToRelative(3.95f, 3.95f, 0.0f, false, false, -0.643f, -0.361f)
                arcToRelative(5.093f, 5.093f, 0.0f, false, false, -0.717f, -0.26f)
                arcToRelative(5.453f, 5.453f, 0.0f, false, false, -1.426f, -0.2f)
                curveToRelative(-0.3f, 0.0f, -0.573f, 0.028f, -0.819f, 0.086f)
                arcToRelative(2.1f, 2.1f, 0.0f, false, false, -0.623f, 0.242f)
                curveToRelative(-0.17f, 0.104f, -0.3f, 0.229f, -0.393f, 0.374f)
                arcToRelative(0.888f, 0.888f, 0.0f, false, false, -0.14f, 0.49f)
                curveToRelative(0.0f, 0.196f, 0.053f, 0.373f, 0.156f, 0.529f)
                curveToRelative(0.104f, 0.156f, 0.252f, 0.304f, 0.443f, 0.444f)
                reflectiveCurveToRelative(0.423f, 0.276f, 0.696f, 0.41f)
                curveToRelative(0.273f, 0.135f, 0.582f, 0.274f, 0.926f, 0.416f)
                curveToRelative(0.47f, 0.197f, 0.892f, 0.407f, 1.266f, 0.628f)
                curveToRelative(0.374f, 0.222f, 0.695f, 0.473f, 0.963f, 0.753f)
                curveToRelative(0.268f, 0.279f, 0.472f, 0.598f, 0.614f, 0.957f)
                curveToRelative(0.142f, 0.359f, 0.214f, 0.776f, 0.214f, 1.253f)
                curveToRelative(0.0f, 0.657f, -0.125f, 1.21f, -0.373f, 1.656f)
                arcToRelative(3.033f, 3.033f, 0.0f, false, true, -1.012f, 1.085f)
                arcToRelative(4.38f, 4.38f, 0.0f, false, true, -1.487f, 0.596f)
                curveToRelative(-0.566f, 0.12f, -1.163f, 0.18f, -1.79f, 0.18f)
                arcToRelative(9.916f, 9.916f, 0.0f, false, true, -1.84f, -0.164f)
                arcToRelative(5.544f, 5.544f, 0.0f, false, true, -1.512f, -0.493f)
                verticalLineToRelative(-2.63f)
                arcToRelative(5.033f, 5.033f, 0.0f, false, false, 3.237f, 1.2f)
                curveToRelative(0.333f, 0.0f, 0.624f, -0.03f, 0.872f, -0.09f)
                curveToRelative(0.249f, -0.06f, 0.456f, -0.144f, 0.623f, -0.25f)
                curveToRelative(0.166f, -0.108f, 0.29f, -0.234f, 0.373f, -0.38f)
                arcToRelative(1.023f, 1.023f, 0.0f, false, false, -0.074f, -1.089f)
                arcToRelative(2.12f, 2.12f, 0.0f, false, false, -0.537f, -0.5f)
                arcToRelative(5.597f, 5.597f, 0.0f, false, false, -0.807f, -0.444f)
                arcToRelative(27.72f, 27.72f, 0.0f, false, false, -1.007f, -0.436f)
                curveToRelative(-0.918f, -0.383f, -1.602f, -0.852f, -2.053f, -1.405f)
                curveToRelative(-0.45f, -0.553f, -0.676f, -1.222f, -0.676f, -2.005f)
                curveToRelative(0.0f, -0.614f, 0.123f, -1.141f, 0.369f, -1.582f)
                curveToRelative(0.246f, -0.441f, 0.58f, -0.804f, 1.004f, -1.089f)
                arcToRelative(4.494f, 4.494f, 0.0f, false, true, 1.47f, -0.629f)
                arcToRelative(7.536f, 7.536f, 0.0f, false, true, 1.77f, -0.201f)
                close()
                // T-shaped outline. The bar runs from x 3.375 to 3.375 + 9.563 = 12.938 and from y
                // 9.938 to 9.938 + 2.166 = 12.104. The stem runs from x 6.789 to 9.506 and reaches
                // down to y 21.75. It is traced clockwise on screen, opposite to the square, so
                // under the nonzero rule the winding counts cancel inside it and the T stays
                // unfilled.
                moveTo(3.375f, 9.938f)
                horizontalLineToRelative(9.563f)
                verticalLineToRelative(2.166f)
                lineTo(9.506f, 12.104f)
                verticalLineToRelative(9.646f)
                lineTo(6.789f, 21.75f)
                verticalLineToRelative(-9.646f)
                lineTo(3.375f, 12.104f)
                close()
            }
        }.build()

        // Reached only after the assignment above, so the value is non-null here.
        return _TypeScript!!
    }

/**
 * Backing cache for the getter. It is null until the first read, and because it is private to this
 * file only that getter assigns it.
 */
private var _TypeScript: ImageVector? = null
