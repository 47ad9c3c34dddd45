/*
 * Measures the editor as a layout with no children. It keeps the max width and height only when
 * the constraints fix them, reports zero otherwise, and places nothing.
 */
package com.telmevel.editor.compose.draw

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object EditorMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // For example, a width range of 0 to 1080 is not fixed, so the width is 0, while 1080 to
        // 1080 gives 1080.
        return layout(
            width = if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            height = if (constraints.hasFixedHeight) constraints.maxHeight else 0,
        ) {
            // no content to place
        }
    }
}
