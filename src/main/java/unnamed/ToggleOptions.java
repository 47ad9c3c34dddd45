/*
 * Turns on each option when its bit is clear: flags 0 sets both, and flags 3 sets neither.
 */
package unnamed;

public abstract class ToggleOptions {
    public final boolean sticky;
    public final boolean verbose;

    public ToggleOptions(int flags) {
        boolean sticky = (flags & 1) == 0;
        boolean verbose = (flags & 2) == 0;
        this.sticky = sticky;
        this.verbose = verbose;
    }
}
