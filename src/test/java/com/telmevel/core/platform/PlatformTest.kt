/*
 * Checks currentPlatform() under Robolectric: it reports Android, prints as Android with its
 * architecture, and can show a toast only while ContextHolder has a current activity.
 */
package com.telmevel.core.platform

import android.app.Activity
import arrow.core.None
import arrow.core.Some
import com.telmevel.core.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    @Test
    fun toastsNeedTheCurrentActivity() {
        val platform = currentPlatform()
        assertEquals(Os.Android, platform.os)
        assertEquals("Android (${platform.architecture})", platform.toString())

        // With no current activity, showToast throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { platform.showToast("Saved") }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContextHolder.setCurrentActivity(Some(activity))
        platform.showToast("Saved")
        // Cleared at once so later tests do not see this activity; the toast already shown stays
        // the latest.
        ContextHolder.setCurrentActivity(None)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
