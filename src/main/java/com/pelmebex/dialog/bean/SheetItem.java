/*
 * Mutable holder for one row of a sheet-style list: its text, a color resource id, a gravity value
 * and an integer type. The constructors set different subsets of these fields, and the getters and
 * setters expose all four. No value is checked or limited.
 */
package com.pelmebex.dialog.bean;

import com.pelmebex.base.R;

public class SheetItem {

    public static final int ITEM_VIEW_TYPE_WIFIBEAN = 1;
    public static final int ITEM_VIEW_TYPE_FILEBEAN = 2;

    /**
     * Shares the value 1 with ITEM_VIEW_TYPE_WIFIBEAN, so the two can only be told apart by the
     * field that stores them.
     */
    public static final int ITEM_VIEW_TEXTMSG_CENTER = 1;
    protected String itemName;
    /**
     * Kept by the no-argument and one-argument constructors. The two- and three-argument
     * constructors replace it.
     */
    protected int colorId = R.color.base_blue_03;

    /**
     * gravity stays 0 unless the three-argument constructor or setGravity sets it. type stays 0
     * until setType is called, since no constructor sets it.
     */
    protected int gravity;
    protected int type;

    public SheetItem() {

    }

    public SheetItem(String itemName) {
        this.itemName = itemName;
        this.colorId = R.color.base_blue_03;
    }

    public SheetItem(String itemName, int colorId) {
        this.itemName = itemName;
        this.colorId = colorId;
    }

    public SheetItem(String itemName, int colorId, int gravity) {
        this.itemName = itemName;
        this.colorId = colorId;
        this.gravity = gravity;
    }

    public int getColorId() {
        return colorId;
    }

    public int getGravity() {
        return gravity;
    }

    public String getItemName() {
        return itemName;
    }

    public int getType() {
        return type;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only itemName is printed, so items that differ only in color, gravity or type produce
        // the same text.
        return "SheetItem{" +
                "itemName='" + itemName + '\'' +
                '}';
    }
}
