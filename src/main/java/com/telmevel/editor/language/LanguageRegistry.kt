package com.telmevel.editor.language

import com.telmevel.core.language.languageIdentifiers
import com.telmevel.core.noderuntime.NodeBinaryOptions
import com.telmevel.core.noderuntime.NodeRuntime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The languages the editor knows (matched by file suffix) and the language servers of each: those
 * that enabled extensions declare first, then the built-in ones.
 */
object LanguageRegistry {
    /** The options the npm servers' node runtime is chosen by. */
    val nodeOptions = MutableStateFlow(NodeBinaryOptions())
    private val state = LanguageRegistryState()
    private val matchers = mutableMapOf<LanguageName, LanguageMatcher>()

    init {
        // The terminal environment's variables (prootEnvVars) are at hand from the start.
        val nodeRuntime = NodeRuntime(nodeOptions, CompletableDeferred(Unit))
        val typescript = CachedLspAdapter(
            name = "typescript-language-server",
            installer = NpmLspInstaller(nodeRuntime, "typescript-language-server", "lib/cli.mjs", "typescript-language-server", listOf("typescript")),
            initializationOptions = buildJsonObject {
                putJsonObject("preferences") {
                    put("includeInlayParameterNameHints", "all")
                    put("includeInlayVariableTypeHints", true)
                    put("includeInlayFunctionLikeReturnTypeHints", true)
                }
            },
        )
        val css = CachedLspAdapter(
            name = "vscode-css-language-server",
            installer = NpmLspInstaller(nodeRuntime, "vscode-langservers-extracted", "bin/vscode-css-language-server", "vscode-css-language-server"),
        )
        register("TypeScript", listOf("ts", "mts", "cts"), typescript)
        register("TSX", listOf("tsx"), typescript)
        register("JavaScript", listOf("js", "mjs", "cjs"), typescript)
        register("JSX", listOf("jsx"), typescript)
        register("CSS", listOf("css"), css)
        register("SCSS", listOf("scss"), css)
        register("Less", listOf("less"), css)
    }

    private fun register(name: String, pathSuffixes: List<String>, adapter: CachedLspAdapter) {
        matchers[LanguageName(name)] = LanguageMatcher(pathSuffixes)
        state.lspAdapters.getOrPut(LanguageName(name)) { mutableListOf() } += adapter
        state.allLspAdapters[adapter.name] = adapter
    }

    /**
     * Puts [adapter] before the language servers of the language named [name]; false when no
     * language has that name.
     */
    fun registerLspAdapter(name: LanguageName, adapter: CachedLspAdapter): Boolean {
        val adapters = state.lspAdapters[name] ?: return false
        adapters.add(0, adapter)
        return true
    }

    /**
     * Takes [adapter] out of the language servers of every language.
     */
    fun removeLspAdapter(adapter: CachedLspAdapter) {
        state.lspAdapters.values.forEach { it.remove(adapter) }
    }

    /**
     * The language of a file with this name, or null.
     */
    fun languageForFile(fileName: String): LanguageName? = matchers.entries
        .firstOrNull { (_, matcher) -> matcher.pathSuffixes.any { fileName.endsWith(".$it") } }?.key

    /**
     * The language servers of the language with this LSP id.
     */
    fun lspAdapters(languageId: String): List<CachedLspAdapter> = state.lspAdapters.entries
        .firstOrNull { (name, _) -> languageId(name) == languageId }?.value.orEmpty()

    fun languageId(name: LanguageName): String = languageIdentifiers[name.value] ?: name.lspId()
}
