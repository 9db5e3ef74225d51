/*
 * Carries the session token to end. It is set once in the constructor and has no setter.
 */
package com.weltetro.cphone.modle.logout;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "logout".
 */
public class LogoutReqBean extends BaseRequestBean {

    private String token;

    public LogoutReqBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
