/*
 * Exposes Material icons as extension properties on the empty Icons object, so callers write
 * Icons.undo without naming the Material style sets. Each getter forwards to an icon from
 * Material's Filled or AutoMirrored Filled set.
 */
package com.telmevel.nodegraph.icon

import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Functions
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as Material

/** The node graph's icons (Material icons). */
object Icons

val Icons.Close: ImageVector get() = Material.Filled.Close
/**
 * Close and close differ only in the case of their first letter, so both getters would be named
 * getClose on the JVM; the JvmName keeps them from clashing. The same holds for Search and search.
 */
@get:JvmName("getCloseSmall")
val Icons.close: ImageVector get() = Material.Filled.Close
val Icons.Search: ImageVector get() = Material.Filled.Search
@get:JvmName("getSearchSmall")
val Icons.search: ImageVector get() = Material.Filled.Search
/**
 * ArrowRight, undo and redo come from the AutoMirrored set, which flips them in right-to-left
 * layouts.
 */
val Icons.ArrowRight: ImageVector get() = Material.AutoMirrored.Filled.ArrowRight
val Icons.Delete: ImageVector get() = Material.Filled.Delete
val Icons.add: ImageVector get() = Material.Filled.Add
val Icons.comment: ImageVector get() = Material.Filled.Comment
val Icons.duplicate: ImageVector get() = Material.Filled.ContentCopy
val Icons.function: ImageVector get() = Material.Filled.Functions
val Icons.paste: ImageVector get() = Material.Filled.ContentPaste
val Icons.more: ImageVector get() = Material.Filled.MoreVert
val Icons.undo: ImageVector get() = Material.AutoMirrored.Filled.Undo
val Icons.redo: ImageVector get() = Material.AutoMirrored.Filled.Redo
