/*
 * Shows a non-cancelable dialog with a title, a message, one or two buttons and a banner ad.
 * show() inflates the layout, shows the AlertDialog and swaps its window content for the inflated
 * view. It then fills in the texts, rounds the ad container and starts the ad request. However the
 * dialog is dismissed, the dismiss listener destroys the ad. The type value decides whether the
 * first button is visible and whether the second button closes the dialog after calling back.
 */
package com.weltetro.cphone.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.utils.DensityUtils;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.BannerAdHelper;
import com.weltetro.cphone.databinding.DialogAdvertisementBinding;

public class AdvertisementDialog {
    private final Activity context;
    private AlertDialog alertDialog;
    private CallBack callBack;
    private DialogAdvertisementBinding binding;
    private final int type;
    private final String title;
    private final String content;
    private final String buttext;
    /**
     * The ad helper lives as long as this dialog object: show() requests an ad into it and the
     * dismiss listener calls its onDestroy.
     */
    private final BannerAdHelper bannerAdHelper = new BannerAdHelper();

    public AdvertisementDialog(Activity context, CallBack callBack, int type, String title,String content,String buttext) {
        this.context = context;
        this.callBack = callBack;
        this.title=title;
        this.type = type;
        this.content = content;
        this.buttext = buttext;
    }

    public void show() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_advertisement, null);
        // The binding wraps the same view that is later set as window content, so every binding
        // field refers to what is on screen.
        binding = DialogAdvertisementBinding.bind(layout);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false);
        showDialogSafety();
        // Clears the default dialog background so that only the inflated layout's own drawing is
        // visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setOnDismissListener(dialog -> bannerAdHelper.onDestroy());
        alertDialog.show();
        // The content is replaced only after show(), because the AlertDialog builds its own
        // content when it is first shown and would cover a view set earlier.
        alertDialog.getWindow().setContentView(layout);


        binding.dialogBtn2Btn.setText(buttext);
        binding.content.setText(content);
        binding.tvTitle.setText(title);

        binding.adView.setClipToOutline(true);
        binding.adView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // The outline takes the view's visible width and height and places them at the
                // origin. For example, a visible rect from (40,300) to (680,500) gives
                // 0,0,640,200, which is then rounded by 14dp at each corner.
                Rect self = new Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top);
                //设置圆角
                outline.setRoundRect(self, DensityUtils.Dp2px(context, 14));
            }
        });

        bannerAdHelper.requestAd(context, binding.adView);

        // title must not be null for this check. An empty title hides the title view and gives the
        // content a 30dp top margin; otherwise the title is visible and the content gets a 15dp
        // margin.
        if(title.equals("")){
            binding.tvTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
            params.topMargin = DensityUtils.Dp2px(context, 30);
            binding.content.setLayoutParams(params);
        }else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
            params.topMargin = DensityUtils.Dp2px(context, 15);
            binding.content.setLayoutParams(params);

        }

        // Both branches give the second button the first button's layout params with a 20dp left
        // margin. Only the first button's visibility differs: visible for type 1 and gone
        // otherwise.
        if (type == 1) {
            binding.dialogBtn1Btn.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.dialogBtn1Btn.getLayoutParams();
            params.leftMargin = DensityUtils.Dp2px(context, 20);
            binding.dialogBtn2Btn.setLayoutParams(params);
        } else {
            binding.dialogBtn1Btn.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.dialogBtn1Btn.getLayoutParams();
            params.leftMargin = DensityUtils.Dp2px(context, 20);
            binding.dialogBtn2Btn.setLayoutParams(params);
        }

        // The first button never calls the callback; it only closes the dialog, and only when a
        // callback was supplied.
        binding.dialogBtn1Btn.setOnClickListener(v -> {
            if (callBack != null) {
                dismiss();
            }
        });

        // For type 1 this calls onReload and leaves the dialog open, so the caller must dismiss
        // it. For any other type it calls back and then closes. Without a callback the button does
        // nothing.
        binding.dialogBtn2Btn.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onReload();
               if (type != 1) {
                    dismiss();
                }
            }
        });

    }

    /**
     * Does nothing once the activity is finishing or the dialog is not showing, and swallows any
     * exception thrown while dismissing.
     */
    public void dismiss() {
        try {
            if (!context.isFinishing()) {
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing and the dialog is not already on
     * screen, and blocks cancelling by an outside touch. Any exception is swallowed.
     */
    public void showDialogSafety() {
        try {
            if (!context.isFinishing()) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isShow() {
        return alertDialog != null && alertDialog.isShowing();
    }

    /**
     * Implemented by the caller; onReload is invoked only from the second button.
     */
    public interface CallBack {
        void onReload();
    }
}
