/*
 * Draw modifier node that forwards each draw call's DrawScope to a stored one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter extends ModifierNode implements DrawModifier {
	public final Function1 action;

	@Override
	public final void draw(DrawScope scope) {
		this.action.invoke(scope);
	}

	public ConsumerAdapter(Function1 action) {
		super();
		this.action = action;
	}
}
