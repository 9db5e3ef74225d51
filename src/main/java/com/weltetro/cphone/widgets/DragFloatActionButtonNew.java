package com.weltetro.cphone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Floating button of the cloud-phone screens, a layout holding the button's image, that the
 * finger can drag inside its parent like DragFloatActionButton.
 */
public class DragFloatActionButtonNew extends RelativeLayout {
    private final float[] drag = new float[3];

    public DragFloatActionButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!DragFloatActionButton.drag(this, event, drag)) {
            super.onTouchEvent(event);
        }
        return true;
    }
}
