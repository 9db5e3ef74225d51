package com.weltetro.cphone.ad;

import android.app.Activity;

import com.tradplus.ads.open.TPAd;
import com.tradplus.ads.open.TPAdListener;

/**
 * The app's interstitial ad: preloaded, shown when ready, and loaded again after it closes. Also
 * keeps when a points device was last entered, which the device screens use to show the ad at
 * most every two minutes.
 */
public class InterstitialAdHelper {
    private static final InterstitialAdHelper INSTANCE = new InterstitialAdHelper();
    private final TPAd interstitialAd = new TPAd("YOUR_TRADPLUS_INTERSTITIAL_ID");
    private long lastJoinCPhoneTime;

    private InterstitialAdHelper() {
        interstitialAd.setAdListener(new TPAdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
            }
        });
    }

    public static InterstitialAdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Loads an ad unless one is ready.
     */
    public void requestAd() {
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the ready ad; with none ready it only loads one for next time.
     */
    public void showAd(Activity activity) {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd(activity, null);
        } else {
            requestAd();
        }
    }

    public long getLastJoinCPhoneTime() {
        return lastJoinCPhoneTime;
    }

    public void setLastJoinCPhoneTime(long lastJoinCPhoneTime) {
        this.lastJoinCPhoneTime = lastJoinCPhoneTime;
    }
}
