package com.weltetro.cphone.modle.recovery;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "restoreList".
 */
public class RecoveryListReqBean extends BaseRequestBean {

    private int user_device_id;

    public RecoveryListReqBean(int user_device_id) {
        this.user_device_id = user_device_id;
    }

    public int getUser_device_id() {
        return user_device_id;
    }
}
