/*
 * Shows one signature of a signature help. The chosen index lives in remembered state keyed on the
 * help object, so each new help starts again at its active signature. The arrow buttons change
 * only that index. signatureLabel then bolds the active parameter, taking the signature's own
 * active parameter before the help's.
 */
package com.telmevel.editor.signature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telmevel.lsp.SignatureHelp
import com.telmevel.lsp.SignatureInformation
import com.telmevel.lsp.types.OneOf

/**
 * A signature of the call being typed, its active parameter in bold, with its documentation;
 * arrows step through the overloads when there are several.
 */
@Composable
fun SignatureHelpContent(signatureHelp: SignatureHelp, modifier: Modifier = Modifier) {
    val signatures = signatureHelp.signatures
    // A missing activeSignature starts the view at the first signature.
    var selected by remember(signatureHelp) { mutableIntStateOf(signatureHelp.activeSignature?.toInt() ?: 0) }
    // The index is clamped, so an activeSignature of 5 with 3 signatures shows the third one.
    val signature = signatures[selected.coerceIn(signatures.indices)]
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (signatures.size > 1) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // mod wraps the index, so stepping back from index 0 of 3 goes to 2.
                IconButton(onClick = { selected = (selected - 1).mod(signatures.size) }, modifier = Modifier.size(24.dp)) {
                    ComposableSingletonsSignatureHelpContentKt.previousOverloadIcon()
                }
                // The counter is one-based, for example "1/3" for index 0.
                Text("${selected + 1}/${signatures.size}", style = MaterialTheme.typography.labelSmall)
                IconButton(onClick = { selected = (selected + 1).mod(signatures.size) }, modifier = Modifier.size(24.dp)) {
                    ComposableSingletonsSignatureHelpContentKt.nextOverloadIcon()
                }
            }
        }
        Column {
            Text(signatureLabel(signature, signature.activeParameter ?: signatureHelp.activeParameter))
            // Documentation is either a plain string or a markup object; the markup's text is
            // shown as it is.
            val documentation = when (val doc = signature.documentation) {
                is OneOf.Left -> doc.value
                is OneOf.Right -> doc.value.value
                null -> null
            }
            documentation?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

private fun signatureLabel(signature: SignatureInformation, activeParameter: UInt?) = buildAnnotatedString {
    append(signature.label)
    // With no active parameter, or an index past the parameter list, the label stays unstyled.
    val parameter = activeParameter?.let { signature.parameters?.getOrNull(it.toInt()) } ?: return@buildAnnotatedString
    // A string label is looked up by its first occurrence in the signature label, so "b" in "f(a,
    // b)" gives 5 to 6; an offset pair is used as given.
    val (start, end) = when (val label = parameter.label) {
        is OneOf.Left -> signature.label.indexOf(label.value).let { it to it + label.value.length }
        is OneOf.Right -> label.value[0].toInt() to label.value[1].toInt()
    }
    // indexOf returns -1 when the string is not found, and then nothing is bolded.
    if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
}
