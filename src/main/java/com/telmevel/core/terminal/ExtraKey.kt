/*
 * Serializable extra key whose optional popup nests another ExtraKey; every field defaults to
 * null.
 */
package com.telmevel.core.terminal

import kotlinx.serialization.Serializable

@Serializable
data class ExtraKey(
    val key: String? = null,
    val macro: String? = null,
    val popup: ExtraKey? = null,
    val display: String? = null,
)
