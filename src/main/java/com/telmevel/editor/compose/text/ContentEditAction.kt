/*
 * Closed set of edit kinds: insert, or delete a count, where isForward defaults to false.
 */
package com.telmevel.editor.compose.text

sealed interface ContentEditAction {
    data object Insert : ContentEditAction
    data class Delete(val count: Int, val isForward: Boolean = false) : ContentEditAction
}
