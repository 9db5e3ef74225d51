// Stand-in for the PayPal Native Checkout SDK (see PayPalCheckout): why the checkout failed.
package com.paypal.checkout.error;

public class ErrorInfo {
    private final Exception error;
    private final String reason;

    public ErrorInfo(Exception error, String reason) {
        this.error = error;
        this.reason = reason;
    }

    public Exception getError() {
        return error;
    }

    public String getReason() {
        return reason;
    }
}
