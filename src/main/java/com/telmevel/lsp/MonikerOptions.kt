package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Moniker server capabilities.
 */
@Serializable
open class MonikerOptions : WorkDoneProgressOptions()
