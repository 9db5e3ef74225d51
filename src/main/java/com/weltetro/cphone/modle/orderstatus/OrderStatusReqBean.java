/*
 * Pairs our order number, named like order_sn in the order reply, with the approved PayPal order
 * id for the payment check. Both values are fixed at construction.
 */
package com.weltetro.cphone.modle.orderstatus;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "paypalPay": our order and the approved PayPal order.
 */
public class OrderStatusReqBean extends BaseRequestBean {

    private String order_sn;
    private String order_id;

    /**
     * Argument order is order_sn then order_id. Both are Strings, so swapping them still compiles.
     */
    public OrderStatusReqBean(String order_sn, String order_id) {
        this.order_sn = order_sn;
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }
}
