package com.weltetro.cphone.modle.updatenickname;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "modifyUsername".
 */
public class UpdateNickNameReqBean extends BaseRequestBean {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
