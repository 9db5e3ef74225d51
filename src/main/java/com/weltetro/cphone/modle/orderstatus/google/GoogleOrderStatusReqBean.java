package com.weltetro.cphone.modle.orderstatus.google;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "googlePay"; notification_time in seconds.
 */
public class GoogleOrderStatusReqBean extends BaseRequestBean {

    private String order_sn;
    private String package_name;
    private String product_id;
    private String purchase_token;
    private String order_id;
    private long notification_time;
    private String signature;

    public GoogleOrderStatusReqBean(String order_sn, String package_name, String product_id, String purchase_token, String order_id, long notification_time, String signature) {
        this.order_sn = order_sn;
        this.package_name = package_name;
        this.product_id = product_id;
        this.purchase_token = purchase_token;
        this.order_id = order_id;
        this.notification_time = notification_time;
        this.signature = signature;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPurchase_token() {
        return purchase_token;
    }

    public String getOrder_id() {
        return order_id;
    }

    public long getNotification_time() {
        return notification_time;
    }

    public String getSignature() {
        return signature;
    }
}
