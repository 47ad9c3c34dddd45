package com.telmevel.terminal.ui.extrakeys

import com.telmevel.core.terminal.ExtraKey

/**
 * One key of the extra-keys row: [key] names what it sends (a special key name such as "ESC" or
 * "CTRL", or text), [display] is its label, [popup] the key a swipe up sends instead.
 */
data class ExtraKeyButton(
    val key: String,
    val display: String = key,
    val macro: Boolean = false,
    val popup: ExtraKeyButton? = null,
)

/**
 * The rows of extra keys, from the settings' [ExtraKey] entries.
 */
class ExtraKeysInfo(keys: List<List<ExtraKey>>) {
    val matrix: List<List<ExtraKeyButton>> = keys.map { row -> row.mapNotNull { it.toButton() } }

    private fun ExtraKey.toButton(): ExtraKeyButton? {
        // A macro sends its keys one after another; a plain entry sends its key.
        val name = macro ?: key ?: return null
        return ExtraKeyButton(
            key = name,
            display = display ?: name,
            macro = macro != null,
            popup = popup?.toButton(),
        )
    }
}
