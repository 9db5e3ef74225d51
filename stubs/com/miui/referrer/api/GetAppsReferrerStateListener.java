// Stand-in for the one interface of the Xiaomi referrer SDK (not served) that AppsFlyer's classes
// implement; the JVM must load it, while AppsFlyer only uses that SDK when its client class exists.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
