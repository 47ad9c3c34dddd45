/*
 * Serializable, open options type adding nothing beyond inherited work-done progress settings.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class ReferenceOptions : WorkDoneProgressOptions()
