/*
 * The version name and code of the running build, as composables see them.
 */
package com.telmevel.core.app

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.content.pm.PackageInfoCompat
import com.telmevel.core.ContextHolder

data class BuildInfo(val versionName: String, val versionCode: Long)

/**
 * Defaults to the installed package's version.
 */
val LocalBuildInfo = staticCompositionLocalOf {
    val context = ContextHolder.context
    /**
     * Flag 0 asks for no extra package data, and a missing versionName becomes an empty string.
     */
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    BuildInfo(info.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(info))
}
