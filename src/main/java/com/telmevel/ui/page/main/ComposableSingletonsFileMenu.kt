package com.telmevel.ui.page.main

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telmevel.icons.Add
import com.telmevel.icons.CreateNewFolder
import com.telmevel.icons.DriveFolderUpload
import com.telmevel.icons.FileOpen
import com.telmevel.icons.Icons
import com.telmevel.icons.Save
import com.telmevel.icons.SaveAs

/**
 * A collection of composable singletons for file menu items used in the main UI.
 *
 * Each singleton provides a reusable composable for a specific menu action
 * within the file menu.
 */
internal object ComposableSingletonsFileMenu {

    /**
     * Icon used for the "Create new file" menu item.
     */
    internal val createNewFileIcon: @Composable () -> Unit = {
        Icon(Icons.Add, "Create new file")
    }

    /**
     * Text label for the "Open File..." menu item.
     */
    internal val openFileText: @Composable () -> Unit = {
        Text("Open File...")
    }

    /**
     * Icon used for the "Open File..." menu item.
     */
    internal val openFileIcon: @Composable () -> Unit = {
        Icon(Icons.FileOpen, "Open File")
    }

    /**
     * Icon used for the "Open Folder" menu item.
     */
    internal val openFolderIcon: @Composable () -> Unit = {
        Icon(Icons.DriveFolderUpload, "Open Folder")
    }

    /**
     * Text label for the "Add Folder to Project..." menu item.
     */
    internal val addFolderToProjectText: @Composable () -> Unit = {
        Text("Add Folder to Project...")
    }

    /**
     * Icon used for the "Add Folder to Project..." menu item.
     */
    internal val addFolderToProjectIcon: @Composable () -> Unit = {
        Icon(Icons.CreateNewFolder, "Add Folder to Project")
    }

    /**
     * Icon used for the "Save" menu item.
     */
    internal val saveIcon: @Composable () -> Unit = {
        Icon(Icons.Save, "Save")
    }

    /**
     * Icon used for the "Save As" menu item.
     */
    internal val saveAsIcon: @Composable () -> Unit = {
        Icon(Icons.SaveAs, "Save As")
    }

    /**
     * Icon used for the "Save All" menu item.
     */
    internal val saveAllIcon: @Composable () -> Unit = {
        Icon(Icons.Save, "Save All")
    }
}
