/*
 * Holds the dist-tag named latest, which may decode as null.
 */
package com.telmevel.core.noderuntime

import kotlinx.serialization.Serializable

@Serializable
data class NpmInfoDistTags(
    val latest: String?
)
