/*
 * Drives the survey screens inside a real SurveyActivity under Robolectric. The welcome, thanks
 * and question fragments are swapped into the activity's fragment container, and their texts and
 * visibility are read back. Buttons are then clicked to check which fragment comes next or that
 * the activity finishes. The helpers build a survey from a type and question types, start the
 * activity with that survey as an extra, show a fragment, and read whichever fragment is in the
 * container after the main looper has been idled.
 */
package com.instabug.survey.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.question.BaseSurveyFragment;
import com.instabug.survey.ui.question.QuestionFragmentFactory;
import com.instabug.survey.ui.question.rating.fragment.RatingFragment;
import com.instabug.survey.ui.question.singlechoice.fragment.SingleChoiceFragment;
import com.instabug.survey.ui.thanks.ThanksDialogFragment;
import com.instabug.survey.ui.welcome.WelcomeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurveyScreensTest {

    /**
     * Question types become the survey's questions in order, so survey(0, 2, 1) has a type 2
     * question followed by a type 1 question.
     */
    private static Survey survey(int type, int... questionTypes) {
        Survey survey = new Survey();
        survey.type = type;
        for (int questionType : questionTypes) {
            Question question = new Question();
            question.type = questionType;
            survey.questions.add(question);
        }
        return survey;
    }

    private static SurveyActivity host(Survey survey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class)
                .putExtra(SurveyActivity.KEY_SURVEY, survey);
        // setup takes the activity through creation to resumed, so fragments can be committed to
        // it straight away.
        return Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
    }

    private static View show(SurveyActivity activity, Fragment fragment) {
        // commitNow attaches the fragment at once, and idling the looper runs any work it posted,
        // so its view is ready to read.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private static Fragment shown(SurveyActivity activity) {
        // Idles first so that transactions queued by a click have finished before the container is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void welcomeShowsTextsAndStartsTheSurvey() {
        Survey survey = survey(0, 0);
        SurveyActivity activity = host(survey);
        // The custom title is set only around creating the fragment and then reset to null. The
        // view therefore has to take the text while it is built, and other tests see no override.
        InstabugCustomTextPlaceHolder.set(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, "Hello there");
        View root = show(activity, WelcomeDialogFragment.newInstance(survey));
        InstabugCustomTextPlaceHolder.set(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, null);

        assertEquals("Hello there", text(root, R.id.ib_welcome_survey_title));
        assertEquals(activity.getString(R.string.instabug_survey_welcome_button), text(root, R.id.ib_welcome_survey_take_survey));
        // Taking the survey is expected to replace the welcome screen with the first question. For
        // this survey, with question type 0, that is a SingleChoiceFragment.
        root.findViewById(R.id.ib_welcome_survey_take_survey).performClick();
        assertTrue(shown(activity) instanceof SingleChoiceFragment);

        // A second activity is used because the first has already moved past the welcome screen.
        SurveyActivity other = host(survey);
        show(other, WelcomeDialogFragment.newInstance(survey)).findViewById(R.id.survey_partial_close_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void thanksTextsFollowSurveyTypeAndWhiteLabeling() {
        // With white labeling enabled, the container checked below is expected to be hidden.
        InstabugCore.setFeatureState(Feature.WHITE_LABELING, Feature.State.ENABLED);
        // A type 2 survey is expected to take its title from the store-rating string rather than
        // from the survey.
        Survey storeRating = survey(2, 0);
        SurveyActivity activity = host(storeRating);
        View root = show(activity, ThanksDialogFragment.newInstance(storeRating));
        assertEquals(activity.getString(R.string.instabug_store_rating_survey_thanks_title), text(root, R.id.txt_thanks_title));
        assertEquals(View.GONE, root.findViewById(R.id.instabug_pbi_container).getVisibility());

        // With white labeling off and survey type 1, the survey's own thank-you texts are shown
        // and the container is visible.
        InstabugCore.setFeatureState(Feature.WHITE_LABELING, Feature.State.DISABLED);
        Survey custom = survey(1, 0);
        custom.thankYouTitle = "Thanks!";
        custom.thankYouMessage = "See you";
        root = show(host(custom), ThanksDialogFragment.newInstance(custom));
        assertEquals("Thanks!", text(root, R.id.txt_thanks_title));
        assertEquals("See you", text(root, R.id.txtSubTitle));
        assertEquals(View.VISIBLE, root.findViewById(R.id.instabug_pbi_container).getVisibility());
    }

    @Test
    public void questionScreenMovesOnAndCloses() {
        Survey survey = survey(0, 2, 1);
        SurveyActivity activity = host(survey);
        BaseSurveyFragment first = (BaseSurveyFragment) QuestionFragmentFactory.create(survey, false);
        show(activity, first);

        // showNext is expected to switch the presenter to the SECONDARY screen and put the second
        // question, of type 1, in the container as a RatingFragment.
        first.showNext();
        assertEquals(SurveyScreen.SECONDARY, activity.presenter.screen);
        assertTrue(shown(activity) instanceof RatingFragment);

        ((BaseSurveyFragment) shown(activity)).getView().findViewById(R.id.survey_partial_close_btn).performClick();
        // Closing from a question screen is expected to finish the activity.
        assertTrue(activity.isFinishing());
    }
}
