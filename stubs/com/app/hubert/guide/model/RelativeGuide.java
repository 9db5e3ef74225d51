// Small working replacement for NewbieGuide's RelativeGuide (not served): a tip layout placed above
// (Gravity.TOP) or below (Gravity.BOTTOM) its highlight, padding away from it, left-aligned with it.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int bottomMargin;
        public int gravity;
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Lets a subclass move the tip before it is placed. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    protected void onLayoutInflated(View view, Controller controller) {
    }

    void inflate(FrameLayout layer, RectF highlight, Controller controller) {
        View view = LayoutInflater.from(layer.getContext()).inflate(layout, layer, false);
        MarginInfo marginInfo = new MarginInfo();
        marginInfo.leftMargin = (int) highlight.left;
        // Any gravity other than Gravity.TOP puts the tip below the highlight in this stub,
        // whereas NewbieGuide's RelativeGuide also places Gravity.LEFT and Gravity.RIGHT tips
        // beside it.
        if (gravity == Gravity.TOP) {
            marginInfo.gravity = Gravity.BOTTOM;
            marginInfo.bottomMargin = (int) (layer.getHeight() - highlight.top + padding);
        } else {
            marginInfo.gravity = Gravity.TOP;
            marginInfo.topMargin = (int) (highlight.bottom + padding);
        }
        offsetMargin(marginInfo, layer, view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = marginInfo.gravity | Gravity.LEFT;
        params.leftMargin = marginInfo.leftMargin;
        params.topMargin = marginInfo.topMargin;
        params.bottomMargin = marginInfo.bottomMargin;
        layer.addView(view, params);
        onLayoutInflated(view, controller);
    }
}
