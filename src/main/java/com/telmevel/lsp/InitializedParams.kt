package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * The initialized notification carries no values; it is sent as an empty object.
 */
@Serializable
class InitializedParams
