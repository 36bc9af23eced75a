/*
 * Connects an AccountSettingsFragment to its layout by finding four required button views by id.
 * Each gets a click listener that calls the fragment handler of the same name. The views are kept
 * in fields so unbind(), which may run only once, can detach the listeners before the parent
 * binding is released.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class AccountSettingsFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private AccountSettingsFragment target;

  private View profileView;

  private View securityView;

  private View bankcardView;

  private View addressView;

  public AccountSettingsFragment_ViewBinding(final AccountSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws here with the quoted method name in the message, so the layout must
    // include all four buttons.
    view = Utils.findRequiredView(source, R.id.profile_btn, "method 'profile_btn'");
    profileView = view;
    // Debounced listener: clicks in quick succession reach profile_btn only once, and the other
    // three buttons behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.profile_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.security_btn, "method 'security_btn'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.security_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard_btn, "method 'bankcard_btn'");
    bankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.bankcard_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn, "method 'address_btn'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.address_btn();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // Clearing the target first makes any second unbind() fail here instead of touching view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    profileView.setOnClickListener(null);
    profileView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    bankcardView.setOnClickListener(null);
    bankcardView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    super.unbind();
  }
}
