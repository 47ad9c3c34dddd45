/*
 * Holds a single href string, serialized as an object with one field.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class CodeDescription(val href: String)
