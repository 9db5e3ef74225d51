package com.weltetro.cphone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating image button that the finger can drag inside its parent. A press that does not move
 * stays a click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final float[] drag = new float[3];

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drag(this, event, drag)) {
            super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Moves view with the finger by its left and top margins, kept inside the parent. state holds
     * the last raw x and y and whether the gesture has become a drag. Returns true while the
     * gesture is a drag, and for its ACTION_UP, so that it is not taken as a click.
     */
    static boolean drag(View view, MotionEvent event, float[] state) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state[0] = event.getRawX();
                state[1] = event.getRawY();
                state[2] = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - state[0];
                float dy = event.getRawY() - state[1];
                if (state[2] == 0 && Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    return false;
                }
                state[2] = 1;
                state[0] = event.getRawX();
                state[1] = event.getRawY();
                View parent = (View) view.getParent();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = Math.max(0, Math.min(parent.getWidth() - view.getWidth(), params.leftMargin + (int) dx));
                params.topMargin = Math.max(0, Math.min(parent.getHeight() - view.getHeight(), params.topMargin + (int) dy));
                view.setLayoutParams(params);
                view.setPressed(false);
                return true;
            default:
                return state[2] == 1;
        }
    }
}
