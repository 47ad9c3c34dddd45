package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Signature help represents the signature of something
 * callable. There can be multiple signature but only one
 * active and only one active parameter.
 */
@Serializable
public data class SignatureHelp(
    /**
     * One or more signatures. If no signatures are available the signature help
     * request should return `null`.
     */
    val signatures: List<SignatureInformation>,

    /**
     * The active signature. Set to `null` if no signatures exist.
     */
    val activeSignature: UInt?,

    /**
     * The active parameter of the active signature. If `null`, no parameter of
     * the signature is active (for example a named argument that does not match
     * any declared parameters). This is only valid if the client specifies the
     * client capability `textDocument.signatureHelp.noActiveParameterSupport ===
     * true`
     *
     * If provided (or `null`), this is used in place of
     * `SignatureInformation.activeParameter`.
     */
    val activeParameter: UInt? = null
)
