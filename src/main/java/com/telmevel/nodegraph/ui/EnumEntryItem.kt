/*
 * Draws one row of an editable list of enum entry names inside a lazy list. The text shown is read
 * from items at the given index, while edits and removals are written to the observable entries
 * list at that same index, so the two lists are expected to match position for position.
 */
package com.telmevel.nodegraph.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmevel.nodegraph.GraphColors
import com.telmevel.nodegraph.icon.close
import com.telmevel.nodegraph.icon.Icons

// One row of the enum entry list: an editable name and a button that removes the entry
// (disabled while only one entry is left).
@Composable
internal fun LazyItemScope.EnumEntryItem(
    items: List<String>,
    index: Int,
    colors: GraphColors,
    entries: SnapshotStateList<String>
) {
    // Throws IndexOutOfBoundsException if index is outside items.
    val entry = items[index]

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each keystroke replaces entries[index] with the whole new text. singleLine keeps the
        // name on one line, and weight(1f) gives the field all the width the 28 dp button leaves.
        BasicTextField(
            value = entry,
            onValueChange = { entries[index] = it },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = colors.titleColor,
                fontSize = 13.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(colors.titleColor),
            decorationBox = @Composable { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The faded "Entry" placeholder shows only while the name is empty. It is
                    // drawn before innerTextField in the same Box, so the real field lies on top
                    // of it.
                    if (entry.isEmpty()) {
                        Text(
                            text = "Entry",
                            color = colors.labelColor.copy(alpha = 0.5f),
                            fontSize = 13.sp
                        )
                    }

                    innerTextField()
                }
            }
        )

        // With two or more entries this box gets a faint red fill and accepts clicks; with one or
        // none the fill is transparent and clicks are ignored. Removing shifts later entries down,
        // e.g. removing index 1 of three moves the old index 2 to 1.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(
                    if (entries.size > 1)
                        Color(0xFFEF5350).copy(alpha = 0.1f)
                    else
                        Color.Transparent
                )
                .clickable(
                    enabled = entries.size > 1,
                    onClick = {
                        entries.removeAt(index)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The tint follows the same size check: full red when removal is possible, otherwise
            // the label color at 30% alpha.
            Icon(
                imageVector = Icons.close,
                contentDescription = "Remove Entry",
                modifier = Modifier.size(14.dp),
                tint = if (entries.size > 1) Color(0xFFEF5350) else colors.labelColor.copy(
                    alpha = 0.3f
                )
            )
        }
    }
}
