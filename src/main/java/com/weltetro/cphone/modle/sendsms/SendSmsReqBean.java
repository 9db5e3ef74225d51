package com.weltetro.cphone.modle.sendsms;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "v2/sendCode".
 */
public class SendSmsReqBean extends BaseRequestBean {

    private String nat_code;
    private String phone;

    public String getNat_code() {
        return nat_code;
    }

    public void setNat_code(String nat_code) {
        this.nat_code = nat_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
