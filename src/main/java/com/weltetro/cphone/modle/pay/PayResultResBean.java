package com.weltetro.cphone.modle.pay;

/**
 * Data of the "payResult" push: pay_status 2 means paid.
 */
public class PayResultResBean {

    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
