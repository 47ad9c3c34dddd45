/*
 * Pairs a scroll position state with a text state holder so both can be passed around as one
 * value; both references are fixed at construction.
 */
package unnamed;

public final class LazyStateHolder {
    public final ScrollPositionState scrollState;
    public final TextStateHolder itemsState;

    public LazyStateHolder(ScrollPositionState scrollState, TextStateHolder itemsState) {
        this.scrollState = scrollState;
        this.itemsState = itemsState;
    }
}
