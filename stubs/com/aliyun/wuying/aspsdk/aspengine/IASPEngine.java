// Stand-in (plain replacement, called members only) for the cloud-desktop streaming SDK
// com.aliyun.wuying.aspsdk, which no registry serves.
package com.aliyun.wuying.aspsdk.aspengine;

import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The input side of the engine (see ASPEngine), as the project's own IMEView and ImeInputConnection
 * use it.
 */
public interface IASPEngine {

    boolean sendKeyboardEvent(KeyEvent event);

    /**
     * 1 while the local soft keyboard is open, else 0.
     */
    void setImeStatus(int status);

    void registerIMEListener(IIMEListener listener);

    void unregisterIMEListener(IIMEListener listener);

    void setImeCommit(String text, Bundle extras);
}
