/*
 * Converts announcements between JSON text and objects for caching. parseList and toJsonArray
 * handle whole arrays by calling fromJson and toJson on each element. Those two methods pass the
 * "features" array to AnnouncementFeature and the "config" object to AnnouncementConfig. A null
 * list or array becomes an empty result, not an error.
 */
package com.instabug.survey.announcements.model;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Announcement implements Cacheable, Serializable {

    public long id;
    public String title;
    public String description;
    private int type;
    public ArrayList<String> options;
    public String answer;
    public boolean active;
    public ArrayList<AnnouncementFeature> features;
    public AnnouncementConfig config;

    public static ArrayList<Announcement> parseList(JSONArray json) throws JSONException {
        ArrayList<Announcement> announcements = new ArrayList<>();
        // A null array yields an empty list rather than throwing, so callers can pass an absent
        // "announcements" value straight through.
        if (json == null) return announcements;
        for (int i = 0; i < json.length(); i++) {
            JSONObject announcementJson = json.getJSONObject(i);
            Announcement announcement = new Announcement();
            // fromJson only accepts text, so each element object is turned back into a string and
            // parsed again.
            announcement.fromJson(announcementJson.toString());
            announcements.add(announcement);
        }
        return announcements;
    }

    public static JSONArray toJsonArray(ArrayList<Announcement> announcements) throws JSONException {
        JSONArray announcementJSONArray = new JSONArray();
        if (announcements != null) {
            for (Announcement announcement : announcements) {
                // Each announcement's own text is parsed into an object so the array holds nested
                // objects rather than quoted strings.
                announcementJSONArray.put(new JSONObject(announcement.toJson()));
            }
        }
        return announcementJSONArray;
    }

    @Override
    public String toJson() throws JSONException {
        // org.json drops a key whose value is null, so a null title, description or answer is
        // simply missing from the output, and fromJson then leaves that field as it was.
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("title", title)
                .put("options", new JSONArray(options))
                .put("features", AnnouncementFeature.toJsonArray(features))
                .put("type", type)
                .put("answer", answer)
                .put("active", active)
                .put("description", description)
                .put("type", type);

        AnnouncementConfig config = this.config;

        // The "config" key is always written, as an empty object when config is null. Reading that
        // back gives a non-null config whose downloadLinks is null, because parse finds no
        // "download_links".
        JSONObject configJson = new JSONObject();
        if (config != null) {
            DownloadLinks downloadLinks = config.downloadLinks;
            JSONObject downloadLinksJson = new JSONObject();
            if (downloadLinks != null) {
                downloadLinksJson.put("android", downloadLinks.android);
            }
            configJson.put("download_links", downloadLinksJson);
        }

        json.put("config", configJson);
        return json.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        // Each field is set only when its key is present, so missing keys keep the current values:
        // 0, null or false on a freshly created object.
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("id"))
            id = jsonObject.getLong("id");

        if (jsonObject.has("title"))
            title = jsonObject.getString("title");

        if (jsonObject.has("description"))
            description = jsonObject.getString("description");

        // Options are copied into a new list and assigned only after the whole array has been
        // read, so a failing element leaves the old list in place.
        if (jsonObject.has("options")) {
            JSONArray optionsJson = jsonObject.getJSONArray("options");
            ArrayList<String> options = new ArrayList<>();
            for (int i = 0; i < optionsJson.length(); i++) {
                String option = optionsJson.getString(i);
                options.add(option);
            }
            this.options = options;
        }

        if (jsonObject.has("features")) {
            features = AnnouncementFeature.parseList(jsonObject.getJSONArray("features"));
        }

        if (jsonObject.has("type")) {
            type = jsonObject.getInt("type");
        }

        if (jsonObject.has("answer"))
            answer = jsonObject.getString("answer");

        if (jsonObject.has("active"))
            active = jsonObject.getBoolean("active");

        // Any "config" object produces a non-null config, even {}, because parse returns null only
        // for a null argument.
        if (jsonObject.has("config")) {
            JSONObject configJson = jsonObject.getJSONObject("config");
            this.config = AnnouncementConfig.parse(configJson);
        }
    }
}
