package com.telmevel.core.noderuntime

import kotlinx.io.files.Path

/**
 * Where the node runtime finds node and npm: the userland's by default. The system properties
 * klyx.node.path and klyx.npm.path point them at the programs of another machine.
 */
data class NodeBinaryOptions(
    val nodePath: Path = Path(System.getProperty("klyx.node.path") ?: "/usr/bin/node"),
    val npmPath: Path = Path(System.getProperty("klyx.npm.path") ?: "/usr/bin/npm"),
)
