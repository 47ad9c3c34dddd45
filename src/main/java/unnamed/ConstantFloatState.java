/*
 * Holds a fixed float that getValue returns boxed each time.
 */
package unnamed;

public final class ConstantFloatState implements ActionCallback {
	public final float value;

	public ConstantFloatState(float value) {
		this.value = value;
	}

	@Override
	public final Object getValue() {
		return value;
	}
}
