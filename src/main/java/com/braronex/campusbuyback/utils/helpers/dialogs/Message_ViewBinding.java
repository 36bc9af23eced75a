/*
 * On top of the base binding, binds the confirm_ok view, whose clicks call ok, and the msg_content
 * SmartTextView. unbind nulls both fields and the listener before calling the base unbind.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.view.View;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class Message_ViewBinding extends MasterDialog_ViewBinding {
  private Message target;

  private View viewConfirmOk;

  public Message_ViewBinding(final Message target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_ok, "field 'confirm_ok' and method 'ok'");
    target.confirm_ok = view;
    viewConfirmOk = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ok();
      }
    });
    // Throws if msg_content is missing or is not a SmartTextView. Message's constructor sets text
    // on it right after binding.
    target.msg_content = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msg_content'", SmartTextView.class);
  }

  @Override
  public void unbind() {
    Message target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_ok = null;
    target.msg_content = null;

    viewConfirmOk.setOnClickListener(null);
    viewConfirmOk = null;

    super.unbind();
  }
}
