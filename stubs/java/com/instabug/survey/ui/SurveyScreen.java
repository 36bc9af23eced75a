// Stands in for the survey SDK's SurveyScreen: how much of the screen the survey dialog takes.
package com.instabug.survey.ui;

public final class SurveyScreen {
    public static final int PRIMARY = 1;
    public static final int SECONDARY = 2;
    public static final int PARTIAL = 3;
}
