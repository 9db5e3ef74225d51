// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): the merchant's settings.
package com.paypal.checkout.config;

import android.content.Context;

import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;

public class CheckoutConfig {
    public CheckoutConfig(Context application, String clientId, Environment environment, CurrencyCode currencyCode,
                          UserAction userAction, PaymentButtonIntent paymentButtonIntent, SettingsConfig settingsConfig,
                          UIConfig uiConfig, String returnUrl) {
    }
}
