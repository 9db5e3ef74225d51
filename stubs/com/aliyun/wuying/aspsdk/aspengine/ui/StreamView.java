// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.aliyun.wuying.aspsdk.aspengine.ASPEngine;

/**
 * The stream's view: a black FrameLayout that owns an ASPEngine and hosts the project's own IMEView
 * as its first child, bound to the engine while a session runs. No video is drawn; scaling and
 * desktop options are accepted. Test hook: getChildAt(0) is the IMEView, whose
 * onCreateInputConnection gives the ImeInputConnection.
 */
public class StreamView extends FrameLayout {

    public enum ScaleType {
        FIT_STREAM_CONTENT,
        FILL_STREAM_VIEW
    }

    public interface IViewConfigurationChangeListener {
        void onViewConfigurationChanged(Configuration newConfig);
    }

    private final ASPEngine engine = new ASPEngine();
    private final IMEView imeView;
    private IViewConfigurationChangeListener configurationChangeListener;

    public StreamView(Context context) {
        this(context, null);
    }

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imeView = new IMEView(context);
        addView(imeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void enableDesktopMode(boolean enable) {
    }

    public void scaleStreamVideo(ScaleType scaleType) {
    }

    public ASPEngine getASPEngineDelegate() {
        return engine;
    }

    public void registerConfigurationChangeListener(IViewConfigurationChangeListener listener) {
        configurationChangeListener = listener;
    }

    public void start(Bundle config) {
        imeView.setEngine(engine);
        engine.start(config);
    }

    public boolean sendKeyEvent(KeyEvent event) {
        return engine.sendKeyboardEvent(event);
    }

    /**
     * Ends the session; start may be called again for another instance.
     */
    public void dispose() {
        imeView.release();
        imeView.setEngine(null);
        engine.stop();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (configurationChangeListener != null) {
            configurationChangeListener.onViewConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        imeView.handleTouchEvent(event);
        return true;
    }
}
