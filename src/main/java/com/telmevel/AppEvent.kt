package com.telmevel

/**
 * What the app's menus ask of the window they are shown in; MainActivity carries them out.
 */
sealed interface AppEvent {
    data object Quit : AppEvent

    data object RestartApp : AppEvent

    data object NewWindow : AppEvent

    data object CloseWindow : AppEvent
}
