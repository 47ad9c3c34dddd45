package com.telmevel.filetree

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.telmevel.core.file.KxFile

/**
 * State of the file tree: which folders are open and what they hold, the selected node and the
 * node held for pasting. The file actions change the files on disk and refresh the folders they
 * touched; each returns false when it did nothing.
 */
class FileTreeViewModel : ViewModel() {
    var selectedNode by mutableStateOf<FileTreeNode?>(null)
        private set

    var clipboard by mutableStateOf<ClipboardState?>(null)
        private set

    /**
     * The listed children of each open folder; a folder is open while it has an entry here.
     */
    private val children = mutableStateMapOf<FileTreeNode, List<FileTreeNode>>()

    fun isExpanded(node: FileTreeNode) = node in children

    fun childrenOf(node: FileTreeNode): List<FileTreeNode> = children[node].orEmpty()

    fun selectNode(node: FileTreeNode) {
        selectedNode = node
    }

    fun toggleExpandedState(node: FileTreeNode) {
        if (isExpanded(node)) children.remove(node) else children[node] = list(node.file)
    }

    fun createFile(parent: FileTreeNode, name: String) = create(parent, name) { it.createNewFile() }

    fun createFolder(parent: FileTreeNode, name: String) = create(parent, name) { it.mkdir() }

    fun rename(node: FileTreeNode, newName: String): Boolean {
        val parent = node.file.parentFile ?: return false
        val target = KxFile(parent.absolutePath, newName)
        if (target.exists || !node.file.renameTo(target)) return false
        forget(node)
        refresh(parent)
        return true
    }

    fun delete(node: FileTreeNode): Boolean {
        val deleted = if (node.isDirectory) node.file.deleteRecursively() else node.file.delete()
        if (!deleted) return false
        forget(node)
        node.file.parentFile?.let(::refresh)
        return true
    }

    fun copy(node: FileTreeNode) {
        clipboard = ClipboardState(node, isCut = false)
    }

    fun cut(node: FileTreeNode) {
        clipboard = ClipboardState(node, isCut = true)
    }

    /**
     * Puts the held node into the [target] folder under its own name. A cut node is moved and the
     * clipboard emptied; a copied one stays held, so it can be pasted again.
     */
    fun paste(target: FileTreeNode): Boolean {
        val (source, isCut) = clipboard ?: return false
        val destination = KxFile(target.file.absolutePath, source.name)
        if (destination.exists) return false
        if (isCut) {
            if (!source.file.renameTo(destination)) return false
            forget(source)
            source.file.parentFile?.let(::refresh)
            clipboard = null
        } else {
            copyRecursively(source.file, destination)
        }
        children[target] = list(target.file)
        return true
    }

    private fun create(parent: FileTreeNode, name: String, make: (KxFile) -> Boolean): Boolean {
        val file = KxFile(parent.file.absolutePath, name)
        if (file.exists || !make(file)) return false
        // The folder opens, so the new entry shows.
        children[parent] = list(parent.file)
        return true
    }

    /**
     * Relists [folder] if it is open.
     */
    private fun refresh(folder: KxFile) {
        val node = FileTreeNode(folder)
        if (isExpanded(node)) children[node] = list(folder)
    }

    /**
     * Drops a node that left its place, with everything held for the nodes under it.
     */
    private fun forget(node: FileTreeNode) {
        val prefix = node.file.absolutePath + "/"
        fun gone(other: FileTreeNode) = other == node || other.file.absolutePath.startsWith(prefix)
        children.keys.filter(::gone).forEach(children::remove)
        if (selectedNode?.let(::gone) == true) selectedNode = null
        if (clipboard?.node?.let(::gone) == true) clipboard = null
    }

    private fun list(folder: KxFile): List<FileTreeNode> = folder.listFiles()
        .filterNotNull()
        .map { FileTreeNode(it) }
        .sortedWith(compareBy<FileTreeNode> { !it.isDirectory }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.name })

    private fun copyRecursively(source: KxFile, destination: KxFile, root: String = destination.absolutePath) {
        if (source.isDirectory) {
            // Listed before the copy is made, so a folder pasted into itself is copied once.
            val entries = source.listFiles().filterNotNull().filter { it.absolutePath != root }
            destination.mkdirs()
            entries.forEach { copyRecursively(it, KxFile(destination.absolutePath, it.name), root) }
        } else {
            destination.writeBytes(source.readBytes())
        }
    }
}
