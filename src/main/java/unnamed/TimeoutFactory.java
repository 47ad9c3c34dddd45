/*
 * Wraps another FetchSource so that each result it creates is wrapped in a TimedResult carrying
 * one fixed timeout. Equality and hash use both the timeout and the wrapped source.
 */
package unnamed;

public final class TimeoutFactory implements FetchSource {

    public final FetchSource source;

    public final long timeout;

    /**
     * Accepts a FiniteFetchSource, but stores and calls it only through the FetchSource interface.
     */
    public TimeoutFactory(FiniteFetchSource source, long timeout) {
        this.source = source;
        this.timeout = timeout;
    }

    @Override // unnamed.FetchSource
    public final TimeoutResult createWithTimeout(FetchRequest request) {
        TimeoutResult result = this.source.createWithTimeout(request);
        return new TimedResult(result, this.timeout);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Null and other types fail this check and return false.
        if (!(obj instanceof TimeoutFactory)) {
            return false;
        }
        TimeoutFactory other = (TimeoutFactory) obj;
        if (other.timeout != this.timeout || !ValueUtils.areEqual(other.source, this.source)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computed as source hash * 31 + Long.hashCode(timeout), the same two parts equals
        // compares.
        return Long.hashCode(this.timeout) + (this.source.hashCode() * 31);
    }
}
