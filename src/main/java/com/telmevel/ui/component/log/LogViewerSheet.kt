/*
 * Shows the contents of a LogBuffer in a modal bottom sheet that may grow as wide as the window,
 * in place of the library's default width cap. A Scaffold puts a top app bar titled "Logs" above
 * LogViewer, which receives the Scaffold's content padding. The bar's one action calls the
 * caller's onOpenAsTabClick and then animates the sheet closed.
 */
package com.telmevel.ui.component.log

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogViewerSheet(
    buffer: LogBuffer,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenAsTabClick: () -> Unit = {},
) {
    // Passing false lets the sheet rest half-open as well as fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    // containerSize is in pixels, so the width is converted to dp with the current density: 1080
    // px at density 2.625 gives about 411.4 dp.
    val containerWidth = LocalWindowInfo.current.containerSize.width
    val sheetMaxWidth = with(LocalDensity.current) { containerWidth.toDp() }

    // Zero content window insets mean the sheet itself adds no system-bar padding around the
    // Scaffold.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        modifier = modifier
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = "Logs",
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    actions = {
                        TextButton(onClick = remember(onOpenAsTabClick, scope, sheetState) {
                            {
                                // The click lambda is remembered against these three values, so it
                                // is rebuilt only when one of them changes.
                                onOpenAsTabClick()
                                // hide() suspends while the sheet animates away, so it runs in the
                                // composition's scope after the tab callback has returned.
                                scope.launch { sheetState.hide() }
                            }
                        }) {
                            Text(text = "Open new tab")
                        }
                    }
                )
            }
        ) { contentPadding ->
            LogViewer(
                buffer = buffer,
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            )
        }
    }

}
