package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Params to show a document.
 */
@Serializable
data class ShowDocumentParams(
    /**
     * The uri to show.
     */
    val uri: String,

    /**
     * Indicates to show the resource in an external program.
     * To show, for example, `https://code.visualstudio.com/`
     * in the default WEB browser set `external` to `true`.
     */
    var external: Boolean? = null,

    /**
     * An optional property to indicate whether the editor
     * showing the document should take focus or not.
     * Clients might ignore this property if an external
     * program is started.
     */
    var takeFocus: Boolean? = null,

    /**
     * An optional selection range if the document is a text
     * document. Clients might ignore the property if an
     * external program is started or the file is not a text
     * file.
     */
    var selection: Range? = null,
)
