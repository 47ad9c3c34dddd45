/*
 * Copies the source into this scope's channel through a pooled buffer until the source closes. It
 * then closes the output with the source's cause.
 */
package unnamed

internal suspend fun OutputScope.streamCopyJob(
    source: SourceHolder,
    sink: CopyProgress,
    timeoutMillis: Long?,
) {
    val pool = BufferPools.byteArrays
    val buffer = pool.borrow()
    try {
        var total = 0L
        while (!source.isClosedForRead()) {
            val copied = ChannelReads.readAvailable(source, buffer, buffer.size)
            if (copied > 0) {
                ChannelWrites.writeFully(channel, buffer, 0, copied)
                total += copied
                // Progress carries the running byte total and is sent only for a positive timeout.
                if (timeoutMillis != null && timeoutMillis > 0L) {
                    sink.handler.onProgress(total, timeoutMillis)
                }
            }
        }
        val error = source.closedCause()
        ChannelWrites.close(channel, error)
        // A clean end without any data is still reported once
        if (error == null && total == 0L) {
            if (timeoutMillis != null && timeoutMillis > 0L) {
                sink.handler.onProgress(total, timeoutMillis)
            }
        }
    } finally {
        // The buffer returns to the pool even when a read or write throws.
        pool.recycle(buffer)
    }
}
