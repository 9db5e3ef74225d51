/*
 * Holds only the reply's tip text, read and written through a plain getter and setter.
 */
package com.weltetro.cphone.ui.login.bean;

/**
 * Reply of "viewAdReward" and "clickAdReward".
 */
public class ViewAdRewardBean {

    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
