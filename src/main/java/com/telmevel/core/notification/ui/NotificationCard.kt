/*
 * Draws one notification as a card. Its type picks the colour pair, an optional bold title sits
 * above the message, and a close button reports the dismissal to the caller.
 */
package com.telmevel.core.notification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telmevel.core.notification.Notification
import com.telmevel.core.notification.NotificationType

@Composable
fun NotificationCard(
    notification: Notification,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // The when covers every NotificationType, so a new type must get its colour pair here before
    // this compiles.
    val (container, content) = when (notification.type) {
        NotificationType.Error -> colors.errorContainer to colors.onErrorContainer
        NotificationType.Info -> colors.surfaceContainerHigh to colors.onSurface
    }

    Card(
        modifier = modifier.widthIn(max = 360.dp),
        colors = CardDefaults.cardColors(containerColor = container, contentColor = content),
    ) {
        // The row has padding only at the start; the icon button takes up the space at the end.
        Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // fill = false lets the text take only the width it needs, so a short message gives a
            // narrow card, while long text wraps within the 360 dp limit beside the close button.
            Column(modifier = Modifier.weight(1f, fill = false).padding(vertical = 10.dp)) {
                notification.title?.let { Text(it, fontWeight = FontWeight.Bold) }
                Text(notification.message)
            }
            // The card does not remove itself: onDismiss has to, e.g. by calling
            // NotificationManager.dismiss with this notification's id.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = "Dismiss")
            }
        }
    }
}
