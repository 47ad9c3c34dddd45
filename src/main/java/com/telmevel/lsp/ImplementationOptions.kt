/*
 * Serializable implementation options: an empty, open WorkDoneProgressOptions subclass adding
 * nothing.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public open class ImplementationOptions : WorkDoneProgressOptions()
