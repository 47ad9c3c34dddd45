/*
 * Mutable holder pairing a job with its load phase; both start null.
 */
package unnamed;

public final class LoadStateHolder {
    public TextStateHolder job;
    public LoadPhase state;
}
