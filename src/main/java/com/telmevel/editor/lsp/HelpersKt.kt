/*
 * Looks up a language identifier by language name in languageIdentifiers, giving null when the
 * name has no entry.
 */
package com.telmevel.editor.lsp

import com.telmevel.core.app.App
import com.telmevel.core.language.languageIdentifiers

fun getLanguageIdForLanguage(languageName: String, cx: App): String? {
    return languageIdentifiers[languageName]
}
