/*
 * Debounces a suspending source. Values collected from the action pass through a produced channel,
 * and each is handed to state.handle only after a full interval passes with no newer value. A
 * select loop races the timeout against the next receive, so a new value replaces the pending one
 * and restarts the wait. Null travels as EMPTY and is unboxed before handling; NONE marks a closed
 * source and ends the loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class DebounceFlow(
    val flowAction: FlowAction,
    val action: SuspendAction
) {
      suspend operator fun invoke(context: CoroutineScope, state: ActionState) {
            val interval = 1000L

            // Source values travel through a channel; null is boxed as EMPTY
            val actionChannel = context.produce<Any> {
                  action.collect { value -> send(value ?: SourceMarker.EMPTY) }
            }

            // Pending value: null means nothing is waiting, EMPTY means a waiting null, NONE means
            // the channel has closed.
            var gatedValue: Any? = null

            while (true) {
                  if (gatedValue == SourceMarker.NONE) return

                  if (gatedValue != null) {
                        if (interval < 0L) {
                              Logger.warn("Debounce timeout should not be negative")
                              return
                        }

                        if (interval == 0L) {
                              val output = if (gatedValue == SourceMarker.EMPTY) {
                                    null
                              } else {
                                    gatedValue
                              }

                              state.handle(output)
                              gatedValue = null
                        }
                  }

                  select<Unit> {
                        // A pending value is emitted once the interval passes without a newer one
                        if (gatedValue != null) {
                              // The timeout clause is registered only while a value is pending, so
                              // an idle loop just waits on the channel.
                              onTimeout(interval) {
                                    state.handle(if (gatedValue == SourceMarker.EMPTY) null else gatedValue)
                                    gatedValue = null
                              }
                        }
                        actionChannel.onReceiveCatching { result ->
                              if (result.isSuccess) {
                                    // Each received value overwrites the pending one, so values at
                                    // 0 ms and 600 ms yield a single handle of the second, at
                                    // about 1600 ms.
                                    gatedValue = result.getOrNull()
                              } else {
                                    // A failed producer rethrows its exception here, ending the
                                    // loop without handling the pending value.
                                    result.exceptionOrNull()?.let { throw it }
                                    // On a normal close the last pending value is still emitted
                                    if (gatedValue != null) {
                                          state.handle(if (gatedValue == SourceMarker.EMPTY) null else gatedValue)
                                    }
                                    gatedValue = SourceMarker.NONE
                              }
                        }
                  }
            }
      }

}
