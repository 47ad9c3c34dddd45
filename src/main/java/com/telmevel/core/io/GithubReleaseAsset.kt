/*
 * Serializable release-asset record; browserDownloadUrl reads the browser_download_url key, and a
 * missing digest decodes as null.
 */
package com.telmevel.core.io

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GithubReleaseAsset(
    val name: String,
    @SerialName("browser_download_url") val browserDownloadUrl: String,
    val digest: String? = null,
)
