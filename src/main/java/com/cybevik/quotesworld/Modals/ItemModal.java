package com.cybevik.quotesworld.Modals;

import com.google.firebase.database.DataSnapshot;

/**
 * One category or one quote. A category keeps its name as the type and its DataSnapshot as the
 * childs; a quote keeps its text as the content, its key as the ID and its category as the parent
 * name. prevBackColor is an index into GeneralHelper.colors.
 */
public class ItemModal {
    String itemType;
    String itemContent;
    String itemName;
    String itemID;
    String itemParentName;
    int prevBackColor;
    DataSnapshot childs;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItemParentName() {
        return itemParentName;
    }

    public void setItemParentName(String itemParentName) {
        this.itemParentName = itemParentName;
    }

    public int getPrevBackColor() {
        return prevBackColor;
    }

    public void setPrevBackColor(int prevBackColor) {
        this.prevBackColor = prevBackColor;
    }

    public DataSnapshot getChilds() {
        return childs;
    }

    public void setChilds(DataSnapshot childs) {
        this.childs = childs;
    }
}
