package com.telmevel.ui.page.terminal

import androidx.compose.runtime.Composable
import com.telmevel.Route
import com.telmevel.terminalRouteContent

/**
 * The terminal route's content: the terminal page where the platform has one.
 */
@Composable
fun TerminalSection(route: Route.Terminal) = terminalRouteContent(route)
