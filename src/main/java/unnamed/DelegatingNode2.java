/*
 * Holds one NodeDelegate, fixed at construction, on top of Resources2.
 */
package unnamed;

public final class DelegatingNode2 extends Resources2 {
    public final NodeDelegate wrapped;

    public DelegatingNode2(NodeDelegate wrapped) {
        super();
        this.wrapped = wrapped;
    }
}
