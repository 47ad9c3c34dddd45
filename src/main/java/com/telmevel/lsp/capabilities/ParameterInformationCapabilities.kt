package com.telmevel.lsp.capabilities

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, leaving label offset support unstated rather than false.
 */
@Serializable
data class ParameterInformationCapabilities(
  /**
   * The client supports processing label offsets instead of a
   * simple label string.
   */
  var labelOffsetSupport: Boolean? = null
)
