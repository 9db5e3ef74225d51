package com.weltetro.cphone.rtsa;

import rtc.engine.RtcEngine;
import rtc.engine.RtcEngineEventHandler;

/**
 * Wrapper over the RTC engine. One engine is live at a time, so the static stream switches act on
 * the one created last. The engine calls the handler passed to createEngine back for room and
 * remote stream events.
 */
public class EngineUtils {
    private static RtcEngine engine;

    /**
     * Returns 0 on success and -1 when the engine could not be created.
     */
    public int createEngine(String appId, String country, String logDir, int logLevel, int logSize, int mode, boolean logEnabled, RtcEngineEventHandler handler) {
        engine = RtcEngine.create(appId, country, logDir, logLevel, logSize, mode, logEnabled, handler);
        return engine == null ? -1 : 0;
    }

    public void setInitConfig(String grsDir, String caCertPath) {
        if (engine != null) {
            engine.setGrsConfig(grsDir, caCertPath);
        }
    }

    public void setNetworkBandwidth(int kbps) {
        if (engine != null) {
            engine.setNetworkBandwidth(kbps);
        }
    }

    public int joinRoom(String appId, String auth, String userId, String roomId, long ctime, int mode) {
        if (engine == null) {
            return -1;
        }
        return engine.joinRoom(appId, auth, userId, roomId, ctime, mode);
    }

    public void leaveRoom() {
        if (engine != null) {
            engine.leaveRoom();
        }
    }

    public void destroy() {
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    public static void enableCommandMsg(boolean enable) {
        if (engine != null) {
            engine.enableCommandMsg(enable);
        }
    }

    public static void startRemoteVideoStream(String uid, int streamType) {
        if (engine != null) {
            engine.subscribeRemoteVideo(uid, streamType, true);
        }
    }

    public static void stopRemoteVideoStream(String uid, int streamType) {
        if (engine != null) {
            engine.subscribeRemoteVideo(uid, streamType, false);
        }
    }

    public static void startRemoteAudioStream(String uid) {
        if (engine != null) {
            engine.subscribeRemoteAudio(uid, true);
        }
    }

    public static void stopRemoteAudioStream(String uid) {
        if (engine != null) {
            engine.subscribeRemoteAudio(uid, false);
        }
    }
}
