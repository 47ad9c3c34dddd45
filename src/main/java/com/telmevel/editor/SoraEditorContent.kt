package com.telmevel.editor

import io.github.rosemoe.sora.text.Content
import kotlin.reflect.KProperty

/**
 * The text of a sora editor tab, kept in the library's [Content] (with its undo history) so that
 * it outlives the editor view showing it. Subscriptions wait for a view and are replayed on each
 * view that is attached.
 */
class SoraEditorContent(text: String, val editable: Boolean = true) {
    val text = Content(text)

    var editor: KlyxEditor? = null
        private set

    private val subscriptions = mutableListOf<(KlyxEditor) -> Unit>()

    /**
     * Shows this text in [editor], editable or not, and runs the subscriptions on it.
     */
    fun attach(editor: KlyxEditor) {
        this.editor = editor
        editor.setText(text)
        editor.isEditable = editable
        subscriptions.toList().forEach { it(editor) }
    }

    fun addSubscription(subscription: (KlyxEditor) -> Unit) {
        subscriptions += subscription
        editor?.let(subscription)
    }

    fun removeSubscription(subscription: (KlyxEditor) -> Unit) {
        subscriptions -= subscription
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String = text.toString()
}
