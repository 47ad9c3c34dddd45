/*
 * Holds one RGBA colour as four floats, serialisable by kotlinx.serialization.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float)
