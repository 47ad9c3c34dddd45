/*
 * Exposes lazily obtained system file system handles for kotlinx-io and Okio, plus suspending
 * helpers that move blocking file work onto the IO dispatcher. The recursive copy reads the
 * source's metadata, then either streams a single file into the target or creates the target
 * directory and recurses into each child under the same name.
 */
package com.telmevel.core.io

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.files.FileSystem
import kotlinx.io.files.SystemFileSystem
import okio.Path
import okio.buffer

val fs: FileSystem by lazy { SystemFileSystem }

val okioFs by lazy { okio.FileSystem.SYSTEM }

suspend fun okio.FileSystem.copyRecursively(
    source: Path,
    target: Path,
    overwrite: Boolean = true
): Unit = withContext(Dispatchers.IO) {
    val metadata = metadata(source)

    if (!metadata.isDirectory) {
        // Without overwrite, an existing target file is left as is, but directories are still
        // merged.
        if (!overwrite && exists(target)) {
            return@withContext
        }

        this@copyRecursively.source(source).use { input ->
            this@copyRecursively.sink(target).buffer().use { output ->
                output.writeAll(input)
            }
        }

        return@withContext
    }

    createDirectories(target)

    list(source).forEach { path ->
        copyRecursively(path, target.resolve(path.name), overwrite)
    }
}

suspend fun okio.FileSystem.isDirectory(path: Path): Boolean = withContext(Dispatchers.IO) {
    // A missing path gives false instead of throwing.
    metadataOrNull(path)?.isDirectory ?: false
}

suspend fun okio.FileSystem.isFile(path: Path): Boolean = withContext(Dispatchers.IO) {
    metadataOrNull(path)?.isRegularFile ?: false
}

suspend fun FileSystem.isFile(path: kotlinx.io.files.Path): Boolean = withContext(Dispatchers.IO) {
    metadataOrNull(path)?.isRegularFile ?: false
}
