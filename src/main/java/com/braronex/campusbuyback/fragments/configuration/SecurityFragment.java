/*
 * Lets the user view and change a security question and answer through AppHelpers' Firebase calls.
 * init shows progress and registers a ValueEventListener, which fills both fields from the
 * SecurityQna snapshot. submit saves the pair only when both fields are non-empty, shows an
 * updated toast, and keeps the progress indicator up for 1500 ms; otherwise it shows a try-again
 * snackbar.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment;
import com.braronex.campusbuyback.utils.helpers.AppHelpers;
import com.braronex.campusbuyback.utils.helpers.RepeatingTimer;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SnackbarHelper;
import com.braronex.campusbuyback.utils.services.schemas.metadata.SecurityQna;

public class SecurityFragment extends MasterBaseFragment {

    public static SecurityFragment newInstance() {
        SecurityFragment fragment = new SecurityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.security_question)
    SmartEditText security_question;
    @BindView(R.id.security_answer)
    SmartEditText security_answer;

    @Override
    public String getDebugTag() {
        return SecurityFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_security_features;
    }

    /**
     * Last value read from the database; it stays null until a snapshot maps to SecurityQna, and
     * onCancelled refills the fields from it.
     */
    SecurityQna qna;
    @Override
    public final void init(Bundle savedInstanceState) {
        showProgress();
        AppHelpers.fetchSecurityQna(getActivity(), new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When the mapped value is null the fields keep their current text, but progress
                // is still hidden.
                qna = dataSnapshot.getValue(SecurityQna.class);
                if (qna != null){
                    security_question.setText(qna.getSecurityQuestion());
                    security_answer.setText(qna.getSecurityAnswer());
                }
                hideProgress();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read falls back to the last loaded pair, if any; progress is hidden
                // in either case.
                if (qna != null){
                    security_question.setText(qna.getSecurityQuestion());
                    security_answer.setText(qna.getSecurityAnswer());
                }
                hideProgress();
            }
        });
    }


    @BindString(R.string.try_again)
    String try_again;

    @OnClick(R.id.submit)
    void submit() {
        // Only empty text blocks submission; text made only of spaces counts as filled in.
        if (!security_question.getText().toString().isEmpty() &&
                !security_answer.getText().toString().isEmpty()){
            showProgress();
            // No result from the save call is used; the toast and timer start right after it is
            // issued.
            AppHelpers.saveSecurityQna(getActivity(),new SecurityQna(
                    security_question.getText().toString(),security_answer.getText().toString()));

            Toast.makeText(context,message_info_updated,Toast.LENGTH_SHORT).show();


            // Keeps the progress indicator up for 1500 ms after saving, then hides it on the timer
            // tick. The timer stops itself on that first tick.
            final RepeatingTimer[] ownTimer = new RepeatingTimer[1];
            // The one-element array lets the anonymous listener reach the timer it belongs to,
            // since the timer is only created after the listener is built and a captured local
            // must be effectively final.
            ownTimer[0] = new RepeatingTimer(new RepeatingTimer.Listener() {
                @Override
                public void onTick() {
                    ownTimer[0].stop();
                    hideProgress();
                }
            },1500);
            ownTimer[0].start();


        }else{
            // Either field empty shows a red snackbar and saves nothing.
            SnackbarHelper.showSnackbar(getBaseActivity().getRoot(),try_again, red_color).show();
        }
    }

}
