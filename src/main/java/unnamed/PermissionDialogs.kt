/*
 * Builds the two storage dialogs, one for all-files access and one for the older read and write
 * permissions. Each public function only builds its message as an AnnotatedString and chooses a
 * confirm label. It then hands these and the caller's two actions to the private StorageDialog,
 * which lays out the icon, title, text and buttons. No state is kept here, so whether a dialog is
 * on screen is decided entirely by the caller.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.telmevel.R

/**
 * MainActivity's storage dialogs, shown while the app has no storage access. The first button
 * ("Exit") gets the dismiss action, the second the confirm action.
 */
object PermissionDialogs {
    /**
     * API 30 and later: all-files access, granted in the system settings.
     */
    @JvmStatic
    @Composable
    fun manageStorageDialog(dismiss: () -> Unit, confirm: () -> Unit) {
        // The bold style is shared by two spans. The phrase in the middle adds the onSurface
        // colour through copy, while the closing request stays bold in the Text's own colour.
        val bold = SpanStyle(fontWeight = FontWeight.Bold)
        StorageDialog(
            buildAnnotatedString {
                // buildAnnotatedString runs its builder at once during composition, so
                // stringResource here reads the app name from the current resources.
                append("${stringResource(R.string.app_name)} requires ")
                withStyle(bold.copy(color = MaterialTheme.colorScheme.onSurface)) { append("All Files Access") }
                // The two newlines leave a blank line between the explanation and the bold
                // request.
                append(" to manage your workspaces, read code files, and save your projects across your device.\n\n")
                withStyle(bold) { append("Please grant this permission in settings.") }
            },
            confirmLabel = "Grant",
            dismiss = dismiss,
            confirm = confirm,
        )
    }

    /**
     * Below API 30: the read and write permissions, asked for by the prompt that follows.
     */
    @JvmStatic
    @Composable
    fun storagePermissionDialog(dismiss: () -> Unit, confirm: () -> Unit) {
        StorageDialog(
            buildAnnotatedString {
                append("${stringResource(R.string.app_name)} requires access to your device storage to manage your workspaces, read code files, and save your projects.\n\n")
                // Only the weight is set, so this sentence keeps the onSurfaceVariant colour that
                // StorageDialog gives the whole text.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("Please allow read and write permissions on the next prompt.") }
            },
            confirmLabel = "Continue",
            dismiss = dismiss,
            confirm = confirm,
        )
    }
}

/**
 * Shared layout for both dialogs. dismiss is passed to onDismissRequest, so a back press calls the
 * same action as the Exit button. Because dismissOnClickOutside is false, a tap outside the dialog
 * calls nothing.
 */
@Composable
private fun StorageDialog(text: AnnotatedString, confirmLabel: String, dismiss: () -> Unit, confirm: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    BasicAlertDialog(onDismissRequest = dismiss, properties = DialogProperties(dismissOnClickOutside = false)) {
        // A 32 dp rounded card in surfaceContainerHigh, with 24 dp of padding around a centred
        // column.
        Surface(shape = RoundedCornerShape(32.dp), color = colors.surfaceContainerHigh) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A 72 dp box in the surface colour holds a centred 36 dp folder icon. The icon
                // has no content description, so it is skipped for accessibility and the title
                // carries the meaning.
                Box(Modifier.size(72.dp).background(colors.surface), contentAlignment = Alignment.Center) {
                    Icon(Icons.Outlined.FolderOpen, contentDescription = null, modifier = Modifier.size(36.dp), tint = colors.onSurface)
                }
                Spacer(Modifier.height(24.dp))
                // The title is fixed text. Only the message and the confirm label change between
                // the two dialogs.
                Text("Storage Access", color = colors.onSurface, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
                Text(text, color = colors.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(32.dp))
                // Both buttons take weight 1, so they split the row's width equally after the 12
                // dp gap between them.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Exit uses the secondary-container colour pair, so it looks different from
                    // the confirm button, which keeps the default button colours.
                    Button(
                        onClick = dismiss,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(colors.secondaryContainer, colors.onSecondaryContainer),
                    ) { Text("Exit") }
                    Button(onClick = confirm, modifier = Modifier.weight(1f)) { Text(confirmLabel) }
                }
            }
        }
    }
}
