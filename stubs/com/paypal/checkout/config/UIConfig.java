// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): checkout screen settings.
package com.paypal.checkout.config;

public class UIConfig {
    public UIConfig(boolean showExitSurveyDialog) {
    }
}
