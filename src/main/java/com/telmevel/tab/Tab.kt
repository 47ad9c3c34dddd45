package com.telmevel.tab

import androidx.compose.runtime.Composable

/**
 * A tab of the editor area; [id] tells tabs apart, [name] is shown on it.
 */
sealed class Tab(val name: String, val id: String)

/**
 * A tab showing [content], such as the log viewer.
 */
class ComposableTab(name: String, id: String, val content: @Composable () -> Unit) : Tab(name, id)
