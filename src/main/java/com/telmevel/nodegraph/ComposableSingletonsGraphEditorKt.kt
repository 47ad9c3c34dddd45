/*
 * Holds fixed pieces of graph editor content as composable lambdas: one button row with an add
 * icon and an "Add Node" label, plus six separate icon and label lambdas for menu entries. These
 * cover adding a node, adding a comment, variables, finding a node, copying the selection and
 * pasting. Every icon lambda draws a 16dp icon, and every label lambda draws white 12sp text.
 * Because each lambda is a `val` in an `object`, it is built once, and every caller gets the same
 * instance.
 */
package com.telmevel.nodegraph

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.telmevel.nodegraph.icon.Icons
import com.telmevel.nodegraph.icon.add
import com.telmevel.nodegraph.icon.comment
import com.telmevel.nodegraph.icon.duplicate
import com.telmevel.nodegraph.icon.function
import com.telmevel.nodegraph.icon.paste
import com.telmevel.nodegraph.icon.search

internal object ComposableSingletonsGraphEditorKt {
    /**
     * The `RowScope` receiver means this can only be called inside a row scope, such as a button's
     * content slot. The icon size comes from `ButtonDefaults.iconSizeFor(32.dp)`, and the label
     * spacing of 0.05em scales with the current font size. The content description is null, so the
     * icon is decorative and the text carries the meaning.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.add,
            contentDescription = null,
            modifier = Modifier.size(ButtonDefaults.iconSizeFor(32.dp))
        )
        Text(text = "Add Node", letterSpacing = 0.05.em)
    }

    /**
     * From here on the lambdas form pairs: each even-numbered one from 2 to 12 is an icon, and the
     * next odd-numbered one is its label.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.add,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    /**
     * Only the text color is set, not a background, so contrast depends on the surface the label
     * is drawn on.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = "Add Node",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.comment,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal val `lambda-5`: @Composable () -> Unit = {
        Text(
            text = "Add Comment",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.function,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        Text(
            text = "Variables",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    internal val `lambda-8`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.search,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal val `lambda-9`: @Composable () -> Unit = {
        Text(
            text = "Find Node",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * The duplicate icon pairs with the "Copy Selected" label in `lambda-11`.
     */
    internal val `lambda-10`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.duplicate,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = "Copy Selected",
            color = Color.White,
            fontSize = 12.sp
        )
    }

    internal val `lambda-12`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.paste,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }

    internal val `lambda-13`: @Composable () -> Unit = {
        Text(
            text = "Paste",
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
