/*
 * Builds a 24 dp icon as one black-filled path on a 960-unit viewport: a rounded frame around two
 * rows of four square keys and a wide bar below them. The image is built on the first read of
 * Icons.KeyboardAlt, and later reads get that same instance.
 */
package com.telmevel.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The builder block runs only on first access. LazyThreadSafetyMode.NONE takes no lock around that
 * run.
 */
private val keyboardAltDelegate: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // The viewport maps onto the default size at 960 / 24 = 40 units per dp, so every coordinate
    // below lies in a 0..960 square.
    ImageVector.Builder(
        name = "KeyboardAlt",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 960f,
        viewportHeight = 960f
    ).apply {
        // With no stroke, the shape comes only from filling. DefaultFillType is the non-zero rule,
        // so a subpath wound against the outer outline cuts a hole, and a subpath wound the same
        // way as that hole fills again inside it.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType
        ) {
            // The outer outline runs clockwise on screen. Each corner is a quad plus a reflected
            // quad. For example, from (120,800) the control (87,800) ends at (63.5,776.5), and the
            // mirrored control (40,753) ends at (40,720). This gives 80-unit round corners on a
            // 40..920 by 160..800 box.
            moveTo(x = 120f, y = 800f)
            quadToRelative(dx1 = -33f, dy1 = 0f, dx2 = -56.5f, dy2 = -23.5f)
            reflectiveQuadTo(x1 = 40f, y1 = 720f)
            verticalLineToRelative(dy = -480f)
            quadToRelative(dx1 = 0f, dy1 = -33f, dx2 = 23.5f, dy2 = -56.5f)
            reflectiveQuadTo(x1 = 120f, y1 = 160f)
            horizontalLineToRelative(dx = 720f)
            quadToRelative(dx1 = 33f, dy1 = 0f, dx2 = 56.5f, dy2 = 23.5f)
            reflectiveQuadTo(x1 = 920f, y1 = 240f)
            verticalLineToRelative(dy = 480f)
            quadToRelative(dx1 = 0f, dy1 = 33f, dx2 = -23.5f, dy2 = 56.5f)
            reflectiveQuadTo(x1 = 840f, y1 = 800f)
            lineTo(x = 120f, y = 800f)
            close()
            // The inner rectangle spans 120..840 by 240..720 and is wound the other way, so it
            // becomes a hole and leaves an 80-unit frame.
            moveTo(x = 120f, y = 720f)
            horizontalLineToRelative(dx = 720f)
            verticalLineToRelative(dy = -480f)
            lineTo(x = 120f, y = 240f)
            verticalLineToRelative(dy = 480f)
            close()
            // The bar spans 320..640 by 600..680. It is wound like the hole, so it fills again
            // inside it.
            moveTo(x = 320f, y = 680f)
            horizontalLineToRelative(dx = 320f)
            verticalLineToRelative(dy = -80f)
            lineTo(x = 320f, y = 600f)
            verticalLineToRelative(dy = 80f)
            close()
            // This row holds four 80 by 80 keys at x 200, 360, 520 and 680, with 80-unit gaps
            // between them, spanning y 460..540.
            moveTo(x = 200f, y = 540f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 360f, y = 540f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 520f, y = 540f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 680f, y = 540f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            // The second row of keys spans y 320..400, which leaves 60 units between the rows.
            moveTo(x = 200f, y = 400f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 360f, y = 400f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 520f, y = 400f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 680f, y = 400f)
            horizontalLineToRelative(dx = 80f)
            verticalLineToRelative(dy = -80f)
            horizontalLineToRelative(dx = -80f)
            verticalLineToRelative(dy = 80f)
            close()
            moveTo(x = 120f, y = 720f)
            verticalLineToRelative(dy = -480f)
            verticalLineToRelative(dy = 480f)
            close()
        }
    }.build()
}

/**
 * Every read goes through the lazy delegate, so the builder does not run again after the first
 * read.
 */
val Icons.KeyboardAlt: ImageVector
    get() = keyboardAltDelegate
