/*
 * Payload of device status pushes, identifying the device in two ways: phone_id as a string and
 * user_device_id as an int. Unlike the other push beans, it implements Serializable, so an
 * instance can be put in a Bundle as a Serializable extra.
 */
package com.weltetro.cphone.modle.adbShell;

import java.io.Serializable;

/**
 * Data of the device_expire_before / device_expire / device_delete_before pushes.
 */
public class PushDeviceStatusBean implements Serializable {

    private String type;
    private String phone_id;
    /**
     * Until set, the int fields read 0, which cannot be told apart from a real 0 sent by the
     * server.
     */
    private int user_device_id;
    private int category_id;
    private int is_pay;
    /**
     * A String like phone_id and type, so it reads null until set.
     */
    private String user_device_name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getUser_device_name() {
        return user_device_name;
    }

    public void setUser_device_name(String user_device_name) {
        this.user_device_name = user_device_name;
    }
}
