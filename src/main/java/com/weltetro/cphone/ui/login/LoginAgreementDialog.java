/*
 * Shows a two-button dialog over a custom layout. show builds and displays it. Cancel only closes
 * it, while agree closes it first and then calls the callback if one was given. Touching outside
 * does not close it.
 */
package com.weltetro.cphone.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogLoginAgreementBinding;

/**
 * Asks the user to accept the user agreement and privacy policy. Agreeing closes the dialog and
 * calls CallBack.onReload, which ticks the box and goes on with the login that was started.
 */
public class LoginAgreementDialog {
    /**
     * Held as an Activity so dismiss can check isFinishing.
     */
    private final Activity context;
    private final CallBack callBack;
    private AlertDialog alertDialog;

    public LoginAgreementDialog(Activity context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void show() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_login_agreement, null);
        DialogLoginAgreementBinding binding = DialogLoginAgreementBinding.bind(layout);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The layout is set on the window after show, because showing installs the dialog's own
        // content and would replace it.
        alertDialog.getWindow().setContentView(layout);

        // The texts are set in code and override whatever the layout holds.
        binding.content.setText(R.string.login_clues_user_agreement);
        binding.dialogBtn1Btn.setText(R.string.diaolog_cancel);
        binding.dialogBtn2Btn.setText(R.string.login_agreement_agree);
        binding.dialogBtn1Btn.setOnClickListener(v -> dismiss());
        binding.dialogBtn2Btn.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onReload();
            }
        });
    }

    public void dismiss() {
        // Skips dismissing when the activity is finishing, and also when the dialog was never
        // shown or is already closed.
        if (alertDialog != null && alertDialog.isShowing() && !context.isFinishing()) {
            alertDialog.dismiss();
        }
    }

    public interface CallBack {
        void onReload();
    }
}
