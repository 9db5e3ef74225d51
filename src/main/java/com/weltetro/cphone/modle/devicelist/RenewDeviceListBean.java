/*
 * Asks for the renewal choices of one of the user's devices within a category. Both ids read 0
 * when no setter is called, and neither is range-checked.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "userRenewDeviceList".
 */
public class RenewDeviceListBean extends BaseRequestBean {

    private int user_device_id;
    private int category_id;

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
}
