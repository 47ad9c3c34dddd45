package com.telmevel.menu

import com.telmevel.core.util.string
import org.jetbrains.compose.resources.StringResource

/**
 * DSL builder for constructing a menu consisting of multiple groups of menu items.
 *
 * Example usage:
 * ```kotlin
 * val menu = menu {
 *     group("File") {
 *         item { title("New") }
 *         item { title("Open") }
 *     }
 * }
 * ```
 *
 */
@MenuBuilderDsl
class MenuBuilder {
    /**
     * Insertion-ordered, so groups keep declaration order; reusing a title replaces that group's
     * items but keeps its first position.
     */
    private val groups = mutableMapOf<String, List<MenuItem>>()

    /**
     * Adds a group of menu items.
     *
     * @param title The title of the group.
     * @param builder A lambda to add menu items to the group.
     * @return The current [MenuBuilder] instance.
     */
    fun group(title: String, builder: MenuGroupBuilder.() -> Unit): MenuBuilder {
        // Stores the group builder's own list, not a copy.
        groups[title] = MenuGroupBuilder().apply(builder).items
        return this
    }

    fun group(resource: StringResource, builder: MenuGroupBuilder.() -> Unit): MenuBuilder {
        // Keyed by the resolved text, so a resource and a plain string with equal text share one
        // group.
        groups[resource.string()] = MenuGroupBuilder().apply(builder).items
        return this
    }

    /**
     * Operator function for adding a group of menu items.
     *
     * Allows using a string as a group title with a lambda.
     *
     * @param builder A lambda to add menu items to the group.
     * @return The current group title string.
     */
    operator fun String.invoke(builder: MenuGroupBuilder.() -> Unit) = apply {
        // apply returns the receiver String, not this builder.
        group(this, builder)
    }

    /**
     * Builds and returns the menu as a map of group titles to their items.
     *
     * @return A map representing the constructed menu.
     */
    fun build(): Map<String, List<MenuItem>> = groups
}
