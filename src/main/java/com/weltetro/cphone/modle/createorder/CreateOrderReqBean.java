/*
 * Carries the fields of one purchase request for a product on top of the shared request base,
 * filled through the setters before it is sent. The payment codes are listed on the class, and
 * nothing here checks that the value is one of them.
 */
package com.weltetro.cphone.modle.createorder;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "createOrder": pay_type 1 PayPal, 2 Google Play, 3 points.
 */
public class CreateOrderReqBean extends BaseRequestBean {

    /**
     * Number of units to buy. No bound is checked here, so 0 or a negative count passes through
     * unchanged.
     */
    private int buy_num;
    private int product_id;
    private int pay_type;
    private String region;

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
