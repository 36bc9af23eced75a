/*
 * Binds the cart fragment's views, its checkout click and three strings when constructed, and
 * clears them in unbind. The checkout view is both stored on the fragment as an ImageButton and
 * wired to call checkout, so a single lookup serves both. hide_show_views is a one-element list
 * that holds the same view as grid. unbind may be called only once; a second call throws.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.res.Resources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class CardFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Cleared on the first unbind; null marks the binding as already released.
   */
  private CardFragment fragment;

  /**
   * Kept only so unbind can detach the checkout click listener.
   */
  private View checkoutView;

  public CardFragment_ViewBinding(final CardFragment fragment, View source) {
    super(fragment, source);

    this.fragment = fragment;
    View view;
    // One lookup serves both the field and the click; castView then checks that the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.checkout, "field 'checkout' and method 'checkout'");
    fragment.checkout = Utils.castView(view, R.id.checkout, "field 'checkout'", ImageButton.class);
    checkoutView = view;
    // Debounced, so rapid repeat taps on checkout do not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        fragment.checkout(v);
      }
    });

    fragment.error_msg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'error_msg'", SmartTextView.class);
    fragment.section_icon = Utils.findRequiredViewAsType(source, R.id.section_icon, "field 'section_icon'", AppCompatImageView.class);
    fragment.grid = Utils.findRequiredViewAsType(source, R.id.grid_recycler_master, "field 'grid'", RecyclerView.class);
    fragment.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    fragment.amout_container = Utils.findRequiredViewAsType(source, R.id.amout_container, "field 'amout_container'", LinearLayout.class);
    fragment.total_sales = Utils.findRequiredViewAsType(source, R.id.total_sales, "field 'total_sales'", SmartTextView.class);
    fragment.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    // The list holds the same view as grid, so toggling hide_show_views shows or hides the grid.
    fragment.hide_show_views = Utils.listOf(
        Utils.findRequiredView(source, R.id.grid_recycler_master, "field 'hide_show_views'"));

    // Strings are read once, from the source view's context at bind time.
    Resources res = source.getContext().getResources();
    fragment.please_wait = res.getString(R.string.please_wait);
    fragment.try_again = res.getString(R.string.try_again);
    fragment.complete = res.getString(R.string.complete);
  }

  @Override
  public void unbind() {
    CardFragment fragment = this.fragment;
    // A second unbind finds the field already null and throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.checkout = null;

    fragment.error_msg = null;
    fragment.section_icon = null;
    fragment.grid = null;

    fragment.progressbar = null;

    fragment.amout_container = null;
    fragment.total_sales = null;
    fragment.fallback = null;
    fragment.hide_show_views = null;

    // The listener is removed so the view stops holding the anonymous listener that references the
    // fragment.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    // The parent unbind runs after this class has cleared its own fields.
    super.unbind();
  }
}
