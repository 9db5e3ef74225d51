// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the buyer changed the shipping address.
package com.paypal.checkout.shipping;

public interface OnShippingChange {
    void onShippingChanged(ShippingChangeData shippingChangeData, ShippingChangeActions shippingChangeActions);
}
