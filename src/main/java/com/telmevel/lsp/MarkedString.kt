/*
 * Aliases a deprecated value that holds either a String (Left) or a CodeBlock (Right). The getters
 * return the held side when the is-check confirms its subtype, and null otherwise.
 */
package com.telmevel.lsp

import com.telmevel.lsp.types.OneOf
import kotlin.ReplaceWith

@Deprecated(
    message = "use MarkupContent instead.",
    replaceWith = ReplaceWith("MarkupContent")
)
public typealias MarkedString = OneOf<String, CodeBlock>

public val OneOf<String, CodeBlock>.codeBlock: CodeBlock?
    get() {
        if (isCodeBlock()) {
            // The cast cannot fail, because isCodeBlock has just confirmed Right.
            return (this as OneOf.Right).value
        }
        return null
    }

public val OneOf<String, CodeBlock>.markdownString: String?
    get() {
        if (isMarkdownString()) {
            return (this as OneOf.Left).value
        }
        return null
    }

public fun OneOf<String, CodeBlock>.isCodeBlock(): Boolean = this is OneOf.Right

public fun OneOf<String, CodeBlock>.isMarkdownString(): Boolean = this is OneOf.Left
