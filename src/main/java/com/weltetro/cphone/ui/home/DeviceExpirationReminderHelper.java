/*
 * Shows a device-status reminder built from a pushed server message. The constructor parses the
 * message payload into a PushDeviceStatusBean and, for users whose is_pay is not 1, preloads a
 * rewarded ad. showDialog() then takes one of two paths. Non-paying users whose status type is
 * neither device_expire nor device_delete get the ad-reward dialog, which is rebuilt for another
 * round each time a reward arrives. Everyone else gets a plain renewal prompt from payUserDialog.
 * The type counter is shared by the dialog rounds, the renewal button and the reward request sent
 * after an ad.
 */
package com.weltetro.cphone.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSONObject;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.RewardAdHelper;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.adrewards.AdRewardsReqBean;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.utils.PageController;

public class DeviceExpirationReminderHelper {
    private final Activity activity;
    private final PushDeviceStatusBean pushDeviceStatusBean;
    private final String curPhoneId;
    private final boolean isUpLoadPage;
    private DeviceExpirationReminderDialog deviceExpirationReminderDialog;
    /**
     * Starts at 1 and goes up by one on each onAddRewardsSuccess. It is passed to each new dialog,
     * allows the renewal jump in rightBtnClicked only while it is 1, and picks the request code in
     * showAd.
     */
    private int type = 1;//当前弹窗类型，每次奖励成功后递增

    public DeviceExpirationReminderHelper(Activity activity, BaseResponseBean data, String curPhoneId, boolean isUpLoadPage) {
        this.activity = activity;
        this.curPhoneId = curPhoneId;
        this.isUpLoadPage = isUpLoadPage;
        // The payload is parsed once here and every later decision reads this bean, so a changed
        // status needs a new helper.
        this.pushDeviceStatusBean = JSONObject.parseObject(data.getData(), PushDeviceStatusBean.class);
        // Preloading here gives the ad time to load before the user taps the watch-ad button in
        // the reward dialog.
        if (pushDeviceStatusBean.getIs_pay() != 1) {    //未充值用户
            //预加载广告
            loadAd();
        }
    }

    public void showDialog() {
        showDialog(0);
    }

    /**
     * rewards is 0 on the first call from showDialog() and the coin amount from
     * onAddRewardsSuccess on later calls, so each round rebuilds the dialog with the latest reward
     * and type.
     */
    private void showDialog(int rewards) {
        // Example: is_pay 0 with type device_expire_before takes the ad path; is_pay 0 with
        // device_expire, or is_pay 1 with any type, goes to payUserDialog.
        if (!"device_expire".equals(pushDeviceStatusBean.getType()) && !"device_delete".equals(pushDeviceStatusBean.getType()) && pushDeviceStatusBean.getIs_pay() != 1) {//广告奖励弹窗
            // Only one reward dialog is kept: the previous round is dismissed before the next one
            // is created.
            if (deviceExpirationReminderDialog != null)
                deviceExpirationReminderDialog.dismiss();

            deviceExpirationReminderDialog = new DeviceExpirationReminderDialog(activity, pushDeviceStatusBean, type, rewards, new DeviceExpirationReminderDialog.CallBack() {
                @Override
                public void onLeftBtnClicked() {//广告
                    leftBtnClicked();
                }

                @Override
                public void onRightBtnClicked() {//续费
                    rightBtnClicked();
                }

                @Override
                public void onAddRewardsSuccess(int adRewardCoin) {
                    // type is raised before the re-show so the new dialog and any later showAd
                    // request see the next round's value.
                    type++;
                    showDialog(adRewardCoin);
                }
            });
            deviceExpirationReminderDialog.show();
        } else {
            payUserDialog(pushDeviceStatusBean);
        }
    }

    /**
     * The event is posted before the type check, so it goes out even for types such as
     * device_delete that show no dialog.
     */
    protected void payUserDialog(PushDeviceStatusBean pushDeviceStatusBean) {
        EventBusUtils.sendDeviceStatusBean(pushDeviceStatusBean);

        String tips = "";
        if ("device_expire_before".equals(pushDeviceStatusBean.getType())) {
            tips = String.format(activity.getString(R.string.device_expire_before), pushDeviceStatusBean.getUser_device_name());
        } else if ("device_delete_before".equals(pushDeviceStatusBean.getType())) {
            tips = String.format(activity.getString(R.string.device_delete_before), pushDeviceStatusBean.getUser_device_name());
        } else if ("device_expire".equals(pushDeviceStatusBean.getType())) {
            tips = String.format(activity.getString(R.string.device_expire), pushDeviceStatusBean.getUser_device_name());
        } else {
            return;
        }

        // DialogUtil is a shared instance, so whatever dialog it currently shows is closed before
        // this one is built.
        DialogUtil.getInstance().dismissDialog();
        String deviceName = pushDeviceStatusBean.getUser_device_name();
        // The device name is located in the formatted message and coloured blue; only its first
        // occurrence gets the span.
        int deviceNameStartIndex = tips.indexOf(deviceName);
        SpannableStringBuilder mystyle = new SpannableStringBuilder(tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getColor(R.color.blue));
        mystyle.setSpan(foregroundColorSpan, deviceNameStartIndex, deviceNameStartIndex + deviceName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        showDialog(mystyle, pushDeviceStatusBean);
    }

    /**
     * Non-cancellable two-button prompt: the left button can close the current page, the right one
     * opens renewal for the device in the bean.
     */
    private void showDialog(SpannableStringBuilder stringBuilder, PushDeviceStatusBean pushDeviceStatusBean) {
        DialogUtil.getInstance().builder(activity)
                .setBtnText(activity.getString(R.string.diaolog_cancel), activity.getString(R.string.go_to_renewal))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.tips))
                .setMessageBuilder(stringBuilder)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        //当前设备已到期或即将删除时关闭当前页面
                        if (pushDeviceStatusBean.getPhone_id().equals(curPhoneId) && (pushDeviceStatusBean.getType().equals("device_expire") || pushDeviceStatusBean.getType().equals("device_delete_before"))) {
                            activity.finish();

                            // When isUpLoadPage is set, HomeActivity is started after finishing so
                            // the user is taken back to home.
                            if (isUpLoadPage)
                                PageController.getInstance().startActivity(activity, HomeActivity.class);
                        }
                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        // RenewalActivity receives phoneId, user_device_id and category_id, the
                        // same three extras that rightBtnClicked sends.
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", pushDeviceStatusBean.getPhone_id());
                        bundle.putInt("user_device_id", pushDeviceStatusBean.getUser_device_id());
                        bundle.putInt("category_id", pushDeviceStatusBean.getCategory_id());
                        PageController.getInstance().startActivity(activity, RenewalActivity.class, bundle);
                    }
                }).show();
    }

    private void leftBtnClicked() {//看广告
        showAd();
    }

    private void rightBtnClicked() {//跳转续费
        // Renewal opens only in the first round; once a reward has raised type, this button does
        // nothing here.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneId", pushDeviceStatusBean.getPhone_id());
            bundle.putInt("user_device_id", pushDeviceStatusBean.getUser_device_id());
            bundle.putInt("category_id", pushDeviceStatusBean.getCategory_id());
            PageController.getInstance().startActivity(activity, RenewalActivity.class, bundle);
        }
    }

    private void loadAd() {
        RewardAdHelper.getInstance().requestAd();
    }


    private void showAd() {
        // A progress indicator covers the wait for the ad and is removed in onNext.
        PrimordialProgress.getInstance().advertisementShowProgress(activity);
        RewardAdHelper.getInstance().showAd(activity, new RewardAdHelper.OnAdFinish() {

            @Override
            public void onAdReward() {
                // The request carries 1 when type is 2 and 2 otherwise: type 1 sends 2, type 2
                // sends 1, type 3 sends 2.
                NettyTcpClient.getInstance().sendMsg("watchAdReceive", new AdRewardsReqBean(type == 2 ? 1 : 2));
            }

            @Override
            public void onNext() {
                PrimordialProgress.getInstance().dismissProgressDialog();
            }
        });
    }

}
