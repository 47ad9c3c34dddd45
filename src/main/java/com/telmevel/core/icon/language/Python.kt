/*
 * Supplies a lazily built, cached ImageVector as an extension property on KlyxIcons.Language. The
 * getter checks a private file-level field, and only while that field is still null runs the
 * Compose vector Builder. The Builder gets a single black-filled path made of four closed
 * subpaths, and the built result is stored in the field. Later reads skip construction and return
 * the stored instance, so the getter is the only place the vector is created.
 */
package com.telmevel.core.icon.language

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.telmevel.core.icon.KlyxIcons

/**
 * Reading the property is the only trigger for construction; nothing is built when the file is
 * loaded, so the path data is not allocated until the first read.
 */
public val KlyxIcons.Language.Python: ImageVector
    get() {
        // This is the fast path for every read after the first: once the field holds a vector,
        // this branch returns it and the Builder below is never entered again.
        if (_python != null) {
            // The non-null assertion is needed because _python is a mutable top-level property,
            // and Kotlin does not smart-cast such a property after the null check above.
            return _python!!
        }
        // The default size of 24 by 24 dp matches the 24 by 24 viewport, so at default size one
        // path unit is drawn as one dp.
        _python = Builder(
            name = "Python", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // All four subpaths share this one path call and therefore one fill, which is fixed to
            // black inside the vector itself; no stroke is set.
            path(fill = SolidColor(Color.Black)) {
                // Starts the first subpath at an absolute point. Each lineToRelative after it adds
                // its offset to the current point, so the first step lands on (14.25 + 0.9, 0.18 +
                // 0.2) = (15.15, 0.38) and the next on (15.88, 0.64).
                moveTo(14.25f, 0.18f)
                lineToRelative(0.9f, 0.2f)
                lineToRelative(0.73f, 0.26f)
                lineToRelative(0.59f, 0.3f)
                lineToRelative(0.45f, 0.32f)
                lineToRelative(0.34f, 0.34f)
                lineToRelative(0.25f, 0.34f)
                lineToRelative(0.16f, 0.33f)
                lineToRelative(0.1f, 0.3f)
                lineToRelative(0.04f, 0.26f)
                lineToRelative(0.02f, 0.2f)
                lineToRelative(-0.01f, 0.13f)
                // An absolute lineTo goes to fixed coordinates no matter where the preceding
                // relative steps left the pen, so editing those steps changes the segment into
                // this point rather than moving the point.
                lineTo(17.82f, 8.5f)
                lineToRelative(-0.05f, 0.63f)
                lineToRelative(-0.13f, 0.55f)
                lineToRelative(-0.21f, 0.46f)
                lineToRelative(-0.26f, 0.38f)
                lineToRelative(-0.3f, 0.31f)
                lineToRelative(-0.33f, 0.25f)
                lineToRelative(-0.35f, 0.19f)
                lineToRelative(-0.35f, 0.14f)
                lineToRelative(-0.33f, 0.1f)
                lineToRelative(-0.3f, 0.07f)
                lineToRelative(-0.26f, 0.04f)
                lineToRelative(-0.21f, 0.02f)
                lineTo(8.77f, 11.64f)
                lineToRelative(-0.69f, 0.05f)
                lineToRelative(-0.59f, 0.14f)
                lineToRelative(-0.5f, 0.22f)
                lineToRelative(-0.41f, 0.27f)
                lineToRelative(-0.33f, 0.32f)
                lineToRelative(-0.27f, 0.35f)
                lineToRelative(-0.2f, 0.36f)
                lineToRelative(-0.15f, 0.37f)
                lineToRelative(-0.1f, 0.35f)
                lineToRelative(-0.07f, 0.32f)
                lineToRelative(-0.04f, 0.27f)
                lineToRelative(-0.02f, 0.21f)
                // This step moves only y. The pen sits at (5.40, 14.87) after 8.77 minus 3.37 in x
                // and 11.64 plus 3.23 in y, and it ends at (5.40, 17.93). That y equals the y of
                // the absolute lineTo target that follows, so the next segment is horizontal.
                verticalLineToRelative(3.06f)
                lineTo(3.17f, 17.93f)
                lineToRelative(-0.21f, -0.03f)
                lineToRelative(-0.28f, -0.07f)
                lineToRelative(-0.32f, -0.12f)
                lineToRelative(-0.35f, -0.18f)
                lineToRelative(-0.36f, -0.26f)
                lineToRelative(-0.36f, -0.36f)
                lineToRelative(-0.35f, -0.46f)
                lineToRelative(-0.32f, -0.59f)
                lineToRelative(-0.28f, -0.73f)
                lineToRelative(-0.21f, -0.88f)
                lineToRelative(-0.14f, -1.05f)
                lineToRelative(-0.05f, -1.23f)
                lineToRelative(0.06f, -1.22f)
                lineToRelative(0.16f, -1.04f)
                lineToRelative(0.24f, -0.87f)
                lineToRelative(0.32f, -0.71f)
                lineToRelative(0.36f, -0.57f)
                lineToRelative(0.4f, -0.44f)
                lineToRelative(0.42f, -0.33f)
                lineToRelative(0.42f, -0.24f)
                lineToRelative(0.4f, -0.16f)
                lineToRelative(0.36f, -0.1f)
                lineToRelative(0.32f, -0.05f)
                lineToRelative(0.24f, -0.01f)
                horizontalLineToRelative(0.16f)
                lineToRelative(0.06f, 0.01f)
                horizontalLineToRelative(8.16f)
                verticalLineToRelative(-0.83f)
                lineTo(6.18f, 5.41f)
                lineToRelative(-0.01f, -2.75f)
                lineToRelative(-0.02f, -0.37f)
                lineToRelative(0.05f, -0.34f)
                lineToRelative(0.11f, -0.31f)
                lineToRelative(0.17f, -0.28f)
                lineToRelative(0.25f, -0.26f)
                lineToRelative(0.31f, -0.23f)
                lineToRelative(0.38f, -0.2f)
                lineToRelative(0.44f, -0.18f)
                lineToRelative(0.51f, -0.15f)
                lineToRelative(0.58f, -0.12f)
                lineToRelative(0.64f, -0.1f)
                lineToRelative(0.71f, -0.06f)
                lineToRelative(0.77f, -0.04f)
                lineToRelative(0.84f, -0.02f)
                lineToRelative(1.27f, 0.05f)
                // close() draws a straight segment back to the subpath's start (14.25, 0.18) and
                // ends the subpath, so the next command must open a new one with moveTo.
                close()
                // The second subpath is a short closed loop of sixteen relative steps. Because it
                // sits in the same path as the outline above, how the two combine depends on the
                // path's fill rule and on the loop's winding direction, not on drawing order.
                moveTo(7.95f, 2.16f)
                lineToRelative(-0.23f, 0.33f)
                lineToRelative(-0.08f, 0.41f)
                lineToRelative(0.08f, 0.41f)
                lineToRelative(0.23f, 0.34f)
                lineToRelative(0.33f, 0.22f)
                lineToRelative(0.41f, 0.09f)
                lineToRelative(0.41f, -0.09f)
                lineToRelative(0.33f, -0.22f)
                lineToRelative(0.23f, -0.34f)
                lineToRelative(0.08f, -0.41f)
                lineToRelative(-0.08f, -0.41f)
                lineToRelative(-0.23f, -0.33f)
                lineToRelative(-0.33f, -0.22f)
                lineToRelative(-0.41f, -0.09f)
                lineToRelative(-0.41f, 0.09f)
                close()
                // The third subpath opens at a new absolute point, and its relative steps
                // accumulate from here, independent of where the earlier subpaths ended.
                moveTo(21.04f, 6.11f)
                lineToRelative(0.28f, 0.06f)
                lineToRelative(0.32f, 0.12f)
                lineToRelative(0.35f, 0.18f)
                lineToRelative(0.36f, 0.27f)
                lineToRelative(0.36f, 0.35f)
                lineToRelative(0.35f, 0.47f)
                lineToRelative(0.32f, 0.59f)
                lineToRelative(0.28f, 0.73f)
                lineToRelative(0.21f, 0.88f)
                lineToRelative(0.14f, 1.04f)
                lineToRelative(0.05f, 1.23f)
                lineToRelative(-0.06f, 1.23f)
                lineToRelative(-0.16f, 1.04f)
                lineToRelative(-0.24f, 0.86f)
                lineToRelative(-0.32f, 0.71f)
                lineToRelative(-0.36f, 0.57f)
                lineToRelative(-0.4f, 0.45f)
                lineToRelative(-0.42f, 0.33f)
                lineToRelative(-0.42f, 0.24f)
                lineToRelative(-0.4f, 0.16f)
                lineToRelative(-0.36f, 0.09f)
                lineToRelative(-0.32f, 0.05f)
                lineToRelative(-0.24f, 0.02f)
                lineToRelative(-0.16f, -0.01f)
                // Three axis-aligned steps follow: 8.22 left, 0.82 down and 5.84 right. Each step
                // keeps the other coordinate unchanged, since y grows downward in the viewport.
                horizontalLineToRelative(-8.22f)
                verticalLineToRelative(0.82f)
                horizontalLineToRelative(5.84f)
                lineToRelative(0.01f, 2.76f)
                lineToRelative(0.02f, 0.36f)
                lineToRelative(-0.05f, 0.34f)
                lineToRelative(-0.11f, 0.31f)
                lineToRelative(-0.17f, 0.29f)
                lineToRelative(-0.25f, 0.25f)
                lineToRelative(-0.31f, 0.24f)
                lineToRelative(-0.38f, 0.2f)
                lineToRelative(-0.44f, 0.17f)
                lineToRelative(-0.51f, 0.15f)
                lineToRelative(-0.58f, 0.13f)
                lineToRelative(-0.64f, 0.09f)
                lineToRelative(-0.71f, 0.07f)
                lineToRelative(-0.77f, 0.04f)
                lineToRelative(-0.84f, 0.01f)
                lineToRelative(-1.27f, -0.04f)
                lineToRelative(-1.07f, -0.14f)
                lineToRelative(-0.9f, -0.2f)
                lineToRelative(-0.73f, -0.25f)
                lineToRelative(-0.59f, -0.3f)
                lineToRelative(-0.45f, -0.33f)
                lineToRelative(-0.34f, -0.34f)
                lineToRelative(-0.25f, -0.34f)
                lineToRelative(-0.16f, -0.33f)
                lineToRelative(-0.1f, -0.3f)
                lineToRelative(-0.04f, -0.25f)
                lineToRelative(-0.02f, -0.2f)
                lineToRelative(0.01f, -0.13f)
                // A negative vertical offset moves the pen upward in the viewport. At 5.34 units,
                // this is the longest single step of this subpath.
                verticalLineToRelative(-5.34f)
                lineToRelative(0.05f, -0.64f)
                lineToRelative(0.13f, -0.54f)
                lineToRelative(0.21f, -0.46f)
                lineToRelative(0.26f, -0.38f)
                lineToRelative(0.3f, -0.32f)
                lineToRelative(0.33f, -0.24f)
                lineToRelative(0.35f, -0.2f)
                lineToRelative(0.35f, -0.14f)
                lineToRelative(0.33f, -0.1f)
                lineToRelative(0.3f, -0.06f)
                lineToRelative(0.26f, -0.04f)
                lineToRelative(0.21f, -0.02f)
                lineToRelative(0.13f, -0.01f)
                horizontalLineToRelative(5.84f)
                lineToRelative(0.69f, -0.05f)
                lineToRelative(0.59f, -0.14f)
                lineToRelative(0.5f, -0.21f)
                lineToRelative(0.41f, -0.28f)
                lineToRelative(0.33f, -0.32f)
                lineToRelative(0.27f, -0.35f)
                lineToRelative(0.2f, -0.36f)
                lineToRelative(0.15f, -0.36f)
                lineToRelative(0.1f, -0.35f)
                lineToRelative(0.07f, -0.32f)
                lineToRelative(0.04f, -0.28f)
                lineToRelative(0.02f, -0.21f)
                // This absolute point again anchors the closing stretch of the subpath,
                // independent of the long chain of relative steps before it.
                lineTo(18.6f, 6.07f)
                horizontalLineToRelative(2.09f)
                lineToRelative(0.14f, 0.01f)
                // The pen ends at (18.6 + 2.09 + 0.14, 6.07 + 0.01) = (20.83, 6.08). close() then
                // adds the short segment back to the start (21.04, 6.11).
                close()
                // The fourth subpath uses nearly the same sixteen relative offsets as the second
                // loop, so it comes out about the same size, placed from a different absolute
                // start point.
                moveTo(14.57f, 20.36f)
                lineToRelative(-0.23f, 0.33f)
                lineToRelative(-0.08f, 0.41f)
                lineToRelative(0.08f, 0.41f)
                lineToRelative(0.23f, 0.33f)
                lineToRelative(0.33f, 0.23f)
                lineToRelative(0.41f, 0.08f)
                lineToRelative(0.41f, -0.08f)
                lineToRelative(0.33f, -0.23f)
                lineToRelative(0.23f, -0.33f)
                lineToRelative(0.08f, -0.41f)
                lineToRelative(-0.08f, -0.41f)
                lineToRelative(-0.23f, -0.33f)
                lineToRelative(-0.33f, -0.23f)
                lineToRelative(-0.41f, -0.08f)
                lineToRelative(-0.41f, 0.08f)
                // close() returns the pen to (14.57, 20.36), which ends the last subpath; nothing
                // follows it inside the path block.
                close()
            }
        }.build()
        // The field was assigned just above, so on a first read this returns the instance that was
        // just built.
        return _python!!
    }

/**
 * This is the backing cache for the property. It is private to this file, starts null, and the
 * getter is its only writer.
 */
private var _python: ImageVector? = null
