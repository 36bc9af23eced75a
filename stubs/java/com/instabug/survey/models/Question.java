// Stands in for the survey SDK's Question model.
package com.instabug.survey.models;

import java.io.Serializable;

public class Question implements Serializable {

    public int type;
    public String title;
}
