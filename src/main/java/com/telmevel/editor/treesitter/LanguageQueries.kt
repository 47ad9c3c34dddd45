package com.telmevel.editor.treesitter

import io.github.treesitter.ktreesitter.Query

/**
 * Holds one language's tree-sitter queries. Every query but highlights may be null. The queries
 * free their native side when collected (ktreesitter 0.24.1 has no Query.close).
 */
data class LanguageQueries(
    val languageName: String,
    val highlights: Query,
    val indents: Query?,
    val folds: Query?,
    val locals: Query?,
    val injections: Query?,
    val tags: Query?,
) {
    /**
     * These sets hold capture names from the locals query in insertion order. They are derived
     * from locals, so equals and hashCode leave them out.
     */
    val localDefinitions = LinkedHashSet<String>()
    val localReferences = LinkedHashSet<String>()
    val localScopes = LinkedHashSet<String>()
    val localScopeMembers = LinkedHashSet<String>()
    val localDefinitionValues = LinkedHashSet<String>()

    init {
        // Without a locals query, all five capture sets stay empty. Each recognised name goes into
        // exactly one set. Unknown names are ignored, and a repeated name is stored once.
        locals?.captureNames?.forEach { captureName ->
            when (captureName) {
                "local.definition" -> localDefinitions.add(captureName)
                "local.reference" -> localReferences.add(captureName)
                "local.scope" -> localScopes.add(captureName)
                "local.definition-value" -> localDefinitionValues.add(captureName)
                "local.scope.members" -> localScopeMembers.add(captureName)
            }
        }
    }
}

private val captureNamesField = Query::class.java.getDeclaredField("captureNames").apply { isAccessible = true }

/**
 * The query's capture names, by capture id. Public as `Query.captureNames` from ktreesitter 0.25,
 * which has no JVM release; 0.24.1 keeps the same list in a private field.
 */
@Suppress("UNCHECKED_CAST")
val Query.captureNames: List<String>
    get() = captureNamesField.get(this) as List<String>
