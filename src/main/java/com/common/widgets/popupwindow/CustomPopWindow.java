/*
 * PopupWindowBuilder writes straight into the fields of one CustomPopWindow, and create calls
 * build, which makes the PopupWindow from them. Size, view, animation, soft-input, focus and touch
 * settings take effect only through build. The dim settings are read when showAtLocation runs and
 * the dismiss listener when the popup closes. showAtLocation dims the activity window first when
 * enabled and remembers that window. The dismiss listener set in build restores its alpha before
 * calling the caller's listener.
 */
package com.common.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder. With background dimming on, the activity
 * window is dimmed while the popup shows.
 */
public class CustomPopWindow {

    /**
     * Window alpha used when setBgDarkAlpha gave nothing inside (0, 1); 0.7 leaves the activity
     * window at 70% opacity.
     */
    private static final float DEFAULT_DARK_ALPHA = 0.7f;

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means unset for this and softInputMode: build then leaves the PopupWindow's own setting
     * in place.
     */
    private int animationStyle = -1;
    private int softInputMode = -1;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean outsideTouchDismiss = true;
    private boolean clippingEnable = true;
    private boolean backgroundDark;
    /**
     * Stays 0 unless set, and 0 lies outside (0, 1), so it gives DEFAULT_DARK_ALPHA.
     */
    private float bgDarkAlpha;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * The activity window this showing dimmed; set in dimBackground and cleared when the popup is
     * dismissed.
     */
    private Window dimmedWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Returns without dimming when dimming is off or no Activity is found; the popup is shown
        // either way.
        dimBackground();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        // Width and height are WRAP_CONTENT unless size was called.
        popupWindow = new PopupWindow(contentView, width, height);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        popupWindow.setClippingEnabled(clippingEnable);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!outsideTouchDismiss) {
            // Swallows touches outside the content so the popup does not close on them.
            popupWindow.setTouchInterceptor((v, event) -> {
                // Coordinates are relative to the popup content. With a 300x200 popup, a down at
                // (310, 50) is outside because 310 >= 300, so it is consumed, as is any
                // ACTION_OUTSIDE.
                int x = (int) event.getX();
                int y = (int) event.getY();
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
            });
        }
        // Runs on every dismissal, whatever closed the popup.
        popupWindow.setOnDismissListener(() -> {
            // The alpha is reset and the field cleared, so a later dismiss after a showing without
            // dimming leaves the window alone.
            if (dimmedWindow != null) {
                WindowManager.LayoutParams params = dimmedWindow.getAttributes();
                params.alpha = 1f;
                dimmedWindow.setAttributes(params);
                dimmedWindow = null;
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        return this;
    }

    /**
     * An alpha outside (0, 1) gives the default dimming.
     */
    private void dimBackground() {
        Context c = context;
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around an Activity, until
        // an Activity or a non-wrapper is reached. An Application context ends without an Activity
        // and so gets no dimming.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!backgroundDark || !(c instanceof Activity)) {
            return;
        }
        dimmedWindow = ((Activity) c).getWindow();
        WindowManager.LayoutParams params = dimmedWindow.getAttributes();
        // Example: 0.5 is used as given, while 0, 1 or 1.2 all become 0.7.
        params.alpha = bgDarkAlpha > 0 && bgDarkAlpha < 1 ? bgDarkAlpha : DEFAULT_DARK_ALPHA;
        dimmedWindow.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        /**
         * The builder and the popup share this one object; calling create again rebuilds its
         * PopupWindow from the current fields.
         */
        private final CustomPopWindow customPopWindow;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            customPopWindow.contentView = contentView;
            return this;
        }

        /**
         * Pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            customPopWindow.width = width;
            customPopWindow.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            customPopWindow.animationStyle = animationStyle;
            return this;
        }

        /**
         * true: a touch outside the popup closes it. false: the popup stays open.
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            // Read in build: false installs the touch interceptor there.
            customPopWindow.outsideTouchDismiss = dismiss;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            customPopWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            customPopWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            customPopWindow.backgroundDark = backgroundDark;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows, used with enableBackgroundDark(true).
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            customPopWindow.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean clippingEnable) {
            customPopWindow.clippingEnable = clippingEnable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            customPopWindow.onDismissListener = onDismissListener;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int softInputMode) {
            customPopWindow.softInputMode = softInputMode;
            return this;
        }

        public CustomPopWindow create() {
            // Returns the same object whose fields the setters filled, now holding a built
            // PopupWindow.
            return customPopWindow.build();
        }
    }
}
