/*
 * Compile-time URLs for the project docs, the keyboard shortcuts page and the new-issue form.
 */
package com.telmevel.core

const val DOCS_URL = "https://code.example/sample-dev/sample/tree/main/docs"
const val KEYBOARD_SHORTCUTS_URL = "https://code.example/sample-dev/sample/blob/main/docs/keyboard-shortcuts.md"
const val REPORT_ISSUE_URL = "https://code.example/sample-dev/sample/issues/new/choose"
