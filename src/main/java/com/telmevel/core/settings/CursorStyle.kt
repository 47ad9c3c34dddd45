/*
 * The cursor shapes, serializable so the settings can store them.
 */
package com.telmevel.core.settings

import kotlinx.serialization.Serializable

@Serializable
enum class CursorStyle {
    Block,
    Underline,
    Bar,
}
