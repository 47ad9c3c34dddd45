package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Open, serializable subclass that adds no members to WorkDoneProgressOptions.
 */
@Serializable
open class TypeDefinitionOptions : WorkDoneProgressOptions()
