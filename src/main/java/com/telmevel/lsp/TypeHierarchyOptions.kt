/*
 * Adds no fields to the inherited work-done progress options and stays open for subclassing.
 */
package com.telmevel.lsp

import kotlinx.serialization.Serializable

@Serializable
open class TypeHierarchyOptions : WorkDoneProgressOptions()
