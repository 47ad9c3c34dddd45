package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.telmevel.icons.Feedback
import com.telmevel.icons.Icons

/**
 * A collection of composable singletons for the "Give Feedback" dialog
 * within the Main page.
 *
 * Defines the icon, title, and an empty content slot for the feedback dialog.
 */
internal object ComposableSingletonsGiveFeedbackDialog {

    /**
     * Empty content slot used by the feedback dialog.
     */
    internal val giveFeedbackDialogBody: @Composable () -> Unit = {}

    /**
     * Icon used for the feedback dialog.
     */
    internal val giveFeedbackDialogFeedbackIcon: @Composable () -> Unit = {
        Icon(Icons.Feedback, null)
    }

    /**
     * Title for the feedback dialog, centered.
     */
    internal val giveFeedbackDialogTitle: @Composable () -> Unit = {
        Text("Give Feedback", textAlign = TextAlign.Center)
    }
}
