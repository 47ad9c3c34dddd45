package com.telmevel.nodegraph

/**
 * High-performance, type-safe accessor for node input values.
 *
 * This class uses an internal map of labels to indices to resolve input values
 * in O(1) time without the overhead of creating temporary Lists or Wrappers.
 *
 * @param values The raw array of values for the node.
 * @param labelIndex Shared map of Label -> Index.
 *
 * ## Usage Examples
 *
 * ```kotlin
 * // 1. Basic Math Operations
 * NodeKey("math.add") { inputs ->
 *     val a = inputs.float("A")
 *     val b = inputs.float("B")
 *     ExecResult(0f, mapOf("Result" to a + b))
 * }
 *
 * // 2. Optional Inputs (Nullable)
 * // Use 'OrNull' for pins that might not be connected, otherwise they default to "" or 0.
 * NodeKey("note") { inputs ->
 *     val text = inputs.stringOrNull("Content") ?: "Empty Note"
 *     println("Note: $text")
 *     ExecResult()
 * }
 *
 * // 3. Type Checking
 * NodeKey("logic.check") { inputs ->
 *     val raw = inputs.any("Data")
 *     val isString = raw is String
 *     ExecResult(0f, mapOf("IsString" to isString))
 * }
 *
 * // 4. Custom Data Types
 * data class PlayerStats(val hp: Int)
 *
 * NodeKey("game.hasHp") { inputs ->
 *     // Casts the value to your specific type (unchecked)
 *     val stats = inputs.custom<PlayerStats>("Stats")
 *     val hasHp = (stats?.hp ?: 0) > 0
 *     ExecResult(0, mapOf("Result" to hasHp))
 * }
 * ```
 *
 * @throws IllegalStateException If accessing a pin label that does not exist in the definition.
 */
public class Inputs(
    private val values: Array<Any?>,
    private val labelIndex: Map<String, Int>,
) {
    public fun float(label: String): Float = getSlot(label) { (it as? Number)?.toFloat() } ?: 0f
    /**
     * Non-integers truncate toward zero: 2.9 becomes 2, -2.9 becomes -2.
     */
    public fun int(label: String): Int = getSlot(label) { (it as? Number)?.toInt() } ?: 0
    public fun boolean(label: String): Boolean = getSlot(label) { it as? Boolean } ?: false
    /**
     * Only real Strings pass, so a number 5 yields "" rather than "5".
     */
    public fun string(label: String): String = getSlot(label) { it as? String } ?: ""
    public fun stringOrNull(label: String): String? = getSlot(label) { it as? String }
    public fun any(label: String): Any? = getSlot(label) { it }

    public fun <T> get(label: String): T? = custom(label)

    /**
     * Erasure leaves the cast unchecked: a wrong type is not caught here but fails where the value
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T> custom(label: String): T? = getSlot(label) { it as T? }

    @Suppress("UNCHECKED_CAST")
    public inline fun <reified T : Enum<T>> enum(pinName: String): T {
        val raw = any(pinName)
        // Accepts an instance or its exact name; an unknown name makes enumValueOf throw
        // IllegalArgumentException.
        if (raw is T) return raw
        if (raw is String) return enumValueOf<T>(raw)
        throw IllegalStateException("Failed to parse Enum for pin '$pinName'. Found: $raw")
    }

    private inline fun <T> getSlot(label: String, cast: (Any?) -> T?): T? {
        // An unknown label throws IllegalStateException listing the known labels; a known label
        // holding null returns the default instead.
        val index = labelIndex[label] ?: error("Pin '$label' not found. Available: ${labelIndex.keys}")
        return cast(values[index])
    }

    override fun toString(): String {
        return labelIndex.entries.joinToString()
    }
}
