/*
 * Renders log entries as a scrollable list of selectable text, one styled line per entry. The
 * buffer's logs flow is collected into Compose state only while the lifecycle is at least started,
 * and that state starts as an empty list. Each time the entry count changes, the list jumps to the
 * last item. Each line shows a level badge, the tag, the message and, if present, the throwable's
 * message.
 */
package com.telmevel.ui.component.log

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.telmevel.core.logging.Message
import com.telmevel.core.logging.backgroundColor
import com.telmevel.core.logging.color
import com.telmevel.ui.theme.rememberFontFamily
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

@Composable
fun LogViewer(buffer: LogBuffer, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    val fontFamily = rememberFontFamily("JetBrains Mono")

    val lifecycleOwner = LocalLifecycleOwner.current
    // flowOn moves everything upstream of it, including the lifecycle gating and the buffer's
    // flow, onto an IO view limited to one task at a time. Until the first emission, the list
    // draws no rows.
    val logs by buffer.logs
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .flowOn(Dispatchers.IO.limitedParallelism(1))
        .collectAsState(initial = emptyList())

    // Keep the newest entry in view whenever the log count changes.
    LaunchedEffect(logs.size) {
        // This guard is needed because lastIndex is -1 for an empty list, which is not a valid
        // scroll target.
        if (logs.isNotEmpty()) {
            listState.scrollToItem(logs.lastIndex)
        }
    }

    // The whole list sits inside a horizontal scroll, so wide content can be moved sideways.
    Surface(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        color = MaterialTheme.colorScheme.surface
    ) {
        // This lets the user select and copy text across rows.
        SelectionContainer {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 3.dp),
            ) {
                items(logs) { log ->

                    val logText = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = log.level.color,
                                fontWeight = FontWeight.Bold,
                                background = log.level.backgroundColor
                            )
                        ) {
                            // The badge is the level name's first character padded with spaces, so
                            // a name starting with "W" gives " W ".
                            append(" " + log.level.displayName.first() + " ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                            append(" [" + log.tag + "]")
                        }
                        append(": " + log.message)

                        // Only the throwable's message is appended, not its stack trace.
                        log.throwable?.let { throwable ->
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" ⚠ " + throwable.message)
                            }
                        }
                    }

                    // Spans without a colour of their own take the level colour set here, while
                    // the badge span keeps its own colour and background.
                    Text(
                        text = logText,
                        fontFamily = fontFamily,
                        color = log.level.color,
                        modifier = Modifier.fillParentMaxWidth()
                    )
                }
            }
        }
    }
}
