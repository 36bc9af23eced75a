/*
 * Wires BankCardFragment's five card fields, its submit button and two string resources to the
 * inflated layout, and clears them again on unbind. The constructor finds each view by id and
 * fails if one is missing or has the wrong type. It then sets a debouncing click listener that
 * calls submit. unbind may run only once, because a second call throws, and the parent class's
 * bindings are released last.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.res.Resources;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;

public class BankCardFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private BankCardFragment fragment;

  private View submitView;

  public BankCardFragment_ViewBinding(final BankCardFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;
    View view;
    fragment.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", SmartEditText.class);
    fragment.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", SmartEditText.class);
    fragment.card_month_expire = Utils.findRequiredViewAsType(source, R.id.card_month_expire, "field 'card_month_expire'", SmartEditText.class);
    fragment.card_year_expire = Utils.findRequiredViewAsType(source, R.id.card_year_expire, "field 'card_year_expire'", SmartEditText.class);
    fragment.card_cvv = Utils.findRequiredViewAsType(source, R.id.card_cvv, "field 'card_cvv'", SmartEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        fragment.submit();
      }
    });
    // The strings are read from the view's context resources at bind time, so they match its
    // current configuration.
    Resources resources = source.getContext().getResources();
    fragment.try_again = resources.getString(R.string.try_again);
    fragment.complete_fields = resources.getString(R.string.complete_fields);
  }

  @Override
  public void unbind() {
    final BankCardFragment fragment = this.fragment;
    // A null fragment marks bindings that were already released.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.card_name = null;
    fragment.card_number = null;
    fragment.card_month_expire = null;
    fragment.card_year_expire = null;
    fragment.card_cvv = null;

    // The listener is removed so the button no longer holds a reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
