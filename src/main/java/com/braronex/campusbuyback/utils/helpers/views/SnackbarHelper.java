/*
 * Builds long-duration snackbars styled for the app: a coloured background, white centred
 * upper-case text in one font, and dismissal on tap. A wrapping callback logs show and dismiss
 * events before forwarding them to an optional caller listener.
 */
package com.braronex.campusbuyback.utils.helpers.views;

import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garrefen.base.core.DebugLog;
import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.helpers.FontHelper;

public class SnackbarHelper {
    private static final String TAG = "b";

    /**
     * Behaves the same as the four-argument form, with no listener.
     */
    public static Snackbar showSnackbar(View view, String message, int backgroundColor) {
        return SnackbarHelper.showSnackbar(view, message, backgroundColor, null);

    }

    public static Snackbar showSnackbar(View view, final String message, int backgroundColor, Snackbar.Callback listner) {

        DebugLog.log(SnackbarHelper.TAG, "makeCustomAlert " + message);
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // This callback is always added, so show and dismiss are logged even without a listener;
        // the null checks let callers pass null.
        Snackbar.Callback callback = new Snackbar.Callback() {

            @Override
            public void onDismissed(final Snackbar bar, final int event) {
                DebugLog.log(SnackbarHelper.TAG, "onDismissed " + message);
                if (listner != null)
                    listner.onDismissed(bar, event);
            }

            @Override
            public void onShown(final Snackbar bar) {
                DebugLog.log(SnackbarHelper.TAG, "onShown " + message);
                if (listner != null)
                    listner.onShown(bar);

            }
        };

        snackbar.addCallback(callback);
        try {
            // A failure here is printed and skipped, so the snackbar still shows, keeping its
            // default background.
            snackbar.getView().setBackgroundColor(backgroundColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // setTextAlignment exists only from API 17, so older devices rely on the horizontal
        // gravity set just below.
        if (Build.VERSION.SDK_INT > 16) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setAllCaps(true);
        FontHelper.applyFont(textView, FontHelper.FontName.AlegreyaSansSCRegular);
        if (snackbar.getView() != null) {
            // Tapping anywhere on the bar dismisses the snackbar.
            snackbar.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal still runs through the added callback, so the listener sees
                    // onDismissed for taps too.
                    snackbar.dismiss();

                }
            });
        }
        return snackbar;
    }

}
