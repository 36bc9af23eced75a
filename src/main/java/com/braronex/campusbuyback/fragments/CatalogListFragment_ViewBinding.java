/*
 * Connects CatalogListFragment's annotated fields and click handlers to the views in source, after
 * the base binding has done the same for the parent class. The constructor looks up each required
 * view, assigns it to the target's package-private fields, and attaches click listeners that call
 * the matching handler; the error string is read from resources. unbind reverses this once: it
 * clears the target's fields, removes every listener it set, then runs the base unbind.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class CatalogListFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private CatalogListFragment target;

  /**
   * Views kept so unbind can remove their click listeners; sell_opt and btnWizard have no field on
   * the target and are held only here.
   */
  private View deleteOptView;

  private View orderOptView;

  private View filterOptView;

  private View submitView;

  private View filterDistanceView;

  private View clearTextView;

  private View sellOptView;

  private View wizardView;

  /**
   * Each lookup fails with an exception naming the field or method if the id is missing from
   * source.
   */
  public CatalogListFragment_ViewBinding(final CatalogListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.fallback_content = Utils.findRequiredViewAsType(source, R.id.fallback_content, "field 'fallback_content'", RelativeLayout.class);
    target.moreProgressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'moreProgressbar'", ProgressBar.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.filter_options = Utils.findRequiredViewAsType(source, R.id.filter_options, "field 'filter_options'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.delete_opt, "field 'delete_opt' and method 'onClickFilterOption'");
    // The view already found is cast to FloatingActionButton, because delete_opt is both a field
    // and a click source.
    target.delete_opt = Utils.castView(view, R.id.delete_opt, "field 'delete_opt'", FloatingActionButton.class);
    deleteOptView = view;
    // DebouncingOnClickListener turns a burst of rapid clicks into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes a FloatingActionButton and switches on its id, so the view is cast
        // here.
        target.onClickFilterOption((FloatingActionButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_opt, "field 'order_opt' and method 'onClickFilterOption'");
    target.order_opt = Utils.castView(view, R.id.order_opt, "field 'order_opt'", FloatingActionButton.class);
    orderOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterOption((FloatingActionButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_opt, "field 'filter_opt' and method 'onClickFilterOption'");
    target.filter_opt = Utils.castView(view, R.id.filter_opt, "field 'filter_opt'", FloatingActionButton.class);
    filterOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterOption((FloatingActionButton) p0);
      }
    });
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    // The submit view is stored as a plain View on the target and also calls submit when clicked.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = view;
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilterDistance, "field 'btnFilterDistance' and method 'filterDistance'");
    target.btnFilterDistance = view;
    filterDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterDistance();
      }
    });
    view = Utils.findRequiredView(source, R.id.calc_clear_txt, "field 'calc_clear_txt' and method 'calc_clear_txt'");
    target.calc_clear_txt = view;
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calc_clear_txt();
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
    // sell_opt has no field on the target, only this listener; the cast in doClick requires the
    // view to be a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.sell_opt, "method 'onClickFilterOption'");
    sellOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilterOption((FloatingActionButton) p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWizard, "method 'viewWizard'");
    wizardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewWizard();
      }
    });
    // hide_show_views holds just the container view, which the fragment hides and shows as a
    // group.
    target.hide_show_views = Utils.listOf(
        Utils.findRequiredView(source, R.id.container, "field 'hide_show_views'"));
    Context context = source.getContext();
    // The error text is read once at bind time and reused for every error toast.
    target.error_general = context.getResources().getString(R.string.error);
  }

  @Override
  public void unbind() {
    CatalogListFragment target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared so it no longer refers to these views.
    target.grid = null;
    target.fallback_content = null;
    target.moreProgressbar = null;
    target.progressbar = null;
    target.filter_options = null;
    target.delete_opt = null;
    target.order_opt = null;
    target.filter_opt = null;
    target.fallback = null;
    target.search = null;
    target.submit = null;
    target.btnFilterDistance = null;
    target.calc_clear_txt = null;
    target.icon = null;
    target.hide_show_views = null;

    // Each stored view's listener is removed, so a click after unbind no longer reaches the
    // fragment.
    deleteOptView.setOnClickListener(null);
    deleteOptView = null;
    orderOptView.setOnClickListener(null);
    orderOptView = null;
    filterOptView.setOnClickListener(null);
    filterOptView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    filterDistanceView.setOnClickListener(null);
    filterDistanceView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    sellOptView.setOnClickListener(null);
    sellOptView = null;
    wizardView.setOnClickListener(null);
    wizardView = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
