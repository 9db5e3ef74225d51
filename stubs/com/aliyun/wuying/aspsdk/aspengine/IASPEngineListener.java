// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine;

/**
 * Connection and session events of the streaming engine.
 */
public interface IASPEngineListener {

    void onConnectionSuccess(int reason);

    void onConnectionFailure(int errcode, String errmsg);

    void onEngineError(int errcode, String errmsg);

    void onDisconnected(int reason);

    void onReconnect(int reason);

    void onFirstFrameRendered(long timeCosts);

    void onSessionSuccess();

    void onPolicyUpdate(String policy);
}
