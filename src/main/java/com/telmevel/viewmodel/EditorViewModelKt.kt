/*
 * Opens the config directory's settings file, the read-only global settings under a localized
 * title, an untitled file, or a log viewer tab, each with one call to openFile or openTab.
 */
package com.telmevel.viewmodel

import com.telmevel.core.file.KxFile
import com.telmevel.core.file.toKxFile
import com.telmevel.core.io.Paths
import com.telmevel.core.util.join
import com.telmevel.core.util.string
import com.telmevel.resources.Res
import com.telmevel.resources.tab_title_default_settings
import com.telmevel.ui.component.log.LogViewerScreen

fun EditorViewModel.openSettings() = openFile(Paths.configDir.join("settings.json").toKxFile())

/**
 * Of these calls, only this one passes readOnly = true.
 */
fun EditorViewModel.openDefaultSettings() = openFile(
    file = Paths.configDir.join("global_settings.json").toKxFile(),
    title = string(Res.string.tab_title_default_settings),
    readOnly = true
)

fun EditorViewModel.openUntitledFile() = openFile(KxFile("untitled"))

fun EditorViewModel.openLogViewer() = openTab(
    title = "Logs",
    composable = { LogViewerScreen() }
)
