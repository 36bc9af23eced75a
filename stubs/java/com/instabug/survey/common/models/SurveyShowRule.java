// Stands in for the survey SDK's SurveyShowRule: 1 shows until answered or dismissed, 0 recurs every few days.
package com.instabug.survey.common.models;

import java.io.Serializable;

public class SurveyShowRule implements Serializable {

    public int showRule;
    public int recurringDays;

    public int getRecurringDays() {
        return recurringDays;
    }
}
