/*
 * Wraps text as a plain-text clip entry labelled "text".
 */
package com.telmevel.core.clipboard

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

fun clipEntryOf(text: String): ClipEntry = ClipEntry(ClipData.newPlainText("text", text))
