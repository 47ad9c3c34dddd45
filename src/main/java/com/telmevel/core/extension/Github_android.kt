/*
 * Unpacks an in-memory zip archive into a target directory on the IO dispatcher, dropping each
 * entry's top-level folder. Entries whose canonical path falls outside that directory are skipped.
 */
package com.telmevel.core.extension

import com.telmevel.core.file.KxFile
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ByteArray.extractRepoZip(targetDir: KxFile) = withContext(Dispatchers.IO) {
    val baseDir = File(targetDir.absolutePath).canonicalFile
    // The trailing separator matters: with a base of /out the prefix is /out/, so a resolved path
    // like /out2/x fails the startsWith check.
    val basePrefix = baseDir.path.trimEnd(File.separatorChar) + File.separator

    ZipInputStream(this@extractRepoZip.inputStream()).use { zipIn ->
        var entry = zipIn.nextEntry

        while (entry != null) {
            // Drop the archive's top-level directory from each entry path
            val entryName = entry.name.substringAfter("/")
            // The archive's root folder entry, such as repo-main/, becomes empty after stripping
            // and is skipped.
            if (entryName.isEmpty()) {
                entry = zipIn.nextEntry
                continue
            }
            val resolved = File(baseDir, entryName).canonicalFile
            if (resolved != baseDir && !resolved.path.startsWith(basePrefix)) {
                entry = zipIn.nextEntry
                continue
            }
            val file = KxFile(targetDir.absolutePath, entryName)

            if (entry.isDirectory) {
                file.mkdirs()
            } else {
                file.parentFile?.mkdirs()

                file.outputStream()?.use { fos -> zipIn.copyTo(fos) }
            }
            entry = zipIn.nextEntry
        }
    }
}
