/*
 * Tracks prefetch work for a non-empty list of states, with one list slot per state; an empty list
 * is reported through Preconditions2.fail after the array exists.
 */
package unnamed;

import java.util.List;

public final class PrefetchController {
    public final List states;
    public final PrefetchHost owner;
    public int activeCount;
    public boolean enabled;
    public final List[] prefetchLists;
    public int currentIndex;

    public PrefetchController(PrefetchHost owner, List states) {
        this.owner = owner;
        this.states = states;
        this.prefetchLists = new List[states.size()];
        if (states.isEmpty()) {
            Preconditions2.fail("NestedPrefetchController shouldn't be created with no states");
        }

    }
}
