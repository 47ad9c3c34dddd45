/*
 * A mutable selection holder: it counts as set when visible or when both indices are non-negative,
 * and clear resets both to -1 and hides it.
 */
package unnamed;

public final class SelectionState {
    public int start;
    public int end;
    public boolean visible;

    public final boolean isSet() {
        return visible || (start >= 0 && end >= 0);
    }

    public final void clear() {
        start = -1;
        end = -1;
        visible = false;
    }
}
