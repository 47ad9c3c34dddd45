/*
 * Draws two overlay layers that fill the window: the manager's notifications in the bottom end
 * corner and its toasts at the bottom centre. NotificationOverlay reads both lists from the
 * manager and renders each entry as a card, and ToastCard draws a single toast's message. Both
 * layers pad for the keyboard and system bars so cards stay above them. Dismissing a notification
 * goes back to the manager by its id.
 */
package com.telmevel.core.notification.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.telmevel.core.notification.LocalNotificationManager
import com.telmevel.core.notification.NotificationManager
import com.telmevel.core.notification.Toast

@Composable
fun NotificationOverlay(
    manager: NotificationManager = LocalNotificationManager.current,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .systemBarsPadding(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // With reverseLayout, index 0 sits nearest the bottom edge and later entries stack upward,
        // so the list grows away from the screen edge.
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(manager.notifications) { notification ->
                NotificationCard(
                    notification = notification,
                    onDismiss = { manager.dismiss(notification.id) },
                    modifier = Modifier.animateItem(),
                )
            }
        }
    }

    // This sibling Box is declared after the notification layer and given a high zIndex, so toasts
    // paint above notifications where they overlap.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1000f)
            .imePadding()
            .systemBarsPadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        LazyColumn(
            modifier = Modifier.padding(16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(manager.toasts) { toast ->
                ToastCard(
                    toast = toast,
                    modifier = Modifier.animateItem()
                )
            }
        }
    }
}

@Composable
internal fun ToastCard(
    toast: Toast,
    modifier: Modifier = Modifier
) {
    // containerSize is in pixels, so the cap is computed in pixels and then converted: a 1080 px
    // window at density 2.625 gives 756 px, or 288 dp.
    val parentWidth = LocalWindowInfo.current.containerSize.width
    val density = LocalDensity.current

    Card(
        // Toasts take at most 70% of the window width
        modifier = modifier
            .zIndex(1000f)
            .widthIn(max = with(density) { (parentWidth * 0.7f).toDp() }),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = toast.message)
        }
    }
}
