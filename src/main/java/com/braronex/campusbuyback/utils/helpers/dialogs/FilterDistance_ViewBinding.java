/*
 * Binds a FilterDistance to its layout: the spinner container, slider and distance label are
 * looked up with type checks, the submit view is cast to AppCompatImageView and wired to
 * submit(View), and the error string is read from resources. unbind clears the view fields and the
 * submit listener before the MasterDialog binding clears its own part.
 */
package com.braronex.campusbuyback.utils.helpers.dialogs;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;

public class FilterDistance_ViewBinding extends MasterDialog_ViewBinding {
    private FilterDistance target;

    private View submitView;

    public FilterDistance_ViewBinding(final FilterDistance target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.spinner_container = Utils.findRequiredViewAsType(source, R.id.spinner_container,
                "field 'spinner_container'", LinearLayout.class);
        target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sbDistance,
            "field 'sbDistance'", SeekBar.class);
        target.lblDistance = Utils.findRequiredViewAsType(source,
            R.id.lblDistance, "field 'lblDistance'", SmartTextView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        // submitView keeps the plain View for unbind, while the field gets the same view typed as
        // AppCompatImageView; castView fails if the layout's submit has another type.
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'",
            AppCompatImageView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The tapped view is forwarded, matching submit's View parameter.
                target.submit(clickedView);
            }
        });

        Context context = source.getContext();
        // The string is resolved once here from the source view's resources, and unbind leaves it
        // in place.
        target.error_general = context.getResources().getString(R.string.error);
    }

    @Override
    public void unbind() {
        FilterDistance target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.spinner_container = null;
        target.sbDistance = null;
        target.lblDistance = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
