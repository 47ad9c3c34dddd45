/*
 * Holds two fixed composable lambdas that draw 16 dp up and down arrows for stepping between
 * overloads in signature help; as vals of an object, each lambda is created once and every reader
 * gets that same instance.
 */
package com.telmevel.editor.signature

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telmevel.icons.Icons
import com.telmevel.icons.KeyboardArrowDown
import com.telmevel.icons.KeyboardArrowUp

object ComposableSingletonsSignatureHelpContentKt {
    /**
     * The content description labels the icon for accessibility services, since the arrow alone
     * carries no text.
     */
    internal val previousOverloadIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.KeyboardArrowUp,
            contentDescription = "Previous overload",
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Mirrors the previous icon with the down arrow, at the same 16 dp so the two controls line
     * up.
     */
    internal val nextOverloadIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.KeyboardArrowDown,
            contentDescription = "Next overload",
            modifier = Modifier.size(16.dp)
        )
    }
}
