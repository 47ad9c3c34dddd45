/*
 * Declares a closeable, flushable sink that writes a byte count taken from a TextStateHolder.
 */
package unnamed;

import java.io.Flushable;

public interface ByteSink extends AutoCloseable, Flushable {
    @Override
    void close();

    void write(TextStateHolder source, long byteCount);
}
