/*
 * Holds the optional trigger and retrigger character lists, serialized with the work-done progress
 * options.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Either list may be null.
 */
@Serializable
data class SignatureHelpOptions(val triggerCharacters: List<String>?, val retriggerCharacters: List<String>?) : WorkDoneProgressOptions()
