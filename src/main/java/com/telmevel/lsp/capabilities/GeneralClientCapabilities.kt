package com.telmevel.lsp.capabilities

import com.telmevel.lsp.PositionEncodingKind
import kotlinx.serialization.Serializable

/**
 * General client capabilities like markdown and position encodings
 */
@Serializable
data class GeneralClientCapabilities(
    var staleRequestSupport: StaleRequestSupportCapabilities? = null,
    var regularExpressions: RegularExpressionsCapabilities? = null,
    var markdown: MarkdownCapabilities? = null,
    var positionEncodings: List<PositionEncodingKind>? = null
)
