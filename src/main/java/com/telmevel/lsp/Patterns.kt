package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import com.telmevel.lsp.types.asLeft
import com.telmevel.lsp.types.asRight
import com.telmevel.lsp.types.isLeft
import com.telmevel.lsp.types.isRight

public fun WorkspaceFolder.asBaseUri(): BaseUri {
    return asLeft()
}

public fun String.asBaseUri(): BaseUri {
    return asRight()
}

/**
 * A workspace folder sits on the left and a plain URI string on the right. Each asBaseUri overload
 * picks its side.
 */
public typealias BaseUri = OneOf<WorkspaceFolder, String>

/**
 * The string pattern, or `null` if this is a relative pattern.
 */
public val OneOf<String, RelativePattern>.pattern: String?
    get() = if (isLeft) (this as OneOf.Left<String>).value else null

/**
 * The relative pattern, or `null` if this is a string pattern.
 */
public val OneOf<String, RelativePattern>.relativePattern: RelativePattern?
    get() = if (isRight) (this as OneOf.Right<RelativePattern>).value else null

/**
 * This works as a constructor. A string goes on the left, so pattern returns it and
 * relativePattern returns null.
 */
public fun GlobPattern(pattern: String): OneOf<String, RelativePattern> = pattern.asLeft()

public fun GlobPattern(pattern: RelativePattern): OneOf<String, RelativePattern> = pattern.asRight()
