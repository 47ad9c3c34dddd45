package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so an empty instance leaves every diagnostic
 * capability unstated rather than false; tagSupport is a nested object instead of a flag.
 */
@Serializable
data class PublishDiagnosticsCapabilities(
  /**
   * Whether the clients accepts diagnostics with related information.
   */
  var relatedInformation: Boolean? = null,

  /**
   * Client supports the tag property to provide meta data about a
   * diagnostic. Clients supporting tags have to handle unknown tags gracefully.
   */
  var tagSupport: DiagnosticTagSupport? = null,

  /**
   * Whether the client interprets the version property of the
   * `textDocument/publishDiagnostics` notification's parameter.
   */
  var versionSupport: Boolean? = null,

  /**
   * Client supports a codeDescription property
   */
  var codeDescriptionSupport: Boolean? = null,

  /**
   * Whether code action supports the data property
   * which is preserved between a `textDocument/publishDiagnostics` and
   * `textDocument/codeAction` request.
   */
  var dataSupport: Boolean? = null
)
