/*
 * Lets try-with-resources manage a resource whose close simply calls release.
 */
package unnamed;

public interface ReleasableResource extends AutoCloseable {
    public void release();
    public void submit(Object task);
    public Object getValue();

    @Override
    default void close() {
        release();
    }
}
