package com.telmevel.core.event

import com.telmevel.core.app.App
import com.telmevel.core.app.globalOf

/**
 * Hands out the bus the application put into its component's container.
 */
object EventBusProvider {
    @JvmField
    val lazyBus: Lazy<EventBus> = lazy { globalOf<App>().container.get<EventBusHolder>().bus }

    @JvmStatic
    fun getBus(): EventBus = lazyBus.value
}
