package unnamed

import android.content.ClipData
import kotlin.jvm.functions.Function1

class ClipboardPaster(
    val clipboard: ClipboardSource,
    val mode: Int,
    val onStart: Function1<Any, Unit>,
    val onSuccess: Function1<Any, Unit>,
    val onError: Function1<Any, Unit>
){
      val pasteState = PasteState(0)

      suspend fun paste(session: TerminalSession?) {
            val clip: ClipboardData? = clipboard.read()
            val data: ClipData? = clip?.data
            if (data == null) return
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
                val buffer = session.buffer
                if (buffer != null) {
                    buffer.write(rawText.toString())
                }
            }
      }
}
