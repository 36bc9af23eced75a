/*
 * Base for the survey question screens hosted by SurveyActivity. It copies the survey from the
 * host in onCreate, binds the shared close button, dialog container and question text in
 * initViews, and turns taps and swipes into navigation. Touches on the container hide the
 * keyboard, go through SurveyUi.handleTouch and feed a lazily built GestureDetector, whose left
 * and right swipes call showNext and showPrevious. showSurvey chooses the host's SurveyScreen from
 * the survey and question types, then swaps in a question fragment built by
 * QuestionFragmentFactory.
 */
package com.instabug.survey.ui.question;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.helper.KeyboardUtils;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyHost;
import com.instabug.survey.ui.SurveyPresenter;
import com.instabug.survey.ui.SurveyScreen;
import com.instabug.survey.ui.gesture.GestureListener;
import com.instabug.survey.ui.gesture.SurveyUi;
import com.instabug.survey.ui.question.singlechoice.fragment.SingleChoiceFragment;
import com.instabug.survey.ui.question.rating.fragment.RatingFragment;
import com.instabug.survey.ui.question.nps.NpsFragment;
import com.instabug.survey.ui.question.multiplechoice.fragment.MultipleChoiceFragment;
import com.instabug.survey.ui.question.storerating.fragment.StoreRatingFragment;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, View.OnTouchListener, SurveyUi.SwipeListener {

    protected Question question;
    public TextView questionTextView;
    /**
     * Stays null when the host activity is not a SurveyActivity, since onCreate only copies it
     * from that host.
     */
    public Survey survey;

    protected ImageView closeButton;
    protected RelativeLayout dialogContainer;
    protected View shadow;
    protected QuestionPresenter presenter;
    /**
     * Created on the first touch and then reused for all later touches.
     */
    private GestureDetector gestureDetector;

    public final void setPresenter(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    public abstract String getTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof SurveyActivity)
            survey = ((SurveyActivity) getActivity()).survey;

        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // The activity toolbar is hidden while a question fragment is shown.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setToolbarVisible(false);
        }
        shadow = findViewById(R.id.survey_shadow);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        questionTextView = (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        dialogContainer.setOnTouchListener(this);
        dialogContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Only fragments outside the isSpecialSurvey group, such as NpsFragment, rotate their
        // whole root view 180 degrees in right-to-left locales.
        if (!isSpecialSurvey()) {
            if (LocaleHelper.isRTL(getContext())) {
                rootView.setRotation(180);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is hidden on every touch event, before the swipe handling runs.
        KeyboardUtils.hideKeyboard(getActivity());
        SurveyUi.handleTouch(v, event, isSpecialSurvey(), false, this);

        if (gestureDetector == null) {
            // Only horizontal swipes act: a left swipe calls showNext and a right swipe calls
            // showPrevious, while taps and long presses are ignored.
            gestureDetector = new GestureDetector(getContext(), new GestureListener(new GestureListener.GestureCallbacks() {
                @Override
                public void onSwipeLeft() {
                    showNext();
                }

                @Override
                public void onSwipeRight() {
                    showPrevious();
                }

                @Override
                public void onSingleTap() {

                }

                @Override
                public void onDoubleTap() {

                }

                @Override
                public void onLongPress() {

                }
            }));
        }
        gestureDetector.onTouchEvent(event);

        // Returning true consumes every event, so the detector receives the whole gesture from the
        // down event onward and can recognise a swipe.
        return true;
    }

    /**
     * @return true if this fragment is a store rating, single choice, multiple choice or rating question fragment
     */
    public final boolean isSpecialSurvey() {
        // The checks use instanceof, so subclasses of these four fragments also count as special.
        return this instanceof StoreRatingFragment ||
                this instanceof SingleChoiceFragment ||
                this instanceof MultipleChoiceFragment ||
                this instanceof RatingFragment;
    }

    protected final void limitQuestionLines() {
        // The three-line cap is applied only in landscape. In portrait the text view keeps
        // whatever limit it already has.
        if (questionTextView != null && OrientationUtils.isInLandscape(getActivity())) {
            questionTextView.setMaxLines(3);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.survey_partial_close_btn) {
            // On the NPS fragment of an NPS survey, close returns to the primary survey instead of
            // closing the survey through the activity presenter.
            if (survey.isNPSSurvey() && this instanceof NpsFragment) {
                ((SurveyActivity) getActivity()).showPrimarySurvey(survey);
            } else {
                ((SurveyActivity) getActivity()).presenter.closeSurvey(survey);
            }
        } else if (id == R.id.instabug_text_view_question
                || id == R.id.instabug_survey_dialog_container) {
            SurveyPresenter presenter = (SurveyPresenter) ((SurveyActivity) getActivity()).presenter;
            // Taps on the question text or the container reopen the survey, except when the
            // SECONDARY screen is already showing.
            if (presenter.screen == SurveyScreen.SECONDARY) return;
            showSurvey(survey, false);
        }
    }


    /**
     * Shows the screen that fits the survey's questions and replaces the current fragment with the question fragment.
     *
     * @param survey    the survey to show
     * @param showHello passed on to the question fragment factory
     */
    public final void showSurvey(Survey survey, boolean showHello) {

        //show the appropriate screen based on the question type
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            // Example: first-question types [2, 2, 1] give PRIMARY, and then the loop switches to
            // SECONDARY at the third question. A survey of type 2, or one whose first question has
            // type 3, stays PRIMARY. For a null or empty survey no screen is chosen, but the
            // fragment is still replaced.
            if (survey.getType() == 2
                    || survey.getQuestions().get(0).type == 3) {
                ((SurveyActivity) getActivity()).showScreen(SurveyScreen.PRIMARY, true);
            } else if (survey.getQuestions().get(0).type == 2) {
                ((SurveyActivity) getActivity()).showScreen(SurveyScreen.PRIMARY, true);
                for (Question question : survey.getQuestions()) {
                    if (question.type != 2) {
                        ((SurveyActivity) getActivity()).showScreen(SurveyScreen.SECONDARY, true);
                        // The first question whose type is not 2 is enough to pick SECONDARY, so
                        // the loop stops there.
                        break;
                    }
                }
            } else {
                ((SurveyActivity) getActivity()).showScreen(SurveyScreen.SECONDARY, true);
            }
        }

        //show the question
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0, 0)
                .replace(R.id.instabug_fragment_container, QuestionFragmentFactory.create(survey, showHello))
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this instanceof StoreRatingFragment) {

            // Store-rating surveys get the PRIMARY screen. Any other survey shown in this fragment
            // gets the PARTIAL screen, with false as the second argument instead of true.
            if (survey.isStoreRatingSurvey())
                ((SurveyActivity) getActivity()).showScreen(SurveyScreen.PRIMARY, true);
            else
                ((SurveyActivity) getActivity()).showScreen(SurveyScreen.PARTIAL, false);

        }

        // SurveyUi touch state is reset each time a question fragment resumes.
        SurveyUi.reset();
    }

    @Override
    public final void showNext() {
        // The survey is rebuilt through showSurvey with showHello false. Which question comes next
        // is left to QuestionFragmentFactory.
        showSurvey(survey, false);
    }

    @Override
    public final void showPrevious() {

        // Backward swipes return to the primary survey for an NPS survey's NPS fragment or a
        // type-2 survey, and to the secondary survey otherwise. Nothing happens if the host is not
        // a SurveyHost.
        if ((survey.isNPSSurvey() && this instanceof NpsFragment) ||
                survey.getType() == 2) {
            if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).showPrimarySurvey(survey);
            }
        } else if (getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).showSecondarySurvey(survey);
        }
    }

}
