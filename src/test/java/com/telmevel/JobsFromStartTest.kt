package com.telmevel

import com.telmevel.core.app.globalOf
import com.telmevel.core.logging.KxLog
import com.telmevel.core.platform.currentPlatform
import com.telmevel.core.platform.showToast
import com.telmevel.ui.component.log.LogBuffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * What the start hands the core's jobs: the log buffer the viewer reads (MainPageTest shows the viewer
 * reading the container's buffer) and the activity toasts show on (ExtensionPageTest: the editor's Save).
 */
@Config(application = KlyxApplication::class)
@RunWith(RobolectricTestRunner::class)
class JobsFromStartTest : StartedTest() {
    @Test
    fun theStartFillsTheLogBufferAndGivesToastsTheCurrentActivity() {
        // The device's shared storage, which the start checks its access to.
        ShadowEnvironment.addExternalDir("storage")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        KxLog.logger("Audit").info("logged after the start")
        runBlocking { withTimeout(5000) { globalOf<LogBuffer>().logs.first { logs -> logs.any { it.message == "logged after the start" } } } }
        currentPlatform().showToast("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
