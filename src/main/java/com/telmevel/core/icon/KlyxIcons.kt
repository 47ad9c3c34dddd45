package com.telmevel.core.icon

import androidx.compose.material.icons.outlined.PictureInPicture
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * Receiver of the app's own icons (`KlyxIcons.backToTab`) and, in [Language], of the language logos
 * in the language folder.
 */
object KlyxIcons {
    object Language
}

/**
 * Picture in picture: the Material icon of that name, outlined.
 */
val KlyxIcons.pip: ImageVector
    get() = MaterialIcons.Outlined.PictureInPicture
