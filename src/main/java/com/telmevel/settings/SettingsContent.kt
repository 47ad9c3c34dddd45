/*
 * Serializable settings root whose extension section defaults to a fresh ExtensionSettingsContent
 * when absent.
 */
package com.telmevel.settings

import com.telmevel.settings.content.ExtensionSettingsContent

import kotlinx.serialization.Serializable

@Serializable
data class SettingsContent(
    val extension: ExtensionSettingsContent = ExtensionSettingsContent(),
)
