/*
 * Binds the bank-info fragment's form fields, its bank container, its IBAN info text, its submit
 * click and three strings when the binding is constructed, and clears them all in unbind. The
 * constructor looks up each view by id in the given source view and casts it to the declared type,
 * so every id must exist in that layout. The click handler forwards to the fragment's submit
 * method. unbind nulls each field the constructor set and detaches the click listener. Calling
 * unbind a second time throws, so each binding is released exactly once.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class BankInfoFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null on the first unbind, which
   * marks the binding as released.
   */
  private BankInfoFragment fragment;

  /**
   * Held only so unbind can remove the click listener from the submit view later.
   */
  private View submitView;

  public BankInfoFragment_ViewBinding(final BankInfoFragment fragment, View source) {
    // The parent binding runs first, so the base fragment's views are bound before this fragment's
    // own fields.
    super(fragment, source);

    this.fragment = fragment;

    fragment.bankinfo_fullname = Utils.findRequiredViewAsType(source, R.id.bankinfo_fullname, "field 'bankinfo_fullname'", SmartEditText.class);
    fragment.bankinfo_firstname = Utils.findRequiredViewAsType(source, R.id.bankinfo_firstname, "field 'bankinfo_firstname'", SmartEditText.class);
    fragment.bankinfo_lastname = Utils.findRequiredViewAsType(source, R.id.bankinfo_lastname, "field 'bankinfo_lastname'", SmartEditText.class);

    fragment.bankinfo_bankname = Utils.findRequiredViewAsType(source, R.id.bankinfo_bankname, "field 'bankinfo_bankname'", SmartEditText.class);
    fragment.bankinfo_account_holdername = Utils.findRequiredViewAsType(source, R.id.bankinfo_account_holdername, "field 'bankinfo_account_holdername'", SmartEditText.class);
    fragment.bankinfo_iban = Utils.findRequiredViewAsType(source, R.id.bankinfo_iban, "field 'bankinfo_iban'", SmartEditText.class);
    fragment.bankinfo_number = Utils.findRequiredViewAsType(source, R.id.bankinfo_number, "field 'bankinfo_number'", SmartEditText.class);

    fragment.bankinfo_state = Utils.findRequiredViewAsType(source, R.id.bankinfo_state, "field 'bankinfo_state'", SmartEditText.class);
    fragment.bankinfo_city = Utils.findRequiredViewAsType(source, R.id.bankinfo_city, "field 'bankinfo_city'", SmartEditText.class);
    fragment.bankinfo_postcode = Utils.findRequiredViewAsType(source, R.id.bankinfo_postcode, "field 'bankinfo_postcode'", SmartEditText.class);
    fragment.bankinfo_address1 = Utils.findRequiredViewAsType(source, R.id.bankinfo_address1, "field 'bankinfo_address1'", SmartEditText.class);
    fragment.bankinfo_address2 = Utils.findRequiredViewAsType(source, R.id.bankinfo_address2, "field 'bankinfo_address2'", SmartEditText.class);
    fragment.spinner_container_bank = Utils.findRequiredViewAsType(source, R.id.spinner_container_bank, "field 'spinner_container_bank'", LinearLayout.class);
    fragment.iban_info = Utils.findRequiredViewAsType(source, R.id.iban_info, "field 'iban_info'", SmartTextView.class);

    View view;
    // The submit view is looked up without a type cast because it is bound only for its click, not
    // stored in a field.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // A debouncing listener suppresses rapid repeat clicks, so a quick double tap does not call
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        fragment.submit();
      }
    });

    // Strings are resolved once, from the source view's context at bind time.
    Resources res = source.getContext().getResources();
    fragment.try_again = res.getString(R.string.try_again);
    fragment.complete_fields = res.getString(R.string.complete_fields);
    fragment.enter_full_name = res.getString(R.string.enter_full_name);
  }

  @Override
  public void unbind() {
    BankInfoFragment fragment = this.fragment;
    // A second unbind finds the field already null and throws, so each binding may be released
    // once only.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.bankinfo_fullname = null;
    fragment.bankinfo_firstname = null;
    fragment.bankinfo_lastname = null;

    fragment.bankinfo_bankname = null;
    fragment.bankinfo_account_holdername = null;
    fragment.bankinfo_iban = null;
    fragment.bankinfo_number = null;

    fragment.bankinfo_state = null;
    fragment.bankinfo_city = null;
    fragment.bankinfo_postcode = null;
    fragment.bankinfo_address1 = null;
    fragment.bankinfo_address2 = null;
    fragment.spinner_container_bank = null;
    fragment.iban_info = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that captures the fragment.
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
