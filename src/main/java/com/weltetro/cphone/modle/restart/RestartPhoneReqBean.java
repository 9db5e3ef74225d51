package com.weltetro.cphone.modle.restart;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "restartCloudPhone", "CPHRestart", "resetCloudPhone" and "CPHReset".
 */
public class RestartPhoneReqBean extends BaseRequestBean {

    private String phone_id;
    private int user_device_id;

    public RestartPhoneReqBean(String phone_id, int user_device_id) {
        this.phone_id = phone_id;
        this.user_device_id = user_device_id;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public int getUser_device_id() {
        return user_device_id;
    }
}
