/*
 * Composes the whole node-graph editor from a GraphState. An outer Box takes the canvas gestures
 * through GraphEditorPointerHandler. An inner layer applies the state's pan and zoom to the
 * comments, wires and nodes, which are all laid out in graph units. Overlays on top hold the
 * toolbar, the canvas and item menus, the minimap, the bottom bar, and the variables, find and Add
 * Node panels, each driven by a local flag. The pointer handler opens the canvas menu by writing
 * to canvasMenuPos and showCanvas, which it shares with this composable. Every edit goes through
 * GraphState methods, and undo and redo go through its undoStack.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.telmevel.nodegraph.icon.Close
import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.add
import com.telmevel.nodegraph.icon.redo
import com.telmevel.nodegraph.icon.search
import com.telmevel.nodegraph.icon.undo
import kotlin.math.roundToInt
import kotlin.uuid.Uuid

/** The node or comment whose menu is open, and where (screen space). */
private data class ItemMenu(val id: Uuid, val isComment: Boolean, val position: Offset)

/**
 * The node-graph editor: a pannable, zoomable canvas of comments, wires and nodes, with a toolbar
 * (Add Node, undo, redo), the canvas menu (long press), the Add Node panel, the variables and find
 * panels, the minimap and [bottomBar]. With [readOnly] the graph can be looked at but not changed.
 */
@Composable
fun GraphEditor(
    modifier: Modifier = Modifier,
    state: GraphState,
    readOnly: Boolean = false,
    settings: GraphSettings = GraphDefaults.settings(),
    colors: GraphColors = GraphDefaults.colors(),
    bottomBar: @Composable () -> Unit = {},
) {
    // Last measured size of the editor in pixels, and zero until the first layout. It feeds the
    // toolbar's view-centre, the minimap and focusNode.
    var viewSize by remember { mutableStateOf(Size.Zero) }
    // These are kept as plain MutableState holders rather than delegated vars, because the pointer
    // handler receives them and writes to them to open the canvas menu at the press position, in
    // screen space.
    val canvasMenuPos = remember { mutableStateOf(Offset.Zero) }
    val showCanvas = remember { mutableStateOf(false) }
    // Where the Add Node panel places its node (graph space); the panel shows while it is set.
    var addNodeAt by remember { mutableStateOf<Offset?>(null) }
    var showVariables by remember { mutableStateOf(false) }
    var showFindNode by remember { mutableStateOf(false) }
    var itemMenu by remember { mutableStateOf<ItemMenu?>(null) }
    // Rebuilt whenever state, readOnly or settings change. The pointerInput keyed on it then
    // restarts with the new values. The two menu holders are remembered objects that do not
    // change, so they need not be keys.
    val handler = remember(state, readOnly, settings) {
        GraphEditorPointerHandler(state, readOnly, settings, canvasMenuPos, showCanvas)
    }

    // clipToBounds keeps the scaled and panned layer from drawing outside the editor.
    // onSizeChanged measures this outer, untransformed Box, so viewSize is in screen pixels.
    Box(
        modifier
            .clipToBounds()
            .background(colors.graphBackgroundColor)
            .onSizeChanged { viewSize = it.toSize() }
            .pointerInput(handler, handler)
            .testTag("graph-canvas")
    ) {
        // The layer maps graph to screen as screen = graph × scale + panOffset. For example, with
        // scale 2 and pan (100, 50), a node at (10, 20) shows at (120, 90).
        Box(
            Modifier
                .matchParentSize()
                .graphicsLayer {
                    translationX = state.panOffset.x
                    translationY = state.panOffset.y
                    scaleX = state.scale
                    scaleY = state.scale
                    // The origin is the top-left corner. The default centre origin would scale
                    // around the middle of the view and no longer match the formula above.
                    transformOrigin = TransformOrigin(0f, 0f)
                }
        ) {
            // Inside the layer one dp (and sp) is one graph unit, so pointer deltas come in graph units.
            CompositionLocalProvider(LocalDensity provides Density(1f, 1f)) {
                // Declaration order sets stacking: comments first, then wires, then nodes.
                // Comments therefore lie behind the wires and nodes, and nodes lie above their
                // wires.
                state.comments.forEach { comment ->
                    key(comment.id) {
                        CommentCard(state, comment, colors, readOnly) {
                            // The menu Box sits outside the scaled layer, so the comment's
                            // top-left corner is converted to screen space for the anchor.
                            itemMenu = ItemMenu(comment.id, true, state.graphToScreen(comment.position))
                        }
                    }
                }
                Wires(state)
                state.nodes.forEach { node ->
                    key(node.id) {
                        // A reroute node gets only a draggable diamond, with no card, pins or
                        // long-press menu.
                        if (node.kind == NodeKind.Reroute) {
                            RerouteDot(state, node, readOnly)
                        } else {
                            NodeCard(state, node, colors, readOnly) {
                                // Looks the node up again by id when the long press fires. The
                                // menu then opens at the node's current position, and nothing
                                // opens if the node has been removed.
                                state.nodes.find { it.id == node.id }?.let {
                                    itemMenu = ItemMenu(it.id, false, state.graphToScreen(it.position))
                                }
                            }
                        }
                    }
                }
            }
        }

        if (!readOnly) {
            Row(Modifier.align(Alignment.TopStart).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Sets addNodeAt to the centre of the visible view, converted to graph space.
                // Setting it also opens the Add Node panel further below.
                Button(
                    onClick = { addNodeAt = state.viewCentreGraph(viewSize.width, viewSize.height) },
                    modifier = Modifier.height(32.dp),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    content = ComposableSingletonsGraphEditorKt.`lambda-1`,
                )
                // The enabled flag and the tint both read canUndo, which is backed by a snapshot
                // list, so they update whenever a command is pushed, undone or redone.
                IconButton(onClick = { state.undoStack.undo() }, enabled = state.undoStack.canUndo) {
                    Icon(Icons.undo, "Undo", tint = colors.titleColor.copy(alpha = if (state.undoStack.canUndo) 1f else 0.3f))
                }
                IconButton(onClick = { state.undoStack.redo() }, enabled = state.undoStack.canRedo) {
                    Icon(Icons.redo, "Redo", tint = colors.titleColor.copy(alpha = if (state.undoStack.canRedo) 1f else 0.3f))
                }
            }
        }

        // This empty Box is moved to the press position so that the DropdownMenu, which anchors to
        // its parent, opens there.
        Box(Modifier.offset { canvasMenuPos.value.round() }) {
            DropdownMenu(
                expanded = showCanvas.value,
                onDismissRequest = { showCanvas.value = false },
                containerColor = colors.panelBackgroundColor,
            ) {
                // Graph position of the press, shared by the entries that add a node, add a
                // comment and paste.
                val at = state.screenToGraph(canvasMenuPos.value)
                // Each entry closes the menu before it acts.
                val close = { showCanvas.value = false }
                MenuItem(ComposableSingletonsGraphEditorKt.`lambda-3`, ComposableSingletonsGraphEditorKt.`lambda-2`) {
                    close()
                    // Only opens the Add Node panel for this point; a node is placed only when one
                    // is chosen there.
                    addNodeAt = at
                }
                MenuItem(ComposableSingletonsGraphEditorKt.`lambda-5`, ComposableSingletonsGraphEditorKt.`lambda-4`) {
                    close()
                    state.addComment(CommentData(position = at))
                }
                MenuItem(ComposableSingletonsGraphEditorKt.`lambda-7`, ComposableSingletonsGraphEditorKt.`lambda-6`) {
                    close()
                    showVariables = true
                }
                MenuItem(ComposableSingletonsGraphEditorKt.`lambda-9`, ComposableSingletonsGraphEditorKt.`lambda-8`) {
                    close()
                    showFindNode = true
                }
                // Copy is enabled only while at least one node is selected, and Paste only while
                // state.canPaste holds.
                MenuItem(
                    ComposableSingletonsGraphEditorKt.`lambda-11`, ComposableSingletonsGraphEditorKt.`lambda-10`,
                    enabled = state.selectedNodeIds.isNotEmpty(),
                ) {
                    close()
                    state.copySelected()
                }
                MenuItem(
                    ComposableSingletonsGraphEditorKt.`lambda-13`, ComposableSingletonsGraphEditorKt.`lambda-12`,
                    enabled = state.canPaste,
                ) {
                    close()
                    state.paste(at)
                }
            }
        }

        // At most one node or comment menu exists at a time. It stays expanded while itemMenu is
        // set, and both dismissing and choosing the entry clear it.
        itemMenu?.let { menu ->
            Box(Modifier.offset { menu.position.round() }) {
                DropdownMenu(expanded = true, onDismissRequest = { itemMenu = null }, containerColor = colors.panelBackgroundColor) {
                    MenuItem(ComposableSingletonsCommentCardKt.lambda_691982701, ComposableSingletonsCommentCardKt.lambda_654987498) {
                        itemMenu = null
                        // Nodes and comments share the Uuid id type, so isComment decides which
                        // removal to call.
                        if (menu.isComment) state.removeComment(menu.id) else state.removeNode(menu.id)
                    }
                }
            }
        }

        // The minimap and the bottom bar are shown in read-only mode as well; only the toolbar is
        // hidden.
        Minimap(state, viewSize, Modifier.align(Alignment.BottomStart).padding(8.dp))

        Box(Modifier.align(Alignment.BottomCenter).padding(8.dp)) {
            bottomBar()
        }

        // The panels are declared after the canvas and toolbar, so they draw on top of them. Each
        // panel closes itself through its dismiss callback.
        if (showVariables) {
            VariablesPanel(state, colors, readOnly, Modifier.align(Alignment.TopEnd).padding(8.dp)) { showVariables = false }
        }
        if (showFindNode) {
            // A chosen node is centred with focusNode using the current view size, and then the
            // panel closes.
            FindNodePanel(
                state, colors, Modifier.align(Alignment.TopCenter).padding(8.dp),
                onFound = { id ->
                    state.focusNode(id, viewSize)
                    showFindNode = false
                },
                onDismiss = { showFindNode = false },
            )
        }
        // The Add Node panel serves two sources: a point chosen from the toolbar or the canvas
        // menu, or a wire search held in the state. Dismissing the panel clears both.
        if (addNodeAt != null || state.wireSearch != null) {
            // When a wire search is active, onSpawn uses it; otherwise the node is placed at
            // addNodeAt. onSpawn itself clears neither value.
            AddNodePanel(
                state = state,
                colors = colors,
                onDismiss = {
                    addNodeAt = null
                    state.dismissWireSearch()
                },
                onSpawn = { node ->
                    if (state.wireSearch != null) state.spawnFromWireSearch(node) else addNodeAt?.let { state.instantiate(node, it) }
                },
            )
        }
    }
}

/**
 * Puts the icon in DropdownMenuItem's leading slot. Callers above pass the text first and the icon
 * second.
 */
@Composable
private fun MenuItem(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    DropdownMenuItem(text = text, onClick = onClick, leadingIcon = icon, enabled = enabled)
}

/**
 * Rounds each coordinate to the nearest pixel, with halves going up. For example, (10.5, -2.4)
 * becomes (11, -2).
 */
private fun Offset.round(): IntOffset = IntOffset(x.roundToInt(), y.roundToInt())

/** Every wire, and the one being dragged, drawn in graph space in their output's type colour. */
@Composable
private fun Wires(state: GraphState) {
    // Fills the layer and draws in its graph units, so the points from pinAnchor are used without
    // any conversion.
    Canvas(Modifier.fillMaxSize()) {
        // A connection with either pin lacking an anchor is skipped. Each wire is coloured by the
        // resolved type of its output pin.
        state.connections.forEach { conn ->
            val start = state.pinAnchor(conn.outputPinId) ?: return@forEach
            val end = state.pinAnchor(conn.inputPinId) ?: return@forEach
            drawWire(start, end, state.resolveType(conn.outputPinId).color)
        }
        // The dragged wire is always drawn from the output side to the input side. Starting from
        // an output, the pin is the start; starting from an input, the pointer end is the start.
        // It therefore bends like a finished wire. An unknown pin draws it grey.
        state.pendingWire?.let { wire ->
            val anchor = state.pinAnchor(wire.fromPinId) ?: return@let
            val color = state.allPinsSnapshot[wire.fromPinId]?.type?.color ?: Color.Gray
            if (wire.fromOutput) drawWire(anchor, wire.end, color) else drawWire(wire.end, anchor, color)
        }
    }
}

/**
 * Draws a cubic curve from start to end using the two control points from wireControls. The stroke
 * width of 2 is in graph units, so the wire thickens as the view zooms in.
 */
private fun DrawScope.drawWire(start: Offset, end: Offset, color: Color) {
    val (c1, c2) = wireControls(start, end)
    val path = Path().apply {
        moveTo(start.x, start.y)
        cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y)
    }
    drawPath(path, color, style = Stroke(2f))
}

/**
 * A node card: the header (pins that fit there, and the title, which drags the node) and a row per
 * pin below. A tap on the body selects the node, a long press opens its menu ([onMenu]).
 */
@Composable
private fun NodeCard(state: GraphState, node: NodeData, colors: GraphColors, readOnly: Boolean, onMenu: () -> Unit) {
    // Recomputed only when the node value changes. The layout splits the pins into header pins and
    // the input and output lists used by the rows below.
    val layout = remember(node) { NodeLayout(node) }
    val accumulatedDelta = remember { mutableStateOf(Offset.Zero) }
    val shape = RoundedCornerShape(6.dp)
    // Selection only changes the border colour. Every card takes its width from state.nodeWidth.
    Column(
        Modifier
            .offset { node.position.round() }
            .width(state.nodeWidth.dp)
            .background(colors.nodeBackgroundColor, shape)
            .border(1.dp, if (node.id in state.selectedNodeIds) colors.selectionColor else colors.nodeOutlineColor, shape)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(HEADER_HEIGHT.dp)
                .background(node.headerColor, RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A header input pin takes the left slot; without one, an 8-unit spacer keeps the
            // title off the edge.
            layout.headerInput?.let { PinDot(state, it, readOnly) } ?: Spacer(Modifier.width(8.dp))
            Text(
                node.title,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .testTag("node-header")
                    .then(
                        if (readOnly) Modifier else Modifier.pointerInput(node.id) {
                            // The gesture object is built once per pointerInput session and reused
                            // for each gesture that awaitEachGesture starts.
                            val gesture = NodeDragGesture(state, node, accumulatedDelta)
                            awaitEachGesture { with(gesture) { invoke() } }
                        }
                    )
                    .padding(horizontal = 4.dp),
            )
            layout.headerOutput?.let { PinDot(state, it, readOnly) }
        }
        Column(
            Modifier
                .testTag("node-body")
                .pointerInput(node.id, readOnly) {
                    // A tap toggles the node in the selection. A long press opens the menu only
                    // when editing is allowed. Keying on readOnly restarts the detector when the
                    // mode changes.
                    detectTapGestures(
                        onTap = { state.select(node.id, toggle = true) },
                        onLongPress = { if (!readOnly) onMenu() },
                    )
                }
        ) {
            // Row n pairs the n-th input with the n-th output. getOrNull leaves one side empty
            // when one list is shorter than the other.
            repeat(layout.rows) { row ->
                Row(Modifier.fillMaxWidth().height(ROW_HEIGHT.dp), verticalAlignment = Alignment.CenterVertically) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        layout.inputs.getOrNull(row)?.let { InputPin(state, it, colors, readOnly) }
                    }
                    layout.outputs.getOrNull(row)?.let { pin ->
                        Text(pin.label, color = colors.labelColor, fontSize = 11.sp, maxLines = 1)
                        PinDot(state, pin, readOnly)
                    }
                }
            }
            // Leaves a margin below the last row inside the card's rounded border.
            Spacer(Modifier.height(6.dp))
        }
    }
}

/** An input pin's dot and label, and, while unwired, a field for its value. */
@Composable
private fun RowScope.InputPin(state: GraphState, pin: NodePin, colors: GraphColors, readOnly: Boolean) {
    PinDot(state, pin, readOnly)
    Text(pin.label, color = colors.labelColor, fontSize = 11.sp, maxLines = 1)
    // No value field is shown for flow pins, custom-typed pins, or an input that already has a
    // wire ending at it.
    if (pin.type == PinType.Flow || pin.type is PinType.Custom || state.connections.any { it.inputPinId == pin.id }) return
    // A stored value takes precedence over the pin's default.
    val value = state.pinValues[pin.id] ?: pin.defaultValue ?: ""
    val fieldModifier = Modifier
        .padding(start = 4.dp)
        .background(colors.graphBackgroundColor, RoundedCornerShape(3.dp))
        .padding(horizontal = 3.dp)
    // Booleans toggle on click instead of being typed. toBoolean counts any text other than "true"
    // (ignoring case) as false, so a default of "yes" shows false and the first click stores
    // "true".
    if (pin.type == PinType.Boolean) {
        Text(
            value.toBoolean().toString(),
            color = colors.titleColor,
            fontSize = 11.sp,
            modifier = fieldModifier.clickable(enabled = !readOnly) { state.pinValues[pin.id] = (!value.toBoolean()).toString() },
        )
    } else {
        BasicTextField(
            value = value,
            onValueChange = { state.pinValues[pin.id] = it },
            readOnly = readOnly,
            singleLine = true,
            modifier = fieldModifier.width(64.dp).testTag("pin-value:${pin.label}"),
            textStyle = TextStyle(color = colors.titleColor, fontSize = 11.sp),
            cursorBrush = SolidColor(colors.titleColor),
        )
    }
}

/** The dot wires attach to, centred on the node's edge; dragging it pulls a wire. */
@Composable
private fun PinDot(state: GraphState, pin: NodePin, readOnly: Boolean) {
    val isOutput = pin.direction == PinDirection.Output
    // isConnected tells whether a wire ends at this pin and is passed to the drag gesture. wired
    // also counts wires that start here, and a wired pin gets a filled dot instead of an outline.
    val isConnected = remember(pin.id) { derivedStateOf { state.connections.any { it.inputPinId == pin.id } } }
    val wired = isConnected.value || state.connections.any { it.outputPinId == pin.id }
    // The 20-unit touch box is shifted 10 units outward so the dot straddles the card's edge: to
    // the right for outputs and to the left for inputs.
    Box(
        Modifier
            .offset(x = if (isOutput) 10.dp else (-10).dp)
            .size(20.dp)
            .testTag("pin:${pin.label}")
            .then(
                if (readOnly) Modifier else Modifier.pointerInput(pin.id) {
                    val gesture = PinWireDragGesture(isOutput, state, pin, isConnected)
                    awaitEachGesture { with(gesture) { invoke() } }
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        val dot = Modifier.size(10.dp)
        Box(if (wired) dot.background(pin.type.color, CircleShape) else dot.border(1.5.dp, pin.type.color, CircleShape))
    }
}

/** A reroute dot: a diamond in its wire's colour that can be dragged. */
@Composable
private fun RerouteDot(state: GraphState, node: NodeData, readOnly: Boolean) {
    // Running drag total for RerouteDragGesture, kept across recompositions.
    val accumulatedDelta = remember { mutableStateOf(Offset.Zero) }
    Canvas(
        Modifier
            .offset { node.position.round() }
            .size(REROUTE_WIDTH.dp, REROUTE_HEIGHT.dp)
            .testTag("reroute")
            .then(
                if (readOnly) Modifier else Modifier.pointerInput(node.id) {
                    val gesture = RerouteDragGesture(state, node, accumulatedDelta)
                    awaitEachGesture { with(gesture) { invoke() } }
                }
            )
    ) {
        // The diamond's four corners are the midpoints of the box's top, right, bottom and left
        // sides.
        val path = Path().apply {
            moveTo(size.width / 2f, 0f)
            lineTo(size.width, size.height / 2f)
            lineTo(size.width / 2f, size.height)
            lineTo(0f, size.height / 2f)
            close()
        }
        // Filled with the node's header colour.
        drawPath(path, node.headerColor)
    }
}

/** The graph's variables: add (by type), rename, remove, and place Get and Set nodes. */
@Composable
private fun VariablesPanel(state: GraphState, colors: GraphColors, readOnly: Boolean, modifier: Modifier, onDismiss: () -> Unit) {
    // Id of the variable being renamed, shared with every row through VariablesPanelItemContent.
    val editingVariableId = remember { mutableStateOf<Uuid?>(null) }
    var typeMenu by remember { mutableStateOf(false) }
    Card(
        modifier.width(320.dp).heightIn(max = 360.dp).pointerInput(Unit, ConsumeAllPointersHandler),
        colors = CardDefaults.cardColors(containerColor = colors.panelBackgroundColor),
    ) {
        Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Variables", color = colors.titleColor, fontSize = 13.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (!readOnly) {
                Box {
                    IconButton(onClick = { typeMenu = true }) { Icon(Icons.add, "Add Variable", tint = colors.titleColor) }
                    DropdownMenu(expanded = typeMenu, onDismissRequest = { typeMenu = false }) {
                        // Only these four types can be added here. A new variable gets the first
                        // unused name in Var1, Var2, and so on; for example, with Var1 and Var3
                        // taken, it is Var2. It is added with a fresh time-ordered UUID and is
                        // recorded for undo.
                        listOf(PinType.Integer, PinType.Float, PinType.Boolean, PinType.String).forEach { type ->
                            DropdownMenuItem(text = { Text(getTypeName(type)) }, onClick = {
                                typeMenu = false
                                val name = generateSequence(1) { it + 1 }.map { "Var$it" }.first { n -> state.variables.none { it.name == n } }
                                state.addVariable(Uuid.generateV7(), name, type, null, isSystem = false, recordUndo = true)
                            })
                        }
                    }
                }
            }
            IconButton(onClick = onDismiss) { Icon(Icons.Close, "Close", tint = colors.titleColor) }
        }
        // A list copy for indexing the lazy column. Rows are keyed by variable id, so a row keeps
        // its state when other variables are added or removed.
        val items = state.variables.toList()
        val content = VariablesPanelItemContent(items, state.variables, state, colors, readOnly, editingVariableId)
        LazyColumn {
            items(items.size, key = { items[it].id }) { index -> content(this, index) }
        }
    }
}

/** Finds a placed node by title; choosing one centres the view on it. */
@Composable
private fun FindNodePanel(state: GraphState, colors: GraphColors, modifier: Modifier, onFound: (Uuid) -> Unit, onDismiss: () -> Unit) {
    var query by remember { mutableStateOf("") }
    Card(
        modifier.width(280.dp).heightIn(max = 320.dp).pointerInput(Unit, ConsumeAllPointersHandler),
        colors = CardDefaults.cardColors(containerColor = colors.panelBackgroundColor),
    ) {
        Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.search, null, Modifier.size(16.dp), colors.labelColor)
            BasicTextField(
                value = query,
                onValueChange = { query = it },
                singleLine = true,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp).testTag("find-node"),
                textStyle = TextStyle(color = colors.titleColor, fontSize = 13.sp),
                cursorBrush = SolidColor(colors.titleColor),
            )
            IconButton(onClick = onDismiss) { Icon(Icons.Close, "Close", tint = colors.titleColor) }
        }
        // Titles must contain the trimmed query, ignoring case, so a blank query lists every node.
        // Reroute nodes have no title card and are always left out.
        val found = state.nodes.filter { it.kind != NodeKind.Reroute && it.title.contains(query.trim(), ignoreCase = true) }
        LazyColumn {
            items(found, key = { it.id }) { node ->
                Text(
                    node.title,
                    color = colors.titleColor,
                    fontSize = 13.sp,
                    modifier = Modifier.fillMaxWidth().clickable { onFound(node.id) }.padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }
        }
    }
}
