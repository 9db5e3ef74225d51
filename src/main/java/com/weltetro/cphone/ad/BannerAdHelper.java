package com.weltetro.cphone.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.TPAd;
import com.tradplus.ads.open.TPAdListener;

/**
 * A banner ad in a dialog's ad frame; with no fill the frame stays empty. onDestroy releases it
 * when the dialog goes.
 */
public class BannerAdHelper {
    private TPAd bannerAd;

    public void requestAd(final Context context, final ViewGroup container) {
        bannerAd = new TPAd("YOUR_TRADPLUS_BANNER_ID");
        bannerAd.setAdListener(new TPAdListener() {
            @Override
            public void onAdLoaded() {
                bannerAd.showAd(context, container);
            }
        });
        bannerAd.loadAd();
    }

    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
    }
}
