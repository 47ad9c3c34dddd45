package com.telmevel.menu

import org.jetbrains.compose.resources.StringResource

/**
 * DSL builder for creating a group of menu items.
 *
 * Example usage:
 * ```kotlin
 * group("Edit") {
 *     item { title("Cut") }
 *     item { title("Copy") }
 *     divider()
 *     item { title("Paste") }
 * }
 * ```
 *
 */
@MenuBuilderDsl
class MenuGroupBuilder {
    /**
     * Exposed by items without copying, so later additions show in lists already handed out.
     */
    private val itemList = mutableListOf<MenuItem>()

    /**
     * Returns the list of menu items in this group.
     */
    val items: List<MenuItem> get() = itemList

    /**
     * Adds a menu item to the group.
     *
     * @param builder A lambda to configure the menu item.
     * @return The current [MenuGroupBuilder] instance.
     */
    fun item(builder: MenuItemBuilder.() -> Unit) = apply {
        // Items are appended in call order; equal titles are not merged.
        itemList += MenuItemBuilder().apply(builder).build()
    }

    fun item(title: String, builder: MenuItemBuilder.() -> Unit) = apply {
        // Title is set before builder runs, so a title(...) call inside the lambda overrides it.
        val item = MenuItemBuilder()
            .title(title)
            .apply(builder)
            .build()

        itemList += item
    }

    fun item(resource: StringResource, builder: MenuItemBuilder.() -> Unit) = apply {
        val item = MenuItemBuilder()
            .title(resource)
            .apply(builder)
            .build()

        itemList += item
    }

    /**
     * Operator function for adding a menu item to the group with a lambda that defines its click action.
     *
     * This allows adding a menu item by simply providing a title and a lambda as a shorthand for setting
     * the item's onClick behavior.
     *
     * @param onClick A lambda function to be executed when the menu item is clicked. It can be a suspending function.
     *
     * Example usage:
     * ```kotlin
     * group("Edit") {
     *     "Cut" {
     *         // Action for "Cut"
     *     }
     *     "Copy" {
     *         // Action for "Copy"
     *     }
     *     "Paste" {
     *         // Action for "Paste"
     *     }
     * }
     * ```
     */
    operator fun String.invoke(onClick: suspend () -> Unit) = item {
        title(this@invoke)
        // The parameter named onClick shadows the builder method; this. selects the method, while
        // the inner call runs the parameter.
        this.onClick { onClick() }
    }

    /**
     * Adds a divider between menu items.
     */
    fun divider() = item {
        // Resolves to MenuItemBuilder.divider as the innermost receiver: empty title, no-op click.
        divider()
    }
}
