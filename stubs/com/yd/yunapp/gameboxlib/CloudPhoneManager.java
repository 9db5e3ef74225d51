// Stand-in (plain replacement, called members only) for the cloud-phone SDK
// com.yd.yunapp.gameboxlib, which no registry serves.
package com.yd.yunapp.gameboxlib;

import android.content.Context;
import android.text.TextUtils;

/**
 * Entry of the SDK. A device is bound with its token once init has run; the DeviceControl streams
 * into a plain view. Test hook: getDeviceControl() and its getters.
 */
public class CloudPhoneManager {
    public static final int CODE_APPLY_SUCCESS = 1000;
    public static final int CODE_APPLY_FAILED = 1003;

    private static CloudPhoneManager instance;
    private boolean initialized;
    private DeviceControl deviceControl;

    public static synchronized CloudPhoneManager getInstance(Context context) {
        if (instance == null) {
            instance = new CloudPhoneManager();
        }
        return instance;
    }

    public void init(String appName, int channel) {
        initialized = true;
    }

    /**
     * Answers CODE_APPLY_SUCCESS with a new DeviceControl, which ends the previous one's session,
     * or CODE_APPLY_FAILED with null before init or without a token.
     */
    public void applyMarketingDeviceWithToken(String token, APICallback<DeviceControl> callback) {
        if (!initialized || TextUtils.isEmpty(token)) {
            callback.onAPICallback(null, CODE_APPLY_FAILED);
            return;
        }
        if (deviceControl != null) {
            deviceControl.stopGame();
        }
        deviceControl = new DeviceControl();
        callback.onAPICallback(deviceControl, CODE_APPLY_SUCCESS);
    }

    public DeviceControl getDeviceControl() {
        return deviceControl;
    }
}
