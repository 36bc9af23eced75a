/*
 * Gson request body for a profile update, with the JSON keys taken from each @SerializedName. Only
 * the constructor sets the six fields, so a changed profile needs a new instance. customField has
 * no getter and is sent as the map the caller passed in.
 */
package com.braronex.campusbuyback.utils.services.schemas.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Body of the profile update.
 */
public class Payload {

    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("telephone")
    private String telephone;
    @Expose
    @SerializedName("university_id")
    private String universityId;
    /**
     * Written as a nested JSON object that is keyed by the map's own keys.
     */
    @Expose
    @SerializedName("custom_field")
    private Map<String, Object> customField;

    public Payload(String firstname, String lastname, String email, String telephone, String universityId, Map<String, Object> customField) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.telephone = telephone;
        this.universityId = universityId;
        this.customField = customField;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUniversityId() {
        return universityId;
    }
}
