/*
 * Checks two things about announcements. First, announcements parsed from JSON and written back
 * out keep their fields, nested download links and the defaults for missing feature fields.
 * Second, AnnouncementPrefs stores the resolved country code and the last announcement time in
 * shared preferences.
 */
package com.instabug.survey.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.instabug.survey.announcements.model.Announcement;
import com.instabug.survey.announcements.model.AnnouncementConfig;
import com.instabug.survey.announcements.model.AnnouncementFeature;
import com.instabug.survey.announcements.settings.AnnouncementPrefs;
import com.instabug.survey.announcements.settings.AnnouncementSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobsTest {

    @Test
    public void announcementsReadAndWriteJson() throws Exception {
        // The second feature has no id or icon_url, to check the defaults of -1 and an empty
        // string.
        JSONArray json = new JSONArray("[{\"id\":7,\"title\":\"What's new\",\"description\":\"d\",\"options\":[\"a\",\"b\"],"
                + "\"type\":1,\"answer\":\"a\",\"active\":true,\"features\":[{\"id\":1,\"title\":\"Dark mode\",\"icon_url\":\"u\"},"
                + "{\"title\":\"Search\"}],\"config\":{\"download_links\":{\"android\":\"https://store/app\"}}}]");

        ArrayList<Announcement> parsed = Announcement.parseList(json);
        // Serialises and parses again, so the loop below holds the copy to the same expectations
        // as the first parse.
        Announcement copy = Announcement.parseList(Announcement.toJsonArray(parsed)).get(0);

        for (Announcement announcement : Arrays.asList(parsed.get(0), copy)) {
            assertEquals(7L, announcement.id);
            assertEquals("What's new", announcement.title);
            assertTrue(announcement.active);
            assertEquals(Arrays.asList("a", "b"), announcement.options);
            assertEquals("a", announcement.answer);
            assertEquals("https://store/app", announcement.config.downloadLinks.android);
            AnnouncementFeature second = announcement.features.get(1);
            assertEquals(-1L, second.id);
            assertEquals("", second.iconUrl);
            assertEquals("u", announcement.features.get(0).iconUrl);
        }
        // A null config gives null, while an empty config object gives a config without download
        // links.
        assertNull(AnnouncementConfig.parse(null));
        assertNull(AnnouncementConfig.parse(new JSONObject()).downloadLinks);
        // A null array is expected to give an empty list rather than null.
        assertEquals(0, Announcement.parseList(null).size());
    }

    @Test
    public void prefsKeepCountryCodeAndLastAnnouncementTime() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh instance goes in the static field so that the AnnouncementSettings call below is
        // expected to write through prefs bound to this test's context.
        AnnouncementPrefs.instance = new AnnouncementPrefs(context);
        assertNull(AnnouncementPrefs.instance.getResolveCountryCode());

        AnnouncementSettings.setResolveCountryCode("EG");
        AnnouncementPrefs.instance.setLastAnnouncementTime(1234L);

        // A second, separate instance reads the code back, showing it was stored in preferences
        // and not only held in memory.
        assertEquals("EG", new AnnouncementPrefs(context).getResolveCountryCode());
        // Read directly from the instabug_announcements file to pin down both the file name and
        // the key.
        assertEquals(1234L, context.getSharedPreferences("instabug_announcements", Context.MODE_PRIVATE)
                .getLong("last_announcement_time", 0L));
    }
}
