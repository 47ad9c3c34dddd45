/*
 * Adds nothing of its own and passes both constructor arguments straight to BuilderIteratorBase.
 */
package unnamed;

public final class ShArrayIterable extends BuilderIteratorBase {
    public ShArrayIterable(BuilderSource classType, PathCursor[] result) {
        super(classType, result);
    }
}
