// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): what an approval does.
package com.paypal.checkout.config;

public enum PaymentButtonIntent {
    CAPTURE
}
