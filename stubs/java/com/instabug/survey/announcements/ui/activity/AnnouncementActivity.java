// Stands in for the survey SDK's AnnouncementActivity: hosts announcement fragments in instabug_fragment_container.
package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.model.AnnouncementState;

public class AnnouncementActivity extends FragmentActivity {

    public AnnouncementState announcementState;
    public Presenter presenter;

    public static class Presenter {
        public int resumedFragments;

        public void onFragmentResumed() {
            resumedFragments++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        announcementState = new AnnouncementState();
        presenter = new Presenter();
    }
}
