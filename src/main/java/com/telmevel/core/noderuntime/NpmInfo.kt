package com.telmevel.core.noderuntime

import kotlinx.serialization.Serializable

@Serializable
data class NpmInfo(
    val distTags: NpmInfoDistTags,
    val versions: List<String>
)
