package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "testDelayed"; tsp is the send time in ms.
 */
public class DeviceTestDelayedBean extends BaseRequestBean {

    private String tsp;
    private String phone_id;

    public String getTsp() {
        return tsp;
    }

    public void setTsp(String tsp) {
        this.tsp = tsp;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
