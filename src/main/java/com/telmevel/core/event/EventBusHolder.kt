package com.telmevel.core.event

/**
 * The application's event bus, as its component's container keeps it.
 */
class EventBusHolder(val bus: EventBus)
