// Stand-in for the TradPlus ad SDK's entry point (the SDK is not served): initialising always
// succeeds at once. Its ads are TPAd stand-ins, which have no fill.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    private static TradPlusInitListener initListener;

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        if (initListener != null) {
            initListener.onInitSuccess();
        }
    }

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
