/*
 * Shows or hides a branding strip found by id inside a given view, styling it to match the current
 * theme. showPoweredByInstabug makes the container visible, paints its background with the
 * context's resolved background color, loads the logo bitmap, then tints the logo and text
 * together. hidePoweredByInstabug only collapses the container. Both do nothing when the view is
 * null.
 */
package com.instabug.survey.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.InstabugLogoProvider;
import com.instabug.survey.R;

public final class PoweredByInstabugViews {
    public static void showPoweredByInstabug(Context context, View v) {
        if (v != null) {
            // The view must hold the container, text and logo ids, or the lookups return null and
            // the calls on them throw.
            v.findViewById(R.id.instabug_pbi_container).setVisibility(View.VISIBLE);
            v.findViewById(R.id.instabug_pbi_container).setBackgroundColor(AttrResolver.getBackgroundColor(context));
            TextView poweredByText = (TextView) v.findViewById(R.id.text_view_pb);

            ImageView logo = (ImageView) v.findViewById(R.id.image_instabug_logo);
            logo.setImageBitmap(InstabugLogoProvider.getInstabugLogo());

            // The dark theme gets white; every other theme gets the survey color resource.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeDark) {
                // SRC_ATOP tints only the logo's opaque pixels, so its shape stays intact.
                logo.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                poweredByText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else {
                logo.setColorFilter(ContextCompat.getColor(context, R.color.instabug_survey_pbi_color), PorterDuff.Mode.SRC_ATOP);
                poweredByText.setTextColor(ContextCompat.getColor(context, R.color.instabug_survey_pbi_color));

            }
        }
    }

    public static void hidePoweredByInstabug(View v) {
        if (v != null) {
            // GONE rather than INVISIBLE, so the strip takes no layout space.
            v.findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
        }
    }
}
