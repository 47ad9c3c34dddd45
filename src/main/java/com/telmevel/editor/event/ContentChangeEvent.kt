/*
 * One concrete Event type, carrying the changed text as a CharSequence.
 */
package com.telmevel.editor.event

data class ContentChangeEvent(val changedText: CharSequence) : Event()
