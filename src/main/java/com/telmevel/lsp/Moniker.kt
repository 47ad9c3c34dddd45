package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * A moniker represents a symbol that can be referenced from outside a project.
 */
@Serializable
public data class Moniker(
    /** The scheme of the moniker. */
    val scheme: String,
    /** The identifier of the moniker. */
    val identifier: String,
    /** The scope in which the moniker is unique. */
    val unique: UniquenessLevel,
    /** The moniker kind if known. */
    val kind: MonikerKind?,
)
