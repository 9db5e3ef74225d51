// Stand-in (plain replacement, called members only) for the RTC media SDK that
// com.weltetro.cphone.rtsa.EngineUtils wraps, unnamed in the project and served by no registry.
package rtc.engine;

/**
 * Room and remote stream events. State 1 means available or on, 0 off; leave reason 0 is a leave
 * the app asked for.
 */
public interface RtcEngineEventHandler {

    void onJoinRoomSuccess(String uid, String roomId, int elapsed);

    void onLeaveRoom(int reason, int code);

    void onRemoteVideoStateChangedNotify(String uid, int streamType, int state, int rtt);

    void onRemoteVideoFrameData(String uid, int type, byte[] data, int width, int height, int size, char frameId, int timestamp, String extra, int commandId);

    void onRemoteAudioStateChangedNotify(String uid, int state, int reason);

    void onRemoteAudioFrameData(String uid, byte[] data, int length, int sampleRate);
}
