// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.yd.yunapp.gameboxlib.impl.model.GameQualityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bound cloud phone. startGame puts a plain black view into the container and reports
 * CODE_CONNECT_SUCCESS and then STATE_FIRST_FRAME on the main thread; no video comes,
 * and capture and codec options are accepted. Keys are recorded; text copied to the remote comes
 * back through onCopyFromRemote. Without keys or touches for the no-ops timeout the listeners are
 * asked, and the session ends unless one returns true. Test hooks: getSentKeys, getRemoteClipboard,
 * getQuality, isAutoControlQuality, getVideoLevels, and reportPlayInfo, which plays the SDK's report.
 */
public class DeviceControl {
    public static final int CODE_CONNECT_SUCCESS = 1001;
    public static final int CODE_START_FAILED = 1010;
    public static final int STATE_FIRST_FRAME = 3001;

    public interface PlayListener {
        void onPingUpdate(int rtt);

        void onPingUpdate(int rtt, int ping);

        void onControlVideo(int controlVideoType, int controlVideoCode);

        void onScreenChange(int orientation);

        void onVideoSizeChanged(int width, int height);

        void onPlayInfo(String info);

        void onOutputBright(float brightnessValue);

        void onDecodeVideoType(int decodeTime);

        void onScreenCapture(byte[] bytes);

        void onTouchEventData(int tag, int ptCount, int[] ptId, int[] touchAct, float[] ptPre, int ptTime, int touchSource);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DeviceStateListener> stateListeners = new ArrayList<>();
    private final List<Object> sentKeys = new ArrayList<>();
    private final Runnable noOpsCheck = this::onNoOps;
    private List<GameQualityInfo> videoLevels = new ArrayList<>();
    private boolean autoControlQuality = true;
    private int quality;
    private long noOpsTimeoutSeconds;
    private View playView;
    private long connectTotalTime;
    private boolean released;
    private String remoteClipboard = "";
    private PlayListener playListener;

    public void registerDeviceStateListener(DeviceStateListener listener) {
        stateListeners.add(listener);
    }

    public void setPlayListener(PlayListener listener) {
        playListener = listener;
    }

    public void setVideoType(int videoType) {
    }

    public void setUseSdkCollectVideo(boolean use) {
    }

    public void setUseSdkCollectAudio(boolean use) {
    }

    public void setProtocolMode(int protocolMode) {
    }

    public void setVideoLevels(List<GameQualityInfo> levels) {
        videoLevels = levels;
    }

    /**
     * The stand-in has no background state, so only the foreground time counts.
     */
    public void setNoOpsTimeout(long foregroundSeconds, long backgroundSeconds) {
        noOpsTimeoutSeconds = foregroundSeconds;
    }

    public void setAutoControlQuality(boolean auto) {
        autoControlQuality = auto;
    }

    /**
     * 1-based position in the video levels.
     */
    public void switchQuality(int quality) {
        this.quality = quality;
    }

    public void startGame(Activity activity, int containerId, APICallback<String> callback) {
        ViewGroup container = activity.findViewById(containerId);
        if (released || container == null) {
            callback.onAPICallback("no play container", CODE_START_FAILED);
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        playView = new View(activity);
        playView.setBackgroundColor(Color.BLACK);
        playView.setOnTouchListener((v, event) -> {
            resetNoOpsTimer();
            return true;
        });
        container.addView(playView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainHandler.post(() -> {
            connectTotalTime = SystemClock.elapsedRealtime() - startTime;
            callback.onAPICallback("connected", CODE_CONNECT_SUCCESS);
            for (DeviceStateListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateCodeCallback(STATE_FIRST_FRAME);
            }
            resetNoOpsTimer();
        });
    }

    public long getConnectTotalTime() {
        return connectTotalTime;
    }

    public void setGamePadKey(GamePadKey key) {
        sentKeys.add(key);
        resetNoOpsTimer();
    }

    /**
     * Linux input key code, e.g. 115 volume up.
     */
    public void sendKeyEvent(int keyCode) {
        sentKeys.add(keyCode);
        resetNoOpsTimer();
    }

    public void copyToRemote(byte[] data) {
        if (released) {
            return;
        }
        remoteClipboard = new String(data);
        mainHandler.post(() -> {
            for (DeviceStateListener listener : new ArrayList<>(stateListeners)) {
                listener.onCopyToRemoteRes(0);
                listener.onCopyFromRemote(remoteClipboard);
            }
        });
    }

    public void stopGame() {
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (playView != null && playView.getParent() != null) {
            ((ViewGroup) playView.getParent()).removeView(playView);
        }
        playView = null;
    }

    public boolean isReleased() {
        return released;
    }

    private void resetNoOpsTimer() {
        mainHandler.removeCallbacks(noOpsCheck);
        if (!released && playView != null && noOpsTimeoutSeconds > 0) {
            mainHandler.postDelayed(noOpsCheck, noOpsTimeoutSeconds * 1000);
        }
    }

    private void onNoOps() {
        boolean keep = false;
        for (DeviceStateListener listener : new ArrayList<>(stateListeners)) {
            keep |= listener.onNoOpsTimeout((int) noOpsTimeoutSeconds, noOpsTimeoutSeconds * 1000);
        }
        if (keep) {
            resetNoOpsTimer();
        } else {
            stopGame();
        }
    }

    /**
     * Test hook: the SDK's periodic play report (JSON such as {"rtt":80}) reaches the play
     * listener.
     */
    public void reportPlayInfo(String info) {
        if (playListener != null) {
            playListener.onPlayInfo(info);
        }
    }

    public List<Object> getSentKeys() {
        return sentKeys;
    }

    public String getRemoteClipboard() {
        return remoteClipboard;
    }

    public int getQuality() {
        return quality;
    }

    public boolean isAutoControlQuality() {
        return autoControlQuality;
    }

    public List<GameQualityInfo> getVideoLevels() {
        return videoLevels;
    }
}
