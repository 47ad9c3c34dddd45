/*
 * Defines a pluggable test that reports whether two objects are equal.
 */
package unnamed;

public interface EqualityCheck {
    boolean areEqual(Object obj, Object obj2);
}
