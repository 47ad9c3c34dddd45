package com.telmevel.nodegraph.core

import androidx.compose.ui.graphics.Color

object StandardNodeColors {
    /** Header colours of the node kinds. */
    object Headers {
        val Flow: Color = Color(0xFF2979FF)
        val Pure: Color = Color(0xFF2E7D32)
        val Event: Color = Color(0xFFC62828)
    }
}
