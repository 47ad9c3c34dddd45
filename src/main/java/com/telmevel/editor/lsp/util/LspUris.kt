package com.telmevel.editor.lsp.util

import com.telmevel.core.file.KxFile
import com.telmevel.editor.language.LanguageName
import com.telmevel.editor.language.LanguageRegistry
import com.telmevel.project.Worktree
import java.io.File

/**
 * The file's `file:///` URI, as language servers write it.
 */
fun KxFile.getUriString(): String = File(absolutePath).toPath().toUri().toString()

fun Worktree.getUriString(): String = rootFile.getUriString()

/**
 * The LSP id of the file's language; "plaintext" for a file of no known language.
 */
fun KxFile.getLanguageId(): String =
    LanguageRegistry.languageId(LanguageRegistry.languageForFile(name) ?: LanguageName("Plain Text"))
