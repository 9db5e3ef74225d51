package com.weltetro.cphone.ad;

import android.app.Activity;

import com.tradplus.ads.open.TPAd;
import com.tradplus.ads.open.TPAdListener;

/**
 * The app's rewarded ad. showAd shows the preloaded ad, or loads one and shows it when it
 * arrives. The caller's onAdReward runs when the reward is earned, and onNext once the ad has
 * closed or could not be loaded or shown, so the caller can always go on.
 */
public class RewardAdHelper {
    private static final RewardAdHelper INSTANCE = new RewardAdHelper();
    private final TPAd rewardAd = new TPAd("YOUR_TRADPLUS_REWARD_ID");
    private Activity activity;
    private OnAdFinish onAdFinish;

    private RewardAdHelper() {
        rewardAd.setAdListener(new TPAdListener() {
            @Override
            public void onAdLoaded() {
                if (onAdFinish != null) {
                    rewardAd.showAd(activity, null);
                }
            }

            @Override
            public void onAdFailed(String error) {
                finish();
            }

            @Override
            public void onAdReward() {
                if (onAdFinish != null) {
                    onAdFinish.onAdReward();
                }
            }

            @Override
            public void onAdClosed() {
                finish();
                requestAd();
            }
        });
    }

    public static RewardAdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Loads an ad unless one is ready.
     */
    public void requestAd() {
        if (!rewardAd.isReady()) {
            rewardAd.loadAd();
        }
    }

    public void showAd(Activity activity, OnAdFinish onAdFinish) {
        this.activity = activity;
        this.onAdFinish = onAdFinish;
        if (rewardAd.isReady()) {
            rewardAd.showAd(activity, null);
        } else {
            rewardAd.loadAd();
        }
    }

    private void finish() {
        OnAdFinish finish = onAdFinish;
        onAdFinish = null;
        activity = null;
        if (finish != null) {
            finish.onNext();
        }
    }

    public interface OnAdFinish {
        void onAdReward();

        void onNext();
    }
}
