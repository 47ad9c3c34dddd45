/*
 * Android side of the platform description: the architecture comes from os.arch, and the OS
 * version and device model come from Build.
 */
package com.telmevel.core.platform

import android.os.Build
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The architecture this process runs on, from the VM's os.arch (e.g. "aarch64", "x86_64", "i686").
 */
fun currentArchitecture(): Architecture = when (val arch = System.getProperty("os.arch").orEmpty()) {
    "aarch64", "arm64" -> Architecture.Aarch64
    "x86_64", "amd64" -> Architecture.X8664
    "x86", "i386", "i686" -> Architecture.X86
    else -> throw UnsupportedOperationException("Unsupported architecture: $arch")
}

/**
 * Throws when os.arch names an architecture that currentArchitecture does not list.
 */
fun currentPlatform(): Platform = Platform(currentOs(), currentArchitecture())

/**
 * The Android release string, the same whatever Platform it is read on.
 */
val Platform.version: String
    get() = Build.VERSION.RELEASE

val Platform.deviceModel: String
    get() = "${Build.MANUFACTURER} ${Build.MODEL}"

val LocalPlatform = staticCompositionLocalOf { Platform.current }
