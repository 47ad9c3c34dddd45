/*
 * List adapter that shows a menu's entries in a popup list while leaving out the currently
 * expanded entry. updateSelection finds that entry's index, and getCount and getItem shrink and
 * shift positions around it. Entries come from the non-action items when showAllItems is set,
 * otherwise from the visible items. Each row is inflated once, then given its item data and a
 * group divider when its group differs from the row above.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
    public boolean forceShowIcon;
    public final boolean showAllItems;
    public final LayoutInflater inflater;
    public final TextStyleHolder menu;
    public final int itemLayoutRes;
    /**
     * -1 means no entry is left out; otherwise it holds the index of the expanded entry within
     * nonActionItems.
     */
    public int selectedIndex = -1;

    public MenuItemAdapter(TextStyleHolder textStyleHolder, LayoutInflater layoutInflater, boolean showAllItems, int itemLayoutRes) {
        this.showAllItems = showAllItems;
        this.inflater = layoutInflater;
        this.menu = textStyleHolder;
        this.itemLayoutRes = itemLayoutRes;
        updateSelection();
    }

    public final void updateSelection() {
        MenuEntry expandedItem = this.menu.expandedItem;
        if (expandedItem != null) {
            // flagItems runs before nonActionItems is read, here and in getItem and getCount.
            this.menu.flagItems();
            ArrayList arrayList = this.menu.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuEntry) arrayList.get(i)) == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
            }
        }
        // Reached both when nothing is expanded and when the expanded entry is not among the
        // non-action items.
        this.selectedIndex = -1;
    }

    public final MenuEntry getItem(int i) {
        ArrayList arrayList;
        if (this.showAllItems) {
            this.menu.flagItems();
            arrayList = this.menu.nonActionItems;
        } else {
            arrayList = this.menu.getVisibleItems();
        }
        int selected = this.selectedIndex;
        // Positions at or after the hidden index move up by one. With selectedIndex 2, position 1
        // maps to 1 and position 2 maps to 3.
        return (MenuEntry) arrayList.get((selected < 0 || i < selected) ? i : i + 1);
    }

    public final int getCount() {
        ArrayList arrayList;
        if (this.showAllItems) {
            this.menu.flagItems();
            arrayList = this.menu.nonActionItems;
        } else {
            arrayList = this.menu.getVisibleItems();
        }
        // One fewer when an entry is hidden: five entries with one expanded give a count of 4.
        return this.selectedIndex < 0 ? arrayList.size() : arrayList.size() - 1;
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        boolean dividerEnabled = true;
        int groupId = getItem(i).groupId;
        int previousIndex = i - 1;
        // The first row compares with its own group, so it never gets a divider.
        int previousGroupId = previousIndex >= 0 ? getItem(previousIndex).groupId : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        if (!this.menu.isGroupDividerEnabled() || groupId == previousGroupId) {
            dividerEnabled = false;
        }
        listMenuItemView.setGroupDividerEnabled(dividerEnabled);
        MenuItemDataView itemDataView = (MenuItemDataView) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        itemDataView.setItemData(getItem(i));
        return view;
    }

    public final void notifyDataSetChanged() {
        updateSelection();
        // The selection is recomputed before observers are notified, so the counts they read
        // already leave out the current expanded entry.
        super.notifyDataSetChanged();
    }
}
