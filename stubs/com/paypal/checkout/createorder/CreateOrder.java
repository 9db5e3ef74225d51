// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the app hands the checkout its order.
package com.paypal.checkout.createorder;

public interface CreateOrder {
    void create(CreateOrderActions createOrderActions);
}
