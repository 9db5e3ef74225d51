/*
 * Draws a progress bar as two rectangles: a translucent dark track across the full width and a
 * blue fill whose width follows the stored percent. setPercent clamps and stores the value, asks
 * for a redraw and calls the given listener when the value is 100. The view's height defaults to 4
 * dp.
 */
package com.weltetro.cphone.modle.homeactivity.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Thin horizontal bar for a chat video upload. setPercent redraws it; at 100 the listener hears
 * that the upload is complete.
 */
public class ProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int percent;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#66000000"));
        progressPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setPercent(int percent, OnSendListener listener) {
        // Clamps to 0..100. For example, 130 becomes 100 and fires the listener, and -5 becomes 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
        // Every call that ends at 100 fires the listener again, not just the first one.
        if (this.percent == 100 && listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4 dp in pixels, for example 8 px at density 2.0. resolveSize still obeys an exact or
        // at-most height from the parent.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // The fill width is width × percent / 100 in floats; for example, a width of 400 px at 25
        // gives 100 px.
        canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), progressPaint);
    }

    public interface OnSendListener {
        void onSuccess();
    }
}
