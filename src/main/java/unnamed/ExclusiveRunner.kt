/*
 * Runs a block inside coroutineScope with running set, clearing it in finally even when the block
 * or a child throws; dispatchAll runs each pending call in order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class ExclusiveRunner(
    val host: RunnerHost,
    val action: Function2<Any?, Any?, Any?>,
    var listener: PendingListener?
) {
    var running = false
    val pending = PendingQueue(16)

    suspend fun runExclusive(block: suspend ExclusiveRunner.() -> Unit) {
        running = true
        try {
            coroutineScope {
                block(this@ExclusiveRunner)
            }
        } finally {
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun dispatchAll(calls: PendingCalls) {
            for (each in calls.items) {
                each.run()
            }

        }
    }
}
