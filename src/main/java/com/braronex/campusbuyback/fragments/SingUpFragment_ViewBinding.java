/*
 * Connects a SingUpFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It attaches click listeners that forward to the
 * fragment's handler methods, gathers a list of views, and loads message strings from resources.
 * The parent binding is set up first and torn down last. unbind() reverses the work and may run
 * only once, since it clears the stored target and a second call throws.
 */
package com.braronex.campusbuyback.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class SingUpFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as already
   * released.
   */
  private SingUpFragment target;

  /**
   * Each of these four views is kept so unbind() can detach the click listener set on it.
   */
  private View helpView2;

  private View settingsView2;

  private View supportView2;

  private View submitView;

  public SingUpFragment_ViewBinding(final SingUpFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception naming the quoted
    // field, so the layout must contain every one of these views.
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm_password'", EditText.class);
    target.date_birth = Utils.findRequiredViewAsType(source, R.id.date_birth, "field 'date_birth'", EditText.class);
    target.user_terms = Utils.findRequiredViewAsType(source, R.id.user_terms, "field 'user_terms'", TextView.class);
    // One lookup serves both the helpBtn field and the goToHelp click handler, so the view is
    // found once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.help, "field 'helpBtn' and method 'goToHelp'");
    target.helpBtn = Utils.castView(view, R.id.help, "field 'helpBtn'", TextView.class);
    helpView2 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.goToHelp(clickedView);
      }
    });
    target.spinner_container_university = Utils.findRequiredViewAsType(source, R.id.spinner_container_university, "field 'spinner_container_university'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.settings, "method 'getHelp'");
    settingsView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.getHelp(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.support, "method 'getSupport'");
    supportView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.getSupport(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
    // Collects nine views into one list, several of them already bound to fields above; the exit
    // view is looked up only here, so the layout must contain it as well.
    target.singup_actions = Utils.listOf(new View[]{Utils.findRequiredView(source, R.id.user_email, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.user_name, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.password, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.confirm_password, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.submit, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.support, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.settings, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.exit, "field 'singup_actions'"), Utils.findRequiredView(source, R.id.user_terms, "field 'singup_actions'")});

    // Strings are read through the source view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.no_credentials = res.getString(R.string.check_credentials);
    target.error_register = res.getString(R.string.error);
    target.success_register = res.getString(R.string.singup_complete);
    target.invalid_email = res.getString(R.string.invalid_email);
    target.invalid_password = res.getString(R.string.check_credentials);
  }

  @Override
  public void unbind() {
    SingUpFragment target = this.target;
    // Guards against a second unbind(), which would otherwise reach view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_email = null;
    target.user_name = null;
    target.password = null;
    target.confirm_password = null;
    target.date_birth = null;
    target.user_terms = null;
    target.helpBtn = null;
    target.spinner_container_university = null;
    target.singup_actions = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment that has released them.
    helpView2.setOnClickListener(null);
    helpView2 = null;
    settingsView2.setOnClickListener(null);
    settingsView2 = null;
    supportView2.setOnClickListener(null);
    supportView2 = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Parent bindings are released after this class's own, mirroring the constructor's order.
    super.unbind();
  }
}
