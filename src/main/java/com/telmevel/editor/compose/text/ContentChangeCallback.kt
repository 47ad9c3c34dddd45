package com.telmevel.editor.compose.text

/**
 * Every hook has an empty default body, so an implementer overrides only the stages it needs.
 */
interface ContentChangeCallback {
    /**
     * Hook that is called when content is about to be changed.
     */
    fun beforeContentChanged(operations: List<ContentEditOperation>) {}

    /**
     * Hook that is called when content is changed.
     */
    fun onContentChanged(
        range: Long,
        rangeOffset: Int,
        insertedLinesCount: Int,
        insertedTextLength: Int,
        deletedLinesCount: Int,
        deletedTextLength: Int,
        finalLineNumber: Int,
        finalColumn: Int,
    ) {
    }

    /**
     * Hook that is called after content is changed.
     */
    fun afterContentChanged(
        changeList: ContentChangeList,
        lastCursor: Long,
    ) {
    }
}
