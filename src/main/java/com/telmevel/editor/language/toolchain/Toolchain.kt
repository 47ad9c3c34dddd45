package com.telmevel.editor.language.toolchain

import com.telmevel.editor.language.LanguageName
import com.telmevel.editor.language.manifest.ManifestName

/**
 * A toolchain of a language (an interpreter or SDK) found at [path].
 */
data class Toolchain(
    val name: String,
    val path: String,
    val languageName: LanguageName,
)

/**
 * The toolchains found for a path, and the one used when none is chosen.
 */
data class ToolchainList(
    val toolchains: List<Toolchain>,
    val default: Toolchain? = null,
)

/**
 * What a language calls its toolchains, and the manifest file that marks a project of it.
 */
data class ToolchainMetadata(
    val term: String,
    val manifestName: ManifestName,
)
