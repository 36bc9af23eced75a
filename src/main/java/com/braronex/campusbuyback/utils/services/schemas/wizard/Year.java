/*
 * Plain holder for one year choice, not mapped by Gson annotations. The id and name are fixed at
 * construction, and the selected flag is changed by the caller through setSelected.
 */
package com.braronex.campusbuyback.utils.services.schemas.wizard;

public class Year {

    private String idYear;
    private String name;
    private boolean selected;

    public Year(String idYear, String name, boolean selected) {
        this.idYear = idYear;
        this.name = name;
        this.selected = selected;
    }

    public String getIdYear() {
        return idYear;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
