// Stand-in for the kmp-process library (io.matthewnelson.kmp.process), which no reachable registry
// serves: only the members the app calls, running the program through java.lang.ProcessBuilder.
package io.matthewnelson.kmp.process

import java.io.File

class Process private constructor(
    val command: String,
    val args: List<String>,
    val cwd: File?,
    val environment: Map<String, String>,
    private val java: java.lang.Process,
) {
    fun destroy(): Process = apply { java.destroy() }

    class Builder(val command: String) {
        private val args = mutableListOf<String>()
        internal var cwd: File? = null

        fun args(vararg args: String): Builder = apply { this.args.addAll(args) }

        fun args(args: List<String>): Builder = apply { this.args.addAll(args) }

        fun spawn(): Process {
            val builder = ProcessBuilder(listOf(command) + args).directory(cwd)
            return Process(command, args.toList(), cwd, builder.environment().toMap(), builder.start())
        }
    }

    /**
     * The process this code runs in.
     */
    object Current
}

fun Process.Builder.changeDir(directory: File?): Process.Builder = apply { cwd = directory }
