/*
 * Editor preferences, kept in AppSettings.editor, plus the enums for mouse mode and font family.
 * Every field has a default, so a stored file that lacks some fields still decodes, and the
 * missing ones take the values written here. The enums are serialized by their entry names.
 */
package com.telmevel.core.settings

import kotlinx.serialization.Serializable

/**
 * Changes go through KlyxSettings.update, which copies the result into AppSettings.editor, e.g.
 * editor.update { copy(tabSize = 2) } keeps every other section as it is.
 */
@Serializable
data class EditorSettings(
    val fontSize: Float = 14f,
    val fontFamily: EditorFontFamily = EditorFontFamily.KlyxMono,
    val useCustomFont: Boolean = false,
    val customFontPath: String? = null,
    val autoIndent: Boolean = true,
    val symbolPairAutoCompletion: Boolean = true,
    val disallowSuggestions: Boolean = false,
    val useICULibToSelectWords: Boolean = true,
    val highlightMatchingDelimiters: Boolean = true,
    val boldMatchingDelimiters: Boolean = true,
    val enableRoundTextBackground: Boolean = true,
    val formatPastedText: Boolean = false,
    val enhancedHomeAndEnd: Boolean = true,
    val reselectOnLongPress: Boolean = true,
    val selectCompletionItemOnEnterForSoftKbd: Boolean = true,
    val allowFullscreen: Boolean = false,
    val scrollFling: Boolean = true,
    val overScrollEnabled: Boolean = false,
    val showVirtualKeys: Boolean = true,
    val enableDefaultBackspaceUnindent: Boolean = true,
    val enableLinePreview: Boolean = false,
    val ensureFinalNewlineOnSave: Boolean = false,
    val removeTrailingWhitespaceOnSave: Boolean = false,
    val enableSmoothTyping: Boolean = false,
    val realtimeAutocomplete: Boolean = true,
    val expandExcerptsButton: Boolean = false,
    val multiCursorModifier: Boolean = false,
    val mouseWheelZoom: Boolean = false,
    val showMinimap: Boolean = false,
    val highlightActiveLine: Boolean = true,
    val indentGuides: Boolean = true,
    val showIndentGuides: Boolean = true,
    val showIndentGuidesOnIndentedLinesOnly: Boolean = false,
    val showSelections: Boolean = true,
    val showGitDiffIndicators: Boolean = true,
    val tabBarVisible: Boolean = true,
    val tabSize: Int = 4,
    val indicatorWaveLength: Float = 18f,
    val indicatorWaveWidth: Float = 0.9f,
    val indicatorWaveAmplitude: Float = 4f,
    val fastScrollSensitivity: Float = 5f,
    val mouseWheelScrollFactor: Float = 1.2f,
    val mouseMode: MouseMode = MouseMode.Auto,
    // In milliseconds; 250 is Android's default scroll duration.
    val scrollAnimationDuration: Int = 250,
) : KlyxSettings

/**
 * When the editor shows its mouse windows and selection handles.
 */
@Serializable
enum class MouseMode {
    /**
     * Auto is the default in EditorSettings.mouseMode.
     */
    Auto,
    Always,
    Never,
}

/**
 * Renaming an entry breaks stored settings that hold the old name, because the name is what gets
 * written; KlyxMono is the default.
 */
@Serializable
enum class EditorFontFamily {
    KlyxMono,
    JetBrainsMono,
}
