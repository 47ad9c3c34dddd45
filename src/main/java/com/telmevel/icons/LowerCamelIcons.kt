/*
 * Gives lowerCamel extension properties on this package's Icons object in two groups. The first
 * group forwards to capitalised properties, so both spellings yield one ImageVector. The second
 * reads Material outlined icons directly, with no capitalised property in between. Every getter
 * here is computed on each read and stores nothing.
 */
package com.telmevel.icons

import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.automirrored.outlined.FormatAlignLeft
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Contrast
import androidx.compose.material.icons.outlined.Extension
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.KeyboardDoubleArrowUp
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SwipeLeft
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material.icons.outlined.Timelapse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

// The lowerCamel spelling that part of the callers use. A name that also exists capitalised is
// the same icon. (Kept apart from the capitalised file: `add` and `Add` compile to the same getter
// name.)

val Icons.add: ImageVector get() = Icons.Add
/**
 * Each of these returns whatever its capitalised property returns at the moment of reading, so
 * changing the icon behind a capitalised name changes both spellings at once.
 */
val Icons.close: ImageVector get() = Icons.Close
val Icons.driveFolderUpload: ImageVector get() = Icons.DriveFolderUpload
val Icons.fileOpen: ImageVector get() = Icons.FileOpen
val Icons.save: ImageVector get() = Icons.Save
val Icons.keyboardAlt: ImageVector get() = Icons.KeyboardAlt
val Icons.keyboardCommandKey: ImageVector get() = Icons.KeyboardCommandKey
val Icons.viewList: ImageVector get() = Icons.ViewList

/**
 * These go straight to the Material set through the import alias MaterialIcons, because the plain
 * name Icons in this package already means the local receiver object.
 */
val Icons.cancel: ImageVector get() = MaterialIcons.Outlined.Cancel
val Icons.chevronRight: ImageVector get() = MaterialIcons.Outlined.ChevronRight
val Icons.contrast: ImageVector get() = MaterialIcons.Outlined.Contrast
/**
 * DriveFileMove, ExitToApp, FormatAlignLeft and Help are taken from the AutoMirrored group, which
 * flips them horizontally in right-to-left layouts. The others in this group are drawn the same in
 * either direction.
 */
val Icons.driveFileMove: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.DriveFileMove
val Icons.exitToApp: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.ExitToApp
val Icons.extension: ImageVector get() = MaterialIcons.Outlined.Extension
val Icons.folder: ImageVector get() = MaterialIcons.Outlined.Folder
val Icons.formatAlignLeft: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.FormatAlignLeft
val Icons.fullscreen: ImageVector get() = MaterialIcons.Outlined.Fullscreen
val Icons.help: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.Help
val Icons.keyboardDoubleArrowUp: ImageVector get() = MaterialIcons.Outlined.KeyboardDoubleArrowUp
val Icons.settings: ImageVector get() = MaterialIcons.Outlined.Settings
val Icons.swipeLeft: ImageVector get() = MaterialIcons.Outlined.SwipeLeft
val Icons.terminal: ImageVector get() = MaterialIcons.Outlined.Terminal
val Icons.timelapse: ImageVector get() = MaterialIcons.Outlined.Timelapse
