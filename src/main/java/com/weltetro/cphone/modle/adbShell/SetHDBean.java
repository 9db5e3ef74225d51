/*
 * Request body fixed at construction: no setters, and both values are set once in the constructor.
 * Gson reads the fields directly, so it needs no setters to write hd and phone_id.
 */
package com.weltetro.cphone.modle.adbShell;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "sendSetHD".
 */
public class SetHDBean extends BaseRequestBean {

    private String hd;
    private String phone_id;

    public SetHDBean(String hd, String phone_id) {
        this.hd = hd;
        this.phone_id = phone_id;
    }

    public String getHd() {
        return hd;
    }

    public String getPhone_id() {
        return phone_id;
    }
}
