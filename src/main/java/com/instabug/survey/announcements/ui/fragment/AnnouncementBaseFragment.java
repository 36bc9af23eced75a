/*
 * Base for announcement screens hosted in AnnouncementActivity. In onCreate it copies the host's
 * shared announcementState, in initViews it paints the window with the dialog background color,
 * and on each resume it notifies the host's presenter. Every hook checks the host type, so under
 * another activity those steps are skipped and announcementState stays null.
 */
package com.instabug.survey.announcements.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.R;
import com.instabug.survey.announcements.model.Announcement;
import com.instabug.survey.announcements.model.AnnouncementState;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.ui.util.SurveyUi;

public abstract class AnnouncementBaseFragment<P extends BaseContract.Presenter> extends InstabugBaseFragment<P> {

    protected Announcement announcement;
    protected RelativeLayout layout;
    protected AnnouncementState announcementState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() instanceof AnnouncementActivity) {
            // Assigned before super.onCreate, so the field is already set when the base class's
            // onCreate runs.
            announcementState = ((AnnouncementActivity) getActivity()).announcementState;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        if (getActivity() instanceof AnnouncementActivity) {
            AnnouncementActivity activity = (AnnouncementActivity) this.getActivity();
            // The colour is set on the decor view, so it fills the whole window behind the
            // fragment, not only the fragment's own layout.
            activity.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, R.color.instabug_dialog_bg_color));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof AnnouncementActivity) {
            ((AnnouncementActivity) getActivity()).presenter.onFragmentResumed();
        }
        // Runs on every resume, whatever activity hosts the fragment, after any presenter
        // notification.
        SurveyUi.onScreenResumed();
    }

}
