/*
 * Tests three survey helpers. SurveyDisplayRules decides whether to show a survey from its show
 * rule, its last dismissal, the time it was last shown and the local reshow settings.
 * SurveyFeatureUtils reads the surveys feature state and passes shown and dismissed events to the
 * registered callbacks once the main looper runs. PlayStoreUtils opens the market link for the
 * app, or the Play Store web link when no app can handle the market link.
 */
package com.instabug.survey.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.SurveyStateHolder;
import com.instabug.survey.settings.preferences.SurveyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SurveyHelpersTest {

    /**
     * Seconds since the epoch, the unit the tests use for shownAt and dismissedAt. For example, 4
     * days gives now minus 345600 seconds.
     */
    private static long daysAgoInSeconds(int days) {
        return (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) / 1000L;
    }

    @Test
    public void displayRulesFollowShowRuleAndReshowSettings() {
        // Must come before the preferences edit further down, which writes through the static
        // preferences field.
        SurveyPreferences.init(RuntimeEnvironment.getApplication());
        Survey survey = new Survey();
        // With showRule 1 the survey is expected to show until its last event was a dismissal.
        survey.target.surveyShowRule.showRule = 1;
        assertTrue(SurveyDisplayRules.shouldShowSurvey(survey));
        survey.lastEventDismiss = true;
        assertFalse(SurveyDisplayRules.shouldShowSurvey(survey));

        survey.target.surveyShowRule.showRule = 0;
        // With showRule 0 and recurringDays 3, the survey is expected to show again 4 days after
        // it was last shown but not 1 day after.
        survey.target.surveyShowRule.recurringDays = 3;
        survey.shownAt = daysAgoInSeconds(4);
        assertTrue(SurveyDisplayRules.shouldShowSurvey(survey));
        survey.shownAt = daysAgoInSeconds(1);
        assertFalse(SurveyDisplayRules.shouldShowSurvey(survey));
        // showRule 2 is expected to keep the survey hidden even though 4 days have passed.
        survey.target.surveyShowRule.showRule = 2;
        survey.shownAt = daysAgoInSeconds(4);
        assertFalse(SurveyDisplayRules.shouldShowSurvey(survey));

        // showRule is still 2 here, so these locally set reshow settings are expected to take
        // precedence. With sessionCounter 2 matching the count of 2, a dismissal 5 days ago shows
        // the survey and one 3 days ago does not.
        SurveyPreferences.preferences.edit().putBoolean("survey_reshow_set_by_local_api", true)
                .putInt("survey_reshow_sessions_count", 2).commit();
        survey.sessionCounter = 2;
        survey.dismissedAt = daysAgoInSeconds(5);
        assertTrue(SurveyDisplayRules.shouldShowSurvey(survey));
        survey.dismissedAt = daysAgoInSeconds(3);
        assertFalse(SurveyDisplayRules.shouldShowSurvey(survey));
    }

    @Test
    public void featureStateAndShowDismissCallbacks() {
        // A disabled feature still counts as available but not as enabled.
        InstabugCore.setFeatureState(Feature.SURVEYS, Feature.State.DISABLED);
        assertTrue(SurveyFeatureUtils.isSurveysAvailable());
        assertFalse(SurveyFeatureUtils.isSurveysEnabled());
        InstabugCore.setFeatureState(Feature.SURVEYS, Feature.State.ENABLED);
        assertTrue(SurveyFeatureUtils.isSurveysEnabled());

        // Index 0 counts show calls and index 1 counts dismiss calls. They are array slots so the
        // anonymous callbacks can write to them.
        final int[] calls = new int[2];
        SurveyStateHolder.setOnShowCallback(new SurveyStateHolder.OnShowCallback() {
            @Override
            public void onShow() {
                calls[0]++;
            }
        });
        SurveyStateHolder.setOnDismissCallback(new SurveyStateHolder.OnDismissCallback() {
            @Override
            public void onDismiss() {
                calls[1]++;
            }
        });
        SurveyFeatureUtils.notifySurveyShown();
        SurveyFeatureUtils.notifySurveyDismissed();
        // The callbacks are expected to run only after queued main-looper work, so the looper is
        // idled before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        // Cleared so that later tests do not inherit these callbacks from the static holder.
        SurveyStateHolder.setOnShowCallback(null);
        SurveyStateHolder.setOnDismissCallback(null);
    }

    @Test
    public void playStoreOpensStorePageOrWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        PlayStoreUtils.openPlayStore(app);
        // Robolectric does not check activities by default, so the market link starts even though
        // no store app is installed.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        // no store app: only a browser handles the web link
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // A browser registered only for the web link stands in for a device without a store app.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here Robolectric throws when no activity resolves an intent, so the market link
        // fails and only the registered web link can start.
        shadowOf(app).checkActivities(true);
        PlayStoreUtils.openPlayStore(app);
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
