/*
 * Shows a Material 3 alert dialog with the app's build number and name, the OS, device model and
 * CPU architecture, followed by prose with inline links and chips that open the project's GitHub
 * pages. The build and device details are assembled once into systemInfo. That same string is
 * shown in the dialog body and copied to the clipboard by the copy button. Every way of leaving
 * the dialog goes through onDismissRequest, so the caller owns the visible state.
 */
package com.telmevel.ui.page.main

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import com.telmevel.core.app.LocalBuildInfo
import com.telmevel.core.clipboard.clipEntryOf
import com.telmevel.core.platform.LocalPlatform
import com.telmevel.core.platform.deviceModel
import com.telmevel.core.platform.version
import com.telmevel.core.ui.component.FilledButtonWithIcon
import com.telmevel.core.ui.component.OutlinedButtonChip
import com.telmevel.core.ui.component.OutlinedButtonWithIcon
import com.telmevel.icons.Close
import com.telmevel.icons.ContentCopy
import com.telmevel.icons.Icons
import com.telmevel.icons.Info
import com.telmevel.icons.OpenInNew
import com.telmevel.resources.Res
import com.telmevel.resources.release

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

@Composable
fun InfoDialog(onDismissRequest: () -> Unit) {
    // These composition locals are read while composing. The scope from rememberCoroutineScope is
    // bound to this dialog's place in the composition.
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboard.current
    val buildInfo = LocalBuildInfo.current
    val platform = LocalPlatform.current
    val scope = rememberCoroutineScope()

    // Computed once for the lifetime of the dialog.
    val systemInfo = remember {
        // Each appendLine ends its line with a newline, so the result is three lines and ends in a
        // newline.
        buildString {
            appendLine("Klyx | ${buildInfo.versionName} (${buildInfo.versionCode})")
            appendLine("${platform.os} ${platform.version} | ${platform.deviceModel}")
            appendLine("${platform.os} | ${platform.architecture}")
        }
    }

    // The Close button sits in the confirm slot and the copy action in the dismiss slot. Both
    // buttons, like a tap outside the dialog, call onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            OutlinedButtonWithIcon(
                text = "Close",
                onClick = onDismissRequest,
                leadingIcon = Icons.Close
            )
        },
        dismissButton = {
            val copyAndClose = remember(scope, clipboard, onDismissRequest) {
                {
                    // setClipEntry is a suspend function, so it runs in a launched coroutine. The
                    // dismiss call on the next line follows straight after the launch without
                    // waiting for the write.
                    scope.launch { clipboard.setClipEntry(clipEntryOf(systemInfo)) }
                    onDismissRequest()
                }
            }

            FilledButtonWithIcon(
                text = "Copy and Close",
                onClick = copyAndClose,
                leadingIcon = Icons.ContentCopy
            )
        },
        icon = {
            Icon(Icons.Info, contentDescription = null)
        },
        title = {
            Text("Info")
        },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // systemInfo already ends in a newline, and appendLine adds another. Three info
                // lines therefore become four, the last one blank, before the prose starts.
                val annotatedString = buildAnnotatedString {
                    appendLine(systemInfo)
                    append("It's an open-source project available on ")
                    // withLink tags only the text appended inside its block with a URL annotation,
                    // so just the word GitHub is clickable here.
                    withLink(
                        link = LinkAnnotation.Url("https://github.com/klyx-dev/klyx")
                    ) { append("GitHub") }
                    append(", built using ")
                    withLink(
                        LinkAnnotation.Url("https://www.jetbrains.com/compose-multiplatform/")
                    ) { append("Compose Multiplatform") }
                    appendLine(".")

                    // The previous appendLine closed the sentence. This empty appendLine adds a
                    // blank line, separating the two paragraphs.
                    appendLine()
                    appendLine("Contributions are welcome, check out the repository for setup and development details.")
                }

                // SelectionContainer makes the whole text, system info included, selectable for
                // manual copying.
                SelectionContainer {
                    Text(
                        text = annotatedString,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // Horizontal scrolling keeps the chips on one row when the dialog is too narrow to
                // fit them.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying remember on uriHandler keeps the same lambda instance across
                    // recompositions, so the chip is not handed a new onClick each time.
                    val onGithub = remember(uriHandler) {
                        { uriHandler.openUri("https://github.com/klyx-dev/klyx") }
                    }

                    OutlinedButtonChip(
                        label = "GitHub",
                        trailingIcon = Icons.OpenInNew,
                        onClick = onGithub
                    )

                    // The label comes from the string resources, so it follows the app's locale.
                    // The click lambda is remembered inline in the same way as onGithub.
                    OutlinedButtonChip(
                        label = stringResource(Res.string.release),
                        trailingIcon = Icons.OpenInNew,
                        onClick = remember(uriHandler) {
                            { uriHandler.openUri("https://github.com/klyx-dev/klyx/releases") }
                        }
                    )
                }
            }
        }
    )
}
