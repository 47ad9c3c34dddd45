/*
 * Coroutine lambda that applies one boolean to settings, with caseIndex choosing which settings
 * type and which field receives it. invoke casts its first argument to AppSettings for cases 0 to
 * 2, EditorSettings for cases 3 to 20 and SettingsScope otherwise, then builds a fresh instance
 * through create and runs invokeSuspend on it. Cases 0 to 20 return the result of a copy call with
 * flag placed in one argument. The default case writes flag into the preference store under
 * PreferenceKeys.flagKey and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlagLambda extends CoroutineLambda implements Function2 {
	/**
	 * The boolean written into the settings copy or the preference store; create passes it
	 * unchanged to every new instance.
	 */
	public final boolean flag;
	/**
	 * Selects the branch in invoke, create and invokeSuspend; any value outside 0 to 20 takes the
	 * default branch.
	 */
	public final int caseIndex;
	/**
	 * The constructor leaves this null. create sets it on the new instance, and invokeSuspend
	 * casts it to the type its case expects.
	 */
	public Object scope;

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Every branch hands p1 and the continuation p2 to create and runs the new instance at
		// once, so the instance invoke is called on never has its scope set here.
		switch (caseIndex) {
			case 0: {
				// The cast fails with ClassCastException if p1 is not the settings type this case
				// expects.
				AppSettings scope = (AppSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 1: {
				AppSettings scope = (AppSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 2: {
				AppSettings scope = (AppSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 3: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 4: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 5: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 6: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 7: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 8: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 9: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 10: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 11: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 12: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 13: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 14: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 15: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 16: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 17: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 18: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 19: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			case 20: {
				EditorSettings scope = (EditorSettings) p1;
				return ((FlagLambda) create(scope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
			}
			// Unlike the other branches, this one drops the result of invokeSuspend and returns
			// UnitValue.INSTANCE directly.
			default: {
				SettingsScope settingsScope = (SettingsScope) p1;
				((FlagLambda) create(settingsScope, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
				return UnitValue.INSTANCE;
			}
		}
	}

	/**
	 * Builds a new FlagLambda carrying the same flag and case number, with the given scope and
	 * continuation.
	 */
	@Override
	public final Continuation create(Object scope, Continuation c) {
		FlagLambda flagLambda;
		switch (caseIndex) {
			case 0:
				flagLambda = new FlagLambda(flag, c, 0);
				flagLambda.scope = scope;
				return flagLambda;
			case 1:
				flagLambda = new FlagLambda(flag, c, 1);
				flagLambda.scope = scope;
				return flagLambda;
			case 2:
				flagLambda = new FlagLambda(flag, c, 2);
				flagLambda.scope = scope;
				return flagLambda;
			case 3:
				flagLambda = new FlagLambda(flag, c, 3);
				flagLambda.scope = scope;
				return flagLambda;
			case 4:
				flagLambda = new FlagLambda(flag, c, 4);
				flagLambda.scope = scope;
				return flagLambda;
			case 5:
				flagLambda = new FlagLambda(flag, c, 5);
				flagLambda.scope = scope;
				return flagLambda;
			case 6:
				flagLambda = new FlagLambda(flag, c, 6);
				flagLambda.scope = scope;
				return flagLambda;
			case 7:
				flagLambda = new FlagLambda(flag, c, 7);
				flagLambda.scope = scope;
				return flagLambda;
			case 8:
				flagLambda = new FlagLambda(flag, c, 8);
				flagLambda.scope = scope;
				return flagLambda;
			case 9:
				flagLambda = new FlagLambda(flag, c, 9);
				flagLambda.scope = scope;
				return flagLambda;
			case 10:
				flagLambda = new FlagLambda(flag, c, 10);
				flagLambda.scope = scope;
				return flagLambda;
			case 11:
				flagLambda = new FlagLambda(flag, c, 11);
				flagLambda.scope = scope;
				return flagLambda;
			case 12:
				flagLambda = new FlagLambda(flag, c, 12);
				flagLambda.scope = scope;
				return flagLambda;
			case 13:
				flagLambda = new FlagLambda(flag, c, 13);
				flagLambda.scope = scope;
				return flagLambda;
			case 14:
				flagLambda = new FlagLambda(flag, c, 14);
				flagLambda.scope = scope;
				return flagLambda;
			case 15:
				flagLambda = new FlagLambda(flag, c, 15);
				flagLambda.scope = scope;
				return flagLambda;
			case 16:
				flagLambda = new FlagLambda(flag, c, 16);
				flagLambda.scope = scope;
				return flagLambda;
			case 17:
				flagLambda = new FlagLambda(flag, c, 17);
				flagLambda.scope = scope;
				return flagLambda;
			case 18:
				flagLambda = new FlagLambda(flag, c, 18);
				flagLambda.scope = scope;
				return flagLambda;
			case 19:
				flagLambda = new FlagLambda(flag, c, 19);
				flagLambda.scope = scope;
				return flagLambda;
			case 20:
				flagLambda = new FlagLambda(flag, c, 20);
				flagLambda.scope = scope;
				return flagLambda;
			// Any caseIndex not listed, including negative values, is turned into 21, which still
			// routes to the default branches.
			default:
				flagLambda = new FlagLambda(flag, c, 21);
				flagLambda.scope = scope;
				return flagLambda;
		}
	}

	/**
	 * Each branch passes the resumed result to CoroutineUtils.checkFailure before reading scope,
	 * so work on scope starts only after that call returns.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		switch (caseIndex) {
			// Case 0 sets the second copy argument, the one after null, from flag. Cases 1 and 2
			// move it to the third and fourth arguments, and each case passes a different trailing
			// int.
			case 0: {
				AppSettings settings = (AppSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return AppSettings.copy(settings, null, flag, false, false, 13);
			}
			// flag goes to the third argument of AppSettings.copy.
			case 1: {
				AppSettings settings = (AppSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return AppSettings.copy(settings, null, false, flag, false, 11);
			}
			// flag goes to the fourth argument, the last boolean before the trailing int.
			case 2: {
				AppSettings settings = (AppSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return AppSettings.copy(settings, null, false, false, flag, 7);
			}
			// Cases 3 to 20 differ only in where flag sits among the 29 value arguments of
			// EditorSettings.copy and in the trailing int. Case numbers do not follow argument
			// order: case 7 sets argument 17 while case 8 sets argument 9. Here flag is argument
			// 2, the boolean between the leading float and the int.
			case 3: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, flag, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536870909);
			}
			// flag is argument 5, the boolean right after the null argument.
			case 4: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, flag, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536870895);
			}
			// flag is argument 7, the first of the three booleans after the int at argument 6.
			case 5: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, flag, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536870847);
			}
			// flag is argument 8, the second of those three booleans.
			case 6: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, flag, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536870783);
			}
			// flag is argument 17, the fifth of the seven booleans at arguments 13 to 19.
			case 7: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, flag, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536805375);
			}
			// flag is argument 9, the third boolean after the int at argument 6, just before the
			// floats at arguments 10 to 12.
			case 8: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, flag, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536870655);
			}
			// flag is argument 18, the sixth of the booleans at arguments 13 to 19.
			case 9: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, flag, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536739839);
			}
			// flag is argument 19, the last of the booleans at arguments 13 to 19, just before the
			// floats at arguments 20 and 21.
			case 10: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, flag, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536608767);
			}
			// flag is argument 16, the fourth of the booleans at arguments 13 to 19.
			case 11: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, flag, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536838143);
			}
			// flag is argument 14, the second of the booleans at arguments 13 to 19.
			case 12: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, flag, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536862719);
			}
			// flag is argument 15, the third of the booleans at arguments 13 to 19.
			case 13: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, flag, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536854527);
			}
			// flag is argument 23, the first boolean after the int at argument 22.
			case 14: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, flag, false, false, 0, false, false, false, 532676607);
			}
			// flag is argument 24, the second boolean after the int at argument 22.
			case 15: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, flag, false, 0, false, false, false, 528482303);
			}
			// flag is argument 25, the third boolean after the int at argument 22.
			case 16: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, flag, 0, false, false, false, 520093695);
			}
			// flag is argument 27, the first boolean after the int at argument 26.
			case 17: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, flag, false, false, 469762047);
			}
			// flag is argument 28, the second boolean after the int at argument 26.
			case 18: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, flag, false, 402653183);
			}
			// flag is argument 29, the last value argument before the trailing int.
			case 19: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, false, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, flag, 268435455);
			}
			// flag is argument 13, the first boolean after the three floats at arguments 10 to 12.
			case 20: {
				EditorSettings settings = (EditorSettings) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				return EditorSettings.copy(settings, 0.0f, false, 0, null, false, 0, false, false, false, 0.0f, 0.0f, 0.0f, flag, false, false, false, false, false, false, 0.0f, 0.0f, 0, false, false, false, 0, false, false, false, 536866815);
			}
			// Instead of returning a copy, this branch stores flag in the scope's PreferenceStore
			// under PreferenceKeys.flagKey.
			default: {
				SettingsScope settingsScope = (SettingsScope) scope;
				SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
				CoroutineUtils.checkFailure(result);
				PreferenceStore store = settingsScope.store;
				PreferenceKey key = PreferenceKeys.flagKey;
				// flag is copied to a local, so the lambda below captures the boolean itself
				// rather than this instance.
				boolean flag = this.flag;
				// put receives a supplier that yields flag boxed as a Boolean each time it is
				// called.
				store.put(key, () -> Boolean.valueOf(flag));
				return UnitValue.INSTANCE;
			}
		}
	}

	public FlagLambda(boolean flag, Continuation c, int i) {
		// Passes arity 2, matching the two-argument invoke, together with the continuation c.
		super(2, c);
		caseIndex = i;
		this.flag = flag;
	}
}
