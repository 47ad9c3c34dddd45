/*
 * A two-argument function that re-runs pu1.g with the callback, target, content and default flags
 * it captured, using the composer passed in as its first argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker extends xz1 implements Function2 {

    public final ActionCallback callback;

    public final yo0 target;

    public final a80 content;

    public final int changed;

    public final int defaults;

    public ComposableInvoker(ActionCallback callback, yo0 target, a80 content, int changed,
                             int defaults) {
        super(2);
        this.callback = callback;
        this.target = target;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        ca0 composer = (ca0) obj;
        ((Number) obj2).intValue();
        // Sets bit 1 of the stored changed flags and passes them through e90.R before the call.
        pu1.g(this.callback, this.target, this.content, composer, e90.R(this.changed | 1), this.defaults);
        return nl4.a;
    }
}
