/*
 * Describes how a language is recognised, by path suffixes and an optional first-line regex, and
 * gives matchers a total order so they can be sorted; the regex goes through RegexSerializer when
 * serialized.
 */
package com.telmevel.editor.language

import arrow.core.compareTo
import com.telmevel.core.serializers.RegexSerializer
import kotlin.comparisons.compareValues
import kotlinx.serialization.Serializable
import kotlin.text.Regex

@Serializable
data class LanguageMatcher(
    val pathSuffixes: List<String> = emptyList(),
    @Serializable(with = RegexSerializer::class)
    val firstLinePattern: Regex? = null
) : Comparable<LanguageMatcher> {
    override fun compareTo(other: LanguageMatcher): Int {
        // A null pattern sorts before any non-null one, since compareValues puts null first; equal
        // suffix lists with both patterns null compare as 0.
        return LanguageMatcherComparator.compare(this, other)
    }
}

// Orders by path suffixes first, then by the first-line pattern text.
private val LanguageMatcherComparator =
    Comparator<LanguageMatcher> { a, b ->
        a.pathSuffixes.compareTo(b.pathSuffixes)
            .takeIf { it != 0 }
            ?: compareValues(a.firstLinePattern?.pattern, b.firstLinePattern?.pattern)
    }
