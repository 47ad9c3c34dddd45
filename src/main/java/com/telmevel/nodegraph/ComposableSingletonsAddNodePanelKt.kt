package com.telmevel.nodegraph

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.Search

/**
 * Holds the reusable composable lambdas used by `AddNodePanel.kt`: the search placeholder,
 * the search icon and the empty category message.
 */
internal object ComposableSingletonsAddNodePanelKt {
    /**
     * Placeholder text for the node search field.
     */
    internal val lambda_722280194: @Composable () -> Unit = @Composable {
        // One stored instance, so each read returns the same lambda object.
        Text(
            text = "Search nodes...",
            fontSize = 12.sp
        )
    }

    /**
     * Search icon for the node search field.
     */
    internal val lambda_372546239: @Composable () -> Unit = @Composable {
        // Null description marks the icon decorative, so accessibility services skip it; the
        // placeholder text carries the meaning.
        Icon(
            imageVector = Icons.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * List item shown when the selected category contains no nodes.
     */
    internal val lambda_1874700101: @Composable LazyItemScope.() -> Unit = @Composable {
        // The LazyItemScope receiver limits this to lazy list item content.
        Text(
            text = "No nodes found in this category.",
            modifier = Modifier.padding(16.dp),
            color = Color(0xFFA0A0A0)
        )
    }
}
