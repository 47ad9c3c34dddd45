package com.telmevel.nodegraph

/** A category of the Add Node panel's tree; [path] is the full "/"-separated path. */
internal class CategoryTreeNode(val path: String, val name: String) {
    val children: MutableMap<String, CategoryTreeNode> = mutableMapOf()
}

/** A visible row of the category tree. */
internal data class CategoryItem(val name: String, val fullPath: String, val depth: Int, val hasChildren: Boolean)
