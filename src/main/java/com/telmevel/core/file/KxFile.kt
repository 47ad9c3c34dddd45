/*
 * KxFile wraps a DocumentFile and answers each call through a java.io.File when the document's URI
 * converts to one, falling back to DocumentFile or to ContentResolver streams when it does not.
 * The File branch is chosen once, at construction, and shared by every member. Some operations
 * have no document branch and call unsupported() or unimplemented() instead. Instances are stored
 * and restored through KxFileSerializer.
 */
package com.telmevel.core.file

import android.content.Context
import androidx.core.net.toFile
import androidx.documentfile.provider.DocumentFile
import com.telmevel.core.unimplemented
import com.telmevel.core.unsupported
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.io.asInputStream
import kotlinx.io.buffered
import kotlinx.io.readByteArray
import kotlinx.io.readString
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Serializable(with = KxFileSerializer::class)
class KxFile(internal val raw: DocumentFile) : KoinComponent {
    constructor(file: File) : this(DocumentFile.fromFile(file))

    constructor(path: String) : this(File(path))

    constructor(parent: String, child: String) : this(File(parent, child))

    private val context by inject<Context>()
    /**
     * toFile throws for any URI whose scheme is not "file", so content documents end up with null
     * here and take the DocumentFile branch below.
     */
    private val file: File? = try {
        raw.uri.toFile()
    } catch (_: Throwable) {
        null
    }

    val name: String
        get() = file?.name ?: raw.name ?: "(unknown)"

    /**
     * For a content document this is the path part of the URI, not a filesystem path.
     */
    val path: String
        get() = file?.path ?: raw.uri.path ?: unsupported("KxFile.path is not supported.")

    val absolutePath: String
        get() = file?.absolutePath ?: path

    /**
     * For a document the parent is a URI string, which the String constructors would read as a
     * plain filesystem path.
     */
    val parent: String?
        get() = file?.parent ?: raw.parentFile?.uri?.toString()

    val parentFile: KxFile?
        get() = file?.parentFile?.let(::KxFile) ?: raw.parentFile?.let { KxFile(it) }

    val exists
        get() = file?.exists() ?: raw.exists()

    val canRead
        get() = file?.canRead() ?: raw.canRead()

    val canWrite
        get() = file?.canWrite() ?: raw.canWrite()

    val canExecute
        get() = file?.canExecute() ?: unimplemented()

    val length
        get() = file?.length() ?: raw.length()

    val lastModified
        get() = file?.lastModified() ?: raw.lastModified()

    /**
     * Example: "a.tar.gz" gives "gz", and a name without a dot gives "".
     */
    val extension: String
        get() = file?.extension ?: name.substringAfterLast(".", "")

    val isHidden: Boolean
        get() = file?.isHidden ?: unimplemented()

    val isFile: Boolean
        get() = file?.isFile ?: raw.isFile

    val isDirectory: Boolean
        get() = file?.isDirectory ?: raw.isDirectory

    fun mkdirs(): Boolean = file?.mkdirs() ?: unsupported()

    fun mkdir(): Boolean = file?.mkdir() ?: unsupported()

    fun createNewFile(): Boolean = file?.createNewFile() ?: unsupported()

    fun delete(): Boolean = file?.delete() ?: raw.delete()

    fun deleteRecursively() = file?.deleteRecursively() ?: deleteRecursively(raw)

    /**
     * For a document only the destination's name is used, so it is renamed in place rather than
     * moved to dest's directory.
     */
    fun renameTo(dest: KxFile): Boolean = file?.renameTo(File(dest.absolutePath)) ?: raw.renameTo(dest.name)

    fun setReadable(readable: Boolean, ownerOnly: Boolean = true) = file?.setReadable(readable, ownerOnly) ?: unsupported()

    fun setWritable(writable: Boolean, ownerOnly: Boolean = true) = file?.setWritable(writable, ownerOnly) ?: unsupported()

    fun setExecutable(executable: Boolean, ownerOnly: Boolean = true) = file?.setExecutable(executable, ownerOnly) ?: unsupported()

    /**
     * Child documents whose name is null are dropped, so the array can be shorter than the number
     * of children.
     */
    fun list(): Array<String?> = file?.list() ?: raw.listFiles().mapNotNull { it.name }.toTypedArray()

    fun listFiles(): Array<KxFile?> {
        // If File.listFiles returns null, as for a non-directory, the listing falls back to raw.
        return file?.listFiles()?.map(::KxFile)?.toTypedArray() ?: raw.listFiles().map(::KxFile).toTypedArray()
    }

    fun listFiles(filter: (KxFile) -> Boolean): Array<out KxFile?> {
        // The filter sees a wrapper of each child, and every kept child is wrapped again. A null
        // File listing falls through to the raw listing below.
        file?.listFiles { f -> filter(KxFile(f)) }?.map(::KxFile)?.toTypedArray()?.let { return it }
        return raw.listFiles().map(::KxFile).filter(filter).toTypedArray()
    }

    fun readBytes(): ByteArray {
        return source().buffered().use { it.readByteArray() }
    }

    fun readText(charset: String = "UTF-8"): String {
        return source().buffered().use { it.readString(Charset.forName(charset)) }
    }

    fun writeBytes(bytes: ByteArray) {
        sink().buffered().use { it.write(bytes) }
    }

    fun writeText(text: String, charset: String = "UTF-8") {
        // On the document branch a null output stream leaves writer null, so nothing is written
        // and no error is raised.
        val writer = if (file != null) file.bufferedWriter(Charset.forName(charset)) else {
            outputStream()?.let { BufferedWriter(OutputStreamWriter(it, Charset.forName(charset)), DEFAULT_BUFFER_SIZE) }
        }

        writer?.use { it.write(text) }
    }

    fun readLines(charset: String = "UTF-8"): List<String> {
        // The use call on the reader closes the whole chain down to the source.
        return source().buffered().asInputStream().bufferedReader(Charset.forName(charset)).use(BufferedReader::readLines)
    }

    override fun toString(): String = absolutePath

    /**
     * Without a File, the stream is opened by the ContentResolver of the injected Context, and
     * openInputStream may return null.
     */
    @Throws(FileNotFoundException::class)
    fun inputStream() = file?.inputStream() ?: context.contentResolver.openInputStream(raw.uri)

    @Throws(FileNotFoundException::class)
    fun outputStream() = file?.outputStream() ?: context.contentResolver.openOutputStream(raw.uri)
}
