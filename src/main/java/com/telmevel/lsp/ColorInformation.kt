/*
 * Pairs a Range with a Color as one serialisable value.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class ColorInformation(val range: Range, val color: Color)
