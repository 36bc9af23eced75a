/*
 * Converts announcement features between JSON text and objects, for the "features" array inside
 * Announcement. parseList and toJsonArray go through the array one element at a time, calling
 * fromJson or toJson on each. toJsonArray returns an empty array for a null list. toJson writes
 * the keys that fromJson reads, including "icon_url", so a round trip keeps each field.
 */
package com.instabug.survey.announcements.model;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnnouncementFeature implements Cacheable, Serializable {

    public long id;
    public String title;
    public String description;
    public String iconUrl;

    public static ArrayList<AnnouncementFeature> parseList(JSONArray json) throws JSONException {
        ArrayList<AnnouncementFeature> features = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            AnnouncementFeature feature = new AnnouncementFeature();
            // Each element is re-serialized because fromJson takes text, not a JSONObject.
            feature.fromJson(jsonObject.toString());
            features.add(feature);
        }
        return features;
    }

    public static JSONArray toJsonArray(ArrayList<AnnouncementFeature> features) throws JSONException {
        JSONArray featureJSONArray = new JSONArray();
        if (features != null) {
            for (AnnouncementFeature feature : features) {
                featureJSONArray.put(new JSONObject(feature.toJson()));
            }
        }
        return featureJSONArray;
    }

    @Override
    public String toJson() throws JSONException {
        // Null title, description or icon URL values are left out by org.json rather than written
        // as null.
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("title", title)
                .put("description", description)
                .put("icon_url", iconUrl);
        return json.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("id")) {
            id = jsonObject.getLong("id");
        } else {
            // Unlike title and description, a missing id is not left unchanged: it is reset to -1,
            // so a reused object never keeps a stale id.
            id = -1;
        }

        if (jsonObject.has("title"))
            title = jsonObject.getString("title");

        if (jsonObject.has("description"))
            description = jsonObject.getString("description");

        // iconUrl is always assigned, and a missing key gives an empty string, so it is never null
        // after fromJson.
        iconUrl = jsonObject.optString("icon_url", "");

    }

}
