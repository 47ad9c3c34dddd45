package com.telmevel.core.theme

/**
 * Whether the app uses dark colours: as the system does, always, or never. Stored in the settings.
 */
enum class Appearance {
    System,
    Dark,
    Light,
}
