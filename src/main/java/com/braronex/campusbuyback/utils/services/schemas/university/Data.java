/*
 * The data object of the university reply: its university key holds an array read into a list of
 * University entries.
 */
package com.braronex.campusbuyback.utils.services.schemas.university;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Data {

    @Expose
    @SerializedName("university")
    private List<University> university;

    public List<University> getUniversity() {
        return university;
    }
}
