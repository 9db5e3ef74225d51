package com.weltetro.cphone.modle.recovery;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "restoreData".
 */
public class RecoveryDataReqBean extends BaseRequestBean {

    private int user_device_id;
    private int backups_id;

    public RecoveryDataReqBean(int user_device_id, int backups_id) {
        this.user_device_id = user_device_id;
        this.backups_id = backups_id;
    }

    public int getUser_device_id() {
        return user_device_id;
    }

    public int getBackups_id() {
        return backups_id;
    }
}
