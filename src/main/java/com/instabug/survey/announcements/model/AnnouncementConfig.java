/*
 * Builds an AnnouncementConfig from an announcement's "config" object and returns null only when
 * given null. If "download_links" is missing or is not an object, the lookup throws, and the
 * config is returned with downloadLinks left null.
 */
package com.instabug.survey.announcements.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnnouncementConfig implements Serializable {

    public DownloadLinks downloadLinks;

    public static AnnouncementConfig parse(JSONObject configJson) {
        DownloadLinks downloadLinks = null;
        if (configJson == null) {
            return null;
        }

        AnnouncementConfig config = new AnnouncementConfig();
        try {
            JSONObject downloadsLinksJson = configJson.getJSONObject("download_links");
            if (downloadsLinksJson != null) {
                downloadLinks = new DownloadLinks();
                // optString gives an empty string when "android" is missing, so once DownloadLinks
                // exists its link is never null.
                downloadLinks.android = downloadsLinksJson.optString("android");
            }
            config.downloadLinks = downloadLinks;
        } catch (JSONException ignored) {
            // Without "download_links" the config is returned without download links
        }

        return config;
    }
}
