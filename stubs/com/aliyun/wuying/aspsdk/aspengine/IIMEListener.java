// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine;

/**
 * Remote input focus and caret position.
 */
public interface IIMEListener {

    void onImeFocusUpdate(boolean focus, boolean isPasswd);

    void onImeLocationUpdate(int x, int y);
}
