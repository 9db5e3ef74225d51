// Small working replacement for the DslTabLayout tab strip (not served): a horizontal row of the
// tab views declared inside it; the current tab is marked selected and underlined.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private int currentItem = -1;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF2F80ED);
    }

    /** Marks the tab at index selected and every other tab unselected. */
    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentItem >= 0 && currentItem < getChildCount()) {
            float height = 3 * getResources().getDisplayMetrics().density;
            View tab = getChildAt(currentItem);
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
