/*
 * Adapts a ComposableBlock to the two-argument form a composer calls with a boxed changed-flags
 * integer, then renders the block or skips it. kind selects a switch branch, but each branch shown
 * runs the same render-or-skip steps and returns the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final ComposableBlock content;
    public final int kind;

    public ComposableLambda2(ComposableBlock content, int id) {
        this.kind = id;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The flags arrive boxed; a null throws NullPointerException on unboxing and a non-Integer
        // throws ClassCastException.
        int changedFlagsValue = (Integer) changedFlags;
        int status = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;

        switch (status) {
            case 0:
                // Both shouldRun inputs come from the low bits. For flags 6 (binary 110) the low
                // two bits are 2, giving false and 0; for flags 5 they are 1, giving true and 1.
                boolean broken = (changedFlagsValue & 3) != 2;
                int invalid = changedFlagsValue & 1;

                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(invalid, broken)) {
                    // The block always receives 0 as its own flags, whatever flags came in.
                    this.content.render(composerImpl, 0);
                } else {
                    composerImpl.skip();
                }
                break;
            case 1:
                broken = (changedFlagsValue & 3) != 2;
                invalid = changedFlagsValue & 1;

                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(invalid, broken)) {
                    this.content.render(composerImpl, 0);
                } else {
                    composerImpl.skip();
                }
                break;
            default:
                broken = (changedFlagsValue & 3) != 2;
                invalid = changedFlagsValue & 1;

                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldRun(invalid, broken)) {
                    this.content.render(composerImpl, 0);
                } else {
                    composerImpl.skip();
                }
                break;
        }
        return unitValue;
    }
}
