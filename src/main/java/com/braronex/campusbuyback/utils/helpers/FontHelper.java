/*
 * Sets a typeface loaded from the app's font assets on a view. Known text widgets get it directly,
 * a ViewGroup passes it to each child recursively, and any other view gets it through a reflective
 * public setTypeface(Typeface) call if it has one. The FontName enum supplies the asset path for
 * each font.
 */
package com.braronex.campusbuyback.utils.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utilities to set custom Fonts to any view.
 * Uses Reflection to apply to untyped third party views.
 */
public class FontHelper {
    private static final String TAG = "e";

    /**
     * Custom application supported fonts.
     */
    public enum FontName {
        AlegreyaSansSCRegular("fonts/AlegreyaSansSC-Regular.ttf"),
        Calibri("fonts/calibri.ttf"),
        Calibril("fonts/calibril.ttf"),
        CaviarDreams("fonts/CaviarDreams.ttf"),
        CaviarDreamsBold("fonts/CaviarDreams_Bold.ttf"),
        MyriadProRegular("fonts/MyriadPro-Regular.otf"),
        OpenSansLight("fonts/OpenSans-Light.ttf");

        private String source;

        FontName(String s) {
            source = s;
        }

        public final String getSource() {
            return source;
        }
    };

    /**
     * A new Typeface is created from the asset on every call, so a group with many text children
     * loads the font once per child.
     */
    private static Typeface loadTypeface(Context context, String source) {
        return Typeface.createFromAsset(context.getAssets(), source);
    }

    /**
     * Apply a font to a view.
     *
     * @param view View/ViewGroup
     * @param fontName FontName enum
     */
    public static void applyFont(View view, FontName fontName) {
        // A null view or font does nothing, which also covers null children met while recursing.
        if (view == null || fontName == null) return;
        if (view instanceof TextView) {
            ((TextView)view).setTypeface(loadTypeface(view.getContext(), fontName.getSource()));
        } else if (view instanceof Button) {
            ((Button)view).setTypeface(loadTypeface(view.getContext(), fontName.getSource()));
        } else if (view instanceof EditText) {
            ((EditText)view).setTypeface(loadTypeface(view.getContext(), fontName.getSource()));
        } else if (view instanceof RadioButton) {
            ((RadioButton)view).setTypeface(loadTypeface(view.getContext(), fontName.getSource()));
        } else if (view instanceof Switch) {
            ((Switch)view).setTypeface(loadTypeface(view.getContext(), fontName.getSource()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion reaches nested groups at any depth, and an empty group does nothing.
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), fontName);
            }
        } else {
            Typeface typeface = loadTypeface(view.getContext(), fontName.getSource());
            Method method = null;
            try {
                // getMethod finds only public methods, inherited ones included, so a view without
                // a public setTypeface(Typeface) logs the exception and is left unchanged.
                method = view.getClass().getMethod("setTypeface", Typeface.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (method != null) {
                try {
                    // Exceptions thrown inside setTypeface arrive wrapped in
                    // InvocationTargetException and are only logged, not rethrown.
                    method.invoke(view, typeface);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
};
