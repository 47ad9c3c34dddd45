/*
 * Function reference whose invoke builds a new Store on each call; the single INSTANCE carries the
 * no-argument constructor's name and signature for the base class.
 */
package unnamed;

public final class ConstructorReference extends FunctionReferenceBase implements ActionCallback {
    public static final ConstructorReference INSTANCE = new ConstructorReference(0, Store.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new Store();
    }

    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
