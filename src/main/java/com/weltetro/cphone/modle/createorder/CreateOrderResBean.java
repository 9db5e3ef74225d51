/*
 * Holds the server's reply to a new or renewal order: the amount, the payment code echoed back,
 * the order number and a nested PayPal result. Its order_sn has the same name as the first field
 * of the paypalPay body.
 */
package com.weltetro.cphone.modle.createorder;

/**
 * Reply of "createOrder" and "renewOrder".
 */
public class CreateOrderResBean {

    /**
     * The amount is held as a double, so format it before display.
     */
    private double order_amount;
    private int pay_type;
    private String order_sn;
    /**
     * Stays null unless the reply fills it, so check it before calling getId.
     */
    private PaypalResult paypal_result;

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public PaypalResult getPaypal_result() {
        return paypal_result;
    }

    public void setPaypal_result(PaypalResult paypal_result) {
        this.paypal_result = paypal_result;
    }

    public static class PaypalResult {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
