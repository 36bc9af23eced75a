/*
 * Builds the welcome screen that opens a survey dialog and lets the user start or close the
 * survey. onCreate reads the Survey from the arguments and creates the presenter. initViews then
 * wires the button and close clicks and fills the texts from placeholder keys with string-resource
 * fallbacks, and onViewCreated applies the powered-by choice through the presenter's view. Taking
 * the survey swaps this fragment out via SurveyNavigator, closing goes to
 * SurveyActivity.closeSurvey, and touches on the container are passed to SurveyUi's swipe handling
 * with this fragment as listener. onResume resizes the title on phones according to its length.
 */
package com.instabug.survey.ui.welcome;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.InstabugLogoProvider;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.helper.LineSpacingRunnable;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyNavigator;
import com.instabug.survey.ui.gestures.SurveyUi;

/**
 * Welcome screen shown inside the survey dialog.
 */
public class WelcomeDialogFragment extends InstabugBaseFragment<WelcomePresenter> implements
        View.OnClickListener, View.OnTouchListener, SurveyUi.SwipeListener, WelcomeContract.WelcomeView {
    /**
     * Key for the survey model.
     */
    private static final String SURVEY_KEY = "survey";

    /**
     * The displayed survey.
     */
    private Survey survey;

    /**
     * Assigned in initViews; titleView is read again in onResume to size the title.
     */
    private TextView     titleView;
    private TextView     subtitleView;
    private Button       takeSurveyButton;

    /**
     * The parent container of all the views, this is where the swipe gestures are handled.
     */
    private LinearLayout containerView;

    //The close button view
    private ImageView closeButton;

    /**
     * @param survey the {@link Survey} to show in the dialog
     * @return a welcome dialog fragment
     */
    public static WelcomeDialogFragment newInstance(Survey survey) {
        // The survey is stored in the arguments so that onCreate can restore it, including when
        // the fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable(SURVEY_KEY, survey);
        WelcomeDialogFragment fragment = new WelcomeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // LIFECYCLE callbacks

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        this.survey = (Survey) getArguments().getSerializable(SURVEY_KEY);
        presenter = new WelcomePresenter(this);
    }


    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // All listeners are attached to this fragment, which sorts the clicks by view id in
        // onClick.
        takeSurveyButton = (Button) findViewById(R.id.ib_welcome_survey_take_survey);
        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        containerView = (LinearLayout) findViewById(R.id.instabug_dialog_survey_container);
        titleView = (TextView) findViewById(R.id.ib_welcome_survey_title);
        subtitleView = (TextView) findViewById(R.id.ib_welcome_survey_text);

        containerView.setOnTouchListener(this);
        takeSurveyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        takeSurveyButton.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        // The button gets white text on a background in the primary colour.
        DrawableUtils.setColor(takeSurveyButton, Instabug.getPrimaryColor());
        // Each text uses its placeholder key with a bundled string resource as the fallback.
        titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, getString(R.string.instabug_survey_welcome_feedback)));
        subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE, getString(R.string.instabug_survey_welcome_feedback_msg)));
        takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON, getString(R.string.instabug_survey_welcome_button)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The powered-by choice runs after super.onViewCreated, so rootView and the label views
        // are available.
        super.onViewCreated(view, savedInstanceState);
        // Show or hide the powered-by label depending on white labeling
        if (presenter.view != null) {
            WelcomeContract.WelcomeView welcomeView = presenter.view.get();
            if (welcomeView != null) {
                // White labeling enabled hides the label and returns; any other state shows it.
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    welcomeView.hidePoweredBy();
                    return;
                }
                welcomeView.showPoweredBy();
            }
        }
    }

    // WELCOME view implementation

    @Override
    public final void hidePoweredBy() {
        // Only hides the container; the logo and text inside it are left untouched.
        rootView.findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
    }

    @Override
    public final void showPoweredBy() {
        findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
        // The dark theme tints the logo and text white; any other theme uses the survey's pbi
        // colour for both.
        TextView      poweredBy      = (TextView) findViewById(R.id.text_view_pb);
        ImageView ibLogo        = (ImageView) findViewById(R.id.image_instabug_logo);
        boolean       isDarkTheme;
        isDarkTheme = Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark;
        if (isDarkTheme) {
            ibLogo.setImageBitmap(InstabugLogoProvider.getInstabugLogo());
            ibLogo.setColorFilter(Color.parseColor("#FFFFFF"), android.graphics.PorterDuff.Mode.SRC_ATOP);
            poweredBy.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        } else {
            ibLogo.setImageBitmap(InstabugLogoProvider.getInstabugLogo());
            ibLogo.setColorFilter(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            poweredBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.instabug_survey_pbi_color));
        }
    }

    /**
     * Only the take-survey and close buttons are handled; clicks on any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_welcome_survey_take_survey) {
            // take survey
            Fragment fragment = getActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.instabug_fragment_container);
            // Whatever fragment sits in the activity's container is removed without animation
            // before the survey is shown.
            if (fragment != null) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(0, 0)
                        .remove(fragment)
                        .commit();
            }
            // Navigation goes through getFragmentManager(), while the removal above uses the
            // activity's support fragment manager.
            SurveyNavigator.navigateToSurvey(getFragmentManager(), survey, 0, 0);
            return;
        }
        if (id == R.id.survey_partial_close_btn) {
            // close survey
            dismissSurvey();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dismissSurvey() {
        ((SurveyActivity) getActivity()).closeSurvey(survey);
    }

    /**
     * Handles the swipe gestures in the dialog.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so the container keeps receiving the later events of
        // the same gesture.
        SurveyUi.handleSwipe(v, event, true, true, this);
        return true;
    }

    @Override
    public void onResume() {
        // Unit 2 in setTextSize is scaled pixels (sp). On a phone every branch below returns, so
        // the 18 sp settings at the end apply only on tablets.
        super.onResume();

        // On phones, shrink long titles so they fit the dialog
        if (!InstabugDeviceProperties.isTablet(titleView.getContext())) {
            // Example: a 160-character title gets 15 sp, line-spacing multiplier 1.1 and five
            // lines, while a 120-character title gets 16 sp, multiplier 1.2 and four lines.
            if (titleView.getText().toString().length() > 150) {
                titleView.setTextSize(2, 15.0F);
                titleView.setLineSpacing(1.0F, 1.1F);
                titleView.setMaxLines(5);
                return;
            }
            if (titleView.getText().toString().length() > 100) {
                titleView.setTextSize(2, 16.0F);
                titleView.setLineSpacing(1.0F, 1.2F);
                titleView.setMaxLines(4);
                return;
            }
            // Titles of 100 characters or fewer keep their size and have line spacing set by
            // LineSpacingRunnable, posted so it runs after the view has been laid out.
            if (titleView.getText().toString().length() < 150) {
                titleView.post(new LineSpacingRunnable(titleView));
                return;
            }
        }
        titleView.setTextSize(2, 18.0F);
        titleView.setLineSpacing(1.0F, 1.2F);
        titleView.setMaxLines(4);
    }

    /**
     * A swipe up has no effect on this screen.
     */
    @Override
    public final void onSwipeUp() {}
}
