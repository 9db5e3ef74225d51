// Stand-in for the PayPal Native Checkout SDK, whose checkout screen cannot run here (its own
// dependencies are not all served). It shows no checkout: each one asks the app for its order id
// and is cancelled by the buyer, so the order stays unpaid, unless a test calls approveNext().
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;
import com.paypal.checkout.shipping.OnShippingChange;

public class PayPalCheckout {
    private static CheckoutConfig config;
    private static boolean approveNext;

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    /** The buyer approves the next checkout (a test's own call). */
    public static void approveNext() {
        approveNext = true;
    }

    public static void start(CreateOrder createOrder, OnApprove onApprove, OnShippingChange onShippingChange,
                             OnCancel onCancel, OnError onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CreateOrderActions actions = new CreateOrderActions();
            createOrder.create(actions);
            String orderId = actions.getOrderId();
            if (config == null || orderId == null || orderId.isEmpty()) {
                onError.onError(new ErrorInfo(new IllegalStateException("No checkout config or order"), ""));
            } else if (approveNext) {
                approveNext = false;
                onApprove.onApprove(new Approval(orderId));
            } else {
                onCancel.onCancel();
            }
        });
    }
}
