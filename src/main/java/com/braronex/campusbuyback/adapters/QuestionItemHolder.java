/*
 * Shows one rating question with a two-segment choice, setting the segment from the stored answer
 * and forwarding taps to the listener. The three-argument constructor keeps the activity and
 * listener, while the one-argument constructor sets only the row view.
 */
package com.braronex.campusbuyback.adapters;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;

public class QuestionItemHolder extends SmartRecycleHolders<Question> {

    View itemView;
    Activity activity;

    private RecyclerAdapterQuestion.wActions listener;

    @BindView(R.id.txtQuestion)
    SmartTextView txtQuestion;
    @BindView(R.id.status)
    SegmentedButtonGroup status;

    public QuestionItemHolder(View itemView, Activity activity, RecyclerAdapterQuestion.wActions listener) {
        super(itemView);
        this.itemView = itemView;
        this.activity = activity;
        this.listener = listener;
    }

    public QuestionItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final Question question, final int position) {
        try {

            txtQuestion.setText(question.getQuestion());

            // The handler is set on each bind, so it reports the bound row's position together
            // with the clicked segment index to listener.changeSegment.
            status.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int i) {
                    listener.changeSegment(position, i);
                }
            });

            // An answer of "1" selects segment 0, and any other answer, e.g. "0" or "", selects
            // segment 1. A null answer throws here, and the exception is only printed.
            if (question.getAnswer().contentEquals("1")) {
                status.setPosition(0);
            } else {
                status.setPosition(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
