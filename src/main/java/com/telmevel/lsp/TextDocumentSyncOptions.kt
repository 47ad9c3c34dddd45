package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so capabilities that omit a field still decode; null means
 * "omitted", which the KDoc treats as "not sent" or, for change, None.
 */
@Serializable
/**
 * @property openClose Open and close notifications are sent to the server. If omitted open close notifications should not be sent.
 * @property change Change notifications are sent to the server. See TextDocumentSyncKind.None, TextDocumentSyncKind.Full and TextDocumentSyncKind.Incremental. If omitted it defaults to TextDocumentSyncKind.None.
 * @property willSave If present will save notifications are sent to the server. If omitted the notification should not be sent.
 * @property willSaveWaitUntil If present will save wait until requests are sent to the server. If omitted the request should not be sent.
 * @property save If present save notifications are sent to the server. If omitted the notification should not be sent.
 */
data class TextDocumentSyncOptions(
    var openClose: Boolean? = null,
    var change: TextDocumentSyncKind? = null,
    var willSave: Boolean? = null,
    var willSaveWaitUntil: Boolean? = null,
    var save: OneOf<Boolean, SaveOptions>? = null
)
