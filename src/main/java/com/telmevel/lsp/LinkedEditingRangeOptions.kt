/*
 * Open serializable subclass of WorkDoneProgressOptions that declares no members of its own.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class LinkedEditingRangeOptions : WorkDoneProgressOptions()
