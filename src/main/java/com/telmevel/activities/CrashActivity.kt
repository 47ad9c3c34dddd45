/*
 * Shows a crash log, passed in through an intent extra, as a full-screen report that the user can
 * read, select, copy or dismiss. onCreate reads the log once into a local string, and the Compose
 * content captures that string for both the text body and the copy button. A collapsing large top
 * bar shares its nested-scroll connection with the Scaffold, so scrolling the log shrinks the bar.
 * The bar also offers a close button and a button that opens an issue page through the platform
 * URI handler.
 */
package com.telmevel.activities

import android.content.ClipData
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.telmevel.ui.theme.KlyxTheme

/**
 * The opt-in is required because LargeTopAppBar, TooltipBox and the exitUntilCollapsed scroll
 * behavior are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CrashActivity : ComponentActivity() {

    companion object {
        /**
         * Whoever starts this activity must put the log as a String under this key. If the key is
         * absent or holds another type, the fallback text is shown instead.
         */
        const val EXTRA_CRASH_LOG = "extra_crash_log"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, and the Scaffold's inner padding keeps the log
        // clear of the top bar.
        enableEdgeToEdge()

        // A missing extra yields null, which becomes the fallback text, so everything below
        // handles a non-null string only.
        val crash = intent.getStringExtra(EXTRA_CRASH_LOG) ?: "No crash log"

        setContent {
            KlyxTheme {
                val uriHandler = LocalUriHandler.current
                val clipboard = LocalClipboard.current
                // With this behavior the bar collapses as the log scrolls up and expands again
                // only when the scroll returns to the top.
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

                // The nestedScroll modifier passes the column's scroll deltas to the top bar;
                // without it the bar would never collapse. The floating button copies the whole
                // log as plain text to the system clipboard and confirms with a short toast that
                // uses the activity as its context.
                Scaffold(
                    modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                    topBar = {
                        LargeTopAppBar(
                            title = { Text("Crash Report") },
                            navigationIcon = {
                                TooltipBox(
                                    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                                    tooltip = { PlainTooltip { Text("Exit App") } },
                                    state = rememberTooltipState()
                                ) {
                                    // finishAffinity finishes this activity and the activities
                                    // below it in the task that share its affinity, rather than
                                    // returning to a previous screen.
                                    IconButton(onClick = ::finishAffinity) {
                                        Icon(
                                            imageVector = Icons.Outlined.Close,
                                            "Exit App"
                                        )
                                    }
                                }
                            },
                            actions = {
                                TooltipBox(
                                    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                                    tooltip = { PlainTooltip { Text("Create a bug report") } },
                                    state = rememberTooltipState()
                                ) {
                                    // Only the fixed address is opened; the crash text is not
                                    // attached, so the user has to copy it first.
                                    TextButton(
                                        content = { Text("BUG REPORT") },
                                        onClick = {
                                            uriHandler.openUri("https://github.com/example-org/example-editor/issues/new/choose")
                                        }
                                    )
                                }
                            },
                            scrollBehavior = scrollBehavior
                        )
                    },
                    floatingActionButton = {
                        ExtendedFloatingActionButton(
                            text = { Text("Copy to Clipboard") },
                            icon = {
                                Icon(
                                    Icons.Outlined.ContentCopy,
                                    contentDescription = "Copy to Clipboard"
                                )
                            },
                            onClick = {
                                clipboard.nativeClipboard.setPrimaryClip(
                                    ClipData.newPlainText("Klyx", crash)
                                )
                                Toast.makeText(
                                    this,
                                    "Copied to clipboard",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        )
                    }
                ) { innerPadding ->
                    Column(
                        Modifier
                            .padding(innerPadding)
                            .verticalScroll(rememberScrollState())
                            .horizontalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Wrapping the text in SelectionContainer lets the user select and copy
                        // part of the log, not only the whole of it through the button.
                        SelectionContainer {
                            // The column scrolls horizontally and so gives the text unbounded
                            // width. Long lines therefore stay unwrapped and keep their monospace
                            // alignment, and the user scrolls sideways to read them.
                            Text(crash, modifier = Modifier.padding(16.dp), fontFamily = FontFamily.Monospace)
                        }
                    }
                }
            }
        }
    }
}
