/*
 * Folding-range options that declare no fields, so all settings come from WorkDoneProgressOptions.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
public open class FoldingRangeOptions(): WorkDoneProgressOptions()
