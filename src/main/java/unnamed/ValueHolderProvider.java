/*
 * Keyed node holding a NodeCallback; createDefault returns one NodeKey created when the class
 * loads, so every instance yields the same default object.
 */
package unnamed;

public final class ValueHolderProvider extends NodeBase implements KeyedNode {
    public static final NodeKey DEFAULT_KEY = new NodeKey();
    public final NodeCallback source;

    public ValueHolderProvider(NodeCallback nodeCallback) {
        this.source = nodeCallback;
    }

    @Override
    public final Object createDefault() {
        return DEFAULT_KEY;
    }
}
