/*
 * Binds the eight views of a chat row into MessageHolder's fields: for each side, a bubble
 * container, two text views and an image. Every id must exist with the expected type. Both sides
 * are bound because MessageHolder.bind toggles their visibility to show one. unbind clears all
 * eight fields once and then hands off to the superclass; calling it again throws.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class MessageHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    super(target, source.getContext());
    this.target = target;

    // The left-side views come first and the right-side views follow. Each side is a
    // RelativeLayout holding the header text, the body text and an image.
    target.msg_left = Utils.findRequiredViewAsType(source, R.id.msg_left, "field 'msg_left'", RelativeLayout.class);
    target.messageTextView_left = Utils.findRequiredViewAsType(source, R.id.messageTextView_left, "field 'messageTextView_left'", SmartTextView.class);
    target.messengerTextView_left = Utils.findRequiredViewAsType(source, R.id.messengerTextView_left, "field 'messengerTextView_left'", SmartTextView.class);
    target.messengerImageView_left = Utils.findRequiredViewAsType(source, R.id.messengerImageView_left, "field 'messengerImageView_left'", ImageView.class);
    target.msg_right = Utils.findRequiredViewAsType(source, R.id.msg_right, "field 'msg_right'", RelativeLayout.class);
    target.messageTextView_right = Utils.findRequiredViewAsType(source, R.id.messageTextView_right, "field 'messageTextView_right'", SmartTextView.class);
    target.messengerTextView_right = Utils.findRequiredViewAsType(source, R.id.messengerTextView_right, "field 'messengerTextView_right'", SmartTextView.class);
    target.messengerImageView_right = Utils.findRequiredViewAsType(source, R.id.messengerImageView_right, "field 'messengerImageView_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    // target is set to null before the fields are cleared, so any later call fails the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_left = null;
    target.messageTextView_left = null;
    target.messengerTextView_left = null;
    target.messengerImageView_left = null;
    target.msg_right = null;
    target.messageTextView_right = null;
    target.messengerTextView_right = null;
    target.messengerImageView_right = null;

    super.unbind();
  }
}
