/*
 * Pairs a display name with an int icon value; both are given to the constructor and can be
 * changed later through setters or the public fields.
 */
package ringtone.model;

public class MenuEntry {
    public String itemName;
    public int itemIcon;

    public MenuEntry(String name, int icon) {
        itemName = name;
        itemIcon = icon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
