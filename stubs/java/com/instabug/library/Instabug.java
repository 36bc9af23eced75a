// Stands in for the survey SDK's Instabug entry point: the colour theme and primary colour the screens use.
package com.instabug.library;

public final class Instabug {

    private static InstabugColorTheme theme = InstabugColorTheme.InstabugColorThemeLight;
    private static int primaryColor = 0xFF1D82DC;

    public static InstabugColorTheme getTheme() {
        return theme;
    }

    public static void setTheme(InstabugColorTheme colorTheme) {
        theme = colorTheme;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }
}
