package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlinx.serialization.Serializable

/**
 * A notebook document filter denotes a notebook document by
 * different properties. The properties will be match
 * against the notebook's URI (same as with documents)
 */
@Serializable
data class NotebookDocumentFilter(
	/**
	 * The type of the enclosing notebook.
	 */
	val notebookType: String? = null,

	/**
	 * A Uri scheme, like `file` or `untitled`.
	 */
	val scheme: String? = null,

	/**
	 * A glob pattern.
	 */
	val pattern: OneOf<String, RelativePattern>? = null,
)
