package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Client capabilities specific to the client's stale request support.
 *
 * @property cancel      The client will actively cancel the request.
 * @property retryOnContentModified
 *                          The list of requests for which the client
 *                          will retry the request if it receives a
 *                          response with error code `ContentModified`
 */
@Serializable
data class StaleRequestSupportCapabilities(
    val cancel: Boolean,
    val retryOnContentModified: List<String>
)
