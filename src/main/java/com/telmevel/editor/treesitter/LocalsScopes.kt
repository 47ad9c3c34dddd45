package com.telmevel.editor.treesitter

import io.github.treesitter.ktreesitter.Node
import io.github.treesitter.ktreesitter.Tree
import java.util.Stack
import java.util.concurrent.CancellationException

/**
 * A scope of the locals query, by char range. In a member scope (capturesFrom) definitions are
 * visible from the start of the scope.
 */
class ScopeNode(val start: Int, val end: Int, val capturesFrom: Boolean = false) {
    val children = ArrayList<ScopeNode>()
    val definitions = ArrayList<CaptureEntry>()
}

/** A definition named [text], visible from [start] to [end], with the capture that tags it. */
class CaptureEntry(val text: String, val start: Int, val end: Int) {
    var tag: String? = null
}

/**
 * The scope tree that the locals query gives for [tree]. Offsets are chars of [text], which must
 * be the text that [mapper] was made from. Throws CancellationException once [isCancelled].
 */
class LocalsScopes(
    tree: Tree,
    text: CharSequence,
    queries: LanguageQueries,
    mapper: OffsetMapper,
    isCancelled: () -> Boolean,
) {
    val root = ScopeNode(0, mapper.byteToChar(tree.rootNode.endByte.toInt()))

    init {
        build(tree, text, queries, mapper, isCancelled)
    }

    private fun build(
        tree: Tree,
        text: CharSequence,
        queries: LanguageQueries,
        mapper: OffsetMapper,
        isCancelled: () -> Boolean,
    ) {
        // With no locals query the tree holds only the empty root scope spanning the whole
        // document.
        val localsQuery = queries.locals ?: return

        // Outer nodes first among those that start together.
        val captures = localsQuery.captures(tree.rootNode)
            .map { (index, match) -> match.captures[index.toInt()] }
            .sortedWith(compareBy({ it.node.startByte.toInt() }, { -it.node.endByte.toInt() }))
            .toList()

        // Scopes are nested by range; the stack holds the chain of enclosing scopes.
        val scopeStack = Stack<ScopeNode>()
        scopeStack.push(root)

        var pendingDefinition: Node? = null

        for (capture in captures) {
            if (isCancelled()) break

            val captureName = capture.name
            val start = mapper.byteToChar(capture.node.startByte.toInt())
            val end = mapper.byteToChar(capture.node.endByte.toInt())

            // Scopes whose end is at or before this capture's start are closed. The root scope is
            // never popped because of the size > 1 guard.
            while (scopeStack.size > 1 && start >= scopeStack.peek().end) {
                scopeStack.pop()
            }

            when {
                queries.localScopes.contains(captureName) -> {
                    val newScope = ScopeNode(start, end)
                    scopeStack.peek().children.add(newScope)
                    scopeStack.push(newScope)
                }
                queries.localScopeMembers.contains(captureName) -> {
                    val newScope = ScopeNode(start, end, capturesFrom = true)
                    scopeStack.peek().children.add(newScope)
                    scopeStack.push(newScope)
                }
                queries.localDefinitions.contains(captureName) -> {
                    val currentScope = scopeStack.peek()
                    // With capturesFrom set, the definition is visible from the start of its
                    // scope; otherwise it is visible from its own start. Either way it stays
                    // visible until the scope ends.
                    val entryStart = if (currentScope.capturesFrom) currentScope.start else start
                    currentScope.definitions.add(CaptureEntry(text.substring(start, end), entryStart, currentScope.end))
                    pendingDefinition = capture.node
                }
                !queries.localDefinitionValues.contains(captureName) && !queries.localReferences.contains(captureName) -> {
                    val currentDefinition = pendingDefinition ?: continue
                    val definitions = scopeStack.peek().definitions
                    if (definitions.isEmpty()) continue

                    val lastDefinition = definitions.last()
                    val defStart = mapper.byteToChar(currentDefinition.startByte.toInt())
                    val defEnd = mapper.byteToChar(currentDefinition.endByte.toInt())

                    // A tag is applied only when this capture spans exactly the pending
                    // definition's range, and only if that definition has no tag yet, so the first
                    // matching capture wins.
                    if (defStart != start || defEnd != end || lastDefinition.tag != null) continue

                    lastDefinition.tag = captureName
                }
            }
        }
        // Breaking out of the loop leaves the scopes half built; throwing here keeps a cancelled
        // build from completing normally.
        if (isCancelled()) {
            throw CancellationException()
        }
    }

    /** The innermost definition of [name] visible over start..end, if any. */
    fun findEntry(start: Int, end: Int, name: String): CaptureEntry? {
        var current: ScopeNode? = root
        var match: CaptureEntry? = null

        while (current != null) {
            for (entry in current.definitions) {
                // Definitions are kept in start order, so the scan can stop at the first one
                // starting past the range.
                if (entry.start > start) break
                if (entry.start <= start && entry.end >= end && entry.text == name) match = entry
            }
            // The search descends into the first child scope enclosing the range. A match found
            // deeper replaces an outer one, so inner definitions shadow outer ones.
            current = current.children.firstOrNull { it.start <= start && it.end >= end }
        }
        return match
    }
}
