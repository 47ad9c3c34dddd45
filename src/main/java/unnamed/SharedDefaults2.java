/*
 * An abstract traversable modifier node holding one shared static SharedCompanion built with
 * argument 5.
 */
package unnamed;

public abstract class SharedDefaults2 extends ModifierNode implements TraversableNode {
    public static final SharedCompanion defaultSpec = new SharedCompanion(5);
}
