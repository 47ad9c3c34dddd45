package com.telmevel.terminal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberTerminalClient(): TerminalClient {
    // Created once per call site, so recomposition keeps the same client.
    return remember { BaseTerminalClient() }
}
