/*
 * Path joining: both infix forms and the top-level function end in Path(parent, child).
 */
package com.telmevel.core.util

import kotlinx.io.files.Path

infix fun Path.join(child: String): Path = Path(this, child)

infix fun Path.join(other: Path): Path = join(other.toString())

@JvmName("joinPath")
fun join(parent: Path, child: String): Path = parent.join(child)
