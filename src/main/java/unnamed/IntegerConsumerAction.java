/*
 * When invoked, passes its stored int, boxed, to the wrapped one-argument function and returns the
 * unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntegerConsumerAction implements ActionCallback {
    public final Function1 block;
    public final int value;

    public IntegerConsumerAction(int value, Function1 block) {
        this.block = block;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = this.value;
        this.block.invoke(valueOf);
        return UnitValue.INSTANCE;
    }
}
