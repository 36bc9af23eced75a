/*
 * Binds the nine required views of ChatListActivity from a root view and loads the chat string
 * from that view's context resources. unbind nulls the view fields but leaves the string, and it
 * fails if run twice.
 */
package com.braronex.campusbuyback.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseActivity_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartImageView;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class ChatListActivity_ViewBinding extends MasterBaseActivity_ViewBinding {
  private ChatListActivity target;

  public ChatListActivity_ViewBinding(ChatListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, so every one of
    // these ids must exist in the bound layout.
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", SmartTextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", SmartTextView.class);
    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'messageRecyclerView'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", SmartImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // chatbox is taken as a plain View, so any view type is accepted for that id.
    target.chatbox = Utils.findRequiredView(source, R.id.chatbox, "field 'chatbox'");
    target.fallback = Utils.findRequiredViewAsType(source, R.id.fallback, "field 'fallback'", SmartTextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", SmartImageView.class);
    Context context = source.getContext();
    // Read once at bind time, through the source view's context.
    target.chat = context.getResources().getString(R.string.chat);
  }

  @Override
  public void unbind() {
    ChatListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released here; the chat string stays set.
    target.seller = null;
    target.product = null;
    target.messageRecyclerView = null;
    target.messageEditText = null;
    target.sendButton = null;
    target.progressBar = null;
    target.chatbox = null;
    target.fallback = null;
    target.imgProduct = null;

    super.unbind();
  }
}
