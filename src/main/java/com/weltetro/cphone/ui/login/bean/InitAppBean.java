/*
 * Holds five long values as a request bean that extends BaseRequestBean, each with a plain getter
 * and setter. Every field stays 0 until its setter is called.
 */
package com.weltetro.cphone.ui.login.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

public class InitAppBean extends BaseRequestBean {
    private long user_ad_num;
    private long is_first_ad;
    private long is_view_ad;
    private long freq_time;
    private long ad_num;

    public long getUser_ad_num() {
        return user_ad_num;
    }

    public void setUser_ad_num(long user_ad_num) {
        this.user_ad_num = user_ad_num;
    }

    public long getIs_first_ad() {
        return is_first_ad;
    }

    public void setIs_first_ad(long is_first_ad) {
        this.is_first_ad = is_first_ad;
    }

    public long getIs_view_ad() {
        return is_view_ad;
    }

    public void setIs_view_ad(long is_view_ad) {
        this.is_view_ad = is_view_ad;
    }

    public long getFreq_time() {
        return freq_time;
    }

    public void setFreq_time(long freq_time) {
        this.freq_time = freq_time;
    }

    public long getAd_num() {
        return ad_num;
    }

    public void setAd_num(long ad_num) {
        this.ad_num = ad_num;
    }

    /**
     * Prints only the five fields declared here, in declaration order. Inherited request fields
     * are left out.
     */
    @Override
    public String toString() {
        return "InitAppBean{" +
                "user_ad_num=" + user_ad_num +
                ", is_first_ad=" + is_first_ad +
                ", is_view_ad=" + is_view_ad +
                ", freq_time=" + freq_time +
                ", ad_num=" + ad_num +
                '}';
    }
}
