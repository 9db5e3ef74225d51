/*
 * Builds and shows a version-check dialog with a message and two buttons whose click handlers come
 * from the caller. Listeners must be set before show(), because show() reads them once while
 * wiring the buttons. dismiss() closes the dialog only if show() created it and it is still
 * visible.
 */
package com.weltetro.cphone.ui.start;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogCheckVersionBinding;

public class CheckVersionDialog {

    private Context context;

    private String btn1Str;
    private String btn2Str;
    private String msg;
    /**
     * When this equals 4, show() hides the first button and leaves only the second.
     */
    private int type;

    private View.OnClickListener listener1;
    private View.OnClickListener listener2;

    private DialogCheckVersionBinding binding;
    private AlertDialog alertDialog;

    public CheckVersionDialog(Context context, String msg, String btn1Str, String btn2Str, int type) {
        this.context = context;
        this.msg = msg;
        this.btn1Str = btn1Str;
        this.btn2Str = btn2Str;
        this.type = type;
    }

    public void show() {
        View mInflateView = LayoutInflater.from(context).inflate(R.layout.dialog_check_version, null);
        binding = DialogCheckVersionBinding.bind(mInflateView);
        alertDialog = new AlertDialog.Builder(context).create();
        // Back presses and outside touches cannot close it, so a button handler has to call
        // dismiss().
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The content is set after show() so the inflated view replaces the window content the
        // dialog installs when it is first shown.
        alertDialog.getWindow().setContentView(mInflateView);

        binding.dialogMsgTxt.setText(msg + "");

        binding.dialogBtn1Btn.setText(btn1Str + "");

        if (null != listener1) {
            binding.dialogBtn1Btn.setOnClickListener(listener1);
        }

        binding.dialogBtn2Btn.setText(btn2Str + "");

        if (null != listener2) {
            binding.dialogBtn2Btn.setOnClickListener(listener2);
        }

        if (type == 4) {
            //强制更新
            binding.dialogBtn1Btn.setVisibility(View.GONE);
            // The cast requires the button's parent to be a LinearLayout; zeroing the left margin
            // removes the gap that separated it from the hidden first button.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.dialogBtn2Btn.getLayoutParams();
            params.leftMargin = 0;
            binding.dialogBtn2Btn.setLayoutParams(params);
        }
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setBtn1OnClickListener(View.OnClickListener listener1) {
        this.listener1 = listener1;
    }

    public void setBtn2OnClickListener(View.OnClickListener listener2) {
        this.listener2 = listener2;
    }

}
