/*
 * Keeps a CanvasPainter key, a map of entries and a timestamp together in final fields; the map
 * reference is stored as passed, not copied.
 */
package unnamed;

import java.util.Map;

public final class Snapshot {
    public final Map entries;
    public final long timestamp;
    public final CanvasPainter key;

    public Snapshot(CanvasPainter key, Map entries, long timestamp) {
        this.key = key;
        this.entries = entries;
        this.timestamp = timestamp;
    }
}
