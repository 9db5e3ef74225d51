// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the new shipping details (none here).
package com.paypal.checkout.shipping;

public class ShippingChangeData {
}
