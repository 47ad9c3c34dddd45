package com.telmevel.core.process

import io.matthewnelson.kmp.process.Process
import kotlinx.io.files.Path

/**
 * Adds an argument to the builder.
 *
 * @param arg The argument to add.
 * @return The builder with the argument added.
 */
public fun Process.Builder.arg(arg: String): Process.Builder {
    // A single argument is passed through as a one-element call to the library's args.
    return args(arg)
}

/**
 * Adds an argument to the builder from a path.
 *
 * @param arg The argument to add, as a [Path].
 * @return The builder with the argument added.
 */
public fun Process.Builder.arg(arg: Path): Process.Builder {
    return arg(arg.toString())
}

/**
 * Adds multiple arguments to the builder from paths.
 *
 * @param args The arguments to add, as a variable number of [Path].
 * @return The builder with the arguments added.
 */
public fun Process.Builder.args(vararg args: Path): Process.Builder {
    // Each path is turned into a string with toString before being handed on as a list of strings.
    return args.map { it.toString() }.let { args(it) }
}

/**
 * Adds multiple arguments to the builder from paths.
 *
 * @param args The arguments to add, as an iterable of [Path].
 * @return The builder with the arguments added.
 */
public fun Process.Builder.args(args: Iterable<Path>): Process.Builder {
    return args.map { it.toString() }.let { args(it) }
}

/**
 * Executes a block of code with the [KxProcess] instance.
 *
 * @param block The block of code to execute with the [KxProcess].
 * @receiver The [KxProcess] instance.
 * @return The result of the block execution.
 */
public inline fun <T> KxProcess.use(block: KxProcess.() -> T): T {
    // Reuses a process that is already spawned instead of spawning a second one.
    val process = if (isSpawned) this else spawn()
    return try {
        process.block()
    } finally {
        // This runs whether the block returns or throws.
        destroy()
    }
}

/**
 * Creates a new [KxProcess] with the given [command] and applies the [block] to configure it.
 *
 * @param command The command to execute.
 * @param block A configuration block for the [Process.Builder].
 * @return The configured [KxProcess] instance.
 */
public inline fun process(
    command: String,
    block: Process.Builder.() -> Unit = {},
): KxProcess {
    val builder = Process.Builder(command).apply(block)
    return KxProcess(builder)
}

/**
 * Creates a new [KxProcess] with the given [commands] and applies the [block] to configure it.
 *
 * @param commands The command and its arguments to execute.
 * @param block A configuration block for the [Process.Builder].
 * @return The configured [KxProcess] instance.
 */
public inline fun process(
    vararg commands: String,
    block: Process.Builder.() -> Unit = {},
): KxProcess {
    // Checked here so an empty call fails with an IllegalArgumentException rather than inside
    // first().
    require(commands.isNotEmpty()) { "commands cannot be empty" }
    // The first element is the executable and the rest become arguments. For example, ("git",
    // "status", "-s") gives command git with args [status, -s].
    val n = commands.first()
    val builder = Process.Builder(n)
        .args(commands.drop(1))
        .apply(block)
    return KxProcess(builder)
}

/**
 * Creates a new [KxProcess] with the given [commands] and applies the [block] to configure it.
 *
 * @param commands The command and its arguments to execute.
 * @param block A configuration block for the [Process.Builder].
 * @return The configured [KxProcess] instance.
 */
@JvmName("process0")
public inline fun process(
    commands: Array<String>,
    block: Process.Builder.() -> Unit = {},
): KxProcess {
    // With exactly one element, the builder is made without adding any arguments.
    if (commands.size == 1) {
        val builder = Process.Builder(commands[0]).apply(block)
        return KxProcess(builder)
    }

    // This is reached with a size of 0 or of 2 or more, and only an empty array fails here.
    require(commands.isNotEmpty()) { "commands cannot be empty" }
    val n = commands.first()
    val builder = Process.Builder(n)
        .args(commands.drop(1))
        .apply(block)
    return KxProcess(builder)
}

/**
 * Creates a new [KxProcess] with the given [path] and applies the [block] to configure it.
 *
 * @param path The path to the command to execute.
 * @param block A configuration block for the [Process.Builder].
 * @return The configured [KxProcess] instance.
 */
public inline fun process(
    path: Path,
    block: Process.Builder.() -> Unit = {},
): KxProcess {
    val builder = Process.Builder(path.toString()).apply(block)
    return KxProcess(builder)
}

/**
 * Represents the current process.
 *
 * @return The [Process.Current] instance.
 */
public fun currentProcess(): Process.Current = Process.Current
