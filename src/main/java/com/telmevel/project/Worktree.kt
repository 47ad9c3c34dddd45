/*
 * Wraps a serializable root file and answers file reads, binary lookups and environment queries
 * for it. Only the root file is serialized; the file system handle and absolute path are marked
 * transient and rebuilt when the object is constructed. Equality, hash and id all derive from the
 * root file's path, so two worktrees with the same path count as the same.
 */
package com.telmevel.project

import arrow.core.raise.result

import com.telmevel.core.file.KxFile
import com.telmevel.core.file.KxFileSerializer
import com.telmevel.core.process.getenv
import com.telmevel.core.util.join

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.buffered
import kotlinx.io.readString
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Worktree(
    @Serializable(with = KxFileSerializer::class)
    val rootFile: KxFile
) {
    @Transient
    private val fs = SystemFileSystem

    @Transient
    private val worktreePath = Path(rootFile.absolutePath)

    val name: String
        get() = rootFile.name

    /**
     * The hash is sign-extended, so a negative hash such as -1 becomes ULong.MAX_VALUE.
     */
    private val id
        get() = hashCode().toLong().toULong()

    fun id(): ULong = id

    fun rootPath() = rootFile.absolutePath

    /**
     * Joins the path onto the worktree root and reads the whole file on the IO dispatcher, closing
     * the source afterwards.
     */
    suspend fun readTextFile(path: Path): Result<String> = result {
        withContext(Dispatchers.IO) {
            fs.source(worktreePath join path).buffered().use { it.readString() }
        }
    }

    suspend fun which(binaryName: String): String? = com.telmevel.core.process.which(binaryName)
        .getOrNull()?.toString()

    suspend fun shellEnv() = getenv()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Worktree

        return rootFile.path == other.rootFile.path
    }

    override fun hashCode(): Int {
        return rootFile.path.hashCode()
    }
}
