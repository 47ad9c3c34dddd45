package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * General parameters to register for a capability.
 */
@Serializable
data class Registration(
    /**
     * The id used to register the request.
     * The id can be used to deregister the request again.
     */
    val id: String,

    /**
     * The method / capability to register for.
     */
    val method: String,

    /**
     * Options necessary for the registration.
     */
    var registerOptions: JsonElement? = null,
)
