/*
 * Int-backed value class that names three signature help trigger kinds.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class SignatureHelpTriggerKind(private val value: Int) {
    companion object {
        val Invoked = SignatureHelpTriggerKind(1)
        val TriggerCharacter = SignatureHelpTriggerKind(2)
        val ContentChange = SignatureHelpTriggerKind(3)
    }
}
