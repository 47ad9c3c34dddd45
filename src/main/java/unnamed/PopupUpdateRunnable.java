/*
 * One runnable serves four popup actions, chosen by kind. Kind 0 posts a RefreshTask to the
 * highlighter's list. Kind 1 shows the progress bar while loading. Kind 2 rebinds the adapter and
 * then sizes, shows or dismisses the popup. Any other kind dismisses the popup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PopupUpdateRunnable implements Runnable {
    public final int kind;

    public final PopupOwner owner;

    public PopupUpdateRunnable(PopupOwner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PopupOwner owner = this.owner;
        switch (i) {
            case 0:
                TextHighlighter highlighter = owner.highlighter;
                ((ListView) highlighter.list).post(new RefreshTask(highlighter, 0, 0));
                return;
            case 1:
                // Only sets VISIBLE (0) on the bar; when not loading, nothing changes.
                if (owner.loading) {
                    ((ProgressBar) owner.highlighter.progressBar).setVisibility(0);
                    return;
                }
                return;
            case 2:
                TerminalView terminal = owner.terminal;
                PopupAdapter adapter = owner.adapter;
                ArrayList items = (ArrayList) owner.holder.items;
                // The list is sorted in place before binding, so the adapter sees it in sorted
                // order.
                if (owner.sortEnabled) {
                    ListSorting.sortWith(items, terminal.sortOrder);
                }
                Reference reference = owner.cachedRef;
                // A weak reference remembers the last list that was bound. The same list gets
                // notifyDataSetChanged; a different list, or none yet, is bound anew and
                // invalidated.
                if (reference == null || reference.get() != items) {
                    adapter.owner = owner;
                    adapter.items = items;
                    adapter.notifyDataSetInvalidated();
                    owner.cachedRef = new WeakReference(items);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (terminal.settings.enabled) {
                    Context context = terminal.themeHolder.context;
                    if (context != null) {
                        Configuration configuration = context.getResources().getConfiguration();
                        // no hardware keyboard in use
                        if ((configuration.keyboard != 1 || configuration.hardKeyboardHidden == 1) && owner.selectedPos == -1) {
                            // The first item is selected only when nothing is selected yet (-1).
                            owner.selectFirstItem();
                        }
                    }
                }
                // one list row is 45dp high
                Context themeContext = adapter.owner.terminal.themeHolder.context;
                if (themeContext == null) {
                    return;
                }
                // Unit 1 is COMPLEX_UNIT_DIP. At density 2.0 a row is 90 px, so 3 items give 270
                // px before the cap.
                int itemHeight = (int) TypedValue.applyDimension(1, 45.0f, themeContext.getResources().getDisplayMetrics());
                float count = adapter.getCount() * itemHeight;
                // With no items there is nothing to show, so the popup is dismissed.
                if (count == 0.0f) {
                    owner.dismiss();
                    return;
                }
                owner.setListShown(true);
                // The height is the total row height capped at maxHeight.
                owner.updateSize(owner.listPosition, (int) Math.min(count, owner.maxHeight));
                owner.updateLayout();
                // show() is called only when the dialog is not already showing.
                if (!owner.dialog.isShowing()) {
                    owner.show();
                    return;
                }
                return;
            default:
                owner.dismiss();
                return;
        }
    }
}
