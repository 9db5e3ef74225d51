package com.weltetro.cphone.widgets.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning wheel of the loading views.
 */
public class MyProgress extends ProgressBar {

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
