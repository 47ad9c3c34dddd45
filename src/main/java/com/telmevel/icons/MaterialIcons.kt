/*
 * Maps capitalised names on this package's Icons object onto icons of the Material set. Each
 * getter reads the Material icon on every access and holds no field of its own. The Material Icons
 * object is imported under the alias MaterialIcons so that it does not clash with the local
 * receiver of the same name.
 */
package com.telmevel.icons

import androidx.compose.material.icons.automirrored.outlined.KeyboardTab
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.material.icons.outlined.DriveFolderUpload
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.FileOpen
import androidx.compose.material.icons.outlined.FormatBold
import androidx.compose.material.icons.outlined.FormatSize
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Mouse
import androidx.compose.material.icons.outlined.RoundedCorner
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.SaveAs
import androidx.compose.material.icons.outlined.Waves
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

// Icons that the Material icon set has under the same name, in its outlined style (the style of
// the symbols drawn in this package). Directional ones come mirrored for right-to-left layouts.

val Icons.Add: ImageVector get() = MaterialIcons.Outlined.Add
/**
 * Close, DriveFolderUpload, FileOpen and Save here are also reached through their lowerCamel
 * spellings in LowerCamelIcons.kt, as is Add above. Pointing one of them at a different icon
 * therefore changes both names.
 */
val Icons.Close: ImageVector get() = MaterialIcons.Outlined.Close
val Icons.ContentCopy: ImageVector get() = MaterialIcons.Outlined.ContentCopy
val Icons.CreateNewFolder: ImageVector get() = MaterialIcons.Outlined.CreateNewFolder
val Icons.DriveFolderUpload: ImageVector get() = MaterialIcons.Outlined.DriveFolderUpload
val Icons.Edit: ImageVector get() = MaterialIcons.Outlined.Edit
val Icons.Feedback: ImageVector get() = MaterialIcons.Outlined.Feedback
val Icons.FileOpen: ImageVector get() = MaterialIcons.Outlined.FileOpen
val Icons.FormatBold: ImageVector get() = MaterialIcons.Outlined.FormatBold
val Icons.FormatSize: ImageVector get() = MaterialIcons.Outlined.FormatSize
val Icons.Info: ImageVector get() = MaterialIcons.Outlined.Info
/**
 * KeyboardTab and OpenInNew are the two entries here taken from the AutoMirrored group. All the
 * others are plain outlined icons that do not flip in right-to-left layouts.
 */
val Icons.KeyboardTab: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.KeyboardTab
val Icons.Mouse: ImageVector get() = MaterialIcons.Outlined.Mouse
val Icons.OpenInNew: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.OpenInNew
val Icons.RoundedCorner: ImageVector get() = MaterialIcons.Outlined.RoundedCorner
val Icons.Save: ImageVector get() = MaterialIcons.Outlined.Save
val Icons.SaveAs: ImageVector get() = MaterialIcons.Outlined.SaveAs
val Icons.Waves: ImageVector get() = MaterialIcons.Outlined.Waves
