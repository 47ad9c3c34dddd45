/*
 * Callback merging two long values into one, given a Direction.
 */
package unnamed;

public interface BinaryLongOperator {
    long combine(long first, long second, Direction direction);
}
