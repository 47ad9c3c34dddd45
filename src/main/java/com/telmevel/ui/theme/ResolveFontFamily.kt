package com.telmevel.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.telmevel.core.file.KxFile
import java.io.File

/**
 * The font family of a font file the user picked (.ttf or .otf), or null where the file is not a
 * readable local file.
 */
fun KxFile.resolveFontFamily(): FontFamily? {
    val file = File(absolutePath)
    return if (file.isFile && file.canRead()) FontFamily(Font(file)) else null
}
