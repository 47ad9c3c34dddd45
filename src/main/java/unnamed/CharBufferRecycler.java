/*
 * Hands out a new 2048-char array on every getValue call, while release and submit do nothing, so
 * no buffer is ever pooled or reused.
 */
package unnamed;

public final class CharBufferRecycler implements ReleasableResource {
    @Override
    public final Object getValue() {
        return new char[2048];
    }

    @Override
    public final void release() {
    }

    @Override
    public final void submit(Object value) {
    }
}
