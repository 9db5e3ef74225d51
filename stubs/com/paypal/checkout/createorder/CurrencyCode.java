// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the order currency.
package com.paypal.checkout.createorder;

public enum CurrencyCode {
    USD
}
