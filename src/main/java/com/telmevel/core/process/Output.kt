package com.telmevel.core.process

/**
 * Represents the result of a process execution.
 *
 * This class encapsulates the output streams, exit code, and process identifier
 * of a completed process.
 *
 * @property stdout The content of the standard output stream.
 * @property stderr The content of the standard error stream.
 * @property exitCode The exit code of the process. A value of 0 typically indicates success.
 * @property pid The process identifier (PID) of the process.
 * @property processError An optional error message associated with the process failure.
 */
public data class Output(
    val stdout: String,
    val stderr: String,
    val exitCode: Int,
    val pid: Int,
    val processError: String?,
) {
    /**
     * Indicates whether the process execution was successful.
     *
     * @return `true` if the exit code is 0, `false` otherwise.
     */
    public val isSuccess: Boolean get() = exitCode == 0

    /**
     * Overridden so isSuccess appears in the text, since the generated toString lists only
     * constructor properties.
     */
    override fun toString(): String {
        // stdout and stderr are included in full, so this string can be very long.
        return "Output(stdout='$stdout', stderr='$stderr', exitCode=$exitCode, pid=$pid, processError=$processError, isSuccess=$isSuccess)"
    }
}
