/*
 * Carries a saved session token plus the same five client fields as the full login body. It has no
 * sign-in method or profile fields, and all its fields start null until set.
 */
package com.weltetro.cphone.modle.login;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "loginByToken".
 */
public class TokenLoginReqBean extends BaseRequestBean {

    /**
     * Sent as given. A null or empty token is not checked here.
     */
    private String token;
    private String channel;
    private String region;
    private String language;
    private String version;
    private String app_info;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApp_info() {
        return app_info;
    }

    public void setApp_info(String app_info) {
        this.app_info = app_info;
    }
}
