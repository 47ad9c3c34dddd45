/*
 * Pairs an OS and an architecture; each instance, copies included, builds its own Default and Main
 * scopes, which data-class equality ignores.
 */
package com.telmevel.core.platform

data class Platform(
    val os: Os,
    val architecture: Architecture,
) {
    val backgroundScope: BackgroundScope = BackgroundScope.default()
    val foregroundScope: ForegroundScope = ForegroundScope()

    override fun toString(): String = "$os ($architecture)"

    companion object {
        val current: Platform get() = currentPlatform()
    }
}
