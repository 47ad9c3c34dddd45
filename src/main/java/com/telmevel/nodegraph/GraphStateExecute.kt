package com.telmevel.nodegraph

import com.telmevel.nodegraph.extension.builtin.StartNode
import kotlin.uuid.Uuid

/** Told as execution enters each node. */
interface GraphExecutionListener {
    suspend fun onNodeEnter(id: Uuid)
}

/**
 * A placed node ready to run: its [definition] and where its pins live in the run's value slots.
 * Reroute dots are compiled away.
 */
class CompiledNode internal constructor(
    val id: Uuid,
    val definition: Node,
    /** Input label -> slot: the slot of the output wired to it, or its own slot holding its value. */
    internal val inputIndex: Map<String, Int>,
    internal val outputIndex: Map<String, Int>,
    /** Flow output label -> indices of the nodes it runs. */
    internal val flowTargets: Map<String, IntArray>,
    /** Value nodes whose outputs this node reads; they are evaluated on each read. */
    internal val dependencies: IntArray,
    /** The variable of a Get or Set node. */
    internal val variableId: Uuid?,
)

/** What a flow node sees while it runs. */
class FlowScope internal constructor(private val run: GraphRun, private val node: CompiledNode) {
    /** Current input values; the value nodes feeding them are evaluated again on each read. */
    val inputs: Inputs get() = run.inputsOf(node)

    fun setOutput(label: String, value: Any?) {
        node.outputIndex[label]?.let { run.values[it] = value }
    }

    /** Runs what flow output [label] is wired to, and returns when that has finished. */
    suspend fun trigger(label: String) {
        node.flowTargets[label]?.forEach { run.run(it) }
    }

    /** Stores the node's value input in its variable and on its value outputs. */
    internal fun setVariable() {
        val value = node.inputIndex.keys.firstOrNull()?.let { inputs.any(it) }
        node.variableId?.let { run.memory[it] = value }
        node.outputIndex.values.forEach { run.values[it] = value }
    }
}

/** One run of a compiled graph: its value slots and variable memory. */
internal class GraphRun(private val graph: CompiledGraph, private val onEnter: suspend (Uuid) -> Unit) {
    val values: Array<Any?> = graph.defaultValues.copyOf()
    val memory: MutableMap<Uuid, Any?> = HashMap(graph.variableMemory)

    suspend fun run(index: Int) {
        val node = graph.nodes[index]
        onEnter(node.id)
        with(node.definition) { FlowScope(this@GraphRun, node).execute() }
    }

    fun inputsOf(node: CompiledNode): Inputs {
        node.dependencies.forEach(::evaluate)
        return Inputs(values, node.inputIndex)
    }

    private fun evaluate(index: Int) {
        val node = graph.nodes[index]
        if (node.variableId != null) {
            node.outputIndex.values.forEach { values[it] = memory[node.variableId] }
            return
        }
        node.definition.evaluate(inputsOf(node)).forEach { (label, value) ->
            node.outputIndex[label]?.let { values[it] = value }
        }
    }

    /** Writes the variables back into [state]. */
    fun commit(state: GraphState) {
        memory.forEach { (id, value) -> if (state.variables.any { it.id == id }) state.variableValues[id] = value }
    }
}

/** Definition of the Get nodes of variables; the run reads the variable for it. */
internal object GetVariableNode : PureNode() {
    override val key: String = "variable.get"
    override val title: String = "Get"
    override val category: String = ""
    override val pins: List<NodePin> = emptyList()
}

/** Definition of the Set nodes of variables. */
internal object SetVariableNode : Node() {
    override val key: String = "variable.set"
    override val title: String = "Set"
    override val category: String = ""
    override val pins: List<NodePin> = emptyList()

    override suspend fun FlowScope.execute() {
        setVariable()
        trigger("Then")
    }
}

/**
 * Compiles the graph for running.
 *
 * @throws NodeGraphException when a node's definition or variable is missing, a wire joins pins
 * that can't be wired, or value nodes feed each other in a loop.
 */
fun GraphState.compile(): CompiledGraph {
    val pins = allPinsSnapshot
    val nodeById = nodes.associateBy { it.id }
    val placed = nodes.filter { it.kind != NodeKind.Reroute }
    val indexOf = placed.withIndex().associate { it.value.id to it.index }

    connections.forEach { conn ->
        if (!canConnect(conn.outputPinId, conn.inputPinId)) {
            val out = pins[conn.outputPinId]
            val input = pins[conn.inputPinId]
            throw NodeGraphException(
                "Can't wire '${out?.label}' (${out?.let { getTypeName(resolveType(it.id)) }}) to " +
                    "'${input?.label}' (${input?.let { getTypeName(it.type) }})"
            )
        }
    }

    val variableIds = placed.map { node -> variableOf(node.definitionKey) }
    val definitions = placed.mapIndexed { i, node ->
        val variableId = variableIds[i]
        when {
            variableId == null -> registry.findNodeByKey(node.definitionKey)
                ?: throw NodeGraphException("Unknown node '${node.title}' (${node.definitionKey})")
            variables.none { it.id == variableId } ->
                throw NodeGraphException("Node '${node.title}' uses a variable that no longer exists")
            node.definitionKey.startsWith(SET_PREFIX) -> SetVariableNode
            else -> GetVariableNode
        }
    }

    // One value slot per pin; unconnected inputs start with their typed-in or default value.
    val slot = HashMap<Uuid, Int>()
    val defaults = ArrayList<Any?>()
    placed.forEach { node ->
        node.pins.forEach { pin ->
            slot[pin.id] = defaults.size
            defaults += if (pin.direction == PinDirection.Input && pin.type != PinType.Flow) {
                parseVariableDefault(pinValues[pin.id] ?: pin.defaultValue, pin.type)
            } else {
                null
            }
        }
    }

    // Follows a wire back through reroute dots to the output that feeds input [pinId].
    fun sourceOf(pinId: Uuid): NodePin? {
        var conn = connections.find { it.inputPinId == pinId } ?: return null
        repeat(nodes.size + 1) {
            val out = pins[conn.outputPinId] ?: return null
            val node = nodeById[out.nodeId] ?: return null
            if (node.kind != NodeKind.Reroute) return out
            val rerouteIn = node.pins.first { it.direction == PinDirection.Input }
            conn = connections.find { it.inputPinId == rerouteIn.id } ?: return null
        }
        throw NodeGraphException("Reroute dots are wired in a loop")
    }

    // Follows a wire forward through reroute dots to the inputs that output [pinId] reaches.
    fun targetsOf(pinId: Uuid, depth: Int = 0): List<NodePin> {
        if (depth > nodes.size) throw NodeGraphException("Reroute dots are wired in a loop")
        return connections.filter { it.outputPinId == pinId }.flatMap { conn ->
            val input = pins[conn.inputPinId] ?: return@flatMap emptyList()
            val node = nodeById[input.nodeId] ?: return@flatMap emptyList()
            if (node.kind != NodeKind.Reroute) listOf(input)
            else targetsOf(node.pins.first { it.direction == PinDirection.Output }.id, depth + 1)
        }
    }

    val compiled = placed.mapIndexed { i, node ->
        val inputIndex = HashMap<String, Int>()
        val outputIndex = HashMap<String, Int>()
        val flowTargets = HashMap<String, IntArray>()
        val dependencies = LinkedHashSet<Int>()
        node.pins.forEach { pin ->
            when {
                pin.type == PinType.Flow && pin.direction == PinDirection.Output ->
                    flowTargets[pin.label] = targetsOf(pin.id).mapNotNull { indexOf[it.nodeId] }.toIntArray()
                pin.type == PinType.Flow -> Unit
                pin.direction == PinDirection.Output -> outputIndex[pin.label] = slot.getValue(pin.id)
                else -> {
                    val source = sourceOf(pin.id)
                    inputIndex[pin.label] = slot.getValue(source?.id ?: pin.id)
                    val sourceIndex = source?.let { indexOf[it.nodeId] }
                    if (sourceIndex != null && !definitions[sourceIndex].isFlowNode()) dependencies += sourceIndex
                }
            }
        }
        CompiledNode(node.id, definitions[i], inputIndex, outputIndex, flowTargets, dependencies.toIntArray(), variableIds[i])
    }

    // Value nodes are evaluated on demand, through their dependencies, so those may not loop.
    val marks = IntArray(compiled.size) // 0 unvisited, 1 on the path, 2 done
    fun visit(index: Int) {
        if (marks[index] == 2) return
        if (marks[index] == 1) throw NodeGraphException("Value nodes are wired in a loop at '${placed[index].title}'")
        marks[index] = 1
        compiled[index].dependencies.forEach(::visit)
        marks[index] = 2
    }
    compiled.indices.forEach(::visit)

    return CompiledGraph(
        nodes = compiled.toTypedArray(),
        defaultValues = defaults.toTypedArray(),
        autoEntries = compiled.indices.filter { compiled[it].definition == StartNode }.toIntArray(),
        variables = variables.associateBy { it.id },
        variableMemory = variables.associate { it.id to variableValues[it.id] },
    )
}

private const val GET_PREFIX = "variable.get."
private const val SET_PREFIX = "variable.set."

private fun variableOf(definitionKey: String): Uuid? = when {
    definitionKey.startsWith(GET_PREFIX) -> Uuid.parse(definitionKey.removePrefix(GET_PREFIX))
    definitionKey.startsWith(SET_PREFIX) -> Uuid.parse(definitionKey.removePrefix(SET_PREFIX))
    else -> null
}

/**
 * Compiles the graph and runs it from each Start node, one after another; variables the run sets
 * are written back to [GraphState.variableValues].
 */
suspend fun GraphState.execute(onEvent: GraphExecutionListener? = null) {
    val graph = compile()
    val run = GraphRun(graph) { id -> onExecuteNodeEnter(onEvent, id) }
    try {
        graph.autoEntries.forEach { run.run(it) }
    } finally {
        run.commit(this)
    }
}

/** Compiles the graph and runs it from each node of definition [key] (an event node). */
suspend fun GraphState.trigger(key: String, onEvent: GraphExecutionListener? = null) {
    val graph = compile()
    val run = GraphRun(graph) { id -> onTriggerNodeEnter(onEvent, id) }
    try {
        graph.nodes.indices.filter { graph.nodes[it].definition.key == key }.forEach { run.run(it) }
    } finally {
        run.commit(this)
    }
}
