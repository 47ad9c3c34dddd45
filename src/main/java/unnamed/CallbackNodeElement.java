/*
 * Wraps one callback as a modifier element: create makes a CallbackNode holding it, and update
 * moves a different callback into an existing node and then calls onCallbackChanged on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class CallbackNodeElement extends ModifierNodeElement {
    public final Function1 callback;

    public CallbackNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        // Callbacks are compared by reference, not by their own equals.
        return (obj instanceof CallbackNodeElement) && ((CallbackNodeElement) obj).callback == this.callback;
    }

    @Override
    public final ModifierNode create() {
        CallbackNode node = new CallbackNode();
        node.callback = this.callback;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        CallbackNode node = (CallbackNode) modifierNode;
        Function1 current = node.callback;
        Function1 callback = this.callback;
        // Identity check, so passing the same function object leaves the node untouched and
        // unnotified.
        if (callback != current) {
            node.callback = callback;
            node.onCallbackChanged();
        }
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
