/*
 * Connects RoomHolder's four view fields to their views by id, after the base binding has loaded
 * the shared colours from the row's context. unbind clears those fields and can run only once per
 * binding.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class RoomHolder_ViewBinding extends SmartRecycleHolders_ViewBinding {
    private RoomHolder target;

    public RoomHolder_ViewBinding(RoomHolder target, View source) {
        super(target, source.getContext());

        this.target = target;

        // Each lookup fails at once if the id is absent from the row or the view has another type,
        // and the failure names the field.
        target.chat_userpic = Utils.findRequiredViewAsType(source, R.id.chat_userpic, "field 'chat_userpic'", ImageView.class);
        target.chat_usename = Utils.findRequiredViewAsType(source, R.id.chat_usename, "field 'chat_usename'", SmartTextView.class);
        target.chat_user_status = Utils.findRequiredViewAsType(source, R.id.chat_user_status, "field 'chat_user_status'", SmartTextView.class);
        target.chat_messages_pending = Utils.findRequiredViewAsType(source, R.id.chat_messages_pending, "field 'chat_messages_pending'", SmartTextView.class);
    }

    @Override
    public void unbind() {
        RoomHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first is what makes any later unbind throw instead of acting on
        // already-cleared fields.
        this.target = null;

        target.chat_userpic = null;
        target.chat_usename = null;
        target.chat_user_status = null;
        target.chat_messages_pending = null;

        super.unbind();
    }
}
