/*
 * Deferred Toolbar action chosen by kind. Kind 0 collapses the action view of the item currently
 * expanded through the toolbar's presenter, if there is one; any other kind calls toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        MenuEntry item;
        int i = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                ExpandedItemPresenter presenter = toolbar.P;
                // With no presenter or no expanded item, kind 0 leaves the toolbar as it is.
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.currentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.m();
                return;
        }
    }
}
