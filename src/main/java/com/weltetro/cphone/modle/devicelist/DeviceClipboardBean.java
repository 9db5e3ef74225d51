/*
 * Pairs a piece of text with the id of the phone it is meant for, for the clipboard request. Both
 * fields are null until set.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "clipboard".
 */
public class DeviceClipboardBean extends BaseRequestBean {

    private String content;
    private String phone_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
