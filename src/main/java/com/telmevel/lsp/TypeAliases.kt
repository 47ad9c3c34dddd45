package com.telmevel.lsp

/** A URI of a document, as a string. */
typealias DocumentUri = String

/** An identifier referring to a change annotation managed by a workspace edit. */
typealias ChangeAnnotationIdentifier = String

/** An inclusive start and exclusive end offset, as `[start, end]`. */
typealias OffsetRange = List<UInt>
