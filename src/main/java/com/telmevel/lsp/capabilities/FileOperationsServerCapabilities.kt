package com.telmevel.lsp.capabilities

import com.telmevel.lsp.FileOperationRegistrationOptions
import kotlinx.serialization.Serializable

/**
 * Defines capabilities for file operations
 */
@Serializable
data class FileOperationsServerCapabilities(
  val didCreate: FileOperationRegistrationOptions?,
  val willCreate: FileOperationRegistrationOptions?,
  val didRename: FileOperationRegistrationOptions?,
  val willRename: FileOperationRegistrationOptions?,
  val didDelete: FileOperationRegistrationOptions?,
  val willDelete: FileOperationRegistrationOptions?
)
