package com.telmevel.core.platform

import android.os.Build
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The architecture of the first ABI the device supports.
 */
fun currentArchitecture(): Architecture = when (val abi = Build.SUPPORTED_ABIS.firstOrNull()) {
    "arm64-v8a" -> Architecture.Aarch64
    "x86" -> Architecture.X86
    "x86_64" -> Architecture.X8664
    else -> throw UnsupportedOperationException("Unsupported ABI: $abi")
}

fun currentPlatform(): Platform = Platform(currentOs(), currentArchitecture())

val Platform.version: String
    get() = Build.VERSION.RELEASE

val Platform.deviceModel: String
    get() = "${Build.MANUFACTURER} ${Build.MODEL}"

val LocalPlatform = staticCompositionLocalOf { Platform.current }
