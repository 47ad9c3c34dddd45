/*
 * Packs three unrelated coroutine bodies into one suspend function object, and the kind set by
 * whichever constructor built it picks the body. Kind 0 pastes a clipboard node into a target
 * folder through the view model's repository, then refreshes the listings, moves the saved folder
 * state and prunes the tree state. Kind 1 turns a view size into a column and row count. On first
 * use it creates the emulator and subprocess; after that it resizes the existing emulator and pty.
 * Kind 2, which kind 1 launches, reads pty bytes into the session's output processor. Each kind
 * reads only the fields its own constructor sets, and the non-null assertions in invoke rely on
 * that.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.telmevel.terminal.native_.Native
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileInputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed directly as the block
 * of launch, as kind 1 does below.
 */
class TerminalSessionContinuation : suspend (CoroutineScope) -> Unit {
    /**
     * Set to 0, 1 or 2 by the constructor; invoke runs the reader for any value other than 0 and
     * 1.
     */
    private val kind: Int

    // Pasting a copied or cut node into a target folder
    private var operation: ClipboardOperation? = null
    private var viewModel: FileExplorerViewModel? = null
    private var source: FileNode? = null
    private var target: FileNode? = null
    private var onMoved: ((Uri, Uri) -> Unit)? = null

    // Fitting the terminal to a new view size
    private var width = 0
    private var height = 0
    private var viewState: TerminalViewState? = null
    private var fontMetrics: FontMetrics? = null
    private var emulatorState: MutableState<TerminalEmulator?>? = null
    private var scrollOffset: MutableIntState? = null

    /**
     * Shared by kinds 1 and 2; kind 0 leaves it null.
     */
    private var session: TerminalSession? = null

    /**
     * Kind 0; a null operation is handled in invoke the same way as a copy.
     */
    constructor(
        operation: ClipboardOperation?,
        viewModel: FileExplorerViewModel,
        source: FileNode,
        target: FileNode,
        onMoved: (Uri, Uri) -> Unit
    ) {
        kind = 0
        this.operation = operation
        this.viewModel = viewModel
        this.source = source
        this.target = target
        this.onMoved = onMoved
    }

    /**
     * Kind 1; width and height are divided by the font's cell size, so they share its units.
     */
    constructor(
        width: Int,
        height: Int,
        viewState: TerminalViewState,
        fontMetrics: FontMetrics,
        session: TerminalSession,
        controller: TerminalController,
        emulatorState: MutableState<TerminalEmulator?>,
        scrollOffset: MutableIntState
    ) {
        kind = 1
        this.width = width
        this.height = height
        this.viewState = viewState
        this.fontMetrics = fontMetrics
        this.session = session
        this.emulatorState = emulatorState
        this.scrollOffset = scrollOffset
    }

    // Reads the pty output and feeds it to the session
    constructor(session: TerminalSession) {
        kind = 2
        this.session = session
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = viewModel!!
                val source = source!!
                val target = target!!
                val operation = operation
                val success = when (operation) {
                    is CopyOperation, null -> {
                        // A non-null result from copy counts as success; the target is refreshed
                        // here and again at the end.
                        val copied = viewModel.repository.copy(source.file.uri, target.file.uri) != null
                        if (copied) viewModel.refresh(target)
                        copied
                    }
                    is CutOperation -> {
                        val parent = source.parent.value
                        val moved = if (parent == null) {
                            viewModel.repository.move(source.file.uri, source.file.uri, target.file.uri)
                        } else {
                            viewModel.repository.move(source.file.uri, parent.file.uri, target.file.uri)
                        } != null
                        if (moved) {
                            // The old parent is refreshed so its listing no longer shows the moved
                            // node.
                            val oldParent = source.parent.value
                            if (oldParent != null) viewModel.refresh(oldParent)
                            // For a folder, the new URI is the target URI with the source's last
                            // segment appended, for example .../docs plus photos gives
                            // .../docs/photos. onMoved receives the old and new URIs, and the
                            // saved expanded flag is moved to the new key.
                            if (viewModel.isDirectory(source)) {
                                val newUri = target.file.uri.buildUpon()
                                    .appendPath(source.file.uri.lastPathSegment)
                                    .build()
                                onMoved!!(source.file.uri, newUri)
                                viewModel.folderStore.remove(source.file.uri)
                                viewModel.folderStore.save(newUri, viewModel.isExpanded(source))
                            }
                            // Drop the moved node from everything the tree state still holds
                            viewModel.state.update { state ->
                                state.copy(
                                    rootNodes = (state.rootNodes - source).toImmutableList(),
                                    selectedNode = if (state.selectedNode == source) null else state.selectedNode,
                                    expandedNodes = (state.expandedNodes - source).toImmutableSet(),
                                    loadingNodes = (state.loadingNodes - source).toImmutableSet(),
                                    childNodes = (state.childNodes.mapValues { (_, nodes) ->
                                        nodes.filter { it != source }.toImmutableList()
                                    } - source).toImmutableMap()
                                )
                            }
                        }
                        moved
                    }
                }
                if (success) {
                    // Only a cut clears the clipboard, so a copied node can be pasted again.
                    if (operation is CutOperation) {
                        viewModel.clipboard.value = null
                    }
                    viewModel.refresh(target)
                    // Expanding the target makes the pasted node visible in the tree.
                    if (!viewModel.isExpanded(target)) viewModel.expand(target)
                }
            }
            1 -> {
                val session = session!!
                val fontMetrics = fontMetrics!!
                val viewState = viewState!!
                val emulatorState = emulatorState!!
                // A zero or negative size skips all fitting, but the size is still recorded at the
                // end.
                if (width > 0 && height > 0) {
                    val cellWidth = fontMetrics.cellWidth.toInt()
                    val cellHeight = fontMetrics.cellHeight
                    // Integer division floors the result. For example, width 1000 with cellWidth
                    // 12 gives 83 columns, and height 900 with padding 20 and cellHeight 22 gives
                    // 40 rows. Both values are raised to at least 4.
                    val columns = max(4, width / cellWidth)
                    val rows = max(4, (height - fontMetrics.verticalPadding) / cellHeight)
                    val current = emulatorState.value
                    // Nothing is rebuilt when the grid already matches the published emulator.
                    if (current == null || columns != current.columns || rows != current.rows) {
                        val emulator = session.emulator
                        // With no emulator, the process has not started yet, so the emulator is
                        // created first and then the subprocess with the same grid and cell size.
                        if (emulator == null) {
                            session.emulator = TerminalEmulator(
                                session,
                                columns,
                                rows,
                                cellWidth,
                                cellHeight,
                                session.client
                            )

                            // One-element array through which the native call returns the child's
                            // process id.
                            val processId = IntArray(1)
                            session.ptyFd = Native.createSubprocess(
                                "/system/bin/linker64",
                                session.cwd,
                                session.args.toTypedArray(),
                                session.env.toTypedArray(),
                                processId,
                                rows,
                                columns,
                                cellWidth,
                                cellHeight
                            )
                            session.pid = processId[0]
                            session.isRunning.update { true }
                            // The three IO jobs start only after ptyFd and pid are set, because
                            // the reader loop stops while pid is not positive.
                            session.scope.launch(Dispatchers.IO, block = TerminalSessionContinuation(session))
                            session.scope.launch(Dispatchers.IO, block = TerminalSessionWriter(session))
                            session.scope.launch(Dispatchers.IO, block = TerminalSessionTask(session, 2))
                        } else {
                            // The pty window size and the cell size are updated even when the grid
                            // is unchanged.
                            Native.setPtyWindowSize(session.ptyFd, rows, columns, cellWidth, cellHeight)
                            emulator.cellWidth = cellWidth
                            emulator.cellHeight = cellHeight
                            val oldColumns = emulator.columns
                            if (oldColumns != columns || emulator.rows != rows) {
                                // Since columns and rows are at least 4 from above, computed sizes
                                // always pass this check.
                                require(columns >= 2 && rows >= 2) { "Invalid terminal size: $columns x $rows" }
                                emulator.rows = rows
                                // Scroll margins are reset to cover the whole new screen.
                                emulator.topMargin = 0
                                emulator.bottomMargin = rows
                                emulator.columns = columns
                                val oldTabStops = emulator.tabStops
                                emulator.tabStops = BooleanArray(columns)
                                // A tab stop every 8 columns, then the old stops on top
                                for (column in 0 until columns) {
                                    // (column and 7) == 0 marks columns 8, 16, 24 and so on, with
                                    // column 0 excluded.
                                    emulator.tabStops[column] = (column and 7) == 0 && column != 0
                                }
                                // Old stops overwrite the defaults only over the columns both
                                // sizes share; for example, growing from 80 to 100 columns keeps
                                // the first 80 old stops and the defaults for the rest.
                                oldTabStops.copyInto(emulator.tabStops, 0, 0, min(oldColumns, columns))
                                emulator.leftMargin = 0
                                emulator.rightMargin = emulator.columns
                                emulator.resizeScreen()
                            }
                        }

                        // Both the create and the resize path publish the emulator, reset the
                        // scroll offset to 0 and request a redraw.
                        emulatorState.value = session.emulator
                        scrollOffset!!.intValue = 0
                        viewState.redraw.tryEmit(Unit)
                    }
                }
                // Recorded on every call, including zero sizes.
                viewState.size.value = IntSize(width, height)
            }
            else -> {
                val session = session!!
                try {
                    // use closes the stream when the loop exits or throws.
                    FileInputStream(session.wrapFileDescriptor(session.ptyFd)).use { inputStream ->
                        val buffer = ByteArray(4096)
                        // The loop ends when the scope is cancelled, when pid drops to 0 or below,
                        // when read returns no bytes or end of stream, or when the processor
                        // returns false.
                        while (scope.isActive && session.pid > 0) {
                            val bytesRead = inputStream.read(buffer)
                            if (bytesRead <= 0) break
                            if (!session.outputProcessor.process(buffer, bytesRead)) break
                            // After each chunk, withContext suspends this loop until the task
                            // built with code 1 has finished on the main thread.
                            withContext(Dispatchers.Main, TerminalSessionTask(session, 1))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception ends the reader and produces a single log line.
                    val message = "Input reader error: " + e.message
                    if (session.client != null) {
                        Log.e("TerminalSession", message)
                    } else {
                        Log.e("TerminalSession", message, null)
                    }
                }
            }
        }
    }
}
