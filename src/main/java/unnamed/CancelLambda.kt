package unnamed

import kotlinx.coroutines.Job

/**
 * Ends a bus subscription when the job it belongs to completes (kind 0).
 */
class CancelLambda(private val subscription: Job, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        subscription.cancel()
    }
}
