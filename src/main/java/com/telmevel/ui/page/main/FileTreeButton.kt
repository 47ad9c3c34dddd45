package com.telmevel.ui.page.main

import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.launch

/**
 * The drawer that holds the file tree on the main page.
 */
internal val LocalFileTreeDrawerState = staticCompositionLocalOf<DrawerState> { error("No file tree drawer provided") }

/**
 * Opens the file tree, or closes it when it is open.
 */
@Composable
fun FileTreeButton() {
    val drawerState = LocalFileTreeDrawerState.current
    val scope = rememberCoroutineScope()

    IconButton(
        onClick = { scope.launch { if (drawerState.isOpen) drawerState.close() else drawerState.open() } },
        content = `ComposableSingletons$MainTopBarKt`.openFileTreeIcon
    )
}
