/*
 * Wires CatalogActivity's views and click handlers from a root view. The constructor looks up
 * three required views by id into the activity's fields. It also attaches debounced listeners to
 * the search_product and calc_clear_txt views, keeping those views so unbind can detach them.
 * unbind clears the fields and the listeners, and it may run only once.
 */
package com.braronex.campusbuyback.activities;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;

public class CatalogActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private CatalogActivity target;

  private View viewSearchProduct;

  private View viewClearText;

  public CatalogActivity_ViewBinding(final CatalogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // bound layout must hold every one of these ids.
    target.clear_container = Utils.findRequiredViewAsType(source, R.id.clear_container, "field 'clear_container'", RelativeLayout.class);
    target.principal_buy = Utils.findRequiredViewAsType(source, R.id.principal_buy, "field 'principal_buy'", AppCompatImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_product, "method 'searchProduct'");
    viewSearchProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.calc_clear_txt, "method 'calc_clear_txt'");
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calc_clear_txt();
      }
    });
  }

  @Override
  public void unbind() {
    CatalogActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_container = null;
    target.principal_buy = null;
    target.search = null;

    viewSearchProduct.setOnClickListener(null);
    viewSearchProduct = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;

    super.unbind();
  }
}
