package com.telmevel.nodegraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.telmevel.nodegraph.extension.builtin.BuiltinExtension
import com.telmevel.nodegraph.extension.builtin.StartNode
import kotlin.math.abs
import kotlin.uuid.Uuid

/**
 * The state of one graph: its nodes, wires, comments and variables, the view (pan and zoom), the
 * selection, the wire being dragged and the undo history.
 *
 * Graph space: a node at position p is drawn at `p * scale + panOffset` on screen.
 */
class GraphState(val registry: NodeRegistry) {
    val nodes: SnapshotStateList<NodeData> = mutableStateListOf()
    val connections: SnapshotStateList<NodeConnection> = mutableStateListOf()
    val comments: SnapshotStateList<CommentData> = mutableStateListOf()
    val variables: SnapshotStateList<GraphVariable> = mutableStateListOf()
    /** Current value of each variable, by variable id. */
    val variableValues: SnapshotStateMap<Uuid, Any?> = mutableStateMapOf()
    /** Values the user typed into unconnected input pins, by pin id. */
    val pinValues: SnapshotStateMap<Uuid, String> = mutableStateMapOf()
    val selectedNodeIds: SnapshotStateSet<Uuid> = mutableStateSetOf()
    val undoStack: UndoStack = UndoStack(this)

    var scale: Float by mutableFloatStateOf(1f)
    var panOffset: Offset by mutableStateOf(Offset.Zero)

    /** Width of a node card, and the height the minimap draws nodes with, in graph units. */
    val nodeWidth: Float = 224f
    val nodeHeight: Float = 100f

    /** Every pin of every placed node, by pin id. */
    val allPinsSnapshot: Map<Uuid, NodePin> by derivedStateOf {
        nodes.flatMap { it.pins }.associateBy { it.id }
    }

    /** A wire being dragged from pin [fromPinId]; [end] is the loose end in graph space. */
    data class PendingWire(val fromPinId: Uuid, val fromOutput: Boolean, val end: Offset)

    /** A wire dropped on empty canvas: the node search that places a node wired to [pinId]. */
    data class WireSearch(val pinId: Uuid, val position: Offset)

    /** A wire near a point: the [connection] and the closest point on it, in graph space. */
    data class WireHit(val connection: NodeConnection, val graphPosition: Offset)

    var pendingWire: PendingWire? by mutableStateOf(null)
        private set
    var wireSearch: WireSearch? by mutableStateOf(null)
        private set
    private var detached: NodeConnection? = null

    private var clipboard: List<NodeData> = emptyList()
    private var clipboardConnections: List<NodeConnection> = emptyList()
    private var clipboardValues: Map<Uuid, String> = emptyMap()
    val canPaste: Boolean get() = clipboard.isNotEmpty()

    init {
        // Variables the installed extensions declare are part of every graph made from this registry.
        registry.extensions.forEach { extension ->
            extension.variables.forEach { addVariable(it, recordUndo = false) }
        }
    }

    fun screenToGraph(screen: Offset): Offset = (screen - panOffset) / scale

    fun graphToScreen(graph: Offset): Offset = graph * scale + panOffset

    /** The graph point at the centre of a view of [width] x [height] pixels. */
    fun viewCentreGraph(width: Float, height: Float): Offset = screenToGraph(Offset(width / 2f, height / 2f))

    /** Applies [command] and records it for undo. */
    internal fun perform(command: GraphCommand) {
        command.redo(this)
        undoStack.push(command)
    }

    fun addNode(node: NodeData) = perform(InverseCmd(RemoveNodeCmd(node, emptyList(), emptyMap())))

    /** Removes node [id] with its wires and pin values. */
    fun removeNode(id: Uuid) {
        val node = nodes.find { it.id == id } ?: return
        val pinIds = node.pins.map { it.id }.toSet()
        perform(
            RemoveNodeCmd(
                node,
                connections.filter { it.outputPinId in pinIds || it.inputPinId in pinIds },
                pinValues.filterKeys { it in pinIds },
            )
        )
    }

    fun addComment(comment: CommentData) = perform(InverseCmd(RemoveCommentCmd(comment)))

    fun removeComment(id: Uuid) {
        comments.find { it.id == id }?.let { perform(RemoveCommentCmd(it)) }
    }

    /**
     * Declares a variable. A String default is parsed for [type]; any other default is the value
     * itself.
     */
    fun addVariable(id: Uuid, name: String, type: PinType, defaultValue: Any?, isSystem: Boolean, recordUndo: Boolean) {
        val command = InverseCmd(RemoveVariableCmd(GraphVariable(id, name, type, defaultValue?.toString(), isSystem)))
        if (recordUndo) perform(command) else command.redo(this)
        if (defaultValue != null && defaultValue !is String) variableValues[id] = defaultValue
    }

    /** Whether a wire may run from [outputPinId] to [inputPinId]: flow to flow, values of one type. */
    fun canConnect(outputPinId: Uuid, inputPinId: Uuid): Boolean {
        val out = allPinsSnapshot[outputPinId] ?: return false
        val input = allPinsSnapshot[inputPinId] ?: return false
        if (out.direction != PinDirection.Output || input.direction != PinDirection.Input || out.nodeId == input.nodeId) {
            return false
        }
        val from = resolveType(outputPinId)
        val to = input.type
        return when {
            from == PinType.Flow || to == PinType.Flow -> from == to
            from is PinType.Wildcard || to is PinType.Wildcard -> true
            else -> from == to
        }
    }

    /**
     * Wires [outputPinId] to [inputPinId] as one undo step, replacing the wire a value input (or a
     * flow output) already has, and removing [moved] (a wire the user dragged away). False if the
     * pins can't be wired.
     */
    fun connect(outputPinId: Uuid, inputPinId: Uuid, moved: NodeConnection? = null): Boolean {
        if (!canConnect(outputPinId, inputPinId)) return false
        if (connections.any { it.outputPinId == outputPinId && it.inputPinId == inputPinId }) return false
        val isFlow = allPinsSnapshot[outputPinId]?.type == PinType.Flow
        val replaced = connections.filter {
            if (isFlow) it.outputPinId == outputPinId else it.inputPinId == inputPinId
        }
        val removals = (listOfNotNull(moved) + replaced).distinctBy { it.id }.map { RemoveConnectionCmd(it) }
        val added = InverseCmd(RemoveConnectionCmd(NodeConnection(Uuid.generateV7(), outputPinId, inputPinId)))
        perform(BatchCmd(removals + added))
        return true
    }

    fun removeConnection(id: Uuid) {
        connections.find { it.id == id }?.let { perform(RemoveConnectionCmd(it)) }
    }

    fun beginWireDragFromOutput(pinId: Uuid) = beginWire(pinId, fromOutput = true)

    fun beginWireDragFromInput(pinId: Uuid) = beginWire(pinId, fromOutput = false)

    private fun beginWire(pinId: Uuid, fromOutput: Boolean) {
        detached = null
        pendingWire = pinAnchor(pinId)?.let { PendingWire(pinId, fromOutput, it) }
    }

    /** Lifts the wire off input [pinId] and drags it on from its output; a free input starts a new wire. */
    fun detachAndBeginDrag(pinId: Uuid) {
        val conn = connections.find { it.inputPinId == pinId } ?: return beginWireDragFromInput(pinId)
        removeConnectionInternal(conn.id)
        beginWireDragFromOutput(conn.outputPinId)
        detached = conn
    }

    /** Moves the loose end of the dragged wire by [delta] graph units. */
    fun advanceWire(delta: Offset) {
        pendingWire = pendingWire?.let { it.copy(end = it.end + delta) }
    }

    /**
     * Drops the dragged wire: on a pin it connects; on empty canvas it opens the wire search (and a
     * detached wire stays removed).
     */
    fun commitWire() {
        val wire = pendingWire ?: return
        pendingWire = null
        val moved = detached
        detached = null
        // The detached wire comes back for a moment, so that its removal is part of the undo step.
        moved?.let { addConnectionInternal(it) }
        val fromNode = allPinsSnapshot[wire.fromPinId]?.nodeId
        val target = findPinAt(wire.end, if (wire.fromOutput) PinDirection.Input else PinDirection.Output)
            ?.takeIf { it.nodeId != fromNode }
        if (target != null) {
            if (moved != null && moved.inputPinId == target.id) return
            if (wire.fromOutput) connect(wire.fromPinId, target.id, moved) else connect(target.id, wire.fromPinId, moved)
        } else {
            moved?.let { perform(RemoveConnectionCmd(it)) }
            wireSearch = WireSearch(moved?.outputPinId ?: wire.fromPinId, wire.end)
        }
    }

    fun dismissWireSearch() {
        wireSearch = null
    }

    /** Places [node] where the wire search was opened and wires it to the pin the wire came from. */
    fun spawnFromWireSearch(node: Node) {
        val search = wireSearch ?: return
        wireSearch = null
        val data = node.instantiate(search.position)
        addNode(data)
        val from = allPinsSnapshot[search.pinId] ?: return
        if (from.direction == PinDirection.Output) {
            data.pins.firstOrNull { canConnect(from.id, it.id) }?.let { connect(from.id, it.id) }
        } else {
            data.pins.firstOrNull { canConnect(it.id, from.id) }?.let { connect(it.id, from.id) }
        }
    }

    /** The pin of [direction] whose anchor is nearest [graphPos], within [radius] graph units. */
    fun findPinAt(graphPos: Offset, direction: PinDirection, radius: Float = 24f): NodePin? =
        allPinsSnapshot.values
            .filter { it.direction == direction }
            .mapNotNull { pin -> pinAnchor(pin.id)?.let { pin to (it - graphPos).getDistance() } }
            .filter { it.second <= radius }
            .minByOrNull { it.second }
            ?.first

    /** The wire nearest the screen point [pos], within [radius] screen pixels. */
    fun findWireAtScreenPosition(pos: Offset, radius: Float = 16f): WireHit? {
        val point = screenToGraph(pos)
        var best: WireHit? = null
        var bestDistance = radius / scale
        for (conn in connections) {
            val start = pinAnchor(conn.outputPinId) ?: continue
            val end = pinAnchor(conn.inputPinId) ?: continue
            var previous = start
            for (i in 1..WIRE_SEGMENTS) {
                val next = wirePoint(start, end, i / WIRE_SEGMENTS.toFloat())
                val closest = closestOnSegment(previous, next, point)
                val distance = (closest - point).getDistance()
                if (distance <= bestDistance) {
                    bestDistance = distance
                    best = WireHit(conn, closest)
                }
                previous = next
            }
        }
        return best
    }

    /** Splits [conn] with a reroute dot centred on [graphPos], as one undo step. */
    fun insertRerouteNode(conn: NodeConnection, graphPos: Offset) {
        if (allPinsSnapshot[conn.outputPinId] == null) return
        val type = resolveType(conn.outputPinId)
        val id = Uuid.generateV7()
        val inPin = NodePin(Uuid.generateV7(), "In", type, PinDirection.Input, id)
        val outPin = NodePin(Uuid.generateV7(), "Out", type, PinDirection.Output, id)
        val node = NodeData(
            id, "Reroute", REROUTE_KEY, NodeKind.Reroute, type.color, listOf(inPin, outPin),
            graphPos - Offset(REROUTE_WIDTH / 2f, REROUTE_HEIGHT / 2f),
        )
        val wires = listOf(
            NodeConnection(Uuid.generateV7(), conn.outputPinId, inPin.id),
            NodeConnection(Uuid.generateV7(), outPin.id, conn.inputPinId),
        )
        perform(BatchCmd(listOf(RemoveConnectionCmd(conn), InverseCmd(RemoveNodeCmd(node, wires, emptyMap())))))
    }

    /** Selects node [id], adding it to the selection or toggling it when [toggle] is set. */
    fun select(id: Uuid, toggle: Boolean = false) {
        if (!toggle) {
            selectedNodeIds.clear()
            selectedNodeIds += id
        } else if (!selectedNodeIds.remove(id)) {
            selectedNodeIds += id
        }
    }

    fun deselectAll() = selectedNodeIds.clear()

    /** Pans so that node [id] sits in the middle of a view of [viewSize], and selects it. */
    fun focusNode(id: Uuid, viewSize: Size) {
        val node = nodes.find { it.id == id } ?: return
        val centre = node.position + Offset(nodeWidth / 2f, nodeHeight / 2f)
        panOffset = Offset(viewSize.width / 2f, viewSize.height / 2f) - centre * scale
        select(id)
    }

    /** Copies the selected nodes, the wires between them and their pin values. */
    fun copySelected() {
        clipboard = nodes.filter { it.id in selectedNodeIds }
        val pinIds = clipboard.flatMap { node -> node.pins.map { it.id } }.toSet()
        clipboardConnections = connections.filter { it.outputPinId in pinIds && it.inputPinId in pinIds }
        clipboardValues = pinValues.filterKeys { it in pinIds }
    }

    /** Places new copies of the copied nodes with their top-left corner at [graphPos], as one undo step. */
    fun paste(graphPos: Offset) {
        if (clipboard.isEmpty()) return
        val origin = Offset(clipboard.minOf { it.position.x }, clipboard.minOf { it.position.y })
        val pinIds = HashMap<Uuid, Uuid>()
        val copies = clipboard.map { node ->
            val id = Uuid.generateV7()
            node.copy(
                id = id,
                position = node.position - origin + graphPos,
                pins = node.pins.map { pin -> pin.copy(id = Uuid.generateV7().also { pinIds[pin.id] = it }, nodeId = id) },
            )
        }
        val wires = clipboardConnections.map {
            NodeConnection(Uuid.generateV7(), pinIds.getValue(it.outputPinId), pinIds.getValue(it.inputPinId))
        }
        val values = clipboardValues.mapKeys { pinIds.getValue(it.key) }
        val added = copies.map { copy ->
            InverseCmd(RemoveNodeCmd(copy, emptyList(), values.filterKeys { id -> copy.pins.any { it.id == id } }))
        }
        perform(BatchCmd(added + wires.map { InverseCmd(RemoveConnectionCmd(it)) }))
        selectedNodeIds.clear()
        selectedNodeIds += copies.map { it.id }
    }

    internal fun addNodeInternal(node: NodeData) {
        if (nodes.none { it.id == node.id }) nodes += node
    }

    internal fun removeNodeInternal(id: Uuid) {
        val node = nodes.find { it.id == id } ?: return
        val pinIds = node.pins.map { it.id }.toSet()
        connections.removeAll { it.outputPinId in pinIds || it.inputPinId in pinIds }
        pinIds.forEach { pinValues.remove(it) }
        selectedNodeIds.remove(id)
        nodes.remove(node)
    }

    internal fun translateNodeInternal(id: Uuid, delta: Offset) {
        val index = nodes.indexOfFirst { it.id == id }
        if (index >= 0) nodes[index] = nodes[index].let { it.copy(position = it.position + delta) }
    }

    internal fun addConnectionInternal(conn: NodeConnection) {
        if (connections.none { it.id == conn.id }) connections += conn
    }

    internal fun removeConnectionInternal(id: Uuid) {
        connections.removeAll { it.id == id }
    }

    internal fun addCommentInternal(comment: CommentData) {
        if (comments.none { it.id == comment.id }) comments += comment
    }

    internal fun removeCommentInternal(id: Uuid) {
        comments.removeAll { it.id == id }
    }

    internal fun translateCommentInternal(id: Uuid, delta: Offset) {
        val index = comments.indexOfFirst { it.id == id }
        if (index >= 0) comments[index] = comments[index].let { it.copy(position = it.position + delta) }
    }

    internal fun resizeCommentInternal(id: Uuid, size: Size) {
        val index = comments.indexOfFirst { it.id == id }
        if (index >= 0) comments[index] = comments[index].copy(size = size)
    }

    internal fun updateComment(id: Uuid, change: (CommentData) -> CommentData) {
        val index = comments.indexOfFirst { it.id == id }
        if (index >= 0) comments[index] = change(comments[index])
    }
}

internal const val REROUTE_KEY = "reroute"
internal const val REROUTE_WIDTH = 24f
internal const val REROUTE_HEIGHT = 16f
internal const val HEADER_HEIGHT = 28f
internal const val ROW_HEIGHT = 24f
private const val WIRE_SEGMENTS = 32

/** Where the pins of a node card go: one pin per side may sit in the header, the rest in rows. */
internal class NodeLayout(node: NodeData) {
    val headerInput: NodePin? = node.pins.firstOrNull { it.direction == PinDirection.Input && it.showInHeaderIfPossible }
    val headerOutput: NodePin? = node.pins.firstOrNull { it.direction == PinDirection.Output && it.showInHeaderIfPossible }
    val inputs: List<NodePin> = node.pins.filter { it.direction == PinDirection.Input && it != headerInput }
    val outputs: List<NodePin> = node.pins.filter { it.direction == PinDirection.Output && it != headerOutput }
    val rows: Int = maxOf(inputs.size, outputs.size)
}

/** Where wires attach to pin [pinId], in graph space: inputs on a node's left edge, outputs on its right. */
internal fun GraphState.pinAnchor(pinId: Uuid): Offset? {
    val pin = allPinsSnapshot[pinId] ?: return null
    val node = nodes.find { it.id == pin.nodeId } ?: return null
    val isInput = pin.direction == PinDirection.Input
    if (node.kind == NodeKind.Reroute) {
        return node.position + Offset(if (isInput) 0f else REROUTE_WIDTH, REROUTE_HEIGHT / 2f)
    }
    val layout = NodeLayout(node)
    val row = (if (isInput) layout.inputs else layout.outputs).indexOf(pin)
    val y = if (row < 0) HEADER_HEIGHT / 2f else HEADER_HEIGHT + ROW_HEIGHT * row + ROW_HEIGHT / 2f
    return node.position + Offset(if (isInput) 0f else nodeWidth, y)
}

/** Point [t] (0..1) along the wire curve from [start] to [end]. */
internal fun wirePoint(start: Offset, end: Offset, t: Float): Offset {
    val (c1, c2) = wireControls(start, end)
    val u = 1f - t
    return start * (u * u * u) + c1 * (3f * u * u * t) + c2 * (3f * u * t * t) + end * (t * t * t)
}

/** The two control points of the wire curve: wires leave outputs to the right and enter inputs from the left. */
internal fun wireControls(start: Offset, end: Offset): Pair<Offset, Offset> {
    val dx = maxOf(abs(end.x - start.x) / 2f, 40f)
    return Offset(start.x + dx, start.y) to Offset(end.x - dx, end.y)
}

private fun closestOnSegment(a: Offset, b: Offset, p: Offset): Offset {
    val ab = b - a
    val lengthSquared = ab.x * ab.x + ab.y * ab.y
    if (lengthSquared == 0f) return a
    val t = (((p - a).x * ab.x + (p - a).y * ab.y) / lengthSquared).coerceIn(0f, 1f)
    return a + ab * t
}

/**
 * Performs right-to-left inference for a pin.
 * If the pin is Output, try to resolve its inputs and call inferOutputType.
 * If the pin is Input, find what's connected and resolve the source.
 */
fun GraphState.resolveType(pinId: Uuid, visited: MutableSet<Uuid> = mutableSetOf()): PinType {
    // A pin that is already visited marks a cycle, so it resolves to Wildcard instead of recursing
    // forever.
    if (!visited.add(pinId)) return PinType.Wildcard()
    val pin = allPinsSnapshot[pinId] ?: return PinType.Wildcard()

    // Only Wildcard pins are inferred, and concrete types are returned as declared.
    if (pin.type !is PinType.Wildcard) return pin.type

    return if (pin.direction == PinDirection.Output) {
        inferredOutputType(pin, visited)
    } else if (pin.direction == PinDirection.Input) {
        // Find the connection
        val connection = connections.find { it.inputPinId == pinId }
        if (connection != null) {
            resolveType(connection.outputPinId, visited)
        } else {
            // An unconnected input stays Wildcard.
            pin.type
        }
    } else {
        pin.type
    }
}

/**
 * Logic for "How is this Output defined by its Inputs?"
 */
private fun GraphState.inferredOutputType(outPin: NodePin, visited: MutableSet<Uuid>): PinType {
    val node = nodes.find { it.id == outPin.nodeId } ?: return outPin.type
    val nodeDef = registry.findNodeByKey(node.definitionKey) ?: return outPin.type

    // Get current types of the inputs; each input gets its own copy of the visited pins, so two
    // inputs wired to one output both see its type.
    val currentInputs = node.pins
        .filter { it.type != PinType.Flow && it.direction == PinDirection.Input }
        .associate { pin -> pin.label to resolveType(pin.id, visited.toMutableSet()) }

    // Falls back to the pin's own type when nothing is inferred for this label.
    return nodeDef.inferOutputTypes(currentInputs)[outPin.label] ?: outPin.type
}

@Composable
fun rememberGraphState(
    initialBytes: ByteArray? = null,
    installBuiltins: Boolean = true,
    includeDefaultStartNode: Boolean = false,
    saveState: Boolean = false,
    onInit: NodeGraphBuilder.() -> Unit = {}
): GraphState {
    val create = {
        val graphState = GraphState(
            NodeRegistry().also { registry ->
                NodeGraphBuilder(registry).apply {
                    if (installBuiltins) install(BuiltinExtension)
                    if (includeDefaultStartNode) node(StartNode)
                    onInit()
                }
            }
        )
        // Restoring runs only after the registry holds builtins and builder nodes.
        initialBytes?.let { bytes ->
            graphState.restoreFromBytes(bytes)
        }
        graphState
    }
    // The state is rebuilt only when these two flags change, and new initialBytes or onInit alone
    // keep the old state. With saveState the graph also outlives the activity, saved as its bytes.
    return if (saveState) {
        val saver = Saver<GraphState, ByteArray>(
            save = { it.toBytes() },
            restore = { bytes -> create().apply { restoreFromBytes(bytes) } },
        )
        rememberSaveable(installBuiltins, includeDefaultStartNode, saver = saver, init = create)
    } else {
        remember(installBuiltins, includeDefaultStartNode, calculation = create)
    }
}
