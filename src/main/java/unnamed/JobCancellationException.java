/*
 * A cancellation exception tied to a job, with value equality over its message, job and cause. A
 * null job is treated as EmptyJob.INSTANCE in equals, hashCode and toString, so the three agree
 * with each other. No stack trace is captured. getChildJobCancellationCause returns null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements ParentNotifier {

    public final transient Job job;

    /**
     * The cause is attached only when given, because initCause may be called at most once on a
     * Throwable.
     */
    public JobCancellationException(String message, Throwable cause, JobHandle job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final Throwable getChildJobCancellationCause() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException other = (JobCancellationException) obj;
        // a missing job compares like the empty job
        if (!ValueUtils.areEqual(other.getMessage(), getMessage())
                || !ValueUtils.areEqual(other.job == null ? EmptyJob.INSTANCE : other.job, this.job == null ? EmptyJob.INSTANCE : this.job)
                || !ValueUtils.areEqual(other.getCause(), getCause())) {
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Replaces the stack trace with an empty array instead of walking the stack, so creating
        // the exception stays cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // The hash is built as (message hash * 31 + job hash) * 31 + cause hash, with 0 for a null
        // cause, from the same three parts equals compares.
        int hashCode = message.hashCode() * 31;
        Job job = this.job;
        if (job == null) {
            job = EmptyJob.INSTANCE;
        }
        int hashCode2 = (hashCode + job.hashCode()) * 31;
        Throwable cause = getCause();
        return hashCode2 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("; job=");
        Job job = this.job;
        if (job == null) {
            job = EmptyJob.INSTANCE;
        }
        // The result has the form "<super.toString()>; job=<job>", with EmptyJob.INSTANCE printed
        // when the job is null.
        sb.append(job);
        return sb.toString();
    }
}
