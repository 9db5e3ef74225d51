/*
 * Wraps a phone_id string, a user_device_id int and an is_refresh int for one request. The only
 * difference between the two constructors is whether is_refresh keeps its field default or is
 * passed in.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

public class DeviceInfoReqBean extends BaseRequestBean {

    private String phone_id;
    private int user_device_id;
    /**
     * The field initializer runs before either constructor body, so the two-argument constructor
     * leaves this at 2 and the three-argument one overwrites it.
     */
    private int  is_refresh=2;

    public DeviceInfoReqBean(String phone_id, int user_device_id) {
        this.phone_id = phone_id;
        this.user_device_id = user_device_id;
    }

    public DeviceInfoReqBean(String phone_id, int user_device_id, int is_refresh) {
        this.phone_id = phone_id;
        this.user_device_id = user_device_id;
        this.is_refresh = is_refresh;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public int getUser_device_id() {
        return user_device_id;
    }

    public void setUser_device_id(int user_device_id) {
        this.user_device_id = user_device_id;
    }

    public int getIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(int is_refresh) {
        this.is_refresh = is_refresh;
    }
}
