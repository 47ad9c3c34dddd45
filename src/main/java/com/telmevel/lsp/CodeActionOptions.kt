package com.telmevel.lsp

import kotlinx.serialization.Serializable

/**
 * Provider options for a [CodeActionRequest].
 *
 * @property codeActionKinds CodeActionKinds that this server may return.
 *
 * The list of kinds may be generic, such as [CodeActionKind.Refactor],
 * or the server may list out every specific kind they provide.
 * @property documentation Static documentation for a
 * server's code actions.
 *
 * Documentation from the provider should be shown in the code actions menu if either:
 * - Code actions of `kind` are requested by the editor. In this case,
 * the editor will show the documentation that most closely matches the requested code action kind.
 * For example, if a code action with Refactor kind is requested,
 * the Refactor documentation will be shown.
 * - Any code actions are returned by the language server.
 * In this case, the editor will show documentation that most closely matches the returned code action kind.
 * For example, if a `CodeAction` with `Refactor.Extract` kind is returned,
 * the `Refactor` documentation will be used.
 * @property resolveProvider The server provides support to resolve additional information for a code action.
 *
 * @see CodeActionRequest
 */
@Serializable
open class CodeActionOptions(
    var codeActionKinds: List<CodeActionKind>? = null,
    var documentation: List<CodeActionKindDocumentation>? = null,
    var resolveProvider: Boolean? = null
) : WorkDoneProgressOptions()
