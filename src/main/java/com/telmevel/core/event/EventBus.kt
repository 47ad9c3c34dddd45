package com.telmevel.core.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telmevel.core.logging.defaultLogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app-wide event bus. An event posted here reaches the flow of every registered type it is an
 * instance of (its own class, its supertypes such as [Event] or [Any]) and [globalEvents].
 */
class EventBus(config: BusConfig = BusConfig()) {
    // A failing subscriber is reported and ends alone; the other subscribers keep running.
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + config.dispatchMode.dispatcher + CoroutineExceptionHandler { _, e -> defaultLogger.error("An event subscriber failed", e) }
    )

    private val bufferPolicy = config.bufferPolicy

    val subscribers: MutableMap<KClass<*>, Job> = ConcurrentHashMap()

    private val flows = ConcurrentHashMap<KClass<*>, MutableSharedFlow<Any>>()

    private val mutableGlobalEvents = MutableSharedFlow<Any>(extraBufferCapacity = BUFFER_CAPACITY, onBufferOverflow = bufferPolicy)

    val globalEvents: Flow<Any> = mutableGlobalEvents

    fun getOrCreateFlow(type: KClass<*>): Flow<Any> =
        flows.getOrPut(type) { MutableSharedFlow(extraBufferCapacity = BUFFER_CAPACITY, onBufferOverflow = bufferPolicy) }

    suspend fun post(event: Any) {
        flowsFor(event).forEach { it.emit(event) }
        mutableGlobalEvents.emit(event)
    }

    /**
     * Posts without suspending; returns false when a buffer was full and the event was dropped there.
     */
    fun tryPost(event: Any): Boolean =
        flowsFor(event).map { it.tryEmit(event) }.all { it } and mutableGlobalEvents.tryEmit(event)

    private fun flowsFor(event: Any) = flows.filterKeys { it.isInstance(event) }.values

    inline fun <reified T : Any> subscribe(noinline onEvent: suspend (T) -> Unit): Job =
        launchSubscriber { if (it is T) onEvent(it) }.also { subscribers[T::class] = it }

    @PublishedApi
    internal fun launchSubscriber(onEvent: suspend (Any) -> Unit): Job =
        scope.launch { SubscribeAction(this@EventBus, onEvent).run() }

    fun <T : Any> subscribe(type: KClass<T>, onEvent: suspend (T) -> Unit): Job =
        launchSubscriber { if (type.isInstance(it)) onEvent(type.cast(it)) }.also { subscribers[type] = it }

    // Started in place, so the subscriber collects before this returns and misses no later post.
    fun subscribeGlobal(onEvent: suspend (Any) -> Unit): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) { GlobalEventSubscriber(this@EventBus, onEvent).run() }

    inline fun <reified T : Any> subscribe(
        lifecycleOwner: LifecycleOwner,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        noinline onEvent: suspend (T) -> Unit,
    ): Job = lifecycleOwner.lifecycleScope.launch {
        SubscribeLifecycleBlock(lifecycleOwner, minActiveState, this@EventBus) { if (it is T) onEvent(it) }.run()
    }.also { subscribers[T::class] = it }

    fun subscribe(
        lifecycleOwner: LifecycleOwner,
        minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
        onError: suspend (Throwable) -> Unit,
        onEvent: suspend (Event) -> Unit,
    ): Job = lifecycleOwner.lifecycleScope.launch {
        SubscribeWithErrorHandlingBlock(lifecycleOwner, minActiveState, this@EventBus, onError, onEvent)(this)
    }.also { subscribers[Event::class] = it }

    init {
        config.handlers.forEach { subscribeGlobal(it) }
    }

    companion object {
        private const val BUFFER_CAPACITY = 64

        val INSTANCE: EventBus = EventBus()
    }
}
