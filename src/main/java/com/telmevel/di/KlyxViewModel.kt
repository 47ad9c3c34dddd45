package com.telmevel.di

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmevel.DisclaimerManager
import com.telmevel.core.app.App
import com.telmevel.core.settings.SettingsManager
import com.telmevel.viewmodel.KlyxAppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state of the app's window. Created with the first window, it loads what the app keeps
 * between runs: the settings and the disclaimer choice.
 */
class KlyxViewModel(app: App) : ViewModel() {
    private val mutableAppState = MutableStateFlow(KlyxAppState())
    val appState: StateFlow<KlyxAppState> = mutableAppState

    private val mutableReady = MutableStateFlow(false)

    /**
     * True once the settings are loaded.
     */
    val ready: StateFlow<Boolean> = mutableReady

    init {
        SettingsManager.init(app)
        DisclaimerManager.load(app.application)
        viewModelScope.launch {
            SettingsManager.load()
            mutableReady.value = true
        }
    }

    fun dismissPermissionDialog() {
        mutableAppState.update { it.copy(showPermissionDialog = false) }
    }
}

val LocalKlyxViewModel = staticCompositionLocalOf<KlyxViewModel> { error("No LocalKlyxViewModel provided") }
