/*
 * Connects LoginFragment's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id and fails with the quoted field or method
 * description if one is missing. It then attaches debounced click listeners for settings, sign-up,
 * sign-in and forget-password, gathers the seven login views into login_actions and reads three
 * strings from resources. unbind clears the fragment's view fields and the four listeners before
 * delegating to the superclass, and a second call throws.
 */
package com.braronex.campusbuyback.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;

public class LoginFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewSettings;

  private View viewSignUp;

  private View viewSignIn;

  private View viewForgetPassword;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // The base fragment's bindings are set up first.
    super(target, source);

    this.target = target;

    View view;
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.settings, "method 'goToHelp'");
    viewSettings = view;
    // The settings view is the one that triggers goToHelp. Debouncing collapses rapid repeated
    // taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToHelp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'sign_up'");
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sign_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'sign_in'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sign_in(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'forget_password'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forget_password();
      }
    });
    // Holds the same seven views, in the same order, as the @BindViews annotation in
    // LoginFragment.
    target.login_actions = Utils.listOf(
        Utils.findRequiredView(source, R.id.user_email, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.password, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.sign_in, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.forget_password, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.settings, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.exit, "field 'login_actions'"), 
        Utils.findRequiredView(source, R.id.sign_up, "field 'login_actions'"));
    // The strings come from the resources of the source view's context, so they follow its
    // configuration.
    Resources res = source.getContext().getResources();
    target.no_credentials = res.getString(R.string.check_credentials);
    target.error_login = res.getString(R.string.check_credentials);
    target.invalid_email = res.getString(R.string.invalid_email);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind is rejected because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_email = null;
    target.password = null;
    target.login_actions = null;

    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    // The superclass is unbound last, after this class has released its own references.
    super.unbind();
  }
}
