package com.weltetro.cphone.modle.adrewards;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "watchAdReceive": type 1 double bonus, 2 plain reward.
 */
public class AdRewardsReqBean extends BaseRequestBean {

    private int type;

    public AdRewardsReqBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
