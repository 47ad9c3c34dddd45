/*
 * Turns editor activity into a stream of Unit ticks that a coroutine producer sends to its
 * collector. The produce extension picks a listener setup by the editor state's concrete type and
 * builds a matching release action. It then sends one tick and suspends until the channel closes.
 */
package com.telmevel.viewmodel

import com.telmevel.editor.ComposeEditorState
import com.telmevel.editor.EditorState
import com.telmevel.editor.KlyxEditor
import com.telmevel.editor.SoraEditorState
import com.telmevel.editor.compose.event.TextChangeEvent
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EventManager
import io.github.rosemoe.sora.event.SubscriptionReceipt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Registers listeners for undo/redo-relevant events and produces a tick when any occur.
 */
internal class UndoRedoEventProducer(
    private val editorState: EditorState,
) {
    suspend fun ProducerScope<Unit>.produce() {
        // trySend never suspends, so a full or closed channel drops the tick instead of blocking
        // the listener.
        val emitTick: () -> Unit = { trySend(Unit) }

        // What the producer stops once its collector cancels.
        val release: () -> Unit = when (editorState) {
            is ComposeEditorState -> editorState.state.run {
                // Collection runs in the event manager's own scope
                val job = eventManager.scope.launch(Dispatchers.Default) {
                    // Every text change collected here sends one tick until release cancels the
                    // job.
                    eventManager.getOrCreateFlow(TextChangeEvent::class)
                        .filter { it is TextChangeEvent }
                        .collect { emitTick() }
                }
                ({ job.cancel() })
            }

            is SoraEditorState -> {
                val onContentChange = { event: ContentChangeEvent ->
                    com.telmevel.editor.event.ContentChangeEvent(
                        changedText = event.changedText,
                    )
                    emitTick()
                }
                // Stays null until the subscription runs with an editor; a later run replaces it,
                // so release unsubscribes only the last receipt.
                var receipt: SubscriptionReceipt<ContentChangeEvent>? = null
                val subscription = { editor: KlyxEditor ->
                    receipt = editor.subscribeAlways(
                        ContentChangeEvent::class.java,
                        EventManager.NoUnsubscribeReceiver { event -> onContentChange(event) }
                    )
                }
                editorState.state.addSubscription(subscription)
                ({ editorState.state.removeSubscription(subscription); receipt?.unsubscribe() })
            }
        }

        // This first tick lets the collector read the flags once before any edit happens.
        emitTick()
        // Runs release when the collector cancels or the channel closes.
        awaitClose(release)
    }
}
