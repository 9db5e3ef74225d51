package com.weltetro.cphone.rtsa.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogPrimordialtimeBinding;

/**
 * Non-cancelable notice that the session was closed after a long time without input. Its one
 * button forwards to onConfirm.
 */
public class PrimordialTimeDialog {
    private Activity context;
    private AlertDialog alertDialog;
    private CallBack callBack;

    public interface CallBack {
        void onConfirm();
    }

    public PrimordialTimeDialog(Activity context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void show() {
        if (context.isFinishing() || (alertDialog != null && alertDialog.isShowing())) {
            return;
        }
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_primordialtime, null);
        DialogPrimordialtimeBinding binding = DialogPrimordialtimeBinding.bind(dialog);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The content replaces the default layout, which only exists once the dialog is shown.
        alertDialog.getWindow().setContentView(dialog);
        binding.dialogBtn2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });
    }

    public void dismiss() {
        if (!context.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
