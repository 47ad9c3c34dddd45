/*
 * Runs a completion request's worker on the Default dispatcher. If the request is still current,
 * it then flushes queued updates or posts step 1, and always posts step 2. Cancellations are
 * logged or ignored, and other failures are logged, so nothing is rethrown.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.autoCompletionJob(
    completion: CompletionController,
    requestId: Long,
    windowHost: WindowHost,
    anchor: AnchorProvider,
    layoutHost: LayoutHost,
    extras: Bundle?,
) {
    try {
        // The worker is the block here, so this suspends until it returns.
        withContext(
            Dispatchers.Default,
            AutoCompletionWorker(windowHost, anchor, layoutHost, completion, extras, null)
        )

        // Results of an outdated request are dropped
        if (isActive && completion.activeRequestId == requestId) {

            // A flush is posted only when either queue has items and none is scheduled yet.
            if (completion.pendingUpdates.primaryQueue.size + completion.pendingUpdates.secondaryQueue.size > 0) {
                if (!completion.pendingUpdates.flushScheduled) {
                    completion.pendingUpdates.handler.post(QueueFlush(6, completion.pendingUpdates))
                }
            } else {
                MainThread.handler.post(DeferredPost(completion, 1))
            }
            MainThread.handler.post(DeferredPost(completion, 2))
        }
    } catch (e: JobCancelledError) {
        Log.v("AutoCompletionWindow", "Completion is cancelled")
    } catch (e: CancellationException) {
    } catch (e: Throwable) {
        Log.e("AutoCompletionWindow", "Completion failed", e)
    }
}
