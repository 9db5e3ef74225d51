/*
 * Shows one styled alert dialog at a time from the general_dialog layout. A process-wide singleton
 * holds the settings for the next dialog in its fields. A caller runs
 * getInstance().builder(context), which stores the context and resets every setting, then chains
 * Builder setters that write straight into that singleton, and finally calls show(). show()
 * dismisses any dialog still open and builds a new one from the fields. Button clicks dismiss the
 * dialog first and then report to the OnDialogClickListener with the current flag, while
 * dismissDialog closes the current dialog and clears its reference.
 */
package com.common.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.R;
import com.common.utils.Log;

public class DialogUtil {

    /**
     * Created on the first getInstance call; the Builder setters dereference it directly, so it
     * must exist before any of them runs.
     */
    private static DialogUtil instance;
    /**
     * The dialog currently on screen, or null once dismissDialog has closed it; showDialog
     * replaces it on every show.
     */
    private AlertDialog alertDialog = null;
    /**
     * Set by builder and used when the next AlertDialog is created; it stays referenced by the
     * singleton after the dialog closes.
     */
    private Context context;
    private String message = "";
    private String secondMessage = "";
    private String doubleBtnMessage = "";
    private String doubleBtnSecondMessage = "";
    /**
     * Styled message, used only when message is empty; it is the one message form shown with
     * clickable link spans.
     */
    private Spanned messageBuilder;
    private String btnLeftTxt = "";
    private String btnRightTxt = "";
    private String btnCenterTxt = "";
    private String titleTxt = "";
    private Drawable drawable = null;
    /**
     * Tag handed back to the left, right and center click callbacks so one listener can tell
     * dialogs apart.
     */
    private String flag = "";
    private OnDialogClickListener listener;
    private boolean isCancelable = true;
    private boolean onTouchOutsideCancelable = true;
    private DialogInterface.OnDismissListener dismissListener;
    private View customerView;

    /**
     * Checks, locks, then checks again, so concurrent first calls still create a single instance.
     */
    public static DialogUtil getInstance() {
        if (instance == null) {
            synchronized (DialogUtil.class) {
                if (instance == null) {
                    instance = new DialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Clears every setting so nothing from the previous dialog carries over, then returns the
     * shared Builder. For example, after a dialog with a left button, btnLeftTxt is empty again
     * here, so the next dialog hides its left button unless setBtnText is called.
     */
    public Builder builder(Context context) {
        this.context = context;

        titleTxt = "";
        message = "";
        messageBuilder = null;
        secondMessage = "";
        doubleBtnMessage = "";
        doubleBtnSecondMessage = "";
        btnLeftTxt = "";
        btnRightTxt = "";
        btnCenterTxt = "";
        listener = null;
        flag = "";
        isCancelable = true;
        onTouchOutsideCancelable = true;
        dismissListener = null;
        customerView = null;
        drawable = null;

        return Builder.getBuilder();
    }

    /**
     * Builds a fresh dialog from the current fields. The window content is replaced with
     * general_dialog after show(), and each view's visibility is then set field by field, with
     * later checks overriding earlier ones.
     */
    private void showDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            dismissDialog();
        }
        try {
            alertDialog = new AlertDialog.Builder(context).create();
            // A transparent window background leaves the layout's own background as the only
            // visible frame.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        } catch (Exception e) {
            Log.loge("show dialog error!");
        }

        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.general_dialog);

        TextView titleView = window.findViewById(R.id.title);
        TextView leftBtn = window.findViewById(R.id.dialog_btn1);
        TextView rightBtn = window.findViewById(R.id.dialog_btn2);
        ImageView closeView = window.findViewById(R.id.dialog_close);

        LinearLayout centerButton = window.findViewById(R.id.button_center);
        TextView centerBtnText = window.findViewById(R.id.button_center_txt);
        LinearLayout defaultButtons = window.findViewById(R.id.linearLayout3);

        TextView messageView = window.findViewById(R.id.message);
        TextView secondMessageView = window.findViewById(R.id.tv_secondMessage);
        LinearLayout contentLayout = window.findViewById(R.id.content_layout);
        TextView doubleBtnMessageView = window.findViewById(R.id.tv_double_btn_message);
        AppCompatTextView doubleBtnSecondMessageView = window.findViewById(R.id.tv_double_btn_second_message);

        if (TextUtils.isEmpty(titleTxt)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleTxt);
        }

        // Plain text wins over styled text: with setMessage("a") and setMessageBuilder(s) both
        // called, "a" is shown with no link handling. Only when message is empty is messageBuilder
        // shown, and LinkMovementMethod makes its link spans respond to taps.
        if (TextUtils.isEmpty(message)) {
            if (messageBuilder == null) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageBuilder);
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (TextUtils.isEmpty(secondMessage)) {
            secondMessageView.setVisibility(View.GONE);
        } else {
            secondMessageView.setVisibility(View.VISIBLE);
            secondMessageView.setText(secondMessage);
        }

        // Runs after the title and second-message checks, so a double-button message hides both
        // even if they were set.
        if (TextUtils.isEmpty(doubleBtnMessage)) {
            doubleBtnMessageView.setVisibility(View.GONE);
        } else {
            doubleBtnMessageView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            secondMessageView.setVisibility(View.GONE);
            doubleBtnMessageView.setText(doubleBtnMessage);
        }

        // A double-button second message hides the main message as well, including one that came
        // from messageBuilder.
        if (TextUtils.isEmpty(doubleBtnSecondMessage)) {
            doubleBtnSecondMessageView.setVisibility(View.GONE);
        } else {
            doubleBtnSecondMessageView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            secondMessageView.setVisibility(View.GONE);
            doubleBtnSecondMessageView.setText(doubleBtnSecondMessage);
        }


        // A custom view hides the title and both messages and is appended to content_layout; the
        // double-button message views keep the visibility decided above.
        if (customerView != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            secondMessageView.setVisibility(View.GONE);
            contentLayout.addView(customerView);
        }

        // Non-empty center text swaps the two-button row for a single center button.
        if (TextUtils.isEmpty(btnCenterTxt)) {
            defaultButtons.setVisibility(View.VISIBLE);
            centerButton.setVisibility(View.GONE);
        } else {
            defaultButtons.setVisibility(View.GONE);
            centerButton.setVisibility(View.VISIBLE);
            centerBtnText.setText(btnCenterTxt);
            if(drawable!=null){
                // setCompoundDrawables draws with the drawable's current bounds, so the caller
                // must set those bounds before passing it in.
                centerBtnText.setCompoundDrawables(drawable,null,null,null);
            }
        }

        // Without right text the right button keeps the layout's own label. The left button
        // appears only when it has text, so the default is a single right button.
        if (!TextUtils.isEmpty(btnRightTxt)) {
            rightBtn.setText(btnRightTxt);
        }
        if (!TextUtils.isEmpty(btnLeftTxt)) {
            leftBtn.setText(btnLeftTxt);
            leftBtn.setVisibility(View.VISIBLE);
        }else{
            leftBtn.setVisibility(View.GONE);
        }


        alertDialog.setCancelable(isCancelable);
        alertDialog.setCanceledOnTouchOutside(onTouchOutsideCancelable);
        // The listener is captured here, so dismissal calls the one given for this dialog.
        final DialogInterface.OnDismissListener currentDismissListener = dismissListener;
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (currentDismissListener != null) {
                    currentDismissListener.onDismiss(dialog);
                }
            }
        });

        // Each handler dismisses before calling the listener, so a listener that opens another
        // dialog through this singleton does not have it closed by that dismissal. The listener,
        // flag and message are read from the fields at click time.
        leftBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.leftButtonClick(flag);
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.rightButtonClick(flag, message);
                }
            }
        });
        // The close icon only dismisses; no listener method is called.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Reports through rightButtonClick with the same arguments as the right button, so the
        // listener receives identical calls from either.
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.rightButtonClick(flag, message);
                }
            }
        });

    }

    /**
     * Dismisses only a dialog that is still showing and then clears the reference, so a second
     * call does nothing. Dismissal triggers the dismiss listener attached in showDialog, and any
     * exception is logged instead of thrown.
     */
    public void dismissDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        } catch (Exception e) {
            Log.loge(e.toString());
        }

    }

    /**
     * One static Builder is shared. Each setter writes directly into the DialogUtil singleton and
     * returns this for chaining, and nothing is drawn until show(). Because builder(context)
     * resets those same fields, it has to run before the setters or their values are erased.
     */
    public static class Builder {
        private static Builder builder;

        public static Builder getBuilder() {
            if (builder == null) {
                builder = new Builder();
            }
            return builder;
        }

        public DialogUtil.Builder setTitle(String title) {
            instance.titleTxt = title;
            return this;
        }

        public DialogUtil.Builder setMessage(String message) {
            instance.message = message;
            return this;
        }

        public Builder setMessageBuilder(Spanned messageBuilder) {
            instance.messageBuilder = messageBuilder;
            return this;
        }

        public Builder setSecondMessage(String message) {
            instance.secondMessage = message;
            return this;
        }

        public DialogUtil.Builder setBtnCenterText(String text) {
            instance.btnCenterTxt = text;
            return this;
        }

        /**
         * An empty or null argument keeps that button's default: the left button is hidden and the
         * right keeps the layout's label.
         */
        public DialogUtil.Builder setBtnText(String leftTxt, String rightTxt) {
            instance.btnLeftTxt = leftTxt;
            instance.btnRightTxt = rightTxt;
            return this;
        }

        public DialogUtil.Builder setOnDialogClickListener(OnDialogClickListener listener) {
            instance.listener = listener;
            return this;
        }

        public DialogUtil.Builder setFlag(String flag) {
            instance.flag = flag;
            return this;
        }

        public DialogUtil.Builder setCancelable(boolean cancelable){
            instance.isCancelable = cancelable;
            return this;
        }

        public DialogUtil.Builder setCanceledOnTouchOutside(boolean cancelable){
            instance.onTouchOutsideCancelable = cancelable;
            return this;
        }
        public DialogUtil.Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener){
            instance.dismissListener = dismissListener;
            return this;
        }
        public  DialogUtil.Builder setCustomerView(View customerView){
            instance.customerView = customerView;
            return this;
        }
        public DialogUtil.Builder setDrawable(Drawable drawable){
            instance.drawable = drawable;
            return this;
        }

        public Builder setDoubleBtnMessage(String message){
            instance.doubleBtnMessage = message;
            return this;
        }

        public Builder setDoubleBtnSecondMessage(String message){
            instance.doubleBtnSecondMessage = message;
            return this;
        }

        /**
         * Draws using whatever settings the singleton holds at this moment.
         */
        public void show() {
            instance.showDialog();
        }

    }
}
