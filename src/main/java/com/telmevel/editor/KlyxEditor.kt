package com.telmevel.editor

import android.content.Context
import android.util.AttributeSet
import io.github.rosemoe.sora.widget.CodeEditor

/**
 * The editor view of the sora kind.
 */
class KlyxEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CodeEditor(context, attrs)
