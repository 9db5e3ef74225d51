// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): where payments go.
package com.paypal.checkout.config;

public enum Environment {
    LIVE
}
