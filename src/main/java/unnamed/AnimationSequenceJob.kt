/*
 * Runs one channel step chosen by kind: send a float of 1.0, reset the time and stop running, or
 * wait for a time or float value.
 */
package unnamed

internal suspend fun animationSequenceJob(
    kind: Int,
    host: AnimationHost,
) {
    when (kind) {
        0 -> {
            host.floatChannel.send(1.0f)
        }
        1 -> {
            host.timeChannel.send(TimestampHolder(0L))
            host.setTime(0L)
            host.setRunning(false)
        }
        2 -> {
            host.timeChannel.receive()
        }
        else -> {
            host.floatChannel.receive()
        }
    }
}
