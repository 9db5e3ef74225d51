// Stand-in (plain replacement, called members only) for the RTC media SDK that
// com.weltetro.cphone.rtsa.EngineUtils wraps, unnamed in the project and served by no registry.
package rtc.engine;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The engine. It keeps the room and the remote stream subscriptions and posts the handler's
 * callbacks to the main thread after each call returns. It carries no media and reaches no server;
 * configuration and log settings are accepted. Test hooks: getCurrent() and its getters;
 * remoteUserPublished, remoteVideoFrame and dropConnection play the cloud phone's side.
 */
public class RtcEngine {

    private static RtcEngine current;

    private final RtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> videoSubscriptions = new HashSet<>();
    private final Set<String> audioSubscriptions = new HashSet<>();
    private String roomId;
    private String userId;
    private boolean destroyed;

    private RtcEngine(RtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Returns null without an app id or a handler.
     */
    public static RtcEngine create(String appId, String country, String logDir, int logLevel, int logSizeKb, int mode, boolean logEnabled, RtcEngineEventHandler handler) {
        if (TextUtils.isEmpty(appId) || handler == null) {
            return null;
        }
        current = new RtcEngine(handler);
        return current;
    }

    public void setGrsConfig(String grsDir, String caCertPath) {
    }

    public void setNetworkBandwidth(int kbps) {
    }

    public void enableCommandMsg(boolean enable) {
    }

    /**
     * Returns 0 when the join goes ahead, -1 when already in a room, destroyed or missing auth or
     * room, and -2 when ctimeSec (the auth's expiry, in seconds) has passed.
     */
    public int joinRoom(String appId, String auth, String userId, String roomId, long ctimeSec, int mode) {
        if (destroyed || this.roomId != null || TextUtils.isEmpty(auth) || TextUtils.isEmpty(roomId)) {
            return -1;
        }
        if (ctimeSec * 1000 < System.currentTimeMillis()) {
            return -2;
        }
        this.roomId = roomId;
        this.userId = userId;
        mainHandler.post(() -> handler.onJoinRoomSuccess(userId, roomId, 0));
        return 0;
    }

    public int leaveRoom() {
        return leave(0);
    }

    public int subscribeRemoteVideo(String uid, int streamType, boolean subscribe) {
        return subscribe(videoSubscriptions, uid, subscribe);
    }

    public int subscribeRemoteAudio(String uid, boolean subscribe) {
        return subscribe(audioSubscriptions, uid, subscribe);
    }

    /**
     * Pending callbacks are dropped: none arrives after destroy.
     */
    public void destroy() {
        destroyed = true;
        roomId = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (current == this) {
            current = null;
        }
    }

    private int subscribe(Set<String> subscriptions, String uid, boolean subscribe) {
        if (roomId == null) {
            return -1;
        }
        if (subscribe) {
            subscriptions.add(uid);
        } else {
            subscriptions.remove(uid);
        }
        return 0;
    }

    private int leave(int reason) {
        if (roomId == null) {
            return -1;
        }
        roomId = null;
        userId = null;
        videoSubscriptions.clear();
        audioSubscriptions.clear();
        mainHandler.post(() -> handler.onLeaveRoom(reason, 0));
        return 0;
    }

    /**
     * Test hook: the engine created last, until it is destroyed.
     */
    public static RtcEngine getCurrent() {
        return current;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isVideoSubscribed(String uid) {
        return videoSubscriptions.contains(uid);
    }

    public boolean isAudioSubscribed(String uid) {
        return audioSubscriptions.contains(uid);
    }

    /**
     * Test hook: the cloud phone uid in this room starts publishing video and audio (state 1).
     */
    public void remoteUserPublished(String uid, int streamType) {
        if (roomId == null) {
            return;
        }
        mainHandler.post(() -> handler.onRemoteVideoStateChangedNotify(uid, streamType, 1, 0));
        mainHandler.post(() -> handler.onRemoteAudioStateChangedNotify(uid, 1, 0));
    }

    /**
     * Test hook: a video frame of a subscribed uid arrives; extra is the orientation character
     * followed by the sender's epoch ms.
     */
    public void remoteVideoFrame(String uid, byte[] data, String extra) {
        if (videoSubscriptions.contains(uid)) {
            handler.onRemoteVideoFrameData(uid, 0, data, 720, 1280, data.length, (char) 0, 0, extra, 0);
        }
    }

    /**
     * Test hook: the connection drops; the handler gets onLeaveRoom with this non-zero reason.
     */
    public void dropConnection(int reason) {
        leave(reason);
    }
}
