package com.weltetro.cphone.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tradplus.ads.open.TPAd;
import com.tradplus.ads.open.TPAdListener;

/**
 * The launch screen's splash ad. onNext runs exactly once, on the main thread: when the ad
 * closes, when there is none to show, or when none has loaded within five seconds, so the launch
 * always goes on.
 */
public class SplashAdHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TPAd splashAd;
    private OnAdFinish onAdFinish;

    public void requestAd(final Activity activity, final ViewGroup container, OnAdFinish onAdFinish) {
        this.onAdFinish = onAdFinish;
        splashAd = new TPAd("YOUR_TRADPLUS_SPLASH_ID");
        splashAd.setAdListener(new TPAdListener() {
            @Override
            public void onAdLoaded() {
                handler.removeCallbacksAndMessages(null);
                splashAd.showAd(activity, container);
            }

            @Override
            public void onAdFailed(String error) {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        handler.postDelayed(this::finish, 5000);
        splashAd.loadAd();
    }

    private void finish() {
        handler.removeCallbacksAndMessages(null);
        splashAd.onDestroy();
        OnAdFinish finish = onAdFinish;
        onAdFinish = null;
        if (finish != null) {
            finish.onNext();
        }
    }

    public interface OnAdFinish {
        void onNext();
    }
}
