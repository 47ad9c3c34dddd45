/*
 * Serializable hover options: an empty, open WorkDoneProgressOptions subclass that
 * HoverRegistrationOptions extends.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public open class HoverOptions : WorkDoneProgressOptions()
