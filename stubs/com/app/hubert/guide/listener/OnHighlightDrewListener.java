// Small working replacement for NewbieGuide's listener (not served): called after a highlight is
// cut out of the guide's background, with the highlight's bounds.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
