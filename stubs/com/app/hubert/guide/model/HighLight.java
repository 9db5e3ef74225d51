// Small working replacement for NewbieGuide's HighLight (not served): a view cut out of the guide's
// background as a rounded rectangle, grown by padding on each side.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        ROUND_RECTANGLE
    }

    final View view;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighLight(View view, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The view's bounds in the guide layer's coordinates, grown by padding. */
    RectF getRect(View layer) {
        int[] viewLocation = new int[2];
        int[] layerLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        layer.getLocationInWindow(layerLocation);
        float left = viewLocation[0] - layerLocation[0];
        float top = viewLocation[1] - layerLocation[1];
        RectF rect = new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        rect.inset(-padding, -padding);
        return rect;
    }
}
