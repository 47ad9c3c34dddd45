package com.telmevel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telmevel.ui.page.main.MainPage

/**
 * The content of [Route.Main]: the main page, filling the window.
 */
@Composable
fun MainSection() {
    MainPage(Modifier.fillMaxSize())
}
