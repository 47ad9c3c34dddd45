/*
 * Serializable, mutable holder of two optional flags for watched-file change support, both
 * defaulting to null.
 */
package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

@Serializable
data class DidChangeWatchedFilesCapabilities(
    override var dynamicRegistration: Boolean? = null,
    var relativePatternSupport: Boolean? = null,
) : DynamicRegistrationCapabilities
