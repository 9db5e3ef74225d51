// Stand-in for the TradPlus ad callbacks (see TPAd.java): one set for every ad format.
package com.tradplus.ads.open;

public abstract class TPAdListener {

    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }

    public void onAdReward() {
    }

    public void onAdClosed() {
    }
}
