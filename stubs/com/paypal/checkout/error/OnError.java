// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the checkout failed.
package com.paypal.checkout.error;

public interface OnError {
    void onError(ErrorInfo errorInfo);
}
