/*
 * Sets a new remark for one user device. The text and device id are given once to the constructor
 * and neither is checked, so an empty remark passes through as is.
 */
package com.weltetro.cphone.modle.modifyremark;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "modifyRemark".
 */
public class ModifyRemarkReqBean extends BaseRequestBean {

    private String remark;
    private int user_device_id;

    public ModifyRemarkReqBean(String remark, int user_device_id) {
        this.remark = remark;
        this.user_device_id = user_device_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getUser_device_id() {
        return user_device_id;
    }
}
