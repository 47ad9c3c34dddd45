/*
 * Sealed root of the events; every subclass must share this package and module.
 */
package com.telmevel.editor.event

sealed class Event
