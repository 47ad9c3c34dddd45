package com.telmevel.terminal.emulator

import android.util.Log
import com.telmevel.terminal.ScreenEvent
import com.telmevel.terminal.native_.Native
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min

/**
 * A program running on a pty: it starts with the first [updateSize], which also creates the
 * [emulator] that its output is fed to.
 */
class TerminalSession(
    val shell: String,
    val cwd: String,
    val args: List<String>,
    /** "K=V" strings. */
    val env: List<String>,
    val client: TerminalSessionClient?,
) {
    var emulator: TerminalEmulator? = null

    var title: String = File(shell).name

    var ptyFd = -1
    var pid = 0
    var exitStatus = 0
        private set
    val isRunning = MutableStateFlow(false)

    val scope = CoroutineScope(SupervisorJob())

    /** Tells the view that the screen changed. */
    val events = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Room for one encoded key: ESC and up to 4 UTF-8 bytes. */
    val outputBuffer = ByteArray(5)

    private val writeQueue = Channel<ByteArray>(Channel.UNLIMITED)

    /**
     * Fits the session to [columns] x [rows] cells of [cellWidthPx] x [cellHeightPx]. The first call
     * creates the emulator and starts the program; later ones resize the pty, then the grid.
     */
    fun updateSize(columns: Int, rows: Int, cellWidthPx: Int, cellHeightPx: Int) {
        val emulator = emulator
        if (emulator == null) {
            // The emulator exists before the pty is created and before the reader starts, so the
            // first output already has somewhere to go.
            this.emulator = TerminalEmulator(this, columns, rows, cellWidthPx, cellHeightPx, client)

            // One-slot array that the native call fills with the child pid.
            val processId = IntArray(1)
            ptyFd = Native.createSubprocess(
                linker,
                cwd,
                (listOf(shell) + args).toTypedArray(),
                env.toTypedArray(),
                processId,
                rows,
                columns,
                cellWidthPx,
                cellHeightPx
            )
            pid = processId[0]
            isRunning.update { true }
            // Reader, writer and the exit watcher run on IO for the lifetime of the session scope.
            val reader = scope.launch(Dispatchers.IO) { readOutput(this) }
            scope.launch(Dispatchers.IO) { writeInput() }
            scope.launch(Dispatchers.IO) { waitForExit(reader) }
        } else {
            // The pty learns the new size before the emulator grid is changed.
            Native.setPtyWindowSize(ptyFd, rows, columns, cellWidthPx, cellHeightPx)
            emulator.cellWidth = cellWidthPx
            emulator.cellHeight = cellHeightPx
            val oldColumns = emulator.columns
            if (oldColumns != columns || emulator.rows != rows) {
                require(columns >= 2 && rows >= 2) { "Invalid terminal size: $columns x $rows" }
                emulator.rows = rows
                emulator.topMargin = 0
                emulator.bottomMargin = rows
                emulator.columns = columns
                val oldTabStops = emulator.tabStops
                emulator.tabStops = BooleanArray(columns)
                // A tab stop every 8 columns, then the old stops on top
                for (column in 0 until columns) {
                    emulator.tabStops[column] = (column and 7) == 0 && column != 0
                }
                // Old stops cover only the columns both widths share.
                oldTabStops.copyInto(emulator.tabStops, 0, 0, min(oldColumns, columns))
                emulator.leftMargin = 0
                emulator.rightMargin = emulator.columns
                emulator.resizeScreen()
            }
        }
    }

    fun write(data: ByteArray, offset: Int, count: Int) {
        writeQueue.trySend(data.copyOfRange(offset, offset + count))
    }

    fun write(text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        write(bytes, 0, bytes.size)
    }

    suspend fun onCopyTextToClipboard(text: String) {
        client?.onCopyTextToClipboard(this, text)
    }

    suspend fun onPasteTextFromClipboard() {
        client?.onPasteTextFromClipboard(this)
    }

    /** A FileDescriptor for the raw descriptor [fd]. */
    fun wrapFileDescriptor(fd: Int): FileDescriptor {
        val result = FileDescriptor()
        try {
            // Android
            FileDescriptor::class.java.getDeclaredMethod("setInt\$", Int::class.javaPrimitiveType).invoke(result, fd)
        } catch (e: NoSuchMethodException) {
            // A desktop JVM (needs java.io opened to this module)
            val field = FileDescriptor::class.java.getDeclaredField("fd")
            field.isAccessible = true
            field.setInt(result, fd)
        }
        return result
    }

    /** Reads the pty output and feeds it to the emulator on the main thread. */
    private suspend fun readOutput(scope: CoroutineScope) {
        try {
            val inputStream = FileInputStream(wrapFileDescriptor(ptyFd))
            val buffer = ByteArray(4096)
            // Reading stops once the scope is cancelled or the pty has no more output.
            while (scope.isActive) {
                val bytesRead = inputStream.read(buffer)
                // End of stream or an empty read ends the session output.
                if (bytesRead <= 0) break
                // Waits for the main-thread update before the next read reuses the buffer.
                withContext(Dispatchers.Main) {
                    emulator?.append(buffer, bytesRead)
                    events.tryEmit(ScreenEvent.ContentChanged(false))
                }
            }
        } catch (e: Exception) {
            Log.e("TerminalSession", "Input reader error: " + e.message)
        }
    }

    private suspend fun writeInput() {
        val outputStream = FileOutputStream(wrapFileDescriptor(ptyFd))
        try {
            for (bytes in writeQueue) {
                outputStream.write(bytes)
            }
        } catch (e: IOException) {
            Log.e("TerminalSession", "Output writer error: " + e.message)
        }
    }

    /** Waits for the program to end, then closes the pty once the reader is done with it. */
    private suspend fun waitForExit(reader: Job) {
        val status = Native.waitFor(pid)
        withContext(Dispatchers.Main) {
            exitStatus = status
            pid = -1
            isRunning.update { false }
            client?.onSessionFinished(this@TerminalSession)
        }
        writeQueue.close()
        reader.join()
        Native.close(ptyFd)
        events.tryEmit(ScreenEvent.ContentChanged(false))
    }

    companion object {
        /**
         * The loader that starts [shell] (Android's dynamic linker, so programs in app storage
         * run). The system property klyx.terminal.linker points it elsewhere on other hosts.
         */
        val linker: String
            get() = System.getProperty("klyx.terminal.linker") ?: "/system/bin/linker64"

        fun writeBytes(session: TerminalSession, bytes: ByteArray, count: Int) {
            session.write(bytes, 0, count)
        }
    }
}
