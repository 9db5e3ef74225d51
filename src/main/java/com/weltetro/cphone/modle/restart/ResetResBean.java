package com.weltetro.cphone.modle.restart;

/**
 * Data of the "reset" / "restart" / "restore" pushes.
 */
public class ResetResBean {

    private String phone_id;

    public String getPhone_id() {
        return phone_id;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }
}
