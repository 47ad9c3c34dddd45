/*
 * Extends work-done progress options with a nullable resolve-provider flag that defaults to null.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class InlayHintOptions(
    var resolveProvider: Boolean? = null,
) : WorkDoneProgressOptions()
