/*
 * Listens to every global layout of an activity's decor view and compares the visible window
 * height with the last height it accepted. A large drop is reported as the keyboard showing and a
 * large rise as it hiding. The two static helpers call the input method service directly and need
 * no instance.
 */
package com.weltetro.cphone.modle.homeactivity.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Tells when the soft keyboard of an activity opens or closes, from changes of the window's
 * visible height, and opens or closes it on request.
 */
public class SoftKeyBoardListener {
    /**
     * Smaller changes of the visible height (e.g. a bar) are not a keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    /**
     * Last accepted visible height. 0 means it has not been measured yet.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only sets the baseline and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            int change = visibleHeight - height;
            // Small changes leave the baseline unchanged, so several small shifts can add up. For
            // example, 150 and then another 100 gives 250 against the old baseline, which counts
            // as a keyboard.
            if (Math.abs(change) < KEYBOARD_MIN_HEIGHT) {
                return;
            }
            // The baseline moves even when no listener is set, so a listener set later hears only
            // later changes.
            visibleHeight = height;
            if (listener == null) {
                return;
            }
            // For example, a change from 1800 to 1100 gives change 700 and calls
            // keyBoardShow(700); going back to 1800 gives -700 and calls keyBoardHide(700).
            if (change > 0) {
                listener.keyBoardShow(change);
            } else {
                listener.keyBoardHide(-change);
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is used so the call still targets
        // this window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(EditText editText) {
        // The field is made focusable first so that requestFocus can succeed. SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
