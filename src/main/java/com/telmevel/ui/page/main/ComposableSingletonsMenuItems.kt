/*
 * Holds ready-made composable lambdas for menu entries, as text labels and icons that a menu can
 * take as slot content. Each property is a no-argument @Composable lambda created once when the
 * object is initialized, so callers reuse one instance rather than building a new lambda on each
 * recomposition. Most labels and descriptions are fixed English strings, while the settings pair
 * reads a string resource during composition. Nothing here holds state or needs a call order.
 */
package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.core.icon.backToTab
import com.telmevel.core.icon.KlyxIcons
import com.telmevel.core.icon.pip
import com.telmevel.icons.cancel
import com.telmevel.icons.chevronRight
import com.telmevel.icons.close
import com.telmevel.icons.exitToApp
import com.telmevel.icons.extension
import com.telmevel.icons.folder
import com.telmevel.icons.help
import com.telmevel.icons.Icons
import com.telmevel.icons.keyboardCommandKey
import com.telmevel.icons.settings
import com.telmevel.icons.terminal
import com.telmevel.resources.Res
import com.telmevel.resources.settings as settingsString
import org.jetbrains.compose.resources.stringResource

/**
 * Silences unused-declaration warnings for properties that nothing in this file references.
 */
@Suppress("unused")
internal object ComposableSingletonsMenuItems {
    /**
     * A null content description marks the chevron as decorative, so accessibility services skip
     * it. chevronRightIcon below draws the same vector the same way.
     */
    val subMenuChevronIcon = @Composable {
        Icon(Icons.chevronRight, null)
    }

    val openNewWindowIcon = @Composable {
        Icon(imageVector = KlyxIcons.backToTab, contentDescription = "Open New Window")
    }

    val fileText = @Composable {
        Text(text = "File")
    }

    val fileActionsIcon = @Composable {
        Icon(imageVector = Icons.folder, contentDescription = "File Actions")
    }

    val chevronRightIcon = @Composable {
        Icon(imageVector = Icons.chevronRight, contentDescription = null)
    }

    val terminalText = @Composable {
        Text(text = "Terminal")
    }

    val terminalIcon = @Composable {
        Icon(imageVector = Icons.terminal, contentDescription = "Terminal")
    }

    /**
     * stringResource resolves during composition, so the label follows the current resource locale
     * rather than a fixed string.
     */
    val settingsText = @Composable {
        Text(text = stringResource(Res.string.settingsString))
    }

    /**
     * Uses the same resource as settingsText, so the spoken description matches the visible label.
     */
    val settingsIcon = @Composable {
        Icon(imageVector = Icons.settings, contentDescription = stringResource(Res.string.settingsString))
    }

    val openCommandPaletteIcon = @Composable {
        Icon(imageVector = Icons.keyboardCommandKey, contentDescription = "Open Command Palette")
    }

    val extensionsIcon = @Composable {
        Icon(imageVector = Icons.extension, contentDescription = "Extensions")
    }

    val closeProjectText = @Composable {
        Text(text = "Close Project")
    }

    val closeProjectIcon = @Composable {
        Icon(imageVector = Icons.cancel, contentDescription = "Close Project")
    }

    val closeEditorText = @Composable {
        Text(text = "Close Editor")
    }

    val closeEditorIcon = @Composable {
        Icon(imageVector = Icons.close, contentDescription = "Close Editor")
    }

    /**
     * Draws the pip vector from KlyxIcons, not from the Icons set that most entries use.
     */
    val closeWindowIcon = @Composable {
        Icon(imageVector = KlyxIcons.pip, contentDescription = "Close Window")
    }

    val helpText = @Composable {
        Text(text = "Help")
    }

    val helpIcon = @Composable {
        Icon(imageVector = Icons.help, contentDescription = "Help")
    }

    val quitAppIcon = @Composable {
        Icon(imageVector = Icons.exitToApp, contentDescription = "Quit App")
    }
}
