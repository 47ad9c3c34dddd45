/*
 * Receiver told to reset, or to take a value at an index.
 */
package unnamed;

public interface StateListener {
    void reset();

    void update(int index, Object value);
}
