/*
 * Wires a SearchOption to its inflated layout. The constructor looks up the search box and the two
 * buttons, stores them in the dialog's fields and sends their clicks to submit and cancelSearch;
 * unbind undoes all of it. The base binding is set up before this class's views and torn down
 * after them.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class SearchOption_ViewBinding extends MasterDialog_ViewBinding {
  private SearchOption target;

  private View viewSubmit;

  private View viewCancel;

  public SearchOption_ViewBinding(SearchOption target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent from the layout or has the wrong type, so a
    // bad layout fails at bind time rather than on first use.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field \'search\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field \'submit\' and method \'submit\'");
    target.submit = view;
    // The button is also kept here so unbind can still remove its listener after the dialog's
    // field is cleared.
    viewSubmit = view;
    // The debouncing listener drops quick repeated clicks, so one press does not run submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field \'cancel\' and method \'cancelSearch\'");
    target.cancel = view;
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchOption target = this.target;
    // Clearing target first makes any second unbind fail with this exception instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.submit = null;
    target.cancel = null;

    // Removing the listeners stops the buttons from reaching the dialog through the anonymous
    // click classes.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
