/*
 * Non-cancellable dialog with a banner ad whose texts depend on type. Type 1 shows an expiration
 * or deletion reminder with renew options; any other type shows an ad-reward amount with a coin
 * icon. show() builds the window, registers on MessageEvent and loads the banner, and dismissal
 * destroys the banner and unregisters. The left button only notifies the CallBack and keeps the
 * dialog open, while the right button closes it and then notifies. A watchAdReceive reply with
 * code 200 reports the reward coins through the CallBack; any other code shows the server message
 * as a toast.
 */
package com.weltetro.cphone.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.BannerAdHelper;
import com.weltetro.cphone.databinding.DialogDeviceExpirationReminderBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.adrewards.AdRewardsResBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceExpirationReminderDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogDeviceExpirationReminderBinding binding;
    private PushDeviceStatusBean pushDeviceStatusBean;
    /**
     * Created with the dialog and destroyed in the dismiss listener, so one instance serves one
     * showing.
     */
    private BannerAdHelper bannerAdHelper = new BannerAdHelper();
    private int type;
    /**
     * Amount shown as "+n" beside the coin icon for every type except 1.
     */
    private int adRewardCoin;
    private CallBack callBack;

    public DeviceExpirationReminderDialog(Context context, PushDeviceStatusBean pushDeviceStatusBean,int type, int adRewardCoin, CallBack callBack) {
        this.context = context;
        this.pushDeviceStatusBean = pushDeviceStatusBean;
        this.type = type;
        this.adRewardCoin = adRewardCoin;
        this.callBack = callBack;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_device_expiration_reminder, null);
        binding = DialogDeviceExpirationReminderBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        // Back and outside taps cannot close the dialog; only the close icon and the right button
        // call dismiss.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bannerAdHelper.onDestroy();
                MessageEvent.unregister(DeviceExpirationReminderDialog.this);
            }
        });
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(view);

        MessageEvent.register(DeviceExpirationReminderDialog.this);     //绑定MessageEvent
        initView();
    }

    private void initView() {
        // Loads a banner into adView as soon as the views are bound.
        bannerAdHelper.requestAd(context,binding.adView);

        if(type == 1){
            // For type 1 the push status type picks the text: "device_expire_before" gives the
            // expiration reminder and anything else gives the deletion reminder.
            binding.text1.setText(context.getString(pushDeviceStatusBean.getType().equals("device_expire_before") ? R.string.dialog_device_expiration_reminder : R.string.dialog_device_delete_reminder));
            binding.text2.setText(context.getString(R.string.dialog_device_expiration_renew1));
            // Clears any coin icon, since only the reward layouts use one.
            binding.text3.setCompoundDrawables(null,null, null, null);
            binding.text3.setText(context.getString(R.string.dialog_device_expiration_renew2));
            binding.dialogBtn1.setText(context.getString(R.string.dialog_device_expiration_watch_ad));
            binding.dialogBtn2.setText(context.getString(R.string.dialog_device_expiration_renew3));
        }else if(type == 2){
            binding.text1.setText(context.getString(R.string.dialog_device_expiration_gain_points1));
            binding.text2.setText("");
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here or the icon would not appear.
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_points_32);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.text3.setCompoundDrawables(drawable,null, null, null);
            // For example, an adRewardCoin of 50 shows "+50".
            binding.text3.setText("+"+adRewardCoin);
            binding.dialogBtn1.setText(context.getString(R.string.dialog_device_expiration_double_bonus));
            binding.dialogBtn2.setText(context.getString(R.string.diaolog_cancel));
        }else if(type ==3){
            // Type 3 uses a different headline from type 2 and a watch-ad label instead of the
            // double-bonus label.
            binding.text1.setText(context.getString(R.string.dialog_device_expiration_gain_points2));
            binding.text2.setText("");
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_points_32);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.text3.setCompoundDrawables(drawable,null, null, null);
            binding.text3.setText("+"+adRewardCoin);
            binding.dialogBtn1.setText(context.getString(R.string.dialog_device_expiration_watch_ad));
            binding.dialogBtn2.setText(context.getString(R.string.diaolog_cancel));
        }
        else{
            binding.text1.setText(context.getString(R.string.dialog_device_expiration_gain_points1));
            binding.text2.setText("");
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_points_32);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.text3.setCompoundDrawables(drawable,null, null, null);
            binding.text3.setText("+"+adRewardCoin);
            binding.dialogBtn1.setText(context.getString(R.string.dialog_device_expiration_watch_ad));
            binding.dialogBtn2.setText(context.getString(R.string.diaolog_cancel));
        }

        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog stays open; the CallBack decides what the left button does.
        binding.dialogBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onLeftBtnClicked();
            }
        });

        binding.dialogBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, which also unregisters from MessageEvent, and then
                // notifies the CallBack.
                dismiss();
                callBack.onRightBtnClicked();
            }
        });
    }

    /**
     * Only watchAdReceive replies are handled; every other command is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean baseResponseBean){
        if("watchAdReceive".equals(baseResponseBean.getCmd())){
            if(baseResponseBean.getCode() == 200){
                // The reward amount comes from the reply's data, not from the adRewardCoin passed
                // to the constructor.
                AdRewardsResBean adRewardsResBean = JSON.parseObject(baseResponseBean.getData(), AdRewardsResBean.class);
                if(callBack != null){
                    callBack.onAddRewardsSuccess(adRewardsResBean.getAd_reward_coin());
                }
            }else{
                showToast(baseResponseBean.getMsg());
            }
        }
    }

    protected void showToast(String message) {
        MyToast.getInstance().showToast(context, message);
    }

    /**
     * Does nothing before show() or once the dialog is already closed.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    interface CallBack{
        /**
         * Receives the coin amount taken from the server reply.
         */
        void onAddRewardsSuccess(int adRewardCoin);//广告领取奖励
        void onLeftBtnClicked();
        void onRightBtnClicked();
    }
}
