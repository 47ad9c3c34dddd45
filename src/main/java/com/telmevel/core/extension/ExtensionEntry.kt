package com.telmevel.core.extension

import kotlinx.serialization.Serializable

/**
 * Single extension asset containing information
 * about where to find the extension and its version.
 *
 * ## Json Format
 * ```json
 *  {
 *    "submodule": "submodule",
 *    "version": "version"
 *  }
 * ```
 *
 * @property submodule the submodule of the extension
 * @property version the version of the extension
 */
@Serializable
data class ExtensionEntry(
    val submodule: String,
    val version: String
)
