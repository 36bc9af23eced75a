/*
 * On top of the base binding, adds PasswordRecovery's email field and submit view, routes submit
 * clicks to submit, and loads two colors and three strings from resources. unbind clears the email
 * and submit fields and the listener, then clears the base binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;

public class PasswordRecovery_ViewBinding extends MasterDialog_ViewBinding {
  private PasswordRecovery target;

  private View viewSubmit;

  public PasswordRecovery_ViewBinding(final PasswordRecovery target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = view;
    viewSubmit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // These fill PasswordRecovery's own green_color and red_color, which hide MasterDialog's
    // fields of the same names. The base constructor has already filled those.
    target.green_color = android.support.v4.content.ContextCompat.getColor(context, R.color.green);
    target.red_color = android.support.v4.content.ContextCompat.getColor(context, R.color.redpiechart);
    target.invalid_email = res.getString(R.string.invalid_email);
    // success_msn comes from the password_changed string, and error_msn from error_connection.
    target.success_msn = res.getString(R.string.password_changed);
    target.error_msn = res.getString(R.string.error_connection);
  }

  @Override
  public void unbind() {
    PasswordRecovery target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
