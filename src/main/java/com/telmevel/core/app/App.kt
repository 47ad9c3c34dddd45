package com.telmevel.core.app

import android.app.Application
import androidx.compose.runtime.staticCompositionLocalOf
import com.telmevel.core.platform.BackgroundScope
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * The running application with its own DI container; the Application declares it in the global
 * container.
 */
class App(val application: Application, val koinApplication: KoinApplication) {
    val container: Koin
        get() = koinApplication.koin

    val backgroundScope: BackgroundScope = BackgroundScope.io()
}

val LocalApp = staticCompositionLocalOf<App> { globalOf() }

/**
 * Looks up a definition of the global container.
 */
inline fun <reified T : Any> globalOf(): T = GlobalContext.get().get()
