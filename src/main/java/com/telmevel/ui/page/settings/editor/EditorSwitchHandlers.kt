/*
 * Builds one toggle callback per editor flag. Each factory takes an EditorSettings and returns a
 * lambda that receives the switch's new Boolean. The lambda calls update on that same settings
 * object with a copy that changes only its own field. The callbacks hold no state beyond the
 * captured settings, so the snapshot a row passes in decides what every later toggle copies from.
 */
package com.telmevel.ui.page.settings.editor

import com.telmevel.core.settings.EditorSettings
import com.telmevel.core.settings.update

// The switch handlers of the editor rows: each stores its flag into the editor settings it was
// built with, which the rows remember per settings snapshot.

internal fun AllowFullscreenChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(allowFullscreen = checked) } }

internal fun AutoIndentHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(autoIndent = checked) } }

internal fun boldMatchingDelimitersListener(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(boldMatchingDelimiters = checked) } }

/**
 * Checked is stored unchanged, not inverted: switching this row on sets disallowSuggestions to
 * true.
 */
internal fun DisableKeyboardSuggestionHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(disallowSuggestions = checked) } }

internal fun EnhanceHomeAndEndHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(enhancedHomeAndEnd = checked) } }

/**
 * Sets scrollFling, whose name differs from the factory name, so searching for one will not find
 * the other.
 */
internal fun flingScrollChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(scrollFling = checked) } }

internal fun FormatOnPasteHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(formatPastedText = checked) } }

internal fun highlightMatchingDelimitersListener(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(highlightMatchingDelimiters = checked) } }

internal fun overScrollChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(overScrollEnabled = checked) } }

internal fun reselectOnLongPressChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(reselectOnLongPress = checked) } }

internal fun roundTextBackgroundListener(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(enableRoundTextBackground = checked) } }

/**
 * Sets selectCompletionItemOnEnterForSoftKbd, whose name is longer than the factory name.
 */
internal fun SelectCompletionItemOnEnterChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(selectCompletionItemOnEnterForSoftKbd = checked) } }

internal fun ShowVirtualKeysHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(showVirtualKeys = checked) } }

internal fun SymbolPairAutoCompletionHandler(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(symbolPairAutoCompletion = checked) } }

/**
 * Sets useICULibToSelectWords, whose capitalisation differs from the factory name.
 */
internal fun UseIcuLibChanged(settings: EditorSettings): (Boolean) -> Unit =
    { checked -> settings.update { copy(useICULibToSelectWords = checked) } }
