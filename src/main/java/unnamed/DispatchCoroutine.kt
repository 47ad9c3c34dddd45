/*
 * Runs one of several kinds of work chosen by kind, casting arg to the type that kind expects.
 * Kinds 0 and 1 call the argument directly. Kind 2 consumes a tagged value from a ValueHolder and,
 * when a host exists and both text and value are non-empty, switches to the host's dispatcher with
 * an ActionBlock wrapping a Label. Any other kind suspends, leaving its continuation on the
 * request.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class DispatchCoroutine(
    val kind: Int,
    val arg: Any
) {
      suspend fun run(): Any? {
            return when(kind) {
                  0 -> {
                        (arg as Dispatchable).dispatch()
                        Unit
                  }
                  // Kind 1 returns the callback's own result instead of Unit.
                  1 -> {
                        (arg as UnitCallback).invoke()
                  }
                  2 -> {
                        val holder = arg as ValueHolder
                        // Loading runs before consume, so the pair reflects pending state just
                        // loaded.
                        holder.loadPending()

                        val pair: Pair<String, ValueWithTag>? = ValueHolder.consume(holder)

                        if (pair != null) {
                              // This local kind shadows the property and holds the pair's text.
                              val kind = pair.first
                              val tagObj = pair.second

                              val exchange = tagObj.value


                              holder.host?.let { outer ->

                                    // Only for non-empty text and a value that is not empty
                                    if (!kind.isNullOrEmpty() && !ValueWithTag.isEmpty(exchange)) {

                                          val work = Label(
                                                outer,
                                                kind,
                                                exchange,
                                                null,
                                                2
                                          )

                                          ContextSwitcher.switch(outer.dispatcher, ActionBlock(outer,work, null, 18))
                                    }
                              }
                        }

                        // Done is set whether or not a pair was consumed or work dispatched.
                        holder.done = true
                        Unit
                  }
                  else -> {
                        val request = arg as FallbackRequest
                        // The flag is raised and the continuation stored before suspension
                        // completes; cancelling the caller ends this call with
                        // CancellationException.
                        suspendCancellableCoroutine<Unit> { cont ->
                              request.status.active.value = true
                              request.continuation = cont
                        }

                        Unit
                  }
            }
      }

}
