/*
 * Shows one rounded dialog from the scroll_general_dialog layout with a title, a styled message
 * with clickable links, an optional action button and a close icon. As in DialogUtil, a singleton
 * holds the settings. builder(context) resets them and returns a shared Builder whose setters
 * write into the singleton. show() dismisses any open dialog before building a new one. The close
 * icon reports leftButtonClick and the action button reports rightButtonClick, each after
 * dismissing and with the current flag.
 */
package com.common.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.R;
import com.common.utils.DensityUtils;
import com.common.utils.Log;
import com.common.utils.MyViewOutlineProvider;

public class ScrollDialogUtil {

    private static ScrollDialogUtil instance;
    private AlertDialog alertDialog = null;
    private Context context;
    private Spanned message;
    private String titleTxt = "";

    /**
     * Label of the action button; an empty value hides the button. It must not be null, because
     * showDialog calls isEmpty on it directly.
     */
    private String updateText = "";
    private String flag = "";
    private OnDialogClickListener listener;
    private boolean isCancelable = true;
    private boolean onTouchOutsideCancelable = true;
    private DialogInterface.OnDismissListener dismissListener;
    private View customerView;


    public static ScrollDialogUtil getInstance() {
        if (instance == null) {
            synchronized (ScrollDialogUtil.class) {
                if (instance == null) {
                    instance = new ScrollDialogUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Restores defaults so the next dialog starts clean: no title, no message, no action button,
     * cancelable both ways. The one Builder is then returned.
     */
    public Builder builder(Context context) {
        this.context = context;

        titleTxt = "";
        updateText = "";
        message = null;
        listener = null;
        flag = "";
        isCancelable = true;
        onTouchOutsideCancelable = true;
        dismissListener = null;
        customerView = null;

        return Builder.getBuilder();
    }

    /**
     * Replaces any showing dialog with a new one and sets content and visibility from the fields.
     * It then rounds the outer layout and wires the close and action handlers.
     */
    private void showDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            dismissDialog();
        }
        try {
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        } catch (Exception e) {
            Log.loge("show dialog error!");
        }

        Window window = alertDialog.getWindow();

        window.setContentView(R.layout.scroll_general_dialog);

        TextView titleView = window.findViewById(R.id.title);
        LinearLayout outerLayout = window.findViewById(R.id.linearLayout);
        TextView messageView = window.findViewById(R.id.message);
        LinearLayout contentLayout = window.findViewById(R.id.content_layout);
        ImageView closeImg = window.findViewById(R.id.close_img);
        TextView updateBtn = window.findViewById(R.id.btn_updateImmediately);


        if (TextUtils.isEmpty(titleTxt)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleTxt);
        }

        if (updateText.isEmpty()) {
            updateBtn.setVisibility(View.GONE);
        } else {
            updateBtn.setText(updateText);
            updateBtn.setVisibility(View.VISIBLE);
        }

        // A Spanned is a CharSequence, so TextUtils.isEmpty hides the message when it is null or
        // has zero length.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // A custom view replaces the title and message inside content_layout; the action button
        // and close icon are unaffected.
        if (customerView != null) {
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            contentLayout.addView(customerView);
        }


        alertDialog.setCancelable(isCancelable);
        alertDialog.setCanceledOnTouchOutside(onTouchOutsideCancelable);

        int radius = 20; // 你可以根据需要调整这个值
        // The outline comes from MyViewOutlineProvider, built with DensityUtils.Dp2px of the
        // radius for this context. Clipping to it makes child views follow that shape too.
        outerLayout.setOutlineProvider(new MyViewOutlineProvider(DensityUtils.Dp2px(context,radius)));
        outerLayout.setClipToOutline(true);

        // The listener is captured now, so each dialog calls the listener it was built with.
        final DialogInterface.OnDismissListener ownDismissListener = dismissListener;
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ownDismissListener != null) {
                    ownDismissListener.onDismiss(dialog);
                }
            }
        });

        // Closing through the icon counts as the left choice, so the listener still hears about
        // it, unlike DialogUtil's close icon.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.leftButtonClick(flag);
                }
            }
        });
        // The second argument is always an empty string here, since this dialog has no plain
        // message to pass back.
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (listener != null) {
                    listener.rightButtonClick(flag, "");
                }

            }
        });
        // Only the exact flag "4" hides the close icon. Its click handler stays attached but
        // cannot be tapped.
        if (flag.equals("4")) {
            closeImg.setVisibility(View.GONE);
        }


    }

    /**
     * Same rules as DialogUtil.dismissDialog: it acts only on a showing dialog, clears the
     * reference and logs failures.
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
     * Shared static Builder whose setters store into the ScrollDialogUtil singleton; getInstance
     * and builder(context) must come first, as the setters read instance and builder resets the
     * fields.
     */
    public static class Builder {
        private static Builder builder;

        public static Builder getBuilder() {
            if (builder == null) {
                builder = new Builder();
            }
            return builder;
        }

        public ScrollDialogUtil.Builder setTitle(String title) {
            instance.titleTxt = title;
            return this;
        }

        public ScrollDialogUtil.Builder setMessage(Spanned message) {
            instance.message = message;
            return this;
        }

        public ScrollDialogUtil.Builder setUpdateText(String text) {
            instance.updateText = text;
            return this;
        }


        public ScrollDialogUtil.Builder setOnDialogClickListener(OnDialogClickListener listener) {
            instance.listener = listener;
            return this;
        }

        public ScrollDialogUtil.Builder setFlag(String flag) {
            instance.flag = flag;
            return this;
        }

        public ScrollDialogUtil.Builder setCancelable(boolean cancelable) {
            instance.isCancelable = cancelable;
            return this;
        }

        public ScrollDialogUtil.Builder setCanceledOnTouchOutside(boolean cancelable) {
            instance.onTouchOutsideCancelable = cancelable;
            return this;
        }

        public ScrollDialogUtil.Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            instance.dismissListener = dismissListener;
            return this;
        }

        public ScrollDialogUtil.Builder setCustomerView(View customerView) {
            instance.customerView = customerView;
            return this;
        }


        /**
         * Builds and shows the dialog from the settings currently stored.
         */
        public void show() {
            instance.showDialog();
        }

    }

}
