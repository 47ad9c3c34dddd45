/*
 * Draws one row of a collapsible category tree inside a lazy list, taking items[index] and styling
 * it from two shared pieces of Compose state. A row is highlighted when selectedCategory holds its
 * fullPath, and it counts as open when expandedCategories contains that path, so both states are
 * keyed by fullPath alone. Clicking a row writes its path to the selection and, for parents, adds
 * the path to the expanded set or removes it; reading these states during composition makes the
 * affected rows recompose.
 */
package com.telmevel.nodegraph

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmevel.nodegraph.icon.ArrowRight
import com.telmevel.nodegraph.icon.Icons

private class CategoryItemContent(
    private val items: List<CategoryItem>,
    private val expandedCategories: SnapshotStateSet<String>,
    private val selectedCategory: MutableState<String>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, since List access throws otherwise.
        val item = items[index]
        val isSelected = selectedCategory.value == item.fullPath
        val isExpanded = expandedCategories.contains(item.fullPath)

        // clip comes before background so the highlight gets rounded corners, and clickable comes
        // before padding so the whole padded row takes taps. Start padding is 4dp plus 14dp per
        // depth level, so depth 2 gives 32dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(if (isSelected) Color(0xFF062C8B).copy(alpha = 0.8f) else Color.Transparent)
                .clickable {
                    selectedCategory.value = item.fullPath
                    if (item.hasChildren) {
                        // isExpanded is the value read at composition, so each click flips the
                        // state the row currently shows.
                        if (isExpanded) {
                            expandedCategories.remove(item.fullPath)
                        } else {
                            expandedCategories.add(item.fullPath)
                        }
                    }
                }
                .padding(
                    start = 4.dp + (item.depth * 14).dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Expand/Collapse icon
            if (item.hasChildren) {
                // The arrow turns from 0 to 90 degrees, animated, when the row opens.
                val rotation by animateFloatAsState(
                    targetValue = if (isExpanded) 90f else 0f
                )

                Icon(
                    imageVector = Icons.ArrowRight,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .graphicsLayer { rotationZ = rotation },
                    tint = if (isSelected) Color.White else Color(0xFFA0A0A0)
                )
            } else {
                // This 20dp gap matches the icon width so leaf names line up with parent names at
                // the same depth.
                Spacer(Modifier.width(20.dp))
            }

            Text(
                text = item.name,
                color = if (isSelected) Color.White else Color(0xFFA0A0A0),
                fontSize = 12.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}
