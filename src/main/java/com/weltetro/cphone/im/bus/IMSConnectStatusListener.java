package com.weltetro.cphone.im.bus;

/**
 * Connection status of the IM socket. The callbacks run on the socket's network thread; override
 * the ones that matter.
 */
public class IMSConnectStatusListener {

    public void onConnecting() {
    }

    public void onConnected() {
    }

    public void onConnectFailed() {
    }
}
