/*
 * Recomposition callback that calls RecomposeHelper.recompose again with a stored key and long
 * argument, ignoring the index passed to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RecomposeLambda2 implements Function2 {
	public final int variant;
	public final int key;
	public final long arg;
	public final int changed;

	public RecomposeLambda2(int key, int changed, int variant, long arg) {
		this.variant = variant;
		this.key = key;
		this.arg = arg;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object index) {
		Composer composerImpl = (Composer) composer;
		UnitValue unitValue = UnitValue.INSTANCE;
		// Both branches make the same call, so variant does not change behaviour. changed gets its
		// lowest bit set before it goes to markChanged.
		switch (this.variant) {
			case 0:
				RecomposeHelper.recompose(this.key, this.arg, composerImpl, ContentCutCache.markChanged(this.changed | 1));
				break;
			default:
				RecomposeHelper.recompose(this.key, this.arg, composerImpl, ContentCutCache.markChanged(this.changed | 1));
				break;
		}
		return unitValue;
	}
}
