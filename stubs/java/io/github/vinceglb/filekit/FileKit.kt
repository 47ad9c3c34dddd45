// Stand-in for the FileKit library (io.github.vinceglb:filekit-*), whose Android variant no
// reachable registry serves: the picked file and the Compose file picker launcher, on the
// platform's document picker (ACTION_OPEN_DOCUMENT). Only the members the app calls.
package io.github.vinceglb.filekit

import android.net.Uri

/**
 * A file the user picked, as the document URI the picker returned.
 */
class PlatformFile(val uri: Uri)
