package com.telmevel.settings.content

import kotlinx.serialization.Serializable

/**
 * The capabilities the user has granted to extensions.
 */
@Serializable
data class ExtensionSettingsContent(
    val capabilities: List<ExtensionCapabilityContent> = emptyList(),
)
