// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The streaming engine, reached through StreamView.getASPEngineDelegate(). start() needs a ticket
 * and an instance id, then reports connection, session and first frame to the listeners on the main
 * thread; no video or statistics of its own come, and stream settings are accepted. Key events and IME commits
 * that arrive while connected are recorded. Test hooks: isConnected, getKeyEvents, getImeCommits,
 * getImeStatus, getVideoProfile, getPictureQuality, setRemoteImeFocus, which plays a remote text
 * field gaining or losing focus, and reportLatency, a statistics report.
 */
public class ASPEngine implements IASPEngine {
    public static final int ERROR_INVALID_TICKET = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IASPEngineListener> engineListeners = new ArrayList<>();
    private final List<IIMEListener> imeListeners = new ArrayList<>();
    private final List<IStatisticsListener> statisticsListeners = new ArrayList<>();
    private final List<KeyEvent> keyEvents = new ArrayList<>();
    private final List<String> imeCommits = new ArrayList<>();
    private boolean connected;
    private int imeStatus;
    private int[] videoProfile;
    private int pictureQuality = -1;

    public void registerStatisticsListener(IStatisticsListener listener) {
        statisticsListeners.add(listener);
    }

    public void registerASPEngineListener(IASPEngineListener listener) {
        engineListeners.add(listener);
    }

    public void setAlignStreamResolutionWithSurfaceSize(boolean align) {
    }

    public void setGuestOSType(String osType) {
    }

    public void setToFpsFirst() {
    }

    public void setVideoProfile(int width, int height, int fps, Bundle extras) {
        videoProfile = new int[]{width, height, fps};
    }

    public void setToCustomPicture(int fps, int quality) {
        pictureQuality = quality;
    }

    public void start(Bundle config) {
        long startTime = SystemClock.elapsedRealtime();
        if (TextUtils.isEmpty(config.getString("ticket")) || TextUtils.isEmpty(config.getString("id"))) {
            mainHandler.post(() -> {
                for (IASPEngineListener listener : new ArrayList<>(engineListeners)) {
                    listener.onConnectionFailure(ERROR_INVALID_TICKET, "missing ticket or instance id");
                }
            });
            return;
        }
        connected = true;
        mainHandler.post(() -> {
            for (IASPEngineListener listener : new ArrayList<>(engineListeners)) {
                listener.onConnectionSuccess(0);
                listener.onSessionSuccess();
                listener.onFirstFrameRendered(SystemClock.elapsedRealtime() - startTime);
            }
        });
    }

    public void stop() {
        if (connected) {
            connected = false;
            mainHandler.post(() -> {
                for (IASPEngineListener listener : new ArrayList<>(engineListeners)) {
                    listener.onDisconnected(0);
                }
            });
        }
    }

    @Override
    public boolean sendKeyboardEvent(KeyEvent event) {
        if (!connected) {
            return false;
        }
        keyEvents.add(event);
        return true;
    }

    @Override
    public void setImeStatus(int status) {
        imeStatus = status;
    }

    @Override
    public void registerIMEListener(IIMEListener listener) {
        imeListeners.add(listener);
    }

    @Override
    public void unregisterIMEListener(IIMEListener listener) {
        imeListeners.remove(listener);
    }

    @Override
    public void setImeCommit(String text, Bundle extras) {
        if (connected) {
            imeCommits.add(text);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public List<KeyEvent> getKeyEvents() {
        return keyEvents;
    }

    public List<String> getImeCommits() {
        return imeCommits;
    }

    public int getImeStatus() {
        return imeStatus;
    }

    /**
     * {width, height, fps} of the last setVideoProfile, or null.
     */
    public int[] getVideoProfile() {
        return videoProfile;
    }

    public int getPictureQuality() {
        return pictureQuality;
    }

    /**
     * Test hook: a statistics report with this network latency.
     */
    public void reportLatency(int latencyMs) {
        IStatisticsListener.StatisticsInfo info = new IStatisticsListener.StatisticsInfo();
        info.mNetworkLatencyMS = latencyMs;
        for (IStatisticsListener listener : new ArrayList<>(statisticsListeners)) {
            listener.onStatisticsInfoUpdate(info);
        }
    }

    public void setRemoteImeFocus(boolean focus, boolean isPasswd) {
        for (IIMEListener listener : new ArrayList<>(imeListeners)) {
            listener.onImeFocusUpdate(focus, isPasswd);
        }
    }
}
