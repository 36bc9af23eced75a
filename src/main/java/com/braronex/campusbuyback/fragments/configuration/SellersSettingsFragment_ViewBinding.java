/*
 * Attaches a debounced click listener to each of four required buttons, each calling one handler
 * of SellersSettingsFragment, and keeps each button view in its own field. A missing id fails
 * binding with a message naming the handler method. No view fields of the fragment are bound, so
 * unbind only detaches the four listeners before the base binding clears itself.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class SellersSettingsFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private SellersSettingsFragment target;

  /**
   * Each button is kept so unbind can detach exactly the listener set on it.
   */
  private View bankinfoView;

  private View productsView;

  private View mysalesView;

  private View paymentsView;

  public SellersSettingsFragment_ViewBinding(final SellersSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each lookup; the per-button fields keep the references.
    View view;
    view = Utils.findRequiredView(source, R.id.bankinfo_btn, "method 'bankinfo_btn'");
    bankinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankinfo_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.products_btn, "method 'products_btn'");
    productsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.products_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.mysales_btn, "method 'mysales_btn'");
    mysalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mysales_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_btn, "method 'payments_btn'");
    paymentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payments_btn();
      }
    });
  }

  @Override
  public void unbind() {
    // No fragment fields are cleared here, so target is only checked and nulled; a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its captured reference to the fragment.
    bankinfoView.setOnClickListener(null);
    bankinfoView = null;
    productsView.setOnClickListener(null);
    productsView = null;
    mysalesView.setOnClickListener(null);
    mysalesView = null;
    paymentsView.setOnClickListener(null);
    paymentsView = null;

    super.unbind();
  }
}
