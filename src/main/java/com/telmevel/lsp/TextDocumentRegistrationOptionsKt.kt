/*
 * Gives callers a constructor-like factory that hides the internal class, plus the list serializer
 * for selectors.
 */
package com.telmevel.lsp

import kotlinx.serialization.builtins.ListSerializer

@Suppress("FunctionName")
fun TextDocumentRegistrationOptions(
    documentSelector: List<DocumentFilter>? = null
): TextDocumentRegistrationOptions = TextDocumentRegistrationOptionsImpl(documentSelector)

internal val DocumentSelectorSerializer = ListSerializer(DocumentFilter.serializer())
