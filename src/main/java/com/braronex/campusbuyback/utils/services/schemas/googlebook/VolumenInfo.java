/*
 * Gson model of a volume's details: title, author list, description and identifier list. Any key
 * missing from a result leaves its field null, so callers reading authors or identifiers need a
 * null check.
 */
package com.braronex.campusbuyback.utils.services.schemas.googlebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VolumenInfo {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("authors")
    private List<String> authors;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("industryIdentifiers")
    private List<IndustryIdentifier> industryIdentifiers;

    public String getTitle() {
        return title;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public String getDescription() {
        return description;
    }

    public List<IndustryIdentifier> getIndustryIdentifiers() {
        return industryIdentifiers;
    }
}
