/*
 * Holds three mutable maps of cached adapters: lists per language, entries by string key, and
 * lazily built factories.
 */
package com.telmevel.editor.language

internal class LanguageRegistryState(
    val lspAdapters: MutableMap<LanguageName, MutableList<CachedLspAdapter>> = mutableMapOf(),
    val allLspAdapters: MutableMap<String, CachedLspAdapter> = mutableMapOf(),
    val availableLspAdapters: MutableMap<String, () -> CachedLspAdapter> = mutableMapOf(),
)
