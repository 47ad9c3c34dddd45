/*
 * Serializable npm package metadata, mapping the JSON key dist-tags onto distTags.
 */
package com.telmevel.core.noderuntime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpmInfo(
    @SerialName("dist-tags")
    val distTags: NpmInfoDistTags,
    val versions: List<String>
)
