/*
 * Models extension capabilities as a sealed set of serializable variants, each picked during
 * polymorphic JSON decoding by its SerialName tag.
 */
package com.telmevel.settings.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Settings content representation of an extension capability.
 */
@Serializable
sealed interface ExtensionCapabilityContent {

    @Serializable
    @SerialName("process:exec")
    data class ProcessExec(
        val command: String,
        val args: List<String>
    ) : ExtensionCapabilityContent

    /**
     * Both host and path segments are required and have no defaults.
     */
    @Serializable
    @SerialName("download_file")
    data class DownloadFile(
        val host: String,
        val path: List<String>
    ) : ExtensionCapabilityContent

    /**
     * JsonNames accepts "package" or "packageName" when decoding, but encoding always writes
     * "packageName".
     */
    @Serializable
    @SerialName("npm:install")
    data class NpmInstallPackage(
        @JsonNames("package", "packageName") val packageName: String
    ) : ExtensionCapabilityContent

}
