/*
 * Connects ChatRoomActivity to its inflated layout: it looks up each required view by id and
 * assigns it to the activity's fields. It attaches debounced click listeners that call
 * sendButton() and detailProduct(view), and reads the try_again string. unbind reverses all of
 * this, and calling it a second time throws.
 */
package com.braronex.campusbuyback.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class ChatRoomActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private ChatRoomActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View sendButtonView;

  private View imgProductView;

  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", SmartTextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", SmartTextView.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'messageRecyclerView'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    // One lookup serves both the field and the click handler; the debounced listener filters rapid
    // repeat taps, so one tap sends one message.
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendButton'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", SmartImageView.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.sendButton();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The product image is both displayed and clickable, and the click passes the tapped view on
    // to detailProduct.
    view = Utils.findRequiredView(source, R.id.imgProduct, "field 'imgProduct' and method 'detailProduct'");
    target.imgProduct = Utils.castView(view, R.id.imgProduct, "field 'imgProduct'", SmartImageView.class);
    imgProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.detailProduct(p0);
      }
    });

    // Read from the source view's resources, so the field holds the string before initialize runs.
    target.try_again = source.getContext().getResources().getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seller = null;
    target.product = null;
    target.messageRecyclerView = null;
    target.messageEditText = null;
    target.sendButton = null;
    target.progressBar = null;
    target.imgProduct = null;

    // Removing the listeners keeps the views from holding a reference back to the activity once
    // the bindings are gone.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    imgProductView.setOnClickListener(null);
    imgProductView = null;

    super.unbind();
  }
}
