package com.weltetro.cphone.modle.upload;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "sendFile"; message is the object key.
 */
public class UploadFileRequestBean extends BaseRequestBean {

    private String message;
    private String phone_id;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
