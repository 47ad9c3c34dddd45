/*
 * Holds composable lambdas for the main page: a toggle floating action button icon that swaps
 * between add and close as the button opens, plus label and icon pairs for the new file, open file
 * and open folder actions. Each lambda is stored once in an object property, so every read returns
 * the same instance.
 */
package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.telmevel.icons.Icons
import com.telmevel.icons.add
import com.telmevel.icons.close
import com.telmevel.icons.driveFolderUpload
import com.telmevel.icons.fileOpen

internal object `ComposableSingletons$MainPageKt` {
    internal val addOrCloseIcon: @Composable (ToggleFloatingActionButtonScope.() -> Unit) = {
        // Switches to the close icon once the button is more than half checked
        val checkedProgressState = remember {
            // derivedStateOf recomputes the chosen vector as checkedProgress changes but only
            // signals a change when the result flips, so progress moving from 0.2 to 0.4 keeps the
            // same painter.
            derivedStateOf {
                // Exactly 0.5 still shows the add icon.
                if (checkedProgress > 0.5f) {
                    Icons.close
                } else {
                    Icons.add
                }
            }
        }
        val vector by checkedProgressState
        val painter = rememberVectorPainter(vector)
        val progress = remember(this) { { checkedProgress } }
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = with(ToggleFloatingActionButtonDefaults) {
                // animateIcon reads progress through the remembered lambda, so the icon animates
                // with the button at the medium icon size.
                Modifier.animateIcon(
                    checkedProgress = progress,
                    size = ToggleFloatingActionButtonDefaults.iconSizeMedium(),
                )
            },
        )
    }

    /**
     * Icons repeat their label text as their content description.
     */
    internal val newFileLabel: @Composable (() -> Unit) = {
        Text("New File")
    }

    internal val newFileIcon: @Composable (() -> Unit) = {
        Icon(Icons.add, "New File")
    }

    internal val openFileLabel: @Composable (() -> Unit) = {
        Text("Open File")
    }

    internal val openFileIcon: @Composable (() -> Unit) = {
        Icon(Icons.fileOpen, "Open File")
    }

    internal val openFolderLabel: @Composable (() -> Unit) = {
        Text("Open Folder")
    }

    internal val openFolderIcon: @Composable (() -> Unit) = {
        Icon(Icons.driveFolderUpload, "Open Folder")
    }
}
