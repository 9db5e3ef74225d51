/*
 * Request bean that adds two int values, platform and from, to whatever BaseRequestBean carries;
 * the constructor sets both and plain accessors read and replace them.
 */
package com.weltetro.cphone.modle.viplist;

import com.weltetro.cphone.modle.BaseRequestBean;

public class BuyListReqBean extends BaseRequestBean {
    private int platform;
    int from;
    public BuyListReqBean(int platform, int from) {
        this.platform = platform;
        this.from = from;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
