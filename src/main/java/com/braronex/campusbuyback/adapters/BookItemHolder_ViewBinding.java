/*
 * Connects a book row's layout to BookItemHolder by finding the selection button and the course
 * and title text views by id and assigning them to the holder's fields. unbind nulls the three
 * fields and hands off to the superclass. Each lookup is required, so a missing view or one of
 * another type makes construction fail.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class BookItemHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private BookItemHolder target;

  public BookItemHolder_ViewBinding(BookItemHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imgSelected, "field 'imgSelected'", ImageButton.class);
    target.txtCourse = Utils.findRequiredViewAsType(source, R.id.txtCourse, "field 'txtCourse'", SmartTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", SmartTextView.class);
  }

  @Override
  public void unbind() {
    BookItemHolder target = this.target;
    // Clearing target first means any repeated unbind throws here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelected = null;
    target.txtCourse = null;
    target.txtTitle = null;

    super.unbind();
  }
}
