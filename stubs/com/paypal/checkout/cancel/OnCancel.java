// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the buyer left the checkout.
package com.paypal.checkout.cancel;

public interface OnCancel {
    void onCancel();
}
