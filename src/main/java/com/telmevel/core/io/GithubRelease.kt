/*
 * Describes one release as read from JSON with kotlinx.serialization.
 */
package com.telmevel.core.io

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys such as tag_name onto camelCase properties.
 */
@Serializable
data class GithubRelease(
    @SerialName("tag_name") val tagName: String,
    @SerialName("prerelease") val preRelease: Boolean,
    val assets: List<GithubReleaseAsset>,
    @SerialName("tarball_url") val tarballUrl: String,
    @SerialName("zipball_url") val zipballUrl: String
)
