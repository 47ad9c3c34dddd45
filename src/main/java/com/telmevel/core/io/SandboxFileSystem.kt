package com.telmevel.core.io

import com.telmevel.core.file.toOkioPath
import com.telmevel.core.logging.KxLog
import com.telmevel.core.logging.Level
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path

/**
 * A file system that forwards to the system file system, resolving every path
 * against the sandbox root and returning results relative to it.
 */
object SandboxFileSystem : ForwardingFileSystem(FileSystem.SYSTEM) {

    private val root = Paths.root.toOkioPath()

    private val logger = KxLog.logger(SandboxFileSystem::class.simpleName ?: "Unknown")

    override fun onPathParameter(path: Path, functionName: String, parameterName: String): Path {
        // The check avoids building the message string when debug output is off.
        if (logger.shouldLog(Level.Debug)) {
            logger.debug("onPathParameter($path, $functionName, $parameterName)")
        }
        // Every path argument is turned into a full path under the root, e.g. root "/r" and "a/b"
        // give "/r/a/b".
        return root.resolve(path)
    }

    override fun onPathResult(path: Path, functionName: String): Path {
        if (logger.shouldLog(Level.Debug)) {
            logger.debug("onPathResult($path, $functionName)")
        }
        // Paths coming back are made relative again, so "/r/a/b" is returned as "a/b".
        return path.relativeTo(root)
    }
}
