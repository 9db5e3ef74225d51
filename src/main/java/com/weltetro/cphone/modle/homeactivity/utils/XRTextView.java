/*
 * A plain AppCompatTextView subclass with the two usual constructors and no behaviour of its own.
 */
package com.weltetro.cphone.modle.homeactivity.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Message text of the chat rows.
 */
public class XRTextView extends AppCompatTextView {

    public XRTextView(Context context) {
        super(context);
    }

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
