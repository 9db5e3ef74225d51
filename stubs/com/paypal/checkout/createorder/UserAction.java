// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the checkout's final button.
package com.paypal.checkout.createorder;

public enum UserAction {
    PAY_NOW
}
