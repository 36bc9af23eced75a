// Stands in for the survey SDK's LineSpacingRunnable: once laid out, a title over two lines gets tighter spacing.
package com.instabug.survey.helper;

import android.widget.TextView;

public final class LineSpacingRunnable implements Runnable {

    private final TextView textView;

    public LineSpacingRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.setLineSpacing(1.0F, textView.getLineCount() > 2 ? 1.1F : 1.2F);
    }
}
