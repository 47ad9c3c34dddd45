package com.telmevel.core.file

import android.net.Uri
import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import com.telmevel.core.ContextHolder
import io.github.vinceglb.filekit.PlatformFile
import java.io.FileNotFoundException
import kotlinx.io.RawSink
import kotlinx.io.RawSource
import kotlinx.io.asSink
import kotlinx.io.asSource
import kotlinx.io.files.Path
import okio.Path.Companion.toPath

fun KxFile.source(): RawSource =
    (inputStream() ?: throw FileNotFoundException("Cannot open $this for reading")).asSource()

fun KxFile.sink(): RawSink =
    (outputStream() ?: throw FileNotFoundException("Cannot open $this for writing")).asSink()

/**
 * Files are told apart by their absolute path.
 */
val KxFile.id: String
    get() = absolutePath

/**
 * The name to show; a root directory, which has no name, shows its path.
 */
fun KxFile.resolveName(): String = name.ifEmpty { absolutePath }

fun String.toKxFile(): KxFile = KxFile(this)

fun Path.toKxFile(): KxFile = KxFile(toString())

/**
 * A file: URI gives a plain file, any other a document of its content provider.
 */
fun Uri.toKxFile(): KxFile =
    if (scheme == "file") KxFile(toFile()) else KxFile(requireNotNull(DocumentFile.fromSingleUri(ContextHolder.context, this)))

/**
 * A picked document (KxFile reads a file-scheme URI as a plain file).
 */
fun PlatformFile.toKxFile(): KxFile = KxFile(DocumentFile.fromSingleUri(ContextHolder.context, uri)!!)

fun Path.toOkioPath(): okio.Path = toString().toPath()

/**
 * Deletes a document and, for a directory, everything under it first.
 */
internal fun deleteRecursively(document: DocumentFile): Boolean =
    document.listFiles().all { deleteRecursively(it) } and document.delete()
