/*
 * Holds the coin amount of a reward reply. It reads 0 until set.
 */
package com.weltetro.cphone.modle.adrewards;

/**
 * Reply of "watchAdReceive".
 */
public class AdRewardsResBean {

    private int ad_reward_coin;

    public int getAd_reward_coin() {
        return ad_reward_coin;
    }

    public void setAd_reward_coin(int ad_reward_coin) {
        this.ad_reward_coin = ad_reward_coin;
    }
}
