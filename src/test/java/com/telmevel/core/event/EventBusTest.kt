/*
 * Tests EventBus delivery by event type and to global subscribers, that a failing subscriber does
 * not stop the others, and that subscriptions tied to a lifecycle only receive events while it is
 * started. Subscribers collect on their own coroutines. So each test first waits until the backing
 * shared flows report enough collectors, then posts, then polls its lists until the expected count
 * arrives. The lists are CopyOnWriteArrayList because collectors add to them off the test thread.
 */
package com.telmevel.core.event

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telmevel.core.event.io.FileSaveEvent
import com.telmevel.core.file.KxFile
import com.telmevel.core.settings.AppSettings
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    private val bus = EventBus()
    private val change = SettingsChangeEvent(AppSettings(), AppSettings(showFps = true))
    private val save = FileSaveEvent(KxFile("/tmp/a.txt"))

    /**
     * Polls subscriptionCount every 5 ms until count collectors are attached, failing after 5 s.
     * This ensures no post is made before the subscribers listen. The cast expects the bus's flows
     * to be MutableSharedFlow.
     */
    private fun awaitCollectors(flow: Flow<Any>, count: Int = 1) = runBlocking {
        withTimeout(5000) { while ((flow as MutableSharedFlow<Any>).subscriptionCount.value < count) delay(5) }
    }

    /**
     * Asserting right after a post would race the collectors, so this waits up to 5 s for the list
     * to reach size.
     */
    private fun <T> awaitSize(list: List<T>, size: Int) = runBlocking {
        withTimeout(5000) { while (list.size < size) delay(5) }
    }

    @Test
    fun eventsReachTheSubscribersOfTheirType() {
        val changes = CopyOnWriteArrayList<SettingsChangeEvent>()
        val saves = CopyOnWriteArrayList<FileSaveEvent>()
        val all = CopyOnWriteArrayList<Any>()
        bus.subscribe<SettingsChangeEvent> { changes += it }
        bus.registerSubscriber(object : Subscriber<FileSaveEvent> {
            override suspend fun onEvent(event: FileSaveEvent) {
                saves += event
            }
        })
        bus.subscribeGlobal { all += it }
        // subscribe<T> is awaited on the flow for Any, registerSubscriber on its own type's flow,
        // and subscribeGlobal on globalEvents. Each wait is on the flow that kind of subscriber
        // collects from.
        awaitCollectors(bus.getOrCreateFlow(Any::class))
        awaitCollectors(bus.getOrCreateFlow(FileSaveEvent::class))
        awaitCollectors(bus.globalEvents)

        // post suspends and tryPost does not. Both reach the typed subscribers and the global one,
        // which sees them in posting order.
        runBlocking { bus.post(save) }
        bus.tryPost(change)
        awaitSize(all, 2)
        awaitSize(saves, 1)
        awaitSize(changes, 1)

        assertEquals(listOf(change), changes)
        assertEquals(listOf(save), saves)
        assertEquals(listOf(save, change), all)
    }

    @Test
    fun aFailingSubscriberLeavesTheOthersRunning() {
        val received = CopyOnWriteArrayList<Any>()
        // This subscriber throws on every event. The other must still get both posts, so a failure
        // neither stops the bus nor ends the other collectors.
        bus.subscribe<FileSaveEvent> { error("subscriber failed") }
        bus.subscribe<FileSaveEvent> { received += it }
        awaitCollectors(bus.getOrCreateFlow(Any::class), 2)

        runBlocking { bus.post(save) }
        awaitSize(received, 1)
        runBlocking { bus.post(save) }
        awaitSize(received, 2)
    }

    @Test
    fun lifecycleSubscribersOnlyReceiveWhileStarted() {
        // A minimal owner whose state the test sets by hand.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        val saves = CopyOnWriteArrayList<FileSaveEvent>()
        val events = CopyOnWriteArrayList<Event>()
        bus.subscribe<FileSaveEvent>(owner) { saves += it }
        // The type is inferred as Event from the list. Of the two posted, only the settings change
        // arrives here, as the final assertion shows.
        bus.subscribe(owner, onError = {}) { events += it }
        // Idling the main looper lets the lifecycle-bound subscriptions start collecting before
        // the wait for their collectors.
        shadowOf(Looper.getMainLooper()).idle()
        awaitCollectors(bus.getOrCreateFlow(Any::class))
        awaitCollectors(bus.getOrCreateFlow(Event::class))

        runBlocking { bus.post(save); bus.post(change) }
        awaitSize(saves, 1)
        awaitSize(events, 1)

        // Dropping to CREATED ends delivery. The save posted after that, given 100 ms to arrive,
        // reaches neither list.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { bus.post(save); delay(100) }
        assertEquals(listOf(save), saves)
        assertEquals(listOf<Event>(change), events)
    }
}
