// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): answers to a shipping change (none here).
package com.paypal.checkout.shipping;

public class ShippingChangeActions {
}
