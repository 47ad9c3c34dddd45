/*
 * Repeats an inner animation spec by mapping the overall play time onto a time within one period
 * and passing value and velocity lookups to that spec. A period is the inner spec's o() plus k(),
 * scaled to nanoseconds, and a start offset shifts play time forward. Unless the mode is Restart,
 * odd periods run backwards.
 */
package unnamed;

public final class RepeatingAnimationSpec implements ao4 {
    public final zn4 spec;
    public final v93 repeatMode;
    public final long durationNanos;
    public final long delayNanos;

    public RepeatingAnimationSpec(zn4 spec, v93 repeatMode, long delayMillis) {
        this.spec = spec;
        this.repeatMode = repeatMode;

        int delay = spec.k();
        int duration = spec.o();

        // The int sum is widened when multiplied by 1,000,000L; the offset is scaled from
        // milliseconds the same way.
        this.durationNanos = (duration + delay) * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    public final long getRepeatedTime(long playTimeNanos) {
        long offsetTime = playTimeNanos + delayNanos;
        if (offsetTime <= 0) {
            return 0L;
        }

        // Iterations are capped at 2, matching the three periods getDurationNanos reports. With a
        // 100 ms period and no offset, 250 ms gives iters 2 and returns 50 ms; in a non-Restart
        // mode, 150 ms gives odd iters 1 and returns 2 × 100 − 150 = 50 ms counted back.
        long iters = Math.min(offsetTime / durationNanos, (long) 2);
        boolean shouldReverse = repeatMode != v93.Restart && (iters % 2 != 0);

        if (shouldReverse) {
            return (iters + 1) * durationNanos - offsetTime;
        }

        return offsetTime - iters * durationNanos;
    }

    public final ag getWrappedValue(long playTimeNanos, ag start, ag end, ag startVelocity) {
        if (playTimeNanos + delayNanos > durationNanos) {
            return getVelocityFromNanos(durationNanos - delayNanos, start, end, startVelocity);
        }
        return end;
    }

    @Override
    public final long getDurationNanos(ag start, ag end, ag initialValue) {
        // Three full periods less the offset, so the shifted time ends at exactly three periods.
        return 3L * durationNanos - delayNanos;
    }

    @Override
    public final ag getVelocityFromNanos(long playTimeNanos, ag start, ag end, ag startVelocity) {
        long repeatedTime = getRepeatedTime(playTimeNanos);

        ag wrappedEnd = getWrappedValue(playTimeNanos, start, startVelocity, end);
        return spec.getVelocityFromNanos(repeatedTime, start, end, wrappedEnd);
    }

    @Override
    public final ag getValueFromNanos(long playTimeNanos, ag start, ag end, ag startVelocity) {
        long repeatedTime = getRepeatedTime(playTimeNanos);

        ag wrappedEnd = getWrappedValue(playTimeNanos, start, startVelocity, end);
        return spec.getValueFromNanos(repeatedTime, start, end, wrappedEnd);
    }
}
