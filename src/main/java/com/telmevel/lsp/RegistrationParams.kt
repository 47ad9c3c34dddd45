/*
 * Wraps a list of Registration entries as one serializable parameter object.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationParams(val registrations: List<Registration>)
