/*
 * Connects a ProfileFragment to its layout. The constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. It also wires click listeners on btnNotification and
 * submit to actionNotification and submit, and copies string resources into the fragment. unbind
 * reverses this by clearing the fields and listeners, and can succeed only once per binding.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;

public class ProfileFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which marks this binding as cleared.
     */
    private ProfileFragment target;
    private View btnNotificationView;
    private View submitView;

    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The description string names the field in that error.
        target.profile_email = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'profile_email'", SmartEditText.class);
        target.profile_username = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'profile_username'", SmartEditText.class);
        target.profile_password = Utils.findRequiredViewAsType(source, R.id.profile_password, "field 'profile_password'", SmartEditText.class);
        target.profile_confirm_password = Utils.findRequiredViewAsType(source, R.id.profile_confirm_password, "field 'profile_confirm_password'", SmartEditText.class);
        target.date_birth = Utils.findRequiredViewAsType(source, R.id.date_birth, "field 'date_birth'", SmartEditText.class);
        target.spinner_container_university = Utils.findRequiredViewAsType(source, R.id.spinner_container_university, "field 'spinner_container_university'", LinearLayout.class);
        View view;
        // The notification button is looked up once and serves as both the bound field and the
        // click target.
        view = Utils.findRequiredView(source, R.id.btnNotification, "field 'btnNotification' and method 'actionNotification'");
        target.btnNotification = Utils.castView(view, R.id.btnNotification, "field 'btnNotification'", Button.class);
        btnNotificationView = view;
        // The debouncing listener ignores further clicks until the main thread has run its posted
        // reset, so a quick double tap starts only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionNotification();
            }
        });
        // submit has no field. Its view is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

        // Strings are resolved once, from the context of the view being bound.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.email_or_name_empty = res.getString(R.string.complete_fields);
        target.invalid_email = res.getString(R.string.invalid_email);
        target.invalid_password = res.getString(R.string.check_credentials);
        target.error_to_update_credentials = res.getString(R.string.error);
        target.error_to_update_password = res.getString(R.string.error);
        target.please_enter_password = res.getString(R.string.please_enter_password);
        target.please_enter_confirm_password = res.getString(R.string.please_enter_confirm_password);
        target.confirm_password_does_not_matched_with_password = res.getString(R.string.confirm_password_does_not_matched_with_password);
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;

        // Calling unbind a second time throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.profile_email = null;
        target.profile_username = null;
        target.profile_password = null;
        target.profile_confirm_password = null;
        target.date_birth = null;
        target.spinner_container_university = null;
        target.btnNotification = null;

        // Removing the listeners stops the views from calling into a fragment whose fields are now
        // null.
        btnNotificationView.setOnClickListener(null);
        btnNotificationView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding is torn down last, after this class's own fields and listeners.
        super.unbind();
    }
}
