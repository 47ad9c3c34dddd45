/*
 * Keeps the delete label and delete icon as values of one object, so every use reads the same
 * composable lambda.
 */
package com.telmevel.nodegraph

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import com.telmevel.nodegraph.icon.Delete
import com.telmevel.nodegraph.icon.Icons

/**
 * Holds the reusable composable lambdas used by `CommentCard.kt` for its delete action.
 */
internal object ComposableSingletonsCommentCardKt {
    /**
     * Red "Delete" label.
     */
    internal val lambda_691982701: @Composable (() -> Unit) = @Composable {
        // Shares its red color with the icon below so the label and icon match.
        Text(
            text = "Delete",
            color = Color(0xFFEF5350),
            fontSize = 12.sp
        )
    }

    /**
     * Red [Delete] icon.
     */
    internal val lambda_654987498: @Composable (() -> Unit) = @Composable {
        // A null contentDescription marks this icon as decorative for accessibility services, and
        // the tint repeats the label's red.
        Icon(
            imageVector = Icons.Delete,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFEF5350)
        )
    }
}
