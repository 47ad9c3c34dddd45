package com.telmevel.util.clipboard

import androidx.compose.ui.platform.Clipboard

/**
 * The text of the clipboard's first item, or null when it holds none.
 */
suspend fun Clipboard.paste(): CharSequence? = getClipEntry()?.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text
