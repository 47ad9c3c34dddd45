/*
 * Carries the settings before and after one change, as a bus Event.
 */
package com.telmevel.core.event

import com.telmevel.core.settings.AppSettings

data class SettingsChangeEvent(val old: AppSettings, val new: AppSettings) : Event
