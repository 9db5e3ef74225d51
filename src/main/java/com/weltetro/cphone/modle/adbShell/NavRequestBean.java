/*
 * Request body carrying a single phone_id. Gson writes the field name as the key, so renaming the
 * field changes the key sent under data.
 */
package com.weltetro.cphone.modle.adbShell;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "sendHD".
 */
public class NavRequestBean extends BaseRequestBean {

    /**
     * If left null, this field is left out of data entirely, because NettyTcpClient's plain new
     * Gson() skips null fields.
     */
    private String phone_id;

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
