/*
 * Exposes a change count and each indexed change's range as a Long.
 */
package com.telmevel.editor.compose.text

interface ContentChangeList {
    val changeCount: Int

    fun getRange(changeIndex: Int): Long
}
