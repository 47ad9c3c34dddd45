/*
 * Callback interface in which only computeDelay must be implemented; the await hooks default to a
 * PackedLong of 0 and consumeBefore to 0.
 */
package unnamed;

public interface TimedWaiter {
    default Object awaitBefore(long value, Continuation continuation) {
        return new PackedLong(0L);
    }

    default Object awaitAfter(long consumed, long available, Continuation continuation) {
        return new PackedLong(0L);
    }

    long computeDelay(long delay, long windowMs, int unit);

    default long consumeBefore(int source, long value) {
        return 0L;
    }
}
