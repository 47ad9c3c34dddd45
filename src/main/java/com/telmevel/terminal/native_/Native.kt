package com.telmevel.terminal.native_

/**
 * The terminal's pty, in the native library klyx (src/main/c).
 */
object Native {
    init {
        System.loadLibrary("klyx")
    }

    /**
     * Opens a pty and runs [cmd] on it with argv = [cmd, *args], the "K=V" strings of [envVars] and
     * [cwd] as its folder. Returns the pty master fd; the child pid goes into processIdOut[0].
     */
    external fun createSubprocess(
        cmd: String,
        cwd: String,
        args: Array<String>,
        envVars: Array<String>,
        processIdOut: IntArray,
        rows: Int,
        columns: Int,
        cellWidthPx: Int,
        cellHeightPx: Int,
    ): Int

    external fun setPtyWindowSize(fd: Int, rows: Int, columns: Int, cellWidthPx: Int, cellHeightPx: Int)

    /** Blocks until [pid] ends: its exit code, or minus the signal that ended it. */
    external fun waitFor(pid: Int): Int

    /** Sends [signal] to the process [pid]. */
    external fun sendSignal(pid: Int, signal: Int)

    external fun close(fd: Int)
}
