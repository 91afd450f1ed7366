/*
 * Holds one side-menu entry. The constructor fixes its id, title and icon, while the "new" flag
 * and the sub-item list are set afterwards through setters.
 */
package com.calreren.elmonsquser.models.globalModels;

import java.util.ArrayList;

/**
 * One side-menu entry: id, title, icon resource, an optional "new" dot and optional sub-items.
 */
public class SideMenuModel {

    private int id;
    private String title;
    private int icon;
    /**
     * Stays false until setHasNew is called. subMenuItems stays null until it is set, so anything
     * reading getSubMenuItems must handle null.
     */
    private boolean hasNew;
    private ArrayList<String> subMenuItems;

    public SideMenuModel(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public ArrayList<String> getSubMenuItems() {
        return subMenuItems;
    }

    public void setSubMenuItems(ArrayList<String> subMenuItems) {
        this.subMenuItems = subMenuItems;
    }
}
