/*
 * Shows a non-cancelable "load failed" dialog built from an inflated layout whose two buttons
 * report to a CallBack as cancel or reload; the buttons do not close the dialog, so the caller
 * must call dismiss().
 */
package com.weltetro.cphone.rtsa.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogLoadFailedBinding;

public class LoadFailedDialog {
    private Activity context;
    private AlertDialog alertDialog;
    private DialogLoadFailedBinding binding;
    private CallBack callBack;

    public interface CallBack{
        void onCancel();
        void onReload();
    }
    public LoadFailedDialog(Activity context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Creates a new dialog and binding on every call; the earlier dialog, if any, is not dismissed
     * here.
     */
    public void show(){
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_load_failed, null);
        binding = DialogLoadFailedBinding.bind(dialog);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        // Shows the dialog only while the activity is not finishing; the later show() call runs
        // regardless.
        showDialogSafety();
        alertDialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // Setting the content after show() replaces the default alert layout with the inflated
        // view.
        alertDialog.getWindow().setContentView(dialog);
        binding.dialogBtn1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!= null){
                    callBack.onCancel();
                }
            }
        });
        binding.dialogBtn2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!= null){
                    callBack.onReload();
                }
            }
        });

    }
    public void dismiss(){
        try {
            if (!context.isFinishing())
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
        } catch (Exception ignored) {

        }
    }
    /**
     * Does nothing before show() has created the dialog, when it is already visible, or while the
     * activity is finishing; exceptions are ignored.
     */
    public void showDialogSafety() {
        try {
            if (!context.isFinishing())
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
        } catch (Exception ignored) {
        }
    }

    public boolean isShow() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

}
