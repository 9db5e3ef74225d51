/*
 * Carries three values for one request: an int user_device_id, an int flag named is_restore and a
 * region string. The constructor sets all three once, and matching snake_case getters and setters
 * expose them.
 */
package com.weltetro.cphone.modle.changedevice;

import com.weltetro.cphone.modle.BaseRequestBean;

public class ChangeDeviceReqBean extends BaseRequestBean {

    private int user_device_id;
    private int is_restore;
    private String region;

    /**
     * Nothing is validated, so a null region or any int value is stored exactly as passed.
     */
    public ChangeDeviceReqBean(int user_device_id, int is_restore, String region) {
        this.user_device_id = user_device_id;
        this.is_restore = is_restore;
        this.region = region;
    }

    public int getUser_device_id() {
        return user_device_id;
    }

    public void setUser_device_id(int user_device_id) {
        this.user_device_id = user_device_id;
    }

    public int getIs_restore() {
        return is_restore;
    }

    public void setIs_restore(int is_restore) {
        this.is_restore = is_restore;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
