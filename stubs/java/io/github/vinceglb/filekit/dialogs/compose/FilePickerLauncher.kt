// Stand-in for FileKit (see io/github/vinceglb/filekit/FileKit.kt).
package io.github.vinceglb.filekit.dialogs.compose

import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType

class PickerResultLauncher(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val mimeTypes: Array<String>,
) {
    fun launch() = launcher.launch(mimeTypes)
}

/**
 * Opens the document picker for the type's extensions (as MIME types); onResult gets the picked
 * file, or null when the user cancels.
 */
@Composable
fun rememberFilePickerLauncher(
    type: FileKitType = FileKitType.File(),
    onResult: (PlatformFile?) -> Unit,
): PickerResultLauncher {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onResult(uri?.let(::PlatformFile))
    }
    val extensions = (type as FileKitType.File).extensions
    val mimeTypes = extensions
        ?.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: "application/octet-stream" }
        ?.distinct()
        ?.toTypedArray()
        ?: arrayOf("*/*")
    return PickerResultLauncher(launcher, mimeTypes)
}
