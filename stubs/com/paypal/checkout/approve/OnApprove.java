// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the buyer approved the order.
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
