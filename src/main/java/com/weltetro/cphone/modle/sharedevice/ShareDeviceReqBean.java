package com.weltetro.cphone.modle.sharedevice;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "shareCPH" (duration in hours, as the share dialog's hour_txt says) and "cancelShareCPH".
 */
public class ShareDeviceReqBean extends BaseRequestBean {

    private int user_device_id;
    private String account;
    private int duration;

    public ShareDeviceReqBean(int user_device_id) {
        this.user_device_id = user_device_id;
    }

    public ShareDeviceReqBean(int user_device_id, String account, int duration) {
        this.user_device_id = user_device_id;
        this.account = account;
        this.duration = duration;
    }

    public int getUser_device_id() {
        return user_device_id;
    }

    public String getAccount() {
        return account;
    }

    public int getDuration() {
        return duration;
    }
}
