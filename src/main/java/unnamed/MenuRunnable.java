/*
 * A Runnable that, for label 0, calls r70.e on the instance and, for any other label, invalidates
 * the instance's options menu.
 */
package unnamed;

public final class MenuRunnable implements Runnable {

    public final int label;
    public final r70 instance;

    public MenuRunnable(r70 instance, int label) {
        this.label = label;
        this.instance = instance;
    }


    @Override
    public final void run() {
        final var which = label;
        final var that = instance;

        switch (which) {
            case 0:
                r70.e(that);
                return;
            default:
                that.invalidateOptionsMenu();
                return;
        }
    }
}
