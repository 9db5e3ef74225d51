// Small working replacement for NewbieGuide's Controller (not served): puts a full-screen layer over
// the activity's window, shows the pages in turn and takes the layer away after the last one.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private FrameLayout layout;
    private int index;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (prefs.getBoolean(label, false) || pages.isEmpty()) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        layout = new GuideLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pages are placed once the layer has its size.
        layout.post(() -> showPage(0));
    }

    private void showPage(int i) {
        if (layout == null) {
            return;
        }
        index = i;
        pages.get(i).inflate(layout, this, v -> showNextPage());
        layout.invalidate();
    }

    private void showNextPage() {
        if (index + 1 < pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen; does nothing when it is not showing. */
    public void remove() {
        if (layout != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
            layout = null;
        }
    }

    private class GuideLayout extends FrameLayout {
        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            pages.get(index).draw(canvas, this);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The layer takes every touch so nothing under it reacts while the guide shows.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pages.get(index).onTap(this, event.getX(), event.getY(), Controller.this::showNextPage);
            }
            return true;
        }
    }
}
