/*
 * Composable content callback that picks a lifecycle target, keeps the first animated scope it
 * sees, and sets up a four-part transition before emitting content. The target is RESUMED only
 * when the owner's current value equals the stored state and the pending list is empty; otherwise
 * it is STARTED. The scope is remembered in a composer slot and published through the shared
 * AnimatedScopeHolder, whose scope must be non-null before the transitions are built.
 */
package unnamed;

import java.util.Map;

public final class ContentTransitionEffect implements ContentFunction {
	public final LifecycleStateHolder lifecycleState;
	public final MutableList pending;
	public final AnimatedScopeHolder scopeHolder;
	public final Map transitionMap;

	@Override
	public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
		Object scope = (AnimatedContentScope) p1;
		ContentParams params = (ContentParams) p2;
		Composer composer = (Composer) p3;
		LifecycleStateHolder lifecycleState = this.lifecycleState;
		LifecycleState targetState = DisplayMetricsRegistry.areEqual(lifecycleState.owner.current(), lifecycleState.state.getValue()) && pending.isEmpty()
				? LifecycleState.RESUMED
				: LifecycleState.STARTED;
		ValueHolder remember = ValidityChecks.rememberState(targetState, composer);
		SlotComposer composerImpl = (SlotComposer) composer;
		Object it = composerImpl.nextSlot();
		// On the first composition the slot is empty and stores the incoming scope; later passes
		// reuse that stored scope instead of the new argument.
		if (it == ComposerSlots.EMPTY) {
			composerImpl.updateValue(scope);
		} else {
			scope = it;
		}
		AnimatedScopeHolder animatedScopeHolder = this.scopeHolder;
		animatedScopeHolder.scope = (AnimatedContentScope) scope;
		ContentTransition transition = TransitionFactory.Default.create(remember);
		Object currentScope = animatedScopeHolder.scope;
		if (currentScope == null) {
			DisplayMetricsRegistry.throwUninitialized("animatedContentScope");
			throw null;
		}
		// The array holds, in order, the remembered-state transition, the converter from the
		// scope, the params-based transition, and the exit transition built from the mapped
		// transitionMap.
		ContentTransition[] transitions = new ContentTransition[4];
		transitions[0] = transition;
		transitions[1] = ConverterFactory.Default.create((AnimatedContentScope) currentScope);
		transitions[2] = ContentTransitionFactory.Default.create(params);
		transitions[3] = ExitFactory.Default.create(MapUtils.transform(this.transitionMap, new ContentWrapper(params)));
		ClassMapping.setContent(transitions, FileUtils.rememberComposableLambda(-1734941436, new ContentLambdaFactory(18, params), composerImpl), composerImpl, 56);
		return UnitValue.INSTANCE;
	}

	public ContentTransitionEffect(LifecycleStateHolder lifecycleState, MutableList list, AnimatedScopeHolder animatedScopeHolder, Map transitionMap) {
		this.lifecycleState = lifecycleState;
		this.pending = list;
		this.scopeHolder = animatedScopeHolder;
		this.transitionMap = transitionMap;
	}
}
