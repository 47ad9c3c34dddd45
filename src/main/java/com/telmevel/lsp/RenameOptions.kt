package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Rename options.
 */
@Serializable
open class RenameOptions(
    /** Renames should be checked and tested before being executed */
    var prepareProvider: Boolean? = null
) : WorkDoneProgressOptions()
