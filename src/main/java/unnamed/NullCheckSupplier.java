/*
 * Supplier that returns, as a boxed Boolean, whether the source's current value is null. Both kind
 * branches compute the same result, so kind does not change the outcome.
 */
package unnamed;

public final class NullCheckSupplier implements ActionCallback {
    public final int kind;
    public final ValueSource source;

    public NullCheckSupplier(ValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.source.current() == null);
            default:
                return Boolean.valueOf(this.source.current() == null);
        }
    }
}
