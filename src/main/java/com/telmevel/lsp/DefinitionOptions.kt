/*
 * Defines serializable definition options that add no fields to WorkDoneProgressOptions.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Declared open so other option types can extend it.
 */
@Serializable
public open class DefinitionOptions : WorkDoneProgressOptions()
