/*
 * Selects a version: Pin carries a fixed one, Latest the latest one.
 */
package com.telmevel.core.noderuntime

interface VersionStrategy {
    data class Pin(val pinnedVersion: String) : VersionStrategy
    data class Latest(val latestVersion: String) : VersionStrategy
}
