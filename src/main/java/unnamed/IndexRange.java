/*
 * Describes a run of indices within a source span and checks its bounds as soon as it is built.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final Span source;

    public IndexRange(
            final int startIndex,
            final int size,
            final Span source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            Preconditions2.require("startIndex should be >= 0");
        }
        // Only a positive size returns early; a size of 0 or below reaches the size requirement.
        if (size > 0) {
            return;
        }
        Preconditions2.require("size should be > 0");
    }
}
