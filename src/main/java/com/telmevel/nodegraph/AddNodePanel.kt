/*
 * Shows a modal picker that lets the user choose a node type from the graph's registry and spawn
 * it. The search text filters registry entries by title or category, and that filtered list feeds
 * two views: a collapsible category tree on the left and a node list on the right that the
 * selected category narrows further. Clicking a node calls onSpawn and then onDismiss, while
 * clicking the dimmed backdrop or the close button only dismisses. Search, selection and expansion
 * live in remembered state, so they start fresh each time the panel enters composition.
 */
package com.telmevel.nodegraph

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telmevel.nodegraph.icon.Close
import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.Search

/**
 * Full-screen overlay with a centred card; the caller decides when to show it and must remove it
 * in response to onDismiss.
 */
@Composable
internal fun AddNodePanel(
    state: GraphState,
    colors: GraphColors,
    onDismiss: () -> Unit,
    onSpawn: (Node) -> Unit,
) {
    var searchQuery by remember { mutableStateOf("") }
    // An empty string stands for the "All Nodes" row, whose fullPath is also empty, and means no
    // category filtering in visibleNodes.
    var selectedCategory by remember { mutableStateOf("") }
    // Holds the full paths of expanded categories; because it is snapshot state and is read inside
    // categoryItems' derivedStateOf, toggling a path rebuilds the tree list without changing its
    // remember key.
    val expanded = remember { mutableStateSetOf<String>() }

    val registry = state.registry
    // Flattened once per registry instance, keeping the order the grouped map yields.
    val allNodes = remember(registry) {
        state.registry.grouped().values.flatten()
    }
    // Case-insensitive substring match on title or category, so "trig" matches a node in category
    // "Math/Trig"; a blank or whitespace-only query returns every node.
    val nodes by remember(searchQuery, allNodes) {
        derivedStateOf {
            if (searchQuery.isBlank()) {
                allNodes
            } else {
                val query = searchQuery.lowercase()
                allNodes.filter {
                    it.title.lowercase().contains(query) ||
                            it.category.lowercase().contains(query)
                }
            }
        }
    }

    // Any non-empty query, even spaces, resets the selection to All Nodes so a stale category
    // cannot hide matches; clearing the query back to empty leaves the selection as it is.
    LaunchedEffect(searchQuery) {
        if (searchQuery.isNotEmpty()) selectedCategory = ""
    }

    // Builds a prefix tree from the distinct categories of the filtered nodes, so categories with
    // no matching node vanish while searching. For "Math/Trig", the path grows to "Math" and then
    // "Math/Trig", and getOrPut reuses the "Math" node that a sibling such as "Math/Vector"
    // already created.
    val categoryItems by remember(nodes) {
        derivedStateOf {
            val categories = nodes.map { it.category }.distinct()
            val root = CategoryTreeNode("", "")
            for (cat in categories) {
                val parts = cat.split("/")
                var currentNode = root
                var currentPath = ""
                for (part in parts) {
                    currentPath = if (currentPath.isEmpty()) part else "$currentPath/$part"
                    currentNode = currentNode.children.getOrPut(part) {
                        CategoryTreeNode(currentPath, part)
                    }
                }
            }

            val list = mutableListOf<CategoryItem>()
            // The All Nodes row is flagged as having no children, so it shows no arrow and
            // clicking it never touches the expanded set.
            list.add(CategoryItem("All Nodes", "", 0, false))

            // Pre-order walk with children sorted by name; the root always descends, but any other
            // node's children are listed only while its path is in expanded, and each level adds
            // one to the depth used for indentation.
            fun traverse(node: CategoryTreeNode, depth: Int) {
                if (node.path.isNotEmpty()) {
                    list.add(CategoryItem(node.name, node.path, depth, node.children.isNotEmpty()))
                }
                if (node.path.isEmpty() || expanded.contains(node.path)) {
                    node.children.values.sortedBy { it.name }.forEach { traverse(it, depth + 1) }
                }
            }
            // The root itself is not listed, so its children start at depth 0
            traverse(root, -1)
            list
        }
    }
    // Keyed on nodes but also reads selectedCategory inside derivedStateOf, so changing the
    // selection recomputes it. The match is the exact category or a descendant through the "/"
    // prefix, so selecting "Math" includes "Math/Trig" but not "Mathematics". Results are sorted
    // by title only when a category is selected; otherwise registry order is kept.
    val visibleNodes by remember(nodes) {
        derivedStateOf {
            if (selectedCategory.isEmpty()) {
                nodes
            } else {
                nodes.filter {
                    it.category == selectedCategory || it.category.startsWith("$selectedCategory/")
                }.sortedBy { it.title }
            }
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    // Clicking the dimmed backdrop dismisses the panel; the null indication suppresses any ripple
    // on it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        val cardInteractionSource = remember { MutableInteractionSource() }
        // The card's empty clickable consumes clicks inside it, so they do not reach the
        // backdrop's dismiss handler.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .fillMaxHeight(0.9f)
                .border(1.dp, colors.nodeOutlineColor, RoundedCornerShape(8.dp))
                .clickable(interactionSource = cardInteractionSource, indication = null) {},
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colors.panelBackgroundColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.nodeBackgroundColor)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Add Node",
                    color = colors.labelColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(4.dp))
                // Shared by the decoration box and its container so both see the same focus state
                // and switch between the focused and unfocused border colours together.
                val searchInteractionSource = remember { MutableInteractionSource() }
                val textFieldColors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colors.titleColor,
                    unfocusedTextColor = colors.titleColor,
                    focusedContainerColor = colors.graphBackgroundColor,
                    unfocusedContainerColor = colors.graphBackgroundColor,
                    cursorColor = colors.titleColor,
                    focusedBorderColor = colors.nodeOutlineColor,
                    unfocusedBorderColor = colors.nodeOutlineColor.copy(alpha = 0.3f),
                    focusedPlaceholderColor = colors.labelColor.copy(alpha = 0.5f),
                    unfocusedPlaceholderColor = colors.labelColor.copy(alpha = 0.5f)
                )
                // A BasicTextField wrapped in the outlined decoration gives the outlined look with
                // the smaller padding set below.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = colors.titleColor, fontSize = 14.sp),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.titleColor),
                    decorationBox = { innerTextField ->
                        OutlinedTextFieldDefaults.DecorationBox(
                            value = searchQuery,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = searchInteractionSource,
                            placeholder = { Text("Search nodes...", fontSize = 14.sp) },
                            leadingIcon = {
                                Icon(Icons.Search, contentDescription = null, modifier = Modifier.size(16.dp))
                            },
                            colors = textFieldColors,
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
                            container = {
                                OutlinedTextFieldDefaults.Container(
                                    enabled = true,
                                    isError = false,
                                    interactionSource = searchInteractionSource,
                                    colors = textFieldColors,
                                    shape = RoundedCornerShape(8.dp)
                                )
                            }
                        )
                    }
                )
                // The small minimum size lets the button shrink below the usual touch-target size
                // to fit the compact header row.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.defaultMinSize(5.dp, 5.dp)
                ) {
                    Icon(Icons.Close, "Close", Modifier.size(20.dp), colors.titleColor)
                }
            }

            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) {
                LazyColumn(
                    modifier = Modifier
                        .weight(0.35f)
                        .fillMaxHeight(),
                    contentPadding = PaddingValues(6.dp),
                ) {
                    // Rows are keyed by full path; the All Nodes row uses the empty path as its
                    // key.
                    items(categoryItems, key = { it.fullPath }) { item ->
                        val isExpanded = expanded.contains(item.fullPath)
                        // Rotates the arrow glyph from pointing right to pointing down when its
                        // category is expanded.
                        val arrowRotation by animateFloatAsState(if (isExpanded) 90f else 0f)
                        // Each depth level indents the row by 12dp, so a depth-2 item starts 24dp
                        // in.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // A click both selects the category and, for parents, flips
                                    // its expansion using the isExpanded value read during this
                                    // composition.
                                    selectedCategory = item.fullPath
                                    if (item.hasChildren) {
                                        if (isExpanded) expanded.remove(item.fullPath) else expanded.add(item.fullPath)
                                    }
                                }
                                .padding(start = (item.depth * 12).dp, top = 4.dp, bottom = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (item.hasChildren) {
                                Text("\u25B6", modifier = Modifier.rotate(arrowRotation), fontSize = 10.sp)
                                Spacer(Modifier.width(4.dp))
                            }
                            Text(
                                item.name,
                                fontSize = 13.sp,
                                fontWeight = if (item.fullPath == selectedCategory) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                }

                VerticalDivider(color = colors.nodeOutlineColor)

                LazyColumn(
                    modifier = Modifier
                        .weight(0.65f)
                        .fillMaxHeight()
                        .padding(6.dp),
                ) {
                    // Shown when the search or category filter leaves nothing; the items call
                    // below then adds no rows.
                    if (visibleNodes.isEmpty()) {
                        item {
                            Text("No nodes found", modifier = Modifier.padding(8.dp), fontSize = 12.sp)
                        }
                    }
                    // Lazy list keys must be unique, so each node's key must differ from every
                    // other visible node's.
                    items(visibleNodes, key = { it.key }) { node ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Spawning happens before dismissal, so the callback runs
                                    // while the panel is still composed.
                                    onSpawn(node)
                                    onDismiss()
                                }
                                .padding(horizontal = 8.dp, vertical = 6.dp)
                        ) {
                            Text(node.title, color = colors.titleColor, fontSize = 13.sp)
                            // The full category path is shown under the title, which tells apart
                            // nodes with the same title.
                            Text(node.category, color = colors.labelColor, fontSize = 11.sp)
                        }
                    }
                }
            }
        }
    }
}
