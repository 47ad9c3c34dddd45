package com.telmevel.core.event

/**
 * The common supertype of bus events that subscribers read through the Event flow.
 */
interface Event
