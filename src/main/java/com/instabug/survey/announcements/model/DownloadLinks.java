/*
 * Holds the Android download link from an announcement's config.
 */
package com.instabug.survey.announcements.model;

import java.io.Serializable;

public final class DownloadLinks implements Serializable {

    public String android;
}
