/*
 * Picks one coroutine body by index. Eight indices each drive an AnimationChannel toward 1.0 or
 * 0.0 with a fixed tween or spring spec, passing hasStateEndValue on to
 * AnimationSpecAdapter.adapt. Any other index reads the controller's selection and copies it to
 * the platform clipboard, collapsing it first when hasStateEndValue is set.
 */
package unnamed

/**
 * Runs one of the merged coroutine bodies selected by [index]: indices 0 to 7 animate the
 * [AnimationChannel] in [maybeChannel] to its target, any other index copies the current
 * text selection of the [TextSelectionController] in [maybeChannel] to the clipboard.
 */
suspend fun TaskScope.tweenAnimationTask(maybeChannel: Any, hasStateEndValue: Boolean, index: Int) {
    // Each branch casts maybeChannel with "as", so a value of the wrong type for its index throws
    // ClassCastException.
    when (index) {
        0 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.tween(300), hasStateEndValue))
        }
        // Index 5 and index 1 build the same spring(0.5f, 200.0f) spec toward 1.0.
        5 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.spring(0.5f, 200.0f), hasStateEndValue))
        }
        4 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.tween(200), hasStateEndValue))
        }
        2 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.tween(400), hasStateEndValue))
        }
        6 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.spring(0.4f, 200.0f), hasStateEndValue))

        }
        // Only indices 3 and 7 animate back to 0.0.
        3 -> {
            (maybeChannel as AnimationChannel).animateTo(0.0f, AnimationSpecAdapter.adapt(AnimationSpecs.spring(1.0f, 200.0f), hasStateEndValue))

        }
        7 -> {
            (maybeChannel as AnimationChannel).animateTo(0.0f, AnimationSpecAdapter.adapt(AnimationSpecs.spring(0.4f, 200.0f), hasStateEndValue))
        }
        1 -> {
            (maybeChannel as AnimationChannel).animateTo(1.0f, AnimationSpecAdapter.adapt(AnimationSpecs.spring(0.5f, 200.0f), hasStateEndValue))
        }
        else -> {
            val selectionController = maybeChannel as TextSelectionController
            // Stays null when the selection is collapsed, so an empty selection copies nothing.
            var selectedText: StyledText? = null

            if (!TextRanges.isCollapsed(selectionController.currentValue().selection)) {
                // The text is read before the collapse below, so the copy keeps the original
                // selection.
                selectedText = TextValues.selectedText(selectionController.currentValue())
                if (hasStateEndValue) {
                    // Collapse the selection to its end and hide the handles
                    val end = TextRanges.max(selectionController.currentValue().selection)
                    // The max end is used whatever the direction, so a selection of 3..7 or 7..3
                    // becomes range(7, 7).
                    val newValue = TextSelectionController.createValue(selectionController.currentValue().text, TextRangeFactory.range(end, end))
                    selectionController.onValueChange.invoke(newValue)
                    selectionController.setHandleState(SelectionHandleState.None)
                }
            }

            if (selectedText != null) {
                val clipboard = selectionController.clipboard
                // With no clipboard the text is still computed but never copied.
                if (clipboard != null) {
                    val clipEntry = ClipEntries.fromText(selectedText)
                    (clipboard as PlatformClipboard).clipboardManager.systemClipboard().setPrimaryClip(clipEntry.clipData)
                }
            }

        }
    }
}
