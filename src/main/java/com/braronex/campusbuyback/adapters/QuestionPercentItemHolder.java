/*
 * Shows a rating question next to a PieView chart of its percentage, setting the chart's two
 * colours from green_color and light_gray_color.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import az.plainpie.PieView;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.rating.Question;

public class QuestionPercentItemHolder extends SmartRecycleHolders<Question> {

    @BindView(R.id.lblQuestion)
    SmartTextView lblQuestion;
    @BindView(R.id.chartPercent)
    PieView chartPercent;

    public QuestionPercentItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final Question question, final int position) {
        try {

            lblQuestion.setText(question.getQuestion());

            chartPercent.setPercentageBackgroundColor(green_color);
            chartPercent.setMainBackgroundColor(light_gray_color);
            // The percentage arrives as a string and is parsed, e.g. "75" gives 75.0. A
            // non-numeric value throws NumberFormatException, which is printed, and the chart
            // keeps its previous percentage.
            chartPercent.setPercentage(Float.parseFloat(question.getPercentage()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
