// Stand-in for one TradPlus ad unit, of any format (the SDK is not served). No ad server is
// reached: every load reports no fill through onAdFailed, on the main thread. Only a test may
// call setFill(true); loads then succeed, and a shown ad pays its reward and closes at once,
// showing nothing.
package com.tradplus.ads.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class TPAd {
    private static boolean fill;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private TPAdListener listener;
    private boolean ready;

    public TPAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void setFill(boolean fill) {
        TPAd.fill = fill;
    }

    public void setAdListener(TPAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = fill;
            if (listener != null && fill) {
                listener.onAdLoaded();
            } else if (listener != null) {
                listener.onAdFailed("no fill for " + adUnitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * container is where a splash or banner shows; full-screen formats pass null.
     */
    public void showAd(Context context, ViewGroup container) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onAdFailed("no ad loaded for " + adUnitId);
            return;
        }
        ready = false;
        listener.onAdReward();
        listener.onAdClosed();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
