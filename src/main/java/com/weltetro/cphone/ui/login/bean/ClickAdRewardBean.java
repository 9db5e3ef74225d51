/*
 * Request body that adds one field, cph_id, to what BaseRequestBean carries; ViewAdRewardBean
 * holds the reply.
 */
package com.weltetro.cphone.ui.login.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "clickAdReward".
 */
public class ClickAdRewardBean extends BaseRequestBean {

    private String cph_id;

    public String getCph_id() {
        return cph_id;
    }

    public void setCph_id(String cph_id) {
        this.cph_id = cph_id;
    }
}
