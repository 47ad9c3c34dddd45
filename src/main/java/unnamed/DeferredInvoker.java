/*
 * Chooses one of two actions by kind. Kind 0 launches a ResetTask in the scope and returns Unit.
 * Any other kind returns ScopeUtils.resultOf applied to the scope's coroutine context.
 */
package unnamed;

public final class DeferredInvoker implements ValueSupplier {

    public final int kind;

    public final CoroutineScope scope;

    public DeferredInvoker(CoroutineScope scope, int i) {
        this.kind = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CoroutineScope scope = this.scope;
        switch (i) {
            case 0:
                ContextSwitcher.launch(scope, null, null, new ResetTask(2, null, 0), 3);
                return Unit.INSTANCE;
            default:
                return ScopeUtils.resultOf(scope.coroutineContext());
        }
    }
}
