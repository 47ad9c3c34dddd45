package com.telmevel.terminal.ui

import androidx.compose.ui.platform.Clipboard
import com.telmevel.terminal.emulator.TerminalSession

/**
 * Pastes the clipboard's text into a session.
 */
class ClipboardPaster(val clipboard: Clipboard) {

    suspend fun paste(session: TerminalSession?) {
        val data = clipboard.getClipEntry()?.clipData ?: return
        // Only the first clip item is read.
        val item = data.getItemAt(0)

        val rawText = item?.text ?: return

        var start = 0
        var end = rawText.length - 1

        // Every character at or below space, control characters included, counts as blank at
        // both ends. An all-blank clip ends with start past end and an empty trimmed range, so
        // nothing is written.
        while (start <= end && rawText[start] <= ' ') start++
        while (end >= start && rawText[end] <= ' ') end--

        val trimmed = rawText.subSequence(start, end + 1)

        // The untrimmed text is written once the trimmed text is known to be non-blank
        if (trimmed.isNotEmpty() && session != null) {
            session.emulator?.paste(rawText.toString())
        }
    }
}
