/*
 * Holds an entry's id, label, two image resource ids and a selected flag. All fields are set only
 * through the constructor; there are no setters.
 */
package com.braronex.campusbuyback.utils.services.schemas.menu;

/**
 * An entry of the app menu.
 */
public class Menu {

    private String id;
    private String name;
    /**
     * Android resource ids are kept as int; imageResourceSelected and selected have no getters.
     */
    private int imageResource;
    private int imageResourceSelected;
    private boolean selected;

    public Menu(String id, String name, int imageResource, int imageResourceSelected, boolean selected) {
        this.id = id;
        this.name = name;
        this.imageResource = imageResource;
        this.imageResourceSelected = imageResourceSelected;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }
}
