/*
 * Describes one renewal order: a single product and payment code applied to several phones at
 * once, named by their ids.
 */
package com.weltetro.cphone.modle.createorder;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "renewOrder".
 */
public class CreateRenewalOrderReqBean extends BaseRequestBean {

    private int product_id;
    private int pay_type;
    private String[] phone_ids;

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

    public String[] getPhone_ids() {
        return phone_ids;
    }

    /**
     * The array is stored and returned as given, not copied, so later changes by the caller show
     * in the body.
     */
    public void setPhone_ids(String[] phone_ids) {
        this.phone_ids = phone_ids;
    }
}
