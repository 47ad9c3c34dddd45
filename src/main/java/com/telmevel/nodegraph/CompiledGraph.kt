package com.telmevel.nodegraph

import kotlin.uuid.Uuid

/**
 * A compiled representation of a graph ready for evaluation.
 */
public class CompiledGraph(
    /** The compiled nodes. */
    val nodes: Array<CompiledNode>,
    /** Default value for every pin slot. */
    val defaultValues: Array<Any?>,
    /** Indices into [nodes] of the entry nodes. */
    val autoEntries: IntArray,
    /** Graph-variable declarations, keyed by their UUID. */
    val variables: Map<Uuid, GraphVariable>,
    /** Stored variable values, keyed by variable UUID. */
    val variableMemory: Map<Uuid, Any?>,
)
