package com.braronex.campusbuyback.utils.services.schemas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One search condition; value is a text, or a list of filter ids for "in".
 */
public class Filter {

    @Expose
    @SerializedName("field")
    private String field;
    @Expose
    @SerializedName("operand")
    private String operand;
    @Expose
    @SerializedName("value")
    private Object value;
    @Expose
    @SerializedName("logic")
    private String logic;

    public Filter(String field, String operand, Object value, String logic) {
        this.field = field;
        this.operand = operand;
        this.value = value;
        this.logic = logic;
    }

    public Object getValue() {
        return value;
    }
}
