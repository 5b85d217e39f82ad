/*
 * Plain holder for one favourites row: parent name, item id, content and selected colour, each
 * with a getter and a setter. DbAccess uses the first three together as the row key and updates
 * only the colour.
 */
package com.cybevik.quotesworld.Modals;

public class MyFavourate {
    String itemParentName;
    String itemID;
    String itemContent;
    int selectColor;

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public String getItemParentName() {
        return itemParentName;
    }

    public void setItemParentName(String itemParentName) {
        this.itemParentName = itemParentName;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

}
