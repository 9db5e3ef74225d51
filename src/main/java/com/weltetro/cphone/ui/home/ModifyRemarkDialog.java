/*
 * Wraps an AlertDialog around a custom layout for editing a remark. Nothing appears until show is
 * called, which fills the field, puts the cursor at the end and wires both buttons. Confirm reads
 * the text before closing, then calls the callback only if one was given. Touching outside does
 * not close the dialog.
 */
package com.weltetro.cphone.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogModifyRemarkBinding;

/**
 * Edits a device's remark, starting from the current one. Confirm hands the trimmed text to
 * CallBack.onSave and closes the dialog; cancel only closes it.
 */
public class ModifyRemarkDialog {
    private final Context context;
    private final String remark;
    private final CallBack callBack;
    /**
     * Null until show runs; dismiss checks for that, so calling it earlier does nothing.
     */
    private AlertDialog alertDialog;

    public ModifyRemarkDialog(Context context, String remark, CallBack callBack) {
        this.context = context;
        this.remark = remark;
        this.callBack = callBack;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_remark, null);
        DialogModifyRemarkBinding binding = DialogModifyRemarkBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the custom layout's own shape show in place of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // setContentView has to follow show: the dialog installs its own content when first shown,
        // which would replace a view set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // An AlertDialog without its own text field blocks the soft keyboard until these go.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to open as soon as the window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(view);

        binding.title.setText(R.string.device_modify_remarkl);
        // A null remark leaves the field as the layout defines it. Otherwise the cursor is placed
        // after the existing text.
        if (remark != null) {
            binding.messageEdt.setText(remark);
            binding.messageEdt.setSelection(remark.length());
        }
        binding.dialogBtn1.setOnClickListener(v -> dismiss());
        binding.dialogBtn2.setOnClickListener(v -> {
            // Trimmed, so text made only of spaces is passed on as an empty string.
            String text = binding.messageEdt.getText().toString().trim();
            dismiss();
            if (callBack != null) {
                callBack.onSave(text);
            }
        });
    }

    public void dismiss() {
        // Guarded so repeat calls, or a call before show, do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public interface CallBack {
        void onSave(String remark);
    }
}
