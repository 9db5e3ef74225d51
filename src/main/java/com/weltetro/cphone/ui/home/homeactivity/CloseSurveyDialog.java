/*
 * Shows a dialog with an image fetched from a URL, sized in proportion to the screen. The
 * constructor starts the load when the URL is not empty. The dialog appears only when the bitmap
 * arrives: onResourceReady calls show(), then fills the image and makes the close view visible.
 * Tapping the image reports onReload to the callback, and the close view dismisses. If the URL is
 * empty or the load fails, nothing is ever shown.
 */
package com.weltetro.cphone.ui.home.homeactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogCloseSurveryBinding;
import com.weltetro.cphone.other.glide.GlideManager;

public class CloseSurveyDialog {

    private Context context;

    private AlertDialog alertDialog;

    private DialogCloseSurveryBinding binding;

    private String imageUrl;

    private CallBack callBack;

    /**
     * Size of the image on a 375 by 357 reference screen. Its ratio to the reference screen size
     * is applied to the real screen.
     */
    int bitmapWidth = 315;
    int bitmapHeight = 357;

    int screenWidth = 375;
    int screenHeight = 667;

    public CloseSurveyDialog(Context context, String url, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.imageUrl = url;
        // A null url throws at equals before any load starts.
        if (!url.equals("")) {
            loadImage(url);
        }
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_survery, null);
        binding = DialogCloseSurveryBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        // Neither back nor an outside touch closes the dialog, so the close view or dismiss() are
        // the only ways out.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(view);

        WindowManager windowManager = window.getWindowManager();
        Point point = new Point();
        // getRealSize includes the system bars, so the scale uses the full physical display.
        windowManager.getDefaultDisplay().getRealSize(point);

        int currentWidth = point.x;
        int currentHeight = point.y;

        // Example for a 1080 by 1920 display: width 1080 * 315 / 375 = 907.2, cut to 907; height
        // 1920 * 357 / 667 ≈ 1027.6, cut to 1027. Each axis is scaled on its own, so the image's
        // shape follows the screen's shape.
        float newLayoutHeight = currentHeight * ((float) bitmapHeight / (float) screenHeight);
        float newLayoutWidth = currentWidth * ((float) bitmapWidth / (float) screenWidth);

        // 按比例设置图片 Layout 的实际像素长宽
        ViewGroup.LayoutParams layoutParams;
        layoutParams = binding.ivImg.getLayoutParams();
        layoutParams.width = (int) newLayoutWidth;
        layoutParams.height = (int) newLayoutHeight;
        binding.ivImg.setLayoutParams(layoutParams);

        binding.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it is left to the close view.
                if (callBack != null) {
                    callBack.onReload();
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    private void loadImage(String url) {
        Log.logd("loadImage");
        GlideManager.getInstance().loadBitmapSyncCache(context, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // show() must run first because it creates the binding that the next two lines
                // use. Each time this callback fires, a new dialog is built and shown.
                show();
                binding.ivImg.setImageBitmap(resource);
                binding.ivClose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    public interface CallBack {
        void onReload();

        void onCancel();
    }
}
