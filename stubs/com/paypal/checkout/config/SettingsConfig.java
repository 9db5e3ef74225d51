// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): logging settings.
package com.paypal.checkout.config;

public class SettingsConfig {
    public SettingsConfig(boolean loggingEnabled, boolean shouldFailEligibility) {
    }
}
