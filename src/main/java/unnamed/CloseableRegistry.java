/*
 * Keeps plain and keyed closeables, in insertion order, beside a lock and a volatile closed flag;
 * closeOrThrow closes one value, skipping null, and wraps any Exception from closing in a
 * RuntimeException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final SyncLock lock = new SyncLock();
    public final LinkedHashMap keyedCloseables = new LinkedHashMap<>();
    public final LinkedHashSet closeables = new LinkedHashSet<>();

    public static void closeOrThrow(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                HashHelper.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
