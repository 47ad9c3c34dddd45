package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Additional information about the context in which a signature help
 * request was triggered.
 */
@Serializable
public data class SignatureHelpContext(
    /**
     * Action that caused signature help to be triggered.
     */
    val triggerKind: SignatureHelpTriggerKind,

    /**
     * `true` if signature help was already showing when it was triggered.
     * Retriggers occurs when the signature help is already active and can be
     * caused by actions such as typing a trigger character, a cursor move, or
     * document content changes.
     */
    val isRetrigger: Boolean,

    /**
     * Character that caused signature help to be triggered. This is undefined
     * when `triggerKind !== SignatureHelpTriggerKind.TriggerCharacter`.
     */
    var triggerCharacter: String? = null,

    /**
     * The currently active `SignatureHelp`.
     * The `activeSignatureHelp` has its `SignatureHelp.activeSignature` field
     * updated based on the user navigating through available signatures.
     */
    var activeSignatureHelp: SignatureHelp? = null
)
