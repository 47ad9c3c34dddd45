package com.telmevel.ui.page.extension

import android.content.Context
import com.telmevel.Navigator
import com.telmevel.Route
import com.telmevel.extension.nodegraph.Extension

fun editOrViewExtension(
    context: Context,
    navigator: Navigator,
    edit: Boolean,
    filePath: String
) {
    // The program's place for the extension editor is its route; edit chooses editing or viewing.
    navigator.navigateTo(Route.EditOrViewExtension(filePath, edit))
}

/** Opens an extension's graph: editable when it was made here, read-only when installed from the store. */
internal class OpenExtensionAction(
    private val extension: Extension,
    private val context: Context,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() = editOrViewExtension(context, navigator, edit = !extension.isLocal, filePath = extension.graphFile)
}

internal class EditExtensionAction(
    private val extension: Extension,
    private val context: Context,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() = editOrViewExtension(context, navigator, edit = true, filePath = extension.graphFile)
}

internal class ViewExtensionAction(
    private val extension: Extension,
    private val context: Context,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() = editOrViewExtension(context, navigator, edit = false, filePath = extension.graphFile)
}
