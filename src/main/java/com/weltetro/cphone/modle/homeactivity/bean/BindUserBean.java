/*
 * Carries the push messaging token for the bind request. The token is null until set and is not
 * checked here.
 */
package com.weltetro.cphone.modle.homeactivity.bean;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "bindUser": the FCM token.
 */
public class BindUserBean extends BaseRequestBean {

    private String google_token;

    public String getGoogle_token() {
        return google_token;
    }

    public void setGoogle_token(String google_token) {
        this.google_token = google_token;
    }
}
