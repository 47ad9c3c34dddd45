/*
 * Draws one fixed-height row of the variables panel and passes every user action to the caller's
 * callbacks, changing no graph state itself. The caller decides which row is editing through
 * isEditing, onStartEdit and onStopEdit, while the row keeps only the draft name text. isViewOnly
 * turns off every control that could change the graph.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.close

/**
 * One variable of the variables panel: its type colour, its name (a text field while editing;
 * Done renames unless another variable has the name), its type, Get and Set buttons that place its
 * nodes, and a remove button. System variables can't be renamed or removed.
 */
@Composable
internal fun VariableRow(
    variable: GraphVariable,
    allVariables: List<GraphVariable>,
    isEditing: Boolean,
    onStartEdit: () -> Unit,
    onStopEdit: () -> Unit,
    onCreateGetNode: () -> Unit,
    onCreateSetNode: () -> Unit,
    onRename: (String) -> Unit,
    onRemove: () -> Unit,
    colors: GraphColors,
    isViewOnly: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(36.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot's colour comes from the variable's type, so it matches that type's pins and
        // wires.
        Box(Modifier.size(8.dp).background(variable.type.color, CircleShape))
        Spacer(Modifier.width(6.dp))
        // A view-only panel shows the plain name even when the caller marks this row as editing.
        if (isEditing && !isViewOnly) {
            // Keyed on the variable's id, so the draft starts from the current name and resets if
            // the row is reused for another variable.
            var text by remember(variable.id) { mutableStateOf(variable.name) }
            // Compares the trimmed draft with the names of the other variables only, so the
            // variable's own name never counts. For example, " Speed " is taken if another
            // variable is named "Speed".
            val taken = allVariables.any { it.id != variable.id && it.name == text.trim() }
            // Done ends editing even when the name is taken, which drops the draft. The red text
            // is the only warning the user gets.
            BasicTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = if (taken) Color(0xFFEF5350) else colors.titleColor, fontSize = 13.sp),
                singleLine = true,
                cursorBrush = SolidColor(colors.titleColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    if (!taken) onRename(text)
                    onStopEdit()
                }),
            )
        } else {
            // Tapping the name starts editing only in an editable panel and only for a non-system
            // variable.
            Text(
                variable.name,
                color = colors.titleColor,
                fontSize = 13.sp,
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = !isViewOnly && !variable.isSystem, onClick = onStartEdit),
            )
        }
        // Custom types show their typeName; the rest show their toString, such as "Integer".
        Text(getTypeName(variable.type), color = colors.labelColor, fontSize = 10.sp)
        // Get and Set stay available for system variables; only the remove button is withheld from
        // them.
        if (!isViewOnly) {
            TextButton(onClick = onCreateGetNode) { Text("Get", fontSize = 11.sp) }
            TextButton(onClick = onCreateSetNode) { Text("Set", fontSize = 11.sp) }
            if (!variable.isSystem) {
                IconButton(onClick = onRemove, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.close, "Remove ${variable.name}", Modifier.size(14.dp), Color(0xFFEF5350))
                }
            }
        }
    }
}
