/*
 * Finds the question label and the PieView of a QuestionPercentItemHolder by id and stores them,
 * clearing both on unbind before the superclass binding unbinds.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import az.plainpie.PieView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class QuestionPercentItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private QuestionPercentItemHolder target;

  public QuestionPercentItemHolder_ViewBinding(QuestionPercentItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.lblQuestion = Utils.findRequiredViewAsType(source, R.id.lblQuestion, "field 'lblQuestion'", SmartTextView.class);
    target.chartPercent = Utils.findRequiredViewAsType(source, R.id.chartPercent, "field 'chartPercent'", PieView.class);
  }

  @Override
  public void unbind() {
    QuestionPercentItemHolder target = this.target;
    // target is nulled after the first unbind, so a repeat call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblQuestion = null;
    target.chartPercent = null;

    super.unbind();
  }
}
