/*
 * Text buttons for dialog actions, whose labels default to the localized confirm and dismiss
 * strings, and a back-arrow icon button.
 */
package com.telmevel.core.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telmevel.core.res.Res
import com.telmevel.core.res.back
import com.telmevel.core.res.confirm
import com.telmevel.core.res.dismiss
import org.jetbrains.compose.resources.stringResource

/**
 * The default label is read with stringResource during composition, so it follows the current
 * locale; pass text to use another label.
 */
@Composable
fun ConfirmButton(
    text: String = stringResource(Res.string.confirm),
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

/**
 * Built the same way as ConfirmButton: both are plain TextButtons, the Material style for dialog
 * actions.
 */
@Composable
fun DismissButton(
    text: String = stringResource(Res.string.dismiss),
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts. The back string is its content
 * description, since the button shows no text.
 */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.back))
    }
}
