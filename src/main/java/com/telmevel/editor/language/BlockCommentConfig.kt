/*
 * Serializable settings holding start, end and prefix strings plus an unsigned tab size.
 */
package com.telmevel.editor.language

import kotlinx.serialization.Serializable

@Serializable
data class BlockCommentConfig(
    val start: String,
    val end: String,
    val prefix: String,
    val tabSize: UInt
)
