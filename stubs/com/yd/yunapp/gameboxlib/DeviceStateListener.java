// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib;

/**
 * Events of the bound cloud phone.
 */
public interface DeviceStateListener {

    void onCopyFromRemote(String info);

    void onCopyToRemoteRes(int result);

    void onTelphoneCall(String info);

    void onRequestPermission(String permission);

    void onErrorCodeCallback(int code);

    /**
     * DeviceControl.STATE_FIRST_FRAME once the first video frame is shown.
     */
    void onStateCodeCallback(int code);

    /**
     * Called after the configured time without input; returning false ends the session.
     */
    boolean onNoOpsTimeout(int configTimeout, long hasTimeout);
}
