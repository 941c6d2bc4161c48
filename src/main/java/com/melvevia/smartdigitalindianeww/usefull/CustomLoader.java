/*
 * A Dialog whose content is built in code: an indeterminate ProgressBar centred in a FrameLayout,
 * with the theme passed in deciding the window's look. UtilMethods closes it when a call ends, but
 * only if it is still showing.
 */
package com.melvevia.smartdigitalindianeww.usefull;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading dialog: a spinning ProgressBar centred on the window.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, int theme) {
        super(context, theme);
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        frame.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
    }
}
