package com.weltetro.cphone.modle.upload;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "getObsConfig" and "getChatObs".
 */
public class UploadConfigBean extends BaseRequestBean {

    private String phone_id;

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
