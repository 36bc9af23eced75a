/*
 * Gson model of one book in a book list. It implements Serializable, so Java serialisation can
 * write it, for example into a Bundle.
 */
package com.braronex.campusbuyback.utils.services.schemas.book;

import com.braronex.campusbuyback.utils.services.schemas.search.AttributeGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {

    @Expose
    @SerializedName("id_book")
    private String idBook;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("attribute_groups")
    private List<AttributeGroup> attributeGroups;
    private boolean selected;

    public String getIdBook() {
        return idBook;
    }

    public String getName() {
        return name;
    }

    public List<AttributeGroup> getAttributeGroups() {
        return attributeGroups;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
