/*
 * Turns a list of words into one string in a chosen case, and from maps each StringCase to its
 * converter lambda. Words are joined as given: only a first letter may be raised, or the whole
 * result for the upper variants.
 */
package com.telmevel.core

object CaseConverters {

    val camel: CaseConverter = { words ->
        buildString {
            append(words.first())
            append(
                words.drop(1).joinToString("") {
                    it.replaceFirstChar { c -> c.uppercase() }
                }
            )
        }
    }

    val pascal: CaseConverter = { words ->
        words.joinToString("") {
            it.replaceFirstChar { c -> c.uppercase() }
        }
    }

    val snake: CaseConverter = { words ->
        words.joinToString("_")
    }

    val screamingSnake: CaseConverter = { words ->
        words.joinToString("_").uppercase()
    }

    val kebab: CaseConverter = { words ->
        words.joinToString("-")
    }

    val lower: CaseConverter = { words ->
        words.joinToString("")
    }

    val upper: CaseConverter = { words ->
        words.joinToString("").uppercase()
    }

    fun from(case: StringCase) = when (case) {
        StringCase.Camel -> camel
        StringCase.Pascal -> pascal
        StringCase.Snake -> snake
        StringCase.ScreamingSnake -> screamingSnake
        StringCase.Kebab -> kebab
        StringCase.Lower -> lower
        StringCase.Upper -> upper
    }

}
