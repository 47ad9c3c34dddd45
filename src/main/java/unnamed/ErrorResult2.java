/*
 * Carries a single Throwable as an immutable result value.
 */
package unnamed;

public final class ErrorResult2 {
    public final Throwable error;

    public ErrorResult2(Throwable error) {
        this.error = error;
    }
}
