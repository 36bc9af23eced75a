/*
 * Binds an AppMenu dialog's five required views and attaches click handlers for the cart and
 * profile areas. Those two views are kept only so unbind can remove their listeners, and the error
 * string is loaded once at bind time. unbind clears the dialog's fields and listeners, then
 * releases the base MasterDialog binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class AppMenu_ViewBinding extends MasterDialog_ViewBinding {
  private AppMenu target;

  private View cartView;
  private View profileView;

  public AppMenu_ViewBinding(final AppMenu target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.total_items = Utils.findRequiredViewAsType(source, R.id.total_items, "field 'total_items'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The cart area has no field on the dialog; a missing id throws with the method name in its
    // message.
    view = Utils.findRequiredView(source, R.id.contentCart, "method 'getCart'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentProfile, "method 'getProfile'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getProfile(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.error_general = res.getString(R.string.error);
  }

  @Override
  public void unbind() {
    AppMenu target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
    target.userName = null;
    target.total_items = null;
    target.total = null;

    // Both click views are required, so they need no null checks here.
    cartView.setOnClickListener(null);
    cartView = null;
    profileView.setOnClickListener(null);
    profileView = null;

    super.unbind();
  }
}
