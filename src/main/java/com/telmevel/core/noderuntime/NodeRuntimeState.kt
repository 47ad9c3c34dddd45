/*
 * Holder bundling the HTTP client, a replaceable runtime instance, a nullable lastOptions slot,
 * the live options flow and a one-shot shell-environment signal.
 */
package com.telmevel.core.noderuntime

import io.ktor.client.HttpClient

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow

internal data class NodeRuntimeState(
    val http: HttpClient,
    var instance: INodeRuntime?,
    var lastOptions: NodeBinaryOptions?,
    val options: StateFlow<NodeBinaryOptions>,
    val shellEnvLoaded: CompletableDeferred<Unit>,
)
