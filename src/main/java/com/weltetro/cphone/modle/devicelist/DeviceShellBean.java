/*
 * Holds one free-text message aimed at one phone. The four requests listed on the class share this
 * body, so changing its fields affects all of them.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "sendAdb", "sendOperate", "joinRoom" and "feedbackPayFail".
 */
public class DeviceShellBean extends BaseRequestBean {

    private String message;
    private String phone_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
