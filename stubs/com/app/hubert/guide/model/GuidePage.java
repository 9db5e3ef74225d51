// Small working replacement for NewbieGuide's GuidePage (not served): one screen of the guide, a
// dimmed background with highlighted views cut out, an optional layout and tips beside highlights.
package com.app.hubert.guide.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private int[] clickToNextIds = new int[0];
    private int backgroundColor = 0xB3000000;
    private boolean everywhereCancelable = true;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** The page's layout; a tap on a view with one of the ids goes to the next page. */
    public GuidePage setLayoutRes(int resId, int... clickToNextIds) {
        this.layoutResId = resId;
        this.clickToNextIds = clickToNextIds;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        return addHighLightWithOptions(view, shape, round, padding,
                new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build());
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, round, padding, options));
        return this;
    }

    /** Whether a tap anywhere outside a clickable highlight goes to the next page (default true). */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    /** Replaces the guide layer's views with this page's layout and tips. */
    public void inflate(FrameLayout layer, Controller controller, View.OnClickListener next) {
        layer.removeAllViews();
        if (layoutResId != 0) {
            View view = LayoutInflater.from(layer.getContext()).inflate(layoutResId, layer, false);
            layer.addView(view);
            for (int id : clickToNextIds) {
                view.findViewById(id).setOnClickListener(next);
            }
            if (onLayoutInflatedListener != null) {
                onLayoutInflatedListener.onLayoutInflated(view, controller);
            }
        }
        for (HighLight highLight : highLights) {
            if (highLight.options.relativeGuide != null) {
                highLight.options.relativeGuide.inflate(layer, highLight.getRect(layer), controller);
            }
        }
    }

    public void draw(Canvas canvas, View layer) {
        int save = canvas.saveLayer(0, 0, layer.getWidth(), layer.getHeight(), null);
        canvas.drawColor(backgroundColor);
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        for (HighLight highLight : highLights) {
            canvas.drawRoundRect(highLight.getRect(layer), highLight.round, highLight.round, clear);
        }
        canvas.restoreToCount(save);
        for (HighLight highLight : highLights) {
            if (highLight.options.onHighlightDrewListener != null) {
                highLight.options.onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRect(layer));
            }
        }
    }

    /** A tap on a highlight with a click listener calls it; else the page may go on to the next. */
    public void onTap(View layer, float x, float y, Runnable next) {
        for (HighLight highLight : highLights) {
            if (highLight.options.onClickListener != null && highLight.getRect(layer).contains(x, y)) {
                highLight.options.onClickListener.onClick(highLight.view);
                return;
            }
        }
        if (everywhereCancelable) {
            next.run();
        }
    }
}
