/*
 * Gson model that is serialized as the request body for registration. Every field is set once by
 * the constructor and never read back, since the class has no getters. Some JSON keys differ from
 * the field names; for example, universityId goes out as university_id.
 */
package com.braronex.campusbuyback.utils.services.schemas.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * Body of the registration call: the profile update's fields plus the password and its confirmation.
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
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("confirm")
    private String confirm;
    @Expose
    @SerializedName("university_id")
    private String universityId;
    /**
     * Free-form extra fields: Gson writes the map's entries as a nested JSON object under
     * custom_field.
     */
    @Expose
    @SerializedName("custom_field")
    private Map<String, Object> customField;

    /**
     * Stores the arguments as given, with no checks; in particular, password and confirm are not
     * compared here. Null values are left out of the JSON unless the Gson instance is set to
     * serialize nulls.
     */
    public Payload(String firstname, String lastname, String email, String telephone, String password, String confirm, String universityId, Map<String, Object> customField) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.telephone = telephone;
        this.password = password;
        this.confirm = confirm;
        this.universityId = universityId;
        this.customField = customField;
    }
}
