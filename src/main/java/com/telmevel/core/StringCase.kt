package com.telmevel.core

/**
 * Joins a list of words into one string.
 */
typealias CaseConverter = (List<String>) -> String

enum class StringCase {
    Camel,
    Pascal,
    Snake,
    ScreamingSnake,
    Kebab,
    Lower,
    Upper,
}
