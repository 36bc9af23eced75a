/*
 * Binds an InsertCommentRating to its layout: the subtitle and comment views are looked up with
 * type checks, the submit view is stored and wired to submit(), and the skip view is wired to
 * skip() without a field. The two colors and the error string are read from the source view's
 * context at bind time. unbind clears the three view fields and both listeners, then hands off to
 * the MasterDialog binding.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class InsertCommentRating_ViewBinding extends MasterDialog_ViewBinding {
    private InsertCommentRating target;

    private View submitView;
    private View skipView;

    public InsertCommentRating_ViewBinding(final InsertCommentRating target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.subTitle =
            Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'",
                SmartTextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'",
            SmartEditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = view;
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submit();
            }
        });
        // Only the method is named here because the dialog has no field for skip; the view is kept
        // in skipView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.skip();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor resolves the color resource for this context; the ints stay in
        // the dialog after unbind, since unbind nulls only the view fields.
        target.green_color = ContextCompat.getColor(context, R.color.green);
        target.red_color = ContextCompat.getColor(context, R.color.redpiechart);
        target.error_msn = resources.getString(R.string.error);
    }

    @Override
    public void unbind() {
        InsertCommentRating target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.subTitle = null;
        target.comment = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        skipView.setOnClickListener(null);
        skipView = null;

        super.unbind();
    }
}
