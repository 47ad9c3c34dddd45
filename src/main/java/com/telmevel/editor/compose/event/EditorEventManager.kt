package com.telmevel.editor.compose.event

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * One flow of events per event class; [scope] is the editor's scope, for collecting them.
 */
class EditorEventManager(val scope: CoroutineScope) {
    private val flows = ConcurrentHashMap<KClass<out EditorEvent>, MutableSharedFlow<EditorEvent>>()

    fun getOrCreateFlow(type: KClass<out EditorEvent>): SharedFlow<EditorEvent> =
        flows.getOrPut(type) { MutableSharedFlow(extraBufferCapacity = 64) }

    /**
     * Events posted while nobody collects their class are dropped.
     */
    fun post(event: EditorEvent) {
        flows[event::class]?.tryEmit(event)
    }
}
