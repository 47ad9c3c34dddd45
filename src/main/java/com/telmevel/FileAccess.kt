package com.telmevel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.telmevel.core.ContextHolder

/**
 * Asks for storage access from the current activity: the all-files access screen on API 30 and
 * later, the read and write permissions below.
 */
fun requestFileAccessPermission() {
    val activity = ContextHolder.currentActivity()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        openAllFilesAccessSettings(activity)
    } else {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0
        )
    }
}

/**
 * The system screen where the user grants this app access to all files.
 */
fun openAllFilesAccessSettings(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${activity.packageName}"))
    )
}
