/*
 * Dialog that asks for a rating comment and leaves the outcome in public fields for the caller to
 * read after it closes. Submit accepts only non-empty text, storing it and marking submitted; skip
 * marks submitted without touching the text. resetState re-enables the submit view and shows the
 * dialog.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

// insert_comment_rating
public class InsertCommentRating extends MasterDialog {

    @BindView(R.id.comment)
    SmartEditText comment;

    @BindView(R.id.subTitle)
    SmartTextView subTitle;

    @BindColor(R.color.green)
    int green_color;

    @BindView(R.id.submit)
    View submit;

    @BindColor(R.color.redpiechart)
    int red_color;

    @BindString(R.string.error)
    String error_msn;

    /**
     * Set true by both submit and skip, so on its own it does not tell whether a comment was
     * written.
     */
    public boolean submitted = false;
    public String commentText = "";

    public InsertCommentRating(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceID() {
        return R.layout.dialog_insert_comment_rating;
    }


    @Override
    public final void resetState() {
        setCancelable(true);
        //re-enable the button
        submit.setEnabled(true);

        if (!isShowing()) {
            show();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // Empty text keeps the dialog open and shows the add-comment toast instead.
        if (!TextUtils.isEmpty(comment.getText())) {
            submitted = true;
            commentText = comment.getText().toString();

            dismiss();
        } else {
            Toast.makeText(this.activity, R.string.add_comment, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.skip)
    void skip() {
        submitted = true;
        dismiss();
    }
}
