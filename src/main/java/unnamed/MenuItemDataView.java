/*
 * Contract for a row view that takes and returns the MenuEntry it displays.
 */
package unnamed;

public interface MenuItemDataView {
    void setItemData(MenuEntry item);

    MenuEntry getItemData();
}
