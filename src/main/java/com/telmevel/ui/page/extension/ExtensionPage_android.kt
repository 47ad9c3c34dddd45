package com.telmevel.ui.page.extension

import android.content.Context
import android.content.Intent
import com.telmevel.Navigator
import com.telmevel.activities.EditExtensionActivity

fun editOrViewExtension(
    context: Context,
    navigator: Navigator,
    edit: Boolean,
    filePath: String
) {
    // Extra names are plain strings, so any reader of this intent must use exactly "edit" and
    // "filePath".
    val intent = Intent(context, EditExtensionActivity::class.java).apply {
        putExtra("edit", edit)
        putExtra("filePath", filePath)
    }
    context.startActivity(intent)
}
