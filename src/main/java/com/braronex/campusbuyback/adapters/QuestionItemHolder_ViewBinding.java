/*
 * Assigns the question label and the SegmentedButtonGroup of a QuestionItemHolder from the row
 * view, and clears both on unbind before the superclass unbinds.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;

import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class QuestionItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private QuestionItemHolder target;

  public QuestionItemHolder_ViewBinding(QuestionItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txtQuestion, "field 'txtQuestion'", SmartTextView.class);
    // The lookup is typed as SegmentedButtonGroup, so the status id in the layout must be that
    // library's group view.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", SegmentedButtonGroup.class);
  }

  @Override
  public void unbind() {
    QuestionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQuestion = null;
    target.status = null;

    super.unbind();
  }
}
