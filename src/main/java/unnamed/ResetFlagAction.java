/*
 * Callback that clears the owner's flag and returns the unit value; case 0 and the default case
 * both clear it, so kind does not change the outcome.
 */
package unnamed;

public final class ResetFlagAction implements ActionCallback {
    public final int kind;
    public final FlagOwner owner;

    public ResetFlagAction(FlagOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        FlagOwner owner = this.owner;
        switch (kind) {
            case 0:
                owner.flag = false;
                return unit;
            default:
                owner.flag = false;
                return unit;
        }
    }
}
