/*
 * Builds the thank-you screen that a survey dialog shows at its end. It reads the Survey back from
 * the fragment arguments and picks the title and subtitle text by the survey's type. It colours
 * the title and image with the Instabug theme and shows or hides the powered-by label according to
 * the white-labeling feature state. ThanksPresenter is created in onCreate, and initViews reaches
 * this view again through it, so onCreate must run before initViews. The image, title and subtitle
 * animate in once the title is first laid out, with both texts starting later than the image.
 */
package com.instabug.survey.ui.thanks;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.Colorizer;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.helper.PoweredByInstabugViews;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyScreen;

/**
 * Thank-you screen shown inside the survey dialog.
 */
public class ThanksDialogFragment extends InstabugBaseFragment<ThanksPresenter> implements ThanksContract.ThanksView{
    /**
     * Argument key that newInstance writes the Survey under and getSurvey reads it back from; both
     * sides must use this same key.
     */
    private static final String surveyKey = "key_survey";
    /**
     * Container for the powered-by label.
     */
    private LinearLayout pbiContainer;

    /**
     * Assigned in initViews and later read by the layout listener there, so they are fields rather
     * than locals.
     */
    TextView titleView;
    TextView subtitleView;
    ImageView thanksImage;


    @Override
    public int getLayout() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    /**
     * Creates an instance of ThanksDialogFragment
     * @return a new ThanksDialogFragment instance
     */
    public static ThanksDialogFragment newInstance(Survey survey) {
        // The survey travels in the arguments Bundle, so it can be read again if the system
        // recreates the fragment; it must be Serializable for putSerializable.
        Bundle args = new Bundle();
        args.putSerializable(surveyKey, survey);
        ThanksDialogFragment fragment = new ThanksDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // LIFECYCLE callbacks
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews reads presenter.view, so the presenter has to exist before the views are
        // built.
        presenter = new ThanksPresenter(this);
    }


    // INSTABUG VIEW
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        thanksImage = (ImageView) findViewById(R.id.instabug_img_thanks);

        titleView = (TextView) findViewById(R.id.txt_thanks_title);
        subtitleView = (TextView) findViewById(R.id.txtSubTitle);

        // Title text depends on the survey type
        Survey titleSurvey = getSurvey();
        // Reads back the view handed to the presenter in onCreate; if it or the survey is null,
        // the title stays empty.
        ThanksContract.ThanksView titleViewContract = presenter.view.get();
        String title;
        if (titleViewContract != null && titleSurvey != null) {
            Fragment viewContext = titleViewContract.getViewContext();
            // Types 0 and 2 go through the placeholder lookup, type 1 uses the survey's own title
            // unchanged, and any other type gets an empty title.
            switch (titleSurvey.getType()) {
                case 0:
                    // The survey's thank-you title is passed as the fallback text for the custom
                    // thanks-title placeholder key.
                    title = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_TITLE,
                            titleSurvey.getThankYouTitle());
                    break;
                case 1:
                    title = titleSurvey.getThankYouTitle();
                    break;
                case 2:
                    // The fallback here is a string resource resolved through the view's fragment,
                    // not text from the survey.
                    title = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE,
                            viewContext.getString(R.string.instabug_store_rating_survey_thanks_title));
                    break;
                default:
                    title = "";
                    break;
            }
        } else {
            title = "";
        }
        titleView.setText(title);

        // Subtitle text depends on the survey type
        Survey subtitleSurvey = getSurvey();
        // Same selection as the title, using the thank-you message and the subtitle placeholder
        // keys; an unknown type or a missing view or survey gives an empty subtitle.
        ThanksContract.ThanksView subtitleViewContract = presenter.view.get();
        String subtitle;
        if (subtitleViewContract != null && subtitleSurvey != null) {
            Fragment viewContext = subtitleViewContract.getViewContext();
            switch (subtitleSurvey.getType()) {
                case 0:
                    subtitle = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_CUSTOM_THANKS_SUBTITLE,
                            subtitleSurvey.getThankYouMessage());
                    break;
                case 1:
                    subtitle = subtitleSurvey.getThankYouMessage();
                    break;
                case 2:
                    subtitle = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE,
                            viewContext.getString(R.string.instabug_store_rating_survey_thanks_subtitle));
                    break;
                default:
                    subtitle = "";
                    break;
            }
        } else {
            subtitle = "";
        }
        subtitleView.setText(subtitle);

        // Must be assigned before the powered-by branch below, because showPoweredBy adds its
        // views into this container.
        pbiContainer = (LinearLayout) findViewById(R.id.instabug_pbi_container);

        // Light theme colours the title with the primary colour; any other theme uses white.
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            titleView.setTextColor(Instabug.getPrimaryColor());
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }

        // Both the icon and its background drawable are tinted with the primary colour, so the
        // image follows the host's theme.
        thanksImage.setColorFilter(Instabug.getPrimaryColor());
        thanksImage.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.ic_thanks_background)));

        // Show or hide the powered-by label depending on white labeling
        if (presenter.view != null) {
            ThanksContract.ThanksView thanksView = presenter.view.get();
            if (thanksView != null) {
                // With white labeling enabled the label is hidden; in every other state it is
                // shown.
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    thanksView.hidePoweredBy();
                } else {
                    thanksView.showPoweredBy();
                }
            }
        }

        // The fly-in animation is loaded twice so the title and subtitle each hold their own
        // instance; a shared instance would share one start offset.
        final Animation imageAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
        final Animation titleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
        final Animation subtitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

        // Example: the image starts at 0 ms, the title at 300 ms and the subtitle at 400 ms after
        // the animations start.
        titleAnimation.setStartOffset(300L);
        subtitleAnimation.setStartOffset(400L);

        // Animations wait for the first layout pass so they run on views that already have their
        // measured size and position.
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not start the
                // animations again.
                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                thanksImage.startAnimation(imageAnimation);
                titleView.startAnimation(titleAnimation);
                subtitleView.startAnimation(subtitleAnimation);
            }
        });

        // Casts the host to SurveyActivity; when its view type equals SurveyScreen.PRIMARY the
        // image gets a 16-pixel bottom margin.
        if (getActivity() != null && ((SurveyActivity) getActivity()).getViewType() != 0 &&
                ((SurveyActivity) getActivity()).getViewType() == SurveyScreen.PRIMARY) {
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
            lparams.setMargins(0, 0, 0, 16);
            thanksImage.setLayoutParams(lparams);
        }

    }

    // THANKS view implementation
    @Override
    public final void showPoweredBy() {
            // Depends on pbiContainer from initViews; it would be null if this ran before
            // initViews.
            PoweredByInstabugViews.showPoweredByInstabug(getContext(), pbiContainer);
    }

    @Override
    public final void hidePoweredBy() {
        // Hides the label through the fragment's root view rather than through pbiContainer.
        PoweredByInstabugViews.hidePoweredByInstabug(rootView);
    }

    /**
     * Returns null when the fragment has no arguments or no survey is stored under surveyKey.
     */
    private Survey getSurvey(){
        Survey survey = null;
        if(getArguments() != null)
            survey = (Survey)getArguments().getSerializable(surveyKey);
        return survey;
    }
}
