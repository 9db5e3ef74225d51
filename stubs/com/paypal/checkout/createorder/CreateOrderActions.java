// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): takes the PayPal order id the merchant's server created.
package com.paypal.checkout.createorder;

public class CreateOrderActions {
    private String orderId;

    public void set(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
