package com.telmevel.core.process

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.files.Path

/**
 * The environment this process was started with.
 */
fun getenv(): Map<String, String> = System.getenv()

/**
 * Looks the program up in the [path] directories (the PATH's by default); the result holds null
 * when none has it.
 */
suspend fun which(name: String, path: String = getenv()["PATH"].orEmpty()): Result<Path?> = withContext(Dispatchers.IO) {
    runCatching {
        path
            .split(SystemPathSeparator)
            .filter { it.isNotEmpty() }
            .map { File(it, name) }
            .firstOrNull { it.isFile && it.canExecute() }
            ?.let { Path(it.path) }
    }
}
