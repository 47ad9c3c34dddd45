package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Call hierarchy options used during static registration.
 */
@Serializable
public open class CallHierarchyOptions : WorkDoneProgressOptions()
