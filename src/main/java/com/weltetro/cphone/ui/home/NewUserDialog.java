/*
 * Shows a full-screen new-user dialog that plays a coin animation first and, once it ends, swaps
 * in a button that pulses until the dialog closes. show() inflates a fresh layout and dialog on
 * each call, dismiss() closes the latest one, and the dismiss listener cancels the pulse so its
 * endless repeat stops. Tapping the button reports onWatchAd to the caller without closing the
 * dialog; the close icon or the back key closes it.
 */
package com.weltetro.cphone.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogNewUserBinding;

public class NewUserDialog {
    private Context context;
    private CallBack callBack;
    private DialogNewUserBinding binding;
    private AlertDialog alertDialog;
    private AnimatorSet animatorSet;

    public NewUserDialog(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void show() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user, null);
        binding = DialogNewUserBinding.bind(contentView);
        alertDialog = new AlertDialog.Builder(context).create();
        // Back can close the dialog; taps outside it cannot.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // animatorSet is only created after the coin animation ends, so it is still null
                // if the dialog closes before that.
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        });
        // A transparent window background lets only the inflated layout's own drawing show.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // Clearing these flags lets the dialog window take focus and use the soft keyboard, which
        // AlertDialog blocks when it has no input field.
        window.clearFlags(LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        binding.coinsAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.coinLayout.setVisibility(View.GONE);
                binding.btnLayout.setVisibility(View.VISIBLE);

                // The pulse scales each axis from 1 to 1.1 and back over 1500 ms and repeats
                // forever in reverse mode until it is cancelled on dismiss.
                animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.btnLayout, "scaleX", 1, 1.1f, 1);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.btnLayout, "scaleY", 1, 1.1f, 1);
                scaleX.setRepeatCount(ObjectAnimator.INFINITE);
                scaleX.setRepeatMode(ObjectAnimator.REVERSE);
                scaleY.setRepeatCount(ObjectAnimator.INFINITE);
                scaleY.setRepeatMode(ObjectAnimator.REVERSE);
                animatorSet.setDuration(1500);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it after the ad is left to the caller
                // through dismiss().
                if (callBack != null) {
                    callBack.onWatchAd();
                }
            }
        });
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Package-private callback with onWatchAd as its only event.
     */
    interface CallBack {
        void onWatchAd();
    }
}
