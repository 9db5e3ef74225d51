/*
 * Sets the root state of one phone. Both values are given once to the constructor and only read
 * afterwards, and the status value is not checked.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "CPHRoot".
 */
public class RootReqBean extends BaseRequestBean {

    private String phone_id;
    private int root_status;

    public RootReqBean(String phone_id, int root_status) {
        this.phone_id = phone_id;
        this.root_status = root_status;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public int getRoot_status() {
        return root_status;
    }
}
