package com.telmevel.menu

import com.telmevel.core.cmd.key.KeyShortcut
import com.telmevel.core.util.string
import org.jetbrains.compose.resources.StringResource

/**
 * DSL builder for configuring a single [MenuItem].
 *
 * Example usage:
 * ```kotlin
 * item {
 *     title("Save")
 *     onClick {
 *         // Handle save
 *     }
 * }
 * ```
 *
 */
@MenuItemDsl
class MenuItemBuilder {
    /**
     * Defaults for unset fields: not a divider, empty title, dismiss on click, no-op action.
     */
    private var isDivider = false
    private var title: String = ""
    private val shortcuts: MutableList<KeyShortcut> = mutableListOf()
    private var dismissRequestOnClicked = true
    private var onClick: suspend () -> Unit = {}

    /**
     * Sets the title of the menu item.
     */
    fun title(title: String) = apply { this.title = title }

    /**
     * The resource is resolved to text immediately, not when the item is shown.
     */
    fun title(resource: StringResource) = title(resource.string())

    /**
     * Adds key shortcuts to the menu item.
     */
    fun shortcut(vararg shortcut: KeyShortcut) = apply { shortcuts.addAll(shortcut) }

    /**
     * Appends to existing shortcuts; repeated calls accumulate rather than replace.
     */
    fun shortcut(shortcuts: Collection<KeyShortcut>) = apply { this.shortcuts.addAll(shortcuts) }

    /**
     * Marks the item as a divider.
     */
    fun divider() = apply { isDivider = true }

    /**
     * Sets whether the menu should dismiss when the item is clicked.
     */
    fun dismissRequestOnClicked(value: Boolean) =
        apply { this.dismissRequestOnClicked = value }

    /**
     * Sets the action to be executed when the item is clicked.
     */
    fun onClick(block: suspend () -> Unit) =
        apply { onClick = block }

    /**
     * Builds the [MenuItem].
     */
    fun build(): MenuItem {
        // Passes this builder's shortcut list itself, so items built twice from one builder share
        // it.
        return MenuItem(
            title = title,
            shortcuts = shortcuts,
            isDivider = isDivider,
            dismissRequestOnClicked = dismissRequestOnClicked,
            onClick = onClick
        )
    }
}
