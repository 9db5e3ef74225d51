/*
 * An invisible EditText that links the Android soft keyboard to a remote engine. The engine calls
 * back through IIMEListener with focus and caret-location changes. These show or hide the
 * keyboard, move this view to the remote caret, and shift the whole root view up when the keyboard
 * would cover it. Key events go to the engine through dispatchKeyToEngine, and soft-keyboard text
 * goes through the ImeInputConnection built in onCreateInputConnection. A global layout listener
 * measures the keyboard height and reports an open or closed status to the engine. Until setEngine
 * supplies an engine, key dispatch sends nothing.
 */
package com.aliyun.wuying.aspsdk.aspengine.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.wuying.aspsdk.aspengine.IASPEngine;
import com.aliyun.wuying.aspsdk.aspengine.IIMEListener;
import com.aliyun.wuying.aspsdk.utils.AspEngineUtils;
import com.aliyun.wuying.aspsdk.utils.LogUtil;

class IMEView extends EditText implements IIMEListener {

    private InputMethodManager inputMethodManager = null;
    private IASPEngine engine = null;
    /**
     * True only when the last event seen by the key listener was ACTION_DOWN. It is used to drop a
     * keyboard key-up that has no matching down.
     */
    private boolean keyDownPending = false;
    /**
     * Timestamp shared by synthesized Shift and Enter events, so each up event reuses the time
     * stamped by the down before it.
     */
    private long lastKeyTime;
    /**
     * Event time of the previous touch ACTION_UP, 0 until the first tap; used for double-tap
     * detection.
     */
    private long lastClickTime;
    /**
     * Remote focus state, written only on the UI thread by onImeFocusUpdate. It gates the
     * root-view shift and reopening the keyboard on double tap.
     */
    private boolean imeFocused = false;
    private boolean forbidSoftKeyboard = false;
    /**
     * Extra pixels added to the measured keyboard height when deciding how far to shift the root
     * view.
     */
    private int keypadOffset = 0;
    private IIMEListener imeListener = null;
    /**
     * The first height measured becomes the baseline, such as system bar space. Only heights above
     * it count as the keyboard being open.
     */
    private int initialKeypadHeight = -1; // 初始键盘高度，-1表示未计算

    /**
     * Matches the top-row digit keys only while Shift is up. A shifted digit returns false, so it
     * skips the unmatched-up filter and is dispatched directly.
     */
    static boolean isNumericKey(IMEView view, KeyEvent event) {
        int keyCode = event.getKeyCode();
        // 检查 Shift 键按下时返回 false
        if (event.isShiftPressed()) {
            return false;
        }
        // 数字键范围是 7到16
        return keyCode == KeyEvent.KEYCODE_7
                || keyCode == KeyEvent.KEYCODE_8
                || keyCode == KeyEvent.KEYCODE_9
                || keyCode == KeyEvent.KEYCODE_0
                || keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_2
                || keyCode == KeyEvent.KEYCODE_3
                || keyCode == KeyEvent.KEYCODE_4
                || keyCode == KeyEvent.KEYCODE_5
                || keyCode == KeyEvent.KEYCODE_6;
    }
    /**
     * Returns false when no engine is set. With Shift held, and unless the AspEngineUtils device
     * check excludes this device, a synthetic left-Shift is sent first. It is a down for a down
     * event, stamping lastKeyTime, and an up reusing that time for any other action. The result
     * reflects only the engine's answer for the original event.
     */
    static boolean dispatchKeyToEngine(IMEView view, KeyEvent event) {
        boolean result = false;
        if (view.engine != null) {
            // 小米设备不补发 Shift 事件
            if (!AspEngineUtils.isXiaomiDevice() && event.isShiftPressed()) {
                KeyEvent shiftEvent;
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    shiftEvent = new KeyEvent(view.lastKeyTime = SystemClock.uptimeMillis(), view.lastKeyTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0);
                else
                    shiftEvent = new KeyEvent(view.lastKeyTime, view.lastKeyTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT, 0);
                view.engine.sendKeyboardEvent(shiftEvent);
            }
            result = view.engine.sendKeyboardEvent(event);
        }
        return result;
    }
    public IMEView(Context context) {
        super(context);
        initView(context);
    }
    public IMEView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public IMEView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The view starts GONE and only becomes visible when the keyboard is shown. It is focusable so
     * requestFocus can make it the IME target. No-extract-UI keeps the IME from opening its
     * fullscreen editor.
     */
    private void initView(Context context) {
        inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.setVisibility(View.GONE);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.setBackgroundColor(0);
        this.setTextColor(0xff000000);
        this.setCursorVisible(false);
        this.setClickable(false);
        this.setEms(10);

        // Runs on every layout pass. For example, with a 2400 px root and a visible frame ending
        // at 2400, the height is 0 (baseline). Once the keyboard raises the frame bottom to 1500,
        // the height is 900, above the baseline, so the engine gets status 1.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);

            // 获取屏幕的高度
            int screenHeight = getRootView().getHeight();
            // 计算键盘的高度
            int keypadHeight = screenHeight - r.bottom;
            // 初始化初始键盘高度
            if (initialKeypadHeight < 0) {
                initialKeypadHeight = keypadHeight;
            }

            updateViewTranslation();
            if (engine != null) {
                engine.setImeStatus(keypadHeight > initialKeypadHeight ? 1 : 0);
            }

            LogUtil.i("IMEView" ,("OnGlobalLayout screenHeight: "  + screenHeight + ", keypadHeight: " + keypadHeight));
        });
        // Every editor action, whether Done, Go or another, becomes one Enter down/up pair with a
        // shared timestamp. Returning true stops the EditText's default action handling.
        this.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.d("IMEView" ," onEditorAction " + actionId);
                if (null != event) {
                    LogUtil.d("IMEView" ," onEditorAction  event " + event.toString());
                }

                lastKeyTime = SystemClock.uptimeMillis();
                KeyEvent keyEvent = new KeyEvent(lastKeyTime, lastKeyTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0);
                dispatchKeyToEngine(IMEView.this, keyEvent);
                keyEvent = new KeyEvent(lastKeyTime, lastKeyTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0);
                dispatchKeyToEngine(IMEView.this, keyEvent);
                return true;
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("IMEView" ," onKey " + event.toString());
                boolean result = false;

                // Returning false leaves volume keys to the system. This early return also leaves
                // keyDownPending unchanged.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                        ||keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                        ||keyCode == KeyEvent.KEYCODE_VOLUME_MUTE
                ) {
                    // pass-through these events to system
                    return false;
                } else if( keyCode == KeyEvent.KEYCODE_ENTER
                        || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                        || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                        || keyCode == KeyEvent.KEYCODE_DPAD_UP
                        || isNumericKey(IMEView.this, event)){
                    LogUtil.d("IMEView", "detects del or enter  keycode!");
                    // A keyboard-source up that does not follow a handled down is consumed without
                    // sending. This way the engine gets no unmatched release for Enter, numpad
                    // Enter, D-pad right/down/up or unshifted digits.
                    if (!keyDownPending && event.getAction() == KeyEvent.ACTION_UP &&
                            event.getSource() == InputDevice.SOURCE_KEYBOARD){
                        LogUtil.d("IMEView", "asymmetrical keys");
                        // 没有对应的按下事件，直接消费该抬起事件
                        result = true;
                    }else {
                        result = dispatchKeyToEngine(IMEView.this, event);
                    }
                } else {
                    result = dispatchKeyToEngine(IMEView.this, event);
                }
                // Updated after every non-volume event; any action other than ACTION_DOWN clears
                // it.
                keyDownPending = event.getAction() == KeyEvent.ACTION_DOWN ? true : false;
                return result;
            }
        });

    }
    /**
     * While focused, the effective keyboard height includes keypadOffset. If this view's Y lies
     * below the keyboard top, the root moves up by the overlap plus 4% of the root height.
     * Example: root 2000 and keyboard 800 give a top of 1200; with Y 1500 the shift is 300 + 80,
     * so translationY is -380. When not focused it resets to 0.
     */
    private void updateViewTranslation() {
        float translationY = 0;
        String message = "";
        if (imeFocused) {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);

            // 获取屏幕的高度
            int screenHeight = getRootView().getHeight();
            // 计算键盘的高度
            int keypadHeight = screenHeight - r.bottom + keypadOffset;
            // 如果 EditText 被键盘遮挡，则上移根视图
            if (getY() > screenHeight - keypadHeight) {
                translationY = getY() - (screenHeight - keypadHeight) + (float) (screenHeight * 0.04);
                translationY = -translationY;
            }
            message = "OnGlobalLayout focus in, setTranslationY: " + translationY;
        } else {
            // 恢复根视图的原始位置
            message = "OnGlobalLayout not focus, setTranslationY: " + 0;
            translationY = 0.0f;
        }
        LogUtil.i("IMEView", message);
        // Applied to the root view, so the entire window content moves, not only this view.
        getRootView().setTranslationY(translationY);
    }
    /**
     * Stops engine callbacks and hides the keyboard; the engine field itself is left as is.
     */
    public void release() {
        if (engine != null) {
            engine.unregisterIMEListener(IMEView.this);
        }
        inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
    }

    public void setKeypadOffset(int offset) {
        this.keypadOffset = offset;
    }

    /**
     * Two ACTION_UPs less than 200 ms apart count as a double tap, reopening the keyboard only
     * while remote focus is set. For example, ups at 1000 and 1150 give 150, which shows it. The
     * time is updated on every up, so a third quick tap also qualifies.
     */
    public void handleTouchEvent(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (lastClickTime != 0 && event.getEventTime() - lastClickTime < 200) {
                    LogUtil.i("IMEView" ,"It is a double click");
                    if (imeFocused) {
                        showSoftKeyboard();
                    }
                }
                lastClickTime = event.getEventTime();
            }
        }
    }

    /**
     * Passing the current engine is a no-op, which avoids a double registration; passing null only
     * detaches.
     */
    public void setEngine(IASPEngine engine) {
        if (IMEView.this.engine != engine) {
            // unregister from previous one
            if (IMEView.this.engine != null) {
                IMEView.this.engine.unregisterIMEListener(this);
            }
            // register to the new engine
            IMEView.this.engine = engine;
            if (IMEView.this.engine != null) {
                IMEView.this.engine.registerIMEListener(this);
            }
        }
    }

    public void setImeListener(IIMEListener imeListener) {
        this.imeListener = imeListener;
    }

    public void setForbidSoftKeyboard(boolean forbidSoftKeyboard) {
        LogUtil.i("IMEView" ,"forbidSoftKeyboard: " + forbidSoftKeyboard);
        this.forbidSoftKeyboard = forbidSoftKeyboard;
    }

    /**
     * Callable from any thread. Off the main thread, the work is posted to this view's queue so
     * the view and InputMethodManager are touched on the UI thread.
     */
    public void hideSoftKeyboard() {
        LogUtil.i("IMEView" ,"hideSoftKeyboard");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    IMEView.this.setVisibility(View.GONE);
                    inputMethodManager.hideSoftInputFromWindow(IMEView.this.getWindowToken(), 0);
                }
            });
        }
    }

    /**
     * The forbid flag is checked when called, before any posting. Visibility comes first because a
     * GONE view cannot take focus, and focus comes before showSoftInput so this view is the IME
     * target.
     */
    public void showSoftKeyboard() {
        LogUtil.i("IMEView" ,"showSoftKeyboard");
        if (forbidSoftKeyboard) {
            LogUtil.i("IMEView" ,"forbidSoftKeyboard");
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.setVisibility(View.VISIBLE);
            this.requestFocus();
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    IMEView.this.setVisibility(View.VISIBLE);
                    IMEView.this.requestFocus();
                    inputMethodManager.showSoftInput(IMEView.this, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }

    public void clearImeListener() {
        imeListener = null;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (ic != null) {
            return new ImeInputConnection(this, engine, ic, true);
        }
        return ic;
    }
    @Override
    public void onImeFocusUpdate(final boolean focus, final boolean isPasswd) {
        post(new Runnable() {
            @Override
            public void run() {
                imeFocused = focus;
                LogUtil.i("IMEView" ,"onImeFocusUpdate " + focus + ", is password: " + isPasswd);
                if (imeListener != null) {
                    imeListener.onImeFocusUpdate(focus, isPasswd);
                }
                if (focus) {
                    if (isPasswd) {
                        IMEView.this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    showSoftKeyboard();
                } else {
                    IMEView.this.setInputType(InputType.TYPE_CLASS_TEXT);
                    hideSoftKeyboard();
                }
            }
        });
    }
    @Override
    public void onImeLocationUpdate(final int x, final int y) {
        post(new Runnable() { 
            @Override
            public void run() {
                LogUtil.i("IMEView" ,"onImeLocationUpdate " + x + " " + y);
                IMEView.this.setX(x);
                IMEView.this.setY(y);
                updateViewTranslation();
                if (imeListener != null) {
                    imeListener.onImeLocationUpdate(x, y);
                }
            }
        });
    }

}
