/*
 * Immutable request body. The caller must join the ids beforehand, for example backups_id 3 and 7
 * as "3,7".
 */
package com.weltetro.cphone.modle.backup;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "delStorage": comma-separated backups_id values.
 */
public class DeleteBackUpReqBean extends BaseRequestBean {

    private String ids;

    public DeleteBackUpReqBean(String ids) {
        this.ids = ids;
    }

    public String getIds() {
        return ids;
    }
}
