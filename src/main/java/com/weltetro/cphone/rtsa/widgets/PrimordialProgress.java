/*
 * Keeps one progress dialog per process through a lazily created singleton. Each show method first
 * dismisses the current dialog, then builds a new AlertDialog with a transparent background, shows
 * it, and swaps in a progress layout; touches outside never close it. Only the newest dialog is
 * tracked, so isShow() and dismissProgressDialog() act on that one alone.
 */
package com.weltetro.cphone.rtsa.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.utils.Log;
import com.weltetro.cphone.R;

public class PrimordialProgress {

    private static PrimordialProgress instance;
    private android.app.AlertDialog dialogprogress = null;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static PrimordialProgress getInstance() {
        if (instance == null) {
            synchronized (PrimordialProgress.class) {
                if (instance == null) {
                    instance = new PrimordialProgress();
                }
            }
        }
        return instance;
    }

    /**
     * The back key can cancel this dialog.
     */
    public void showProgress(Context context) {
        dismissProgressDialog();
        dialogprogress = new android.app.AlertDialog.Builder(context).create();
        dialogprogress.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialogprogress.show();
        dialogprogress.setCanceledOnTouchOutside(false);

        dialogprogress.setCancelable(true);
        dialogprogress.getWindow().setContentView(R.layout.prinordial_progress);
    }

    /**
     * Same as showProgress(Context), but with the advertisement progress layout.
     */
    public void advertisementShowProgress(Context context){
        dismissProgressDialog();
        dialogprogress = new android.app.AlertDialog.Builder(context).create();
        dialogprogress.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialogprogress.show();
        dialogprogress.setCanceledOnTouchOutside(false);

        dialogprogress.setCancelable(true);
        dialogprogress.getWindow().setContentView(R.layout.advertisement_progress);
    }

    /**
     * cancelable only decides whether the back key cancels; outside touches never dismiss.
     */
    public void showProgress(Context context, boolean cancelable) {
        dismissProgressDialog();
        dialogprogress = new android.app.AlertDialog.Builder(context).create();
        dialogprogress.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialogprogress.show();
        dialogprogress.setCanceledOnTouchOutside(false);

        dialogprogress.setCancelable(cancelable);
        dialogprogress.getWindow().setContentView(R.layout.prinordial_progress);
    }

    /**
     * Like showProgress(Context, boolean), and also sets the text view in the layout from message.
     */
    public void showProgress(Context context, boolean cancelable, String message) {
        dismissProgressDialog();
        dialogprogress = new android.app.AlertDialog.Builder(context).create();
        dialogprogress.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
        dialogprogress.show();
        dialogprogress.setCanceledOnTouchOutside(false);

        dialogprogress.setCancelable(cancelable);
        Window window = dialogprogress.getWindow();
        window.setContentView(R.layout.prinordial_progress);
        setMessage(window, message);
    }

    /**
     * A null or empty message hides the text view entirely instead of showing blank text.
     */
    private void setMessage(Window window, String message) {
        TextView textView = window.findViewById(R.id.txt);
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    public boolean isShow() {
        if (dialogprogress != null) {
            return dialogprogress.isShowing();
        }
        return false;
    }

    /**
     * The field is cleared only when the dialog was still showing; if it was already cancelled
     * with the back key, the reference stays until the next show replaces it, and isShow() returns
     * false meanwhile.
     */
    public void dismissProgressDialog() {
        try {
            if (dialogprogress != null && dialogprogress.isShowing()) {
                dialogprogress.dismiss();
                dialogprogress = null;
            }
        } catch (Exception e) {
            Log.loge(e.toString());

        }
    }
}
