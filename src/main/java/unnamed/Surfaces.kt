/*
 * Lets Java code call Material's Surface using plain values. Colours arrive as the Long form of
 * Color's packed bits and are rebuilt with Color(toULong()), and elevations arrive as floats that
 * become dp. The defaults are the theme's surface colour, the content colour matching the chosen
 * colour, no elevation and no border.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material's Surface in the parameter layout the Java activities call (colours as packed longs,
 * elevations as plain dp floats), since Java cannot call its compiled name.
 */
object Surfaces {
    /**
     * contentColor's default is derived from the color argument. A caller that passes only a
     * colour therefore gets the content colour Material pairs with it, or Material's fallback for
     * an unpaired colour.
     */
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        border: BorderStroke? = null,
        content: @Composable () -> Unit,
    ) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = Color(color.toULong()),
            contentColor = Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            border = border,
            content = content,
        )
    }
}
