/*
 * Pairs a file tree node with a cut-or-copy flag.
 */
package com.telmevel.filetree

data class ClipboardState(val node: FileTreeNode, val isCut: Boolean)
