/*
 * Binds MinRange's RatingBar and routes clicks on the submit view to submit. Unlike the other
 * bindings, the submit view is not stored on the target; it is held here only so its listener can
 * be detached.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;
import android.widget.RatingBar;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class MinRange_ViewBinding extends MasterDialog_ViewBinding {
  private MinRange target;

  private View viewSubmit;

  public MinRange_ViewBinding(final MinRange target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MinRange target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
