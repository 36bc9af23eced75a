/*
 * Shows fixed text in a dialog that closes when confirm_ok is clicked. The constructor shows the
 * dialog through resetState, then sets the text.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class Message extends MasterDialog{

    @BindView(R.id.confirm_ok)
    View confirm_ok;

    @BindView(R.id.msg_content)
    SmartTextView msg_content;

    public Message(Activity activity, String message) {
        super(activity);

        // Runs after the super constructor has already shown the dialog, so the text changes on a
        // visible dialog.
        msg_content.setText(message);
    }

    @Override
    public void resetState() {
        // Leaves cancelable false as MasterDialog set it, so only ok or the background view closes
        // it.
        if(!isShowing())
            show();
    }

    @OnClick
    void ok(){
        if(isShowing())
            dismiss();
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_message;
    }

}
