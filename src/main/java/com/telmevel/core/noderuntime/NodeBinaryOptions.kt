package com.telmevel.core.noderuntime

/**
 * How the node runtime finds node and npm: on the PATH when [allowPathLookup], else downloaded
 * into the app's data folder when [allowBinaryDownload].
 */
data class NodeBinaryOptions(
    val allowPathLookup: Boolean = true,
    val allowBinaryDownload: Boolean = true,
)
