/*
 * Shows NotificationOverlay for a new NotificationManager in a bare activity and checks its two
 * kinds of message. An error sent through Notifier stays until its Dismiss button is clicked,
 * while a toast goes away by itself. Robolectric's main looper drives the timing, so time passes
 * only when the test idles it.
 */
package com.telmevel.core.notification

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telmevel.core.Notifier
import com.telmevel.core.notification.ui.NotificationOverlay
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationOverlayTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun notificationsStayUntilDismissedAndToastsLeaveByThemselves() {
        val manager = NotificationManager()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { NotificationOverlay(manager) }

        Notifier(manager).error("Failed to save")
        manager.toast("Saved")
        compose.onNodeWithText("Failed to save").assertExists()
        compose.onNodeWithText("Saved").assertExists()

        // After 2.5 s of looper time the toast has gone, but the error has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        compose.onNodeWithText("Saved").assertDoesNotExist()
        compose.onNodeWithText("Failed to save").assertExists()
        // onNodeWithContentDescription needs exactly one match, so only the error's Dismiss button
        // is left at this point.
        compose.onNodeWithContentDescription("Dismiss").performClick()
        compose.onNodeWithText("Failed to save").assertDoesNotExist()
    }
}
