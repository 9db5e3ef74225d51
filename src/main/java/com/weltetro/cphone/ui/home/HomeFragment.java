/*
 * Shows the user's cloud phones as a horizontal, snapping carousel of cards and runs every device
 * action from the home page over one request/reply channel. Each request goes out through
 * NettyTcpClient.sendMsg with a command name. Its reply comes back as a BaseResponseBean to
 * onMessage, which picks its branch by getCmd(), so sending a request and handling its result are
 * always separate steps. The shared deviceList, together with the saved indexes resetPos,
 * enterDevicePos and curDevicePosition, links the cards the user taps to the replies that later
 * update them. The isBuy flag decides whether a fresh device list also opens the multi-page guide
 * built in showGuide.
 */
package com.weltetro.cphone.ui.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.utils.Log;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.FragmentHomeBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.changedevice.ChangeDeviceReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceInfoReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.modle.homeactivity.HomeActivityBean;
import com.weltetro.cphone.modle.homeactivity.bean.ServersMessage;
import com.weltetro.cphone.modle.modifyremark.ModifyRemarkReqBean;
import com.weltetro.cphone.modle.notice.NoticeResBean;
import com.weltetro.cphone.modle.pay.PayResultResBean;
import com.weltetro.cphone.modle.recovery.RecoveryDataReqBean;
import com.weltetro.cphone.modle.restart.ResetResBean;
import com.weltetro.cphone.modle.restart.RestartPhoneReqBean;
import com.weltetro.cphone.modle.sharedevice.ShareDeviceReqBean;
import com.weltetro.cphone.modle.upload.UploadFileResponseBean;
import com.weltetro.cphone.modle.upload.UploadResultBean;
import com.weltetro.cphone.other.eventbus.PaySuccessEvent;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.rtsa.PrimordialMainActivity;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.bphone.AphoneActivity;
import com.weltetro.cphone.ui.bphone.BphoneActivity;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.ui.home.homeactivity.CloseSurveyDialog;
import com.weltetro.cphone.ui.home.homeactivity.HomeActivityWebViewActivity;
import com.weltetro.cphone.ui.home.homeactivity.SendMessageBean;
import com.weltetro.cphone.ui.login.AdvertisementDialog;
import com.weltetro.cphone.ui.login.bean.ClickAdRewardBean;
import com.weltetro.cphone.ui.login.bean.ViewAdRewardBean;
import com.weltetro.cphone.utils.HashMapUtils;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.ScreenUtils;
import com.weltetro.cphone.utils.UMengUtils;
import com.weltetro.cphone.widgets.banner.BannerScaleHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the click listener for its header controls and an EventBus subscriber for socket
 * replies, pushed device status and payment events, all delivered on the main thread.
 */
public class HomeFragment extends BaseUiFragment<FragmentHomeBinding> implements View.OnClickListener{

    /**
     * Built lazily by setAdapter on the first non-empty device list and null before that, which is
     * why onResume, resetRefresh and the detail handler check it before notifying.
     */
    private RecyclerAdapter adapter;
    /**
     * Every card position used in this class indexes into this list. A userDeviceList reply
     * replaces the object, and setAdapter then hands the new object to the adapter through
     * setList.
     */
    private List<DeviceListResBean> deviceList = new ArrayList<>();
    //获取活动详情实体
    private HomeActivityBean homeActivityBean;
    /**
     * Re-applying the current item with setCurrentItem(getCurrentItem()) after any item change
     * keeps the snapped card and its scaling in step with the redrawn data.
     */
    private BannerScaleHelper mBannerScaleHelper;
    /**
     * Holds the most recent dialog from onActivityDialog, so opening the survey from the icon or a
     * failed research reply can dismiss it.
     */
    private CloseSurveyDialog closeSurveyDialog;

    /**
     * Set whenever a card is opened, then used by onResume to redraw that card on return and by
     * the service button to pick which phone id to send.
     */
    private int enterDevicePos = 0;//记录下进入二级界面的下标
    /**
     * Restart, reset, restore and cancel-share replies carry no position, so the index saved here
     * when the request is sent is the card that their reply marks or refreshes. A second request
     * sent before the first reply overwrites it.
     */
    private int resetPos = 0;//记录下设备重置或者恢复出厂设置时的下标
    /**
     * This is the card centred when scrolling last settled. The ad reward and the guide act on
     * this device.
     */
    private int curDevicePosition = 0;
    /**
     * Each guide page stores the controller it receives here, so onStop and the last page's click
     * can close whichever page is showing; null when no guide is shown.
     */
    private Controller mController;
    /**
     * Becomes true after a PaySuccessEvent or a payResult push with pay_status 2, and false on a
     * failed payment, an addCph push or a manual survey refresh. While true, every non-empty
     * device list reply opens the guide.
     */
    private boolean isBuy = false;


    @Override
    protected FragmentHomeBinding getBinding() {
        // Inflates the page layout straight into the base fragment's content container, attaching
        // it immediately instead of returning a detached tree.
        return FragmentHomeBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Wires the header buttons, sets up the carousel and sends the requests needed once per
        // view. The device list and unread count are requested in onResume instead, so they
        // refresh each time the page comes back.
        super.onViewCreated(view, savedInstanceState);

        binding.buyTxt.setOnClickListener(this);
        binding.addDeviceTxt.setOnClickListener(this);
        binding.ivActivity.setOnClickListener(this);
        binding.rlContent.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvFree.setOnClickListener(this);
        binding.ivAdvertisementbut.setOnClickListener(this);
        binding.rlFree.setOnClickListener(this);

        initRecyclerView();

        // The reply is handled in the "notice" branch of onMessage, which shows an announcement
        // dialog only when the content is non-empty.
        NettyTcpClient.getInstance().sendMsg("notice", null); //服务器公告
        getActivityData();//获取活动数据
        getAdvertisement();
        getLanguage();
    }

    private void getServerMessage() {
        // The "unread" reply sets the badge: hidden for zero, "99+" above 99, otherwise the exact
        // count.
        NettyTcpClient.getInstance().sendMsg("unread", null);//服务器消息未读数量
    }

    private void initRecyclerView() {

        // Runs before any device list has arrived, so the count line starts at zero.
        setDeviceCount();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.phoneRecyclerView.setLayoutManager(layoutManager);
        // The scale helper is attached to the horizontal list and starts on item 0. It supplies
        // getCurrentItem for the scroll listener and setCurrentItem for re-snapping after data
        // changes.
        mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setFirstItemPos(0);
        mBannerScaleHelper.attachToRecyclerView(binding.phoneRecyclerView);

        // Keeps curDevicePosition current so the ad reward request and the guide act on the device
        // the user last settled on.
        binding.phoneRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read only once the snap has settled, not on every intermediate
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    curDevicePosition = mBannerScaleHelper.getCurrentItem();
                }
            }
        });
    }

    public void setDeviceCount() {
        // Formats the size of the current list into the count string resource, so it must be
        // called again after deviceList is replaced.
        binding.deviceCountTxt.setText(String.format(getString(R.string.home_device_count), deviceList.size()));
    }

    public void setAdapter() {
        // The first call creates the adapter with callbacks that read deviceList on every click,
        // so later list replacements only need setList. A click always sees the current list, not
        // the one present at creation.
        if (adapter == null) {
            adapter = new RecyclerAdapter(getContext(), deviceList, new RecyclerAdapter.CallBack() {
                @Override
                public void onItemClick(int position) {
                    // A negative cph_detail status marks the device as abnormal. Instead of
                    // opening it, the user is offered a restart, and the availability check below
                    // is skipped for this case.
                    if (deviceList.get(position).getCph_detail().getStatus() < 0) {
                        DialogUtil.getInstance().builder(mActivity)
                                .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.device_restart))
                                .setCanceledOnTouchOutside(false)
                                .setTitle(getString(R.string.tips))
                                .setMessage(getString(R.string.abnormal_tips))
                                .setOnDialogClickListener(new OnDialogClickListener() {
                                    @Override
                                    public void leftButtonClick(String flag) {

                                    }

                                    @Override
                                    public void rightButtonClick(String flag, String message) {
                                        UMengUtils.umOnEvent(mContext, "home_cloudphone_more_reboot_sure_click");
                                        resetPos = position;
                                        // cph_type 1 sends restartCloudPhone with the user device
                                        // id, and every other type sends CPHRestart with 0. Both
                                        // replies go to resetRefresh(4), which marks the card
                                        // saved in resetPos as restarting.
                                        if (deviceList.get(position).getCph_detail().getCph_type() == 1) {
                                            NettyTcpClient.getInstance().sendMsg("restartCloudPhone", new RestartPhoneReqBean(deviceList.get(position).getPhone_id() + "", deviceList.get(position).getUser_device_id()));
                                        } else {
                                            NettyTcpClient.getInstance().sendMsg("CPHRestart", new RestartPhoneReqBean(deviceList.get(position).getPhone_id() + "", 0));
                                        }
                                    }
                                }).show();
                        return;
                    }
                    // deviceAvailable shows its own toast when it refuses, so this only has to
                    // return.
                    if (!deviceAvailable(deviceList.get(position).getStatus(), deviceList.get(position).getCph_detail().getStatus())) {
                        return;
                    }
                    UMengUtils.umOnEvent(mContext, "home_cloudphone_card_click");
                    enterDevicePos = position;
                    Bundle bundle = new Bundle();
                    // The full list goes along with the chosen index, the room id (the phone id)
                    // and the screen URL. The cast requires the runtime list to be Serializable.
                    bundle.putSerializable("deviceList", (Serializable) deviceList);
                    bundle.putInt("position", position);
                    bundle.putString("extra_room_id", deviceList.get(position).getPhone_id());
                    // The user id extra is "user_" followed by the current time in milliseconds,
                    // so it differs on each entry.
                    bundle.putString("extra_user_id", "user_" + System.currentTimeMillis());
                    bundle.putString("screenurl", deviceList.get(position).getCph_detail().getScreen_url());
                    // Only cph_type 1, 2 and 3 open a screen. Any other type records
                    // enterDevicePos but starts nothing.
                    if (deviceList.get(position).getCph_detail().getCph_type() == 1) {
                        PageController.getInstance().startActivity(getContext(), PrimordialMainActivity.class, bundle);
                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 2) {
                        PageController.getInstance().startActivity(getContext(), BphoneActivity.class, bundle);
                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 3) {
                        PageController.getInstance().startActivity(getContext(), AphoneActivity.class, bundle);
                    }

                }

                @Override
                public void moreClick(DeviceListResBean bean, int adapterPosition) {
                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_click");
                    // The popup's index callback maps 0 enter, 1 remark, 2 renewal, 3 restart, 4
                    // factory restore, 5 change device, 6 data restore and 7 share or cancel
                    // share. bean and adapterPosition are captured from the tapped card.
                    final MorePopupWindow window = new MorePopupWindow(getContext(), baseUiBinding.fragmentContent, bean, new MorePopupWindow.CallBack() {
                        @Override
                        public void onItemClick(int menuIndex) {
                            switch (menuIndex) {
                                case 0:
                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_intophone_click");
                                    // Every menu action except renewal and sharing first passes
                                    // deviceAvailable. A refused action returns from the callback
                                    // without showing anything further.
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    HomeFragment.this.enterDevicePos = adapterPosition;
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("deviceList", (Serializable) deviceList);
                                    bundle.putInt("position", adapterPosition);
                                    bundle.putString("extra_room_id", deviceList.get(adapterPosition).getPhone_id());
                                    bundle.putString("extra_user_id", "user_" + System.currentTimeMillis());
                                    bundle.putString("screenurl", deviceList.get(adapterPosition).getCph_detail().getScreen_url());
                                    if (deviceList.get(adapterPosition).getCph_detail().getCph_type() == 1) {
                                        PageController.getInstance().startActivity(getContext(), PrimordialMainActivity.class, bundle);
                                    } else if (deviceList.get(adapterPosition).getCph_detail().getCph_type() == 2) {
                                        PageController.getInstance().startActivity(getContext(), BphoneActivity.class, bundle);
                                    } else if (deviceList.get(adapterPosition).getCph_detail().getCph_type() == 3) {
                                        PageController.getInstance().startActivity(getContext(), AphoneActivity.class, bundle);
                                    }
                                    break;
                                case 1:
                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_editnotes_click");
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    // The dialog starts with the current remark. A successful
                                    // modifyRemark reply reloads the whole list instead of
                                    // patching this card.
                                    new ModifyRemarkDialog(getContext(), bean.getRemark(), new ModifyRemarkDialog.CallBack() {
                                        @Override
                                        public void onSave(String remark) {
                                            UMengUtils.umOnEvent(mContext, "home_cloudphone_more_editnotes_sure_click");
                                            NettyTcpClient.getInstance().sendMsg("modifyRemark", new ModifyRemarkReqBean(remark, bean.getUser_device_id()));
                                        }
                                    }).show();
                                    break;
                                case 2:
                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_renewal_click");
                                    // Renewal skips the availability check, so it also opens for
                                    // disabled or expired devices, which deviceAvailable would
                                    // refuse.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("phoneId", bean.getPhone_id());
                                    bundle2.putInt("user_device_id", bean.getUser_device_id());
                                    bundle2.putInt("category_id", bean.getCategory_id());
                                    PageController.getInstance().startActivity(getContext(), RenewalActivity.class, bundle2);
                                    break;
                                case 3:
                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_reboot_click");
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    DialogUtil.getInstance().builder(mActivity)
                                            .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok))
                                            .setCanceledOnTouchOutside(false)
                                            .setTitle(getString(R.string.dialog_title_restart))
                                            .setMessage(getString(R.string.dialog_msg_restart))
                                            .setOnDialogClickListener(new OnDialogClickListener() {
                                                @Override
                                                public void leftButtonClick(String flag) {

                                                }

                                                @Override
                                                public void rightButtonClick(String flag, String message) {
                                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_reboot_sure_click");
                                                    resetPos = adapterPosition;
                                                    // resetPos is written only on confirmation, just
                                                    // before sending, so cancelling the dialog leaves
                                                    // the earlier saved index untouched.
                                                    if (bean.getCph_detail().getCph_type() == 1) {
                                                        NettyTcpClient.getInstance().sendMsg("restartCloudPhone", new RestartPhoneReqBean(bean.getPhone_id() + "", bean.getUser_device_id()));
                                                    } else {
                                                        NettyTcpClient.getInstance().sendMsg("CPHRestart", new RestartPhoneReqBean(bean.getPhone_id() + "", 0));
                                                    }
                                                }
                                            }).show();
                                    break;
                                case 4:
                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_restorefactory_click");
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    DialogUtil.getInstance().builder(mActivity)
                                            .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok))
                                            .setCanceledOnTouchOutside(false)
                                            .setTitle(getString(R.string.dialog_title_restore))
                                            .setMessage(getString(R.string.dialog_msg_restore))
                                            .setOnDialogClickListener(new OnDialogClickListener() {
                                                @Override
                                                public void leftButtonClick(String flag) {

                                                }

                                                @Override
                                                public void rightButtonClick(String flag, String message) {
                                                    UMengUtils.umOnEvent(mContext, "home_cloudphone_more_restorefactory_sure_click");
                                                    resetPos = adapterPosition;
                                                    // The stored app language for this phone id is
                                                    // cleared before the factory reset request. Both
                                                    // reset replies go to resetRefresh(3), which marks
                                                    // the card as resetting.
                                                    AppConfig.setAppLanguage(bean.getPhone_id(), "");
                                                    if (bean.getCph_detail().getCph_type() == 1) {
                                                        NettyTcpClient.getInstance().sendMsg("resetCloudPhone", new RestartPhoneReqBean(bean.getPhone_id() + "", bean.getUser_device_id()));
                                                    } else {
                                                        NettyTcpClient.getInstance().sendMsg("CPHReset", new RestartPhoneReqBean(bean.getPhone_id() + "", 0));
                                                    }
                                                }
                                            }).show();
                                    break;
                                case 5: {
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    //更换设备
                                    ChangeDeviceDialog dialog = new ChangeDeviceDialog(getContext(), bean.getCategory_id(), bean.getRegion_code(), new ChangeDeviceDialog.CallBack() {
                                        @Override
                                        public void onConfirm(int recoverType, String regionCode) {
                                            // Changing device also clears the stored language but
                                            // does not set resetPos. The replaceDevice reply
                                            // reloads the whole list instead.
                                            AppConfig.setAppLanguage(bean.getPhone_id(), "");
                                            NettyTcpClient.getInstance().sendMsg("replaceDevice", new ChangeDeviceReqBean(bean.getUser_device_id(), recoverType, regionCode));
                                        }
                                    });
                                    dialog.show();
                                    break;
                                }
                                case 6:
                                    if (!deviceAvailable(bean.getStatus(), bean.getCph_detail().getStatus())) {
                                        return;
                                    }
                                    //数据恢复
                                    RecoveryDataDialog dialog = new RecoveryDataDialog(getContext(), bean.getUser_device_id(), new RecoveryDataDialog.CallBack() {
                                        @Override
                                        public void onRecoveryData(int userDeviceId, int backupId) {
                                            // resetPos is set only when the dialog reports a
                                            // chosen backup. The restoreData reply then asks for
                                            // the detail of that card.
                                            resetPos = adapterPosition;
                                            NettyTcpClient.getInstance().sendMsg("restoreData", new RecoveryDataReqBean(userDeviceId, backupId));
                                        }
                                    });
                                    dialog.show();
                                    break;
                                case 7:
                                    // share_status 1 means the device is already shared, so a
                                    // confirmation to cancel sharing is shown. Any other value
                                    // opens the share dialog, whose success triggers a detail
                                    // request that refreshes this card.
                                    if(bean.getShare_status() ==1 ){
                                        DialogUtil.getInstance().builder(mActivity)
                                                .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok))
                                                .setCanceledOnTouchOutside(false)
                                                .setTitle(getString(R.string.home_pop_item_cancel_share))
                                                .setMessage(getString(R.string.share_device_cancel_dialog_msg))
                                                .setOnDialogClickListener(new OnDialogClickListener() {
                                                    @Override
                                                    public void leftButtonClick(String flag) {

                                                    }

                                                    @Override
                                                    public void rightButtonClick(String flag, String message) {
                                                        resetPos = adapterPosition;
                                                        NettyTcpClient.getInstance().sendMsg("cancelShareCPH", new ShareDeviceReqBean(bean.getUser_device_id()));
                                                    }
                                                }).show();
                                    }else{
                                        new ShareDeviceDialog(getContext(), bean , new ShareDeviceDialog.CallBack() {
                                            @Override
                                            public void shareSuccess() {
                                                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(bean.getPhone_id(), bean.getUser_device_id()));
                                            }
                                        }).show();
                                    }
                                    break;
                            }
                        }
                    });

                    // The guide builds this same popup with true and a callback that does nothing.
                    // Here false is passed, and menu picks are handled by the switch above.
                    window.setVisible(false);
                    window.show();
                }

                @Override
                public void refreshClick(DeviceListResBean bean, int adapterPosition) {
                    UMengUtils.umOnEvent(mContext, "home_cloudphone_refresh_click");
                    // The detail reply replaces the card with the same phone_id in the
                    // "userDeviceDetail" branch. Failures show the server message.
                    NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(bean.getPhone_id(), bean.getUser_device_id()));
                }
            });
            binding.phoneRecyclerView.setAdapter(adapter);
        } else {
            // On later calls the adapter gets the replaced list object, and the helper re-snaps to
            // the current item so the carousel stays aligned after the refresh.
            adapter.setList(deviceList);
            mBannerScaleHelper.setCurrentItem(mBannerScaleHelper.getCurrentItem());
        }
    }

    private boolean deviceAvailable(int status, int cph_status) {
        // status is the device-level state and cph_status the phone's run state. Only status 1 can
        // pass. With status 1, cph_status 4, 3 or 10 refuses with a restarting, resetting or
        // recovering toast, so (1, 4) gives false and (1, 0) gives true. Status 2 and 3 toast
        // disabled and expired, and any other status returns false silently.
        if (status == 1) {
            if (cph_status == 4) {//重启中
                showToast(getString(R.string.restarting_tips));
                return false;
            } else if (cph_status == 3) {//重置中
                showToast(getString(R.string.reseting_tips));
                return false;
            } else if (cph_status == 10) {//恢复中
                showToast(getString(R.string.recovering_tips));
                return false;
            }
            return true;

        } else if (status == 2) {
            showToast(getString(R.string.deivce_disable));
        } else if (status == 3) {
            showToast(getString(R.string.device_due));
        }
        return false;
    }

    private void getDeviceList() {
        // The reply rebuilds the whole carousel, the visibility of the empty state and the count
        // in onMessage.
        NettyTcpClient.getInstance().sendMsg("userDeviceList", null);
    }

    private void getActivityData() {
        // The "research" reply sets homeActivityBean, loads the activity icon and may show the
        // survey dialog.
        NettyTcpClient.getInstance().sendMsg("research", null);
    }

    private void getAdvertisement() {
        // Sent once from onViewCreated. Its "initApp" reply branch in onMessage performs no work.
        NettyTcpClient.getInstance().sendMsg("initApp", null);
    }

    private void getViewAdReward(){
        // Its reply, when the code is 200, reloads the list and research data and shows the reward
        // dialog.
        NettyTcpClient.getInstance().sendMsg("viewAdReward", null);
    }

    private void getClickAdReward(){
        // Reads the card at curDevicePosition, so deviceList must be non-empty and that index
        // valid when this is called.
        ClickAdRewardBean clickAdRewardBean = new ClickAdRewardBean();
        clickAdRewardBean.setCph_id(deviceList.get(curDevicePosition).getPhone_id());
        NettyTcpClient.getInstance().sendMsg("clickAdReward", clickAdRewardBean);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every header control, and the view id chooses the action.
        switch (v.getId()) {
            case R.id.iv_activity://调研
                // homeActivityBean is assigned only by a successful research reply. With
                // rewardStatus 1 the reward is claimed by getReward. Otherwise the survey page
                // opens and any survey dialog is dismissed.
                if (homeActivityBean.getRewardStatus() == 1) {
                    //领取
                    NettyTcpClient.getInstance().sendMsg("getReward", new SendMessageBean(homeActivityBean.getResearchId()));
                } else {
                    HomeActivityWebViewActivity.jump(getActivity(), homeActivityBean.getJumpUrl(), homeActivityBean.getResearchId() + "", HomeFragment.this);
                    if (closeSurveyDialog != null) {
                        closeSurveyDialog.dismiss();
                    }
                }
                break;
            case R.id.tv_service:
                Bundle bundle = new Bundle();
                // The phone id of the last opened card goes along only when the list is non-empty.
                // Otherwise customer service opens with an empty bundle.
                if (deviceList.size() > 0) {
                    bundle.putString("phoneid", deviceList.get(enterDevicePos).getPhone_id());
                }
                PageController.getInstance().startActivity(getContext(), CustomerActivity.class, bundle);
                break;
            case R.id.add_device_txt://跳转到购买页面
            case R.id.buy_txt://跳转到购买页面
            case R.id.rl_content: {//跳转到购买页面
                UMengUtils.umOnEvent(mContext, "home_adddevice_click");
                PageController.getInstance().startActivity(getActivity(), BuyDeviceActivity.class);
                break;
            }
            // These three controls share one action on the host, and the cast requires the host
            // activity to be HomeActivity.
            case R.id.tv_free:
            case R.id.rl_free:
            case R.id.iv_advertisementbut:
                ((HomeActivity) getActivity()).setSelectPoints();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requesting on every resume picks up changes made on the device screens, such as
        // remarks or restarts, and refreshes the unread badge.
        getDeviceList();
        getServerMessage();
        if (adapter != null) {
            // Redraws the card the user last opened and re-snaps the carousel. The list reply
            // requested above may replace the data again shortly afterwards.
            adapter.notifyItemChanged(enterDevicePos);
            mBannerScaleHelper.setCurrentItem(mBannerScaleHelper.getCurrentItem());
        }
    }

    @Override
    public void onDestroy() {
        // Registration lasts from onStart until onDestroy, so replies that arrive while the
        // fragment is stopped but not destroyed still reach onMessage.
        MessageEvent.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Registering before super.onStart lets the fragment receive events from the start of its
        // visible lifetime.
        MessageEvent.register(this);
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PaySuccessEvent event) {
        Log.loge("支付成功，刷新设备列表");
        // Only the flag and the research data are updated here. The guide then opens on the next
        // non-empty device list reply, such as the one onResume requests.
        isBuy = true;
        getActivityData();
    }

    //设备状态推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusMess(PushDeviceStatusBean bean) {
        // Requests a fresh detail for the first card whose phone_id matches the push. A push for a
        // phone not in the list is ignored.
        for (int i = 0; i < deviceList.size(); i++) {
            if (bean.getPhone_id().equals(deviceList.get(i).getPhone_id())) {
                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(i).getPhone_id(), deviceList.get(i).getUser_device_id()));
                break;
            }
        }
    }

    /**
     * Builds a five-page guide for the card at curDevicePosition: an intro page, then the device
     * info area, the content view, the refresh and more buttons together, and finally the more
     * button alone. Nothing is shown when that card has no laid-out view.
     */
    private void showGuide() {

        // The shared dashed outline is drawn 17dp outside the highlight horizontally and 10dp
        // vertically. It uses a white 1dp stroke with 25-pixel dashes and 10-pixel gaps.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        // 白色
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);// 圆框，即空心
                        //线条宽度
                        paint.setStrokeWidth(ConvertUtils.dp2px(1));
                        // DashPathEffect()的第一个参数是虚线长度，第二个参数是虚线间隔，第三个参数是偏移量（虚线起始位置的偏移）
                        PathEffect effects = new DashPathEffect(new float[]{25, 10}, 0);
                        // 设置画笔式样
                        paint.setPathEffect(effects);
                        // 画圆角方形
                        canvas.drawRoundRect(rectF.left - ConvertUtils.dp2px(17), rectF.top - ConvertUtils.dp2px(10), rectF.right + ConvertUtils.dp2px(17), rectF.bottom + ConvertUtils.dp2px(10), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), paint);
                    }
                })
                .build();
        // findViewByPosition returns null for a position that is not attached, so the guide
        // depends on the centred card being laid out. The post in onMessage waits for layout for
        // this reason.
        View cardView = binding.phoneRecyclerView.getLayoutManager().findViewByPosition(curDevicePosition);
        if (cardView != null) {
            View deviceInfoView = cardView.findViewById(R.id.device_info_layout);
            View contentView = cardView.findViewById(R.id.content_view);
            View refreshView = cardView.findViewById(R.id.refresh_txt);
            View moreView = cardView.findViewById(R.id.more_txt);
            View view5 = cardView.findViewById(R.id.view);

            // This variant extends the box 200dp to the left and 45dp to the right of the more
            // button, making the outline much wider on the left than around the button.
            HighlightOptions options1 = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            Paint paint = new Paint();
                            // 白色
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);// 圆框，即空心
                            //线条宽度
                            paint.setStrokeWidth(ConvertUtils.dp2px(1));
                            // DashPathEffect()的第一个参数是虚线长度，第二个参数是虚线间隔，第三个参数是偏移量（虚线起始位置的偏移）
                            PathEffect effects = new DashPathEffect(new float[]{25, 10}, 0);
                            // 设置画笔式样
                            paint.setPathEffect(effects);
                            // 画圆角方形
                            canvas.drawRoundRect(rectF.left - ConvertUtils.dp2px(200), rectF.top - ConvertUtils.dp2px(10), rectF.right + ConvertUtils.dp2px(45), rectF.bottom + ConvertUtils.dp2px(10), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), paint);
                        }
                    })
                    .build();
            // Used only on the last page: a 10dp margin on every side, a tip laid out above the
            // button, and a click handler that opens the real menu popup.
            HighlightOptions options2 = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            Paint paint = new Paint();
                            // 白色
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);// 圆框，即空心
                            //线条宽度
                            paint.setStrokeWidth(ConvertUtils.dp2px(1));
                            // DashPathEffect()的第一个参数是虚线长度，第二个参数是虚线间隔，第三个参数是偏移量（虚线起始位置的偏移）
                            PathEffect effects = new DashPathEffect(new float[]{25, 10}, 0);
                            // 设置画笔式样
                            paint.setPathEffect(effects);
                            // 画圆角方形
                            canvas.drawRoundRect(rectF.left - ConvertUtils.dp2px(10), rectF.top - ConvertUtils.dp2px(10), rectF.right + ConvertUtils.dp2px(10), rectF.bottom + ConvertUtils.dp2px(10), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_5)), paint);
                        }
                    })
                    .setRelativeGuide(new RelativeGuide(R.layout.layout_guide5, Gravity.TOP, ConvertUtils.dp2px(20)) {
                        @Override
                        protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                            // Moves the tip 46dp further right from where the library placed it.
                            marginInfo.leftMargin += ConvertUtils.dp2px(46);
                        }

                        @Override
                        protected void onLayoutInflated(View view, Controller controller) {
                            // The tip bobs upward by 100 pixels and back. Each leg takes 500 ms,
                            // and it repeats until the view is removed.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
                            translateAnimation.setDuration(500);
                            translateAnimation.setRepeatCount(Animation.INFINITE);
                            translateAnimation.setRepeatMode(Animation.REVERSE);
                            view.startAnimation(translateAnimation);
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The popup is built for the current card with a callback that does
                            // nothing. It is shown before the guide is removed, so the menu
                            // appears as the overlay closes.
                            final MorePopupWindow window = new MorePopupWindow(mContext, baseUiBinding.fragmentContent, deviceList.get(curDevicePosition), new MorePopupWindow.CallBack() {
                                @Override
                                public void onItemClick(int position) {

                                }
                            });
                            window.setVisible(true);
                            window.show();
                            mController.remove();

                        }
                    })
                    .build();


            // The last page cannot be dismissed by tapping elsewhere, so the click on the
            // highlighted button is the way forward.
            GuidePage page = GuidePage.newInstance()
                    .addHighLightWithOptions(
                            moreView,
                            HighLight.Shape.ROUND_RECTANGLE,
                            ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_20)),
                            ConvertUtils.dp2px(0),
                            options2)
                    .setEverywhereCancelable(false); //不可点击
            // The pages are shown in the order added. The final page built above comes last.
            NewbieGuide.with(mActivity)
                    .setLabel("guide1")
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_guide1, R.id.tv_guide1_next)
                            .setBackgroundColor(mContext.getResources().getColor(R.color.black_60))
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                    // Every page's inflate callback overwrites mController, so it
                                    // always refers to the guide currently on screen.
                                    mController = controller;

                                    // Pads the intro layout by the status bar height so its
                                    // content starts below the status bar.
                                    view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
                                    AppCompatTextView tv_txt1 = view.findViewById(R.id.tv_txt1);
                                    String guide1 = getString(R.string.guide_txt1);
                                    String blue = getString(R.string.guide_txt1_blue);
                                    // The highlighted phrase is located in the full sentence by
                                    // its first occurrence. The sentence string must contain the
                                    // phrase, because an index of -1 would give setSpan an invalid
                                    // range.
                                    int lastIndex = guide1.indexOf(blue);


                                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(guide1);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtils.getColor(R.color.white));
                                    // A white colour span and an underline cover the same range,
                                    // making the phrase stand out from the rest of the sentence.
                                    spannableBuilder.setSpan(colorSpan, lastIndex, (lastIndex + blue.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    UnderlineSpan underlineSpan = new UnderlineSpan();
                                    spannableBuilder.setSpan(underlineSpan, lastIndex, (lastIndex + blue.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    // A LinkMovementMethod lets clickable spans in the sentence
                                    // respond to touches.
                                    tv_txt1.setMovementMethod(LinkMovementMethod.getInstance());
                                    tv_txt1.setText(spannableBuilder);
                                }
                            }))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(
                                    deviceInfoView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(15),
                                    ConvertUtils.dp2px(0),
                                    new RelativeGuide(R.layout.layout_guide3, Gravity.TOP, ConvertUtils.dp2px(24)) {
                                        @Override
                                        protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                            // Pins the tip to the left edge of the parent instead
                                            // of the library's computed offset.
                                            marginInfo.leftMargin = 0;
                                        }

                                        @Override
                                        protected void onLayoutInflated(View view, Controller controller) {
                                            mController = controller;
                                            AppCompatTextView tv_txt1 = view.findViewById(R.id.tv_txt1);
                                            AppCompatTextView tv_next = view.findViewById(R.id.tv_guide2_next);
                                            String guide2 = getString(R.string.guide_txt2);
                                            String bold = getString(R.string.guide_txt2_bold);
                                            // Same approach as the intro page, but the located
                                            // phrase is set in bold only. The phrase must appear
                                            // in the sentence string.
                                            int lastIndex = guide2.indexOf(bold);


                                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(guide2);
                                            StyleSpan span = new StyleSpan(Typeface.BOLD);
                                            spannableBuilder.setSpan(span, lastIndex, (lastIndex + bold.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            tv_txt1.setText(spannableBuilder);
                                        }
                                    })
                            .addHighLightWithOptions(
                                    deviceInfoView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(15),
                                    ConvertUtils.dp2px(0),
                                    options))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(
                                    contentView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_6)),
                                    ConvertUtils.dp2px(0),
                                    new RelativeGuide(R.layout.layout_guide2, Gravity.BOTTOM, ConvertUtils.dp2px(10)) {
                                        @Override
                                        protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                            marginInfo.leftMargin = 0;
                                        }

                                        @Override
                                        protected void onLayoutInflated(View view, Controller controller) {
                                            mController = controller;
                                            AppCompatTextView tv_txt1 = view.findViewById(R.id.tv_txt1);
                                            AppCompatTextView tv_next = view.findViewById(R.id.tv_guide1_next);
                                            // This page's tip shows plain text with no spans.
                                            tv_txt1.setText(getString(R.string.guide_txt3));
                                        }
                                    })
                            .addHighLightWithOptions(
                                    contentView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_6)),
                                    ConvertUtils.dp2px(0),
                                    options))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(
                                    refreshView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(20),
                                    ConvertUtils.dp2px(0),
                                    new RelativeGuide(R.layout.layout_guide3, Gravity.TOP, ConvertUtils.dp2px(16)) {
                                        @Override
                                        protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                                            marginInfo.leftMargin = 0;
                                        }

                                        @Override
                                        protected void onLayoutInflated(View view, Controller controller) {
                                            mController = controller;
                                            AppCompatTextView tv_txt1 = view.findViewById(R.id.tv_txt1);
                                            AppCompatTextView tv_next = view.findViewById(R.id.tv_guide1_next);
                                            String guide4 = getString(R.string.guide_txt4);
                                            String bold = getString(R.string.guide_txt4_blod);
                                            // The bold phrase is located in the fourth sentence.
                                            // It is highlighted beside the refresh button while
                                            // the more button gets the wide dashed box.
                                            int lastIndex = guide4.indexOf(bold);


                                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(guide4);
                                            StyleSpan span = new StyleSpan(Typeface.BOLD);
                                            spannableBuilder.setSpan(span, lastIndex, (lastIndex + bold.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                                            tv_txt1.setText(spannableBuilder);
                                        }
                                    })
                            .addHighLightWithOptions(
                                    moreView,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    ConvertUtils.dp2px(getResources().getDimension(R.dimen.dp_20)),
                                    ConvertUtils.dp2px(0),
                                    options1))
                    .addGuidePage(page)
                    .show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the guide here keeps the overlay from outliving the visible page, and clearing
        // the field keeps the null check accurate for the next stop.
        if (mController != null) {
            mController.remove();
            mController = null;
        }
    }

    /**
     * Every socket reply arrives here on the main thread and is handled by the branch matching its
     * command name. Unmatched commands fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean bean) {

        if ("userDeviceList".equals(bean.getCmd())) {
            Log.logd("请求列表，列表");
            // Each reply replaces the list object. parseArray can return null for empty data,
            // which is replaced by an empty list.
            deviceList = JSON.parseArray(bean.getData(), DeviceListResBean.class);
            if (deviceList == null) {
                deviceList = new ArrayList<>();
            }
            showNormalPage();
            // With no devices the count is written directly.
            if (deviceList.size() > 0) {
                binding.phoneRecyclerView.setVisibility(View.VISIBLE);
                binding.rlRecyclerView.setVisibility(View.VISIBLE);
                binding.noDeviceLayout.setVisibility(View.GONE);

                setAdapter();
                setDeviceCount();
                // Posting defers the guide until after the RecyclerView has laid out the new
                // cards, so showGuide can find the view at curDevicePosition.
                binding.phoneRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isBuy) {
                            showGuide();
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the carousel's space in the layout while the
                // empty state is shown.
                binding.phoneRecyclerView.setVisibility(View.INVISIBLE);
                binding.rlRecyclerView.setVisibility(View.INVISIBLE);
                binding.noDeviceLayout.setVisibility(View.VISIBLE);
                binding.deviceCountTxt.setText(String.format(getString(R.string.home_device_count), 0));
            }

        } else if ("unread".equals(bean.getCmd())) {
            ServersMessage serversMessage = JSON.parseObject(bean.getData(), ServersMessage.class);
            // For example, 0 hides the badge, 150 shows "99+" and 7 shows "7".
            if (serversMessage.getUnread() == 0) {
                binding.tvServerMessage.setVisibility(View.INVISIBLE);
            } else if (serversMessage.getUnread() > 99) {
                binding.tvServerMessage.setText("99+");
                binding.tvServerMessage.setVisibility(View.VISIBLE);
            } else {
                binding.tvServerMessage.setText(serversMessage.getUnread() + "");
                binding.tvServerMessage.setVisibility(View.VISIBLE);
            }
        } else if ("userDeviceDetail".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                // The card with the same phone_id is replaced in place and redrawn, and the
                // carousel re-snaps. A reply for a phone not in the list changes nothing.
                DeviceListResBean deviceListResBean = JSON.parseObject(bean.getData(), DeviceListResBean.class);
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getPhone_id().equals(deviceListResBean.getPhone_id())) {
                        deviceList.set(i, deviceListResBean);
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                            mBannerScaleHelper.setCurrentItem(mBannerScaleHelper.getCurrentItem());
                        }
                        break;
                    }
                }
            } else {
                showToast(bean.getMsg() + "");
            }
        } else if ("modifyRemark".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                getDeviceList();
            } else {
                showToast(bean.getMsg() + "");
            }
        } else if ("restartCloudPhone".equals(bean.getCmd()) || "CPHRestart".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                // Status 4 is the restarting value that deviceAvailable refuses, so the card is
                // blocked for further actions until a later detail reply overwrites it.
                resetRefresh(4);
            } else {
                showToast(bean.getMsg() + "");
            }
        } else if ("resetCloudPhone".equals(bean.getCmd()) || "CPHReset".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                // Status 3 marks the card as resetting, which deviceAvailable also refuses, until
                // fresh detail data arrives.
                resetRefresh(3);
            } else {
                showToast(bean.getMsg() + "");
            }
        }else if("initApp".equals(bean.getCmd())){

        }else if("viewAdReward".equals(bean.getCmd())){
            if (bean.getCode() == 200){
                // On success the reward tip comes from the reply data, and the list and research
                // data are reloaded. Code 30006 shows a failure dialog, and any other code toasts
                // the server message.
                ViewAdRewardBean viewAdRewardBean = JSONObject.parseObject(bean.getData(), ViewAdRewardBean.class);
                UMengUtils.umOnEvent(mContext, "Ad_AddDevice_Successful");
                getDeviceList();
                getActivityData();
                new AdvertisementDialog(getActivity(), new AdvertisementDialog.CallBack() {
                    @Override
                    public void onReload() {

                    }
                }, 0, getString(R.string.login_advertisement_reward), viewAdRewardBean.getTip(), getString(R.string.login_advertisement_accept)).show();

            }else if(bean.getCode()==30006){
                // A failure dialog with an empty title. Its callback does nothing.
                new AdvertisementDialog(getActivity(), new AdvertisementDialog.CallBack() {
                    @Override
                    public void onReload() {

                    }
                }, 0, "", getString(R.string.login_advertisement_phonefail), getString(R.string.login_advertisement_roger)).show();
            }else {
                showToast(bean.getMsg());
            }
        }else if ("clickAdReward".equals(bean.getCmd())) {
            // Handled like the view reward, but without the analytics event. Code 30201 shows the
            // limit dialog, and other failure codes show nothing.
            if (bean.getCode() == 200) {
                //领取奖励成功
                ViewAdRewardBean viewAdRewardBean = JSONObject.parseObject(bean.getData(), ViewAdRewardBean.class);
                getDeviceList();
                getActivityData();
                new AdvertisementDialog(getActivity(), new AdvertisementDialog.CallBack() {
                    @Override
                    public void onReload() {

                    }
                }, 0, getString(R.string.login_advertisement_reward), viewAdRewardBean.getTip(), getString(R.string.login_advertisement_accept)).show();
            }else if (bean.getCode() == 30201){
                //任务达上限
                new AdvertisementDialog(getActivity(), new AdvertisementDialog.CallBack() {
                    @Override
                    public void onReload() {

                    }
                }, 0, "", getString(R.string.login_advertisement_toplimit), getString(R.string.login_advertisement_roger)).show();
            }

        }else if ("notification".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                // Push notifications carry a "type" field in their data, and that field picks the
                // sub-branch.
                JSONObject object = JSONObject.parseObject(bean.getData());
                String type = object.getString("type");
                if ("reset".equals(type) || "restart".equals(type) || "restore".equals(type)) {
                    // Restart, reset and restore pushes name a phone. The first matching card gets
                    // a detail request so its status leaves the value that resetRefresh wrote.
                    ResetResBean resetResBean = JSONObject.parseObject(bean.getData(), ResetResBean.class);
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (resetResBean.getPhone_id().equals(deviceList.get(i).getPhone_id())) {
                            NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(i).getPhone_id(), deviceList.get(i).getUser_device_id()));
                            break;
                        }
                    }
                } else if ("pushFile".equals(type)) {//上传文件
                    // Finds the stored upload entry whose object name equals the reported file
                    // path, and records the result with its message translated through the upload
                    // result map. The history is saved back even when no entry matched, then the
                    // result is broadcast to other listeners.
                    UploadFileResponseBean uploadFileResponseBean = JSONObject.parseObject(bean.getData(), UploadFileResponseBean.class);
                    String filepath = uploadFileResponseBean.getData().getFilepath();
                    List<UploadResultBean> phoneUploadInfoList = AppConfig.getUploadHistory(uploadFileResponseBean.getPhone_id());
                    if (phoneUploadInfoList == null) {
                        phoneUploadInfoList = new ArrayList<>();
                    }
                    for (UploadResultBean uploadResult : phoneUploadInfoList) {
                        if (filepath.equals(uploadResult.getObjectName())) {
                            uploadResult.setResult(uploadFileResponseBean.getResult());
                            uploadResult.setResultMag(HashMapUtils.getUploadingResult(mContext).get(uploadFileResponseBean.getResult_msg()));
                            break;
                        }
                    }
                    AppConfig.saveUploadHistory(mContext, uploadFileResponseBean.getPhone_id(), phoneUploadInfoList);
                    EventBusUtils.sendUploadFileEvent(uploadFileResponseBean);
                } else if ("device_expire_before".equals(type) || "device_expire".equals(type) || "device_delete_before".equals(type)) {
                    // Expiry warnings, expiry and pre-delete warnings all refresh the matching
                    // card and are forwarded to the host activity.
                    expireNotification(bean);
                } else if ("device_delete".equals(type)) {
                    //刷新设备列表和活动
                    getDeviceList();
                    getActivityData();

                } else if ("payResult".equals(type)) {
                    PayResultResBean payResultResBean = JSONObject.parseObject(bean.getData(), PayResultResBean.class);
                    // pay_status 2 counts as paid. isBuy is set before the list reload, so that
                    // reload's reply opens the guide.
                    if (payResultResBean.getPay_status() == 2) {
                        Log.logd("支付成功的通知， 刷新设备列表");
                        isBuy = true;
                        getDeviceList();
                        getActivityData();
                        showToast(getString(R.string.pay_success));
                    } else {
                        isBuy = false;
                        Log.logd("支付失败的通知");
                    }
                } else if ("addCph".equals(type)) {
                    if (bean.getCode() == 200) {
                        // Clearing isBuy before the reload stops the guide from opening for a
                        // device added this way.
                        isBuy = false;
                        getDeviceList();
                        getActivityData();
                    }
                } else if ("researchResult".equals(type)) {
                    if (bean.getCode() == 200) {
                        // The server message is shown with "logout" as the dialog flag. is_manual
                        // "1" additionally reloads the list and research data with the guide
                        // suppressed.
                        showDialog("", getString(R.string.dialog_ok), "", object.getString("message"), "logout");
                        if (object.getString("is_manual").equals("1")) {
                            setRefreshActivity();
                        }

                    }
                } else if ("shareCPH".equals(type) || "cancelShareCPH".equals(type) || "expireShareCPH".equals(type) || "migrate".equals(type)) {//被共享的设备列表
                    // Sharing changes and migrations alter which devices belong to the user, so
                    // the whole list is reloaded.
                    getDeviceList();
                }
            } else {
                showToast(bean.getMsg());
            }
        } else if ("research".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                // The icon is shown and loaded before any other checks, so it appears even when
                // the dialog is skipped.
                homeActivityBean = JSON.parseObject(bean.getData(), HomeActivityBean.class);
                loadImage(homeActivityBean.getIcon());
                // With a reward waiting, no dialog is shown. Tapping the icon claims the reward
                // instead.
                if (homeActivityBean.getRewardStatus() == 1) {
                    return;
                }
                // showStatus 1 shows the dialog on every reply. Otherwise it shows only when the
                // saved research id differs from this one, then saves it. For example, with
                // nothing saved, id 12 shows and saves "12"; another 12 shows nothing; 13 shows
                // again.
                if (homeActivityBean.getShowStatus() == 1) {//每次显示
                    onActivityDialog(homeActivityBean.getDialog());
                } else {//显示一次
                    if (AppConfig.getResearchId().equals("")) {
                        onActivityDialog(homeActivityBean.getDialog());
                        AppConfig.saveResearchId(homeActivityBean.getResearchId() + "");
                    } else {
                        if (!(AppConfig.getResearchId().equals(homeActivityBean.getResearchId() + ""))) {
                            onActivityDialog(homeActivityBean.getDialog());
                            AppConfig.saveResearchId(homeActivityBean.getResearchId() + "");
                        }
                    }
                }
            } else {
                // A failed research reply hides the activity icon and closes any open survey
                // dialog.
                binding.ivActivity.setVisibility(View.GONE);
                if (closeSurveyDialog != null) {
                    closeSurveyDialog.dismiss();
                }
            }
        } else if ("restoreData".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                showToast(getString(R.string.home_recovering));
                // The reply does not say which device was restored, so the card saved when the
                // request was sent is refreshed.
                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(resetPos).getPhone_id(), deviceList.get(resetPos).getUser_device_id()));
            } else {
                showToast(bean.getMsg());
            }
        } else if ("cancelShareCPH".equals(bean.getCmd())) {//取消共享设备
            if (bean.getCode() == 200) {
                showToast(getString(R.string.share_device_cancel_success));
                // As with data restore, the cancel reply carries no phone id, so the card saved in
                // resetPos is the one refreshed.
                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(resetPos).getPhone_id(), deviceList.get(resetPos).getUser_device_id()));
            } else {
                showToast(bean.getMsg());
            }
        } else if ("notice".equals(bean.getCmd())) {//公告
            if (bean.getCode() == 200) {
                NoticeResBean noticeResBean = JSON.parseObject(bean.getData(), NoticeResBean.class);
                // An empty notice shows nothing. Otherwise the content is parsed as HTML into the
                // dialog message.
                if (!noticeResBean.getContent().isEmpty()) {
                    Spanned message;
                    // From API 24 the two-argument fromHtml with legacy mode is used, and older
                    // releases fall back to the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        message = Html.fromHtml(noticeResBean.getContent() + "", Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        message = Html.fromHtml(noticeResBean.getContent() + "");
                    }
                    // The left button text is empty and only the OK button carries text. Neither
                    // callback does any work, so the dialog is informational.
                    DialogUtil.getInstance().builder(getContext())
                            .setBtnText("", getString(R.string.dialog_ok))
                            .setCanceledOnTouchOutside(false)
                            .setTitle(getString(R.string.announcement))
                            .setMessageBuilder(message)
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void leftButtonClick(String flag) {

                                }

                                @Override
                                public void rightButtonClick(String flag, String message) {

                                }
                            }).show();
                }
            }
        } else if ("replaceDevice".equals(bean.getCmd())) {//更换设备
            if (bean.getCode() == 200) {
                // A successful device change reloads the full list, because the replacement can
                // change the card's identifiers.
                getDeviceList();
            } else {
                showToast(bean.getMsg());
            }
        }
    }

    private void loadImage(String url) {
        // The view is made visible before the load starts, so any earlier image stays on screen
        // until the new bitmap is ready. A failed load leaves it visible.
        binding.ivActivity.setVisibility(View.VISIBLE);
        GlideManager.getInstance().loadBitmapSyncCache(mContext, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.ivActivity.setImageBitmap(resource);
                binding.ivActivity.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

    }

    private void onActivityDialog(String dialog) {
        // Builds the survey dialog and keeps it in closeSurveyDialog. Its reload callback opens
        // the survey page from the current homeActivityBean and dismisses the dialog.
        closeSurveyDialog = new CloseSurveyDialog(getContext(), dialog, new CloseSurveyDialog.CallBack() {
            @Override
            public void onReload() {
                UMengUtils.umOnEvent(mContext, "quiz_click");
                HomeActivityWebViewActivity.jump(getActivity(), homeActivityBean.getJumpUrl(), homeActivityBean.getResearchId() + "", HomeFragment.this);
                Log.logd("onReload homeActivityBean.getJumpUrl()  "+  homeActivityBean.getJumpUrl());
                closeSurveyDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void expireNotification(BaseResponseBean bean) {
        // Refreshes the first card matching the pushed phone id, then passes the whole push to the
        // host activity with an empty string and false. The cast requires the host to be
        // HomeActivity.
        PushDeviceStatusBean pushDeviceStatusBean = JSONObject.parseObject(bean.getData(), PushDeviceStatusBean.class);
        for (int i = 0; i < deviceList.size(); i++) {
            if (pushDeviceStatusBean.getPhone_id().equals(deviceList.get(i).getPhone_id())) {
                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(i).getPhone_id(), deviceList.get(i).getUser_device_id()));
                break;
            }
        }
        ((HomeActivity) getActivity()).expireNotification(bean, "", false);

    }

    /**
     * 手动完成调研时的刷新
     */
    public void setRefreshActivity() {
        // Clearing isBuy before reloading keeps the following list reply from opening the guide.
        isBuy = false;
        getDeviceList();
        getActivityData();
    }

    private void resetRefresh(int i) {
        // The status is written straight into the cached card at resetPos without waiting for the
        // server's detail. For example, resetRefresh(4) makes deviceAvailable refuse that card
        // with the restarting toast.
        deviceList.get(resetPos).getCph_detail().setStatus(i);
        if (adapter != null) {
            adapter.notifyItemChanged(resetPos);
            mBannerScaleHelper.setCurrentItem(mBannerScaleHelper.getCurrentItem());
        }
    }

    /**
     * 将秒数格式化为 分:秒
     *
     * @param time
     * @return
     */
    public static String transfom(long time) {
        // Hours are dropped by taking the remainder modulo 3600. For example, 3725 seconds gives
        // 3725 % 3600 = 125, and 125 / 60 = 2 minutes with 3725 % 60 = 5 seconds, which is
        // "02:05".
        long minute = time % 3600 / 60;
        long second = time % 60;

        String minuteStr = "";
        String secondStr = "";
        // Values below 10 get a leading zero so that both fields are always two digits for
        // in-range input.
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }

        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        return minuteStr + ":" + secondStr;
    }

    private void getLanguage() {
        // The free-ad button is shown with a drawable chosen by locale tag: zh_Hans and zh_Hant
        // get their own images, and every other tag gets the English one.
        binding.ivAdvertisementbut.setVisibility(View.VISIBLE);
        if (LanguageUtil.getLocalLanguage(getActivity()).equals("zh_Hans")) {
            //简体
            binding.ivAdvertisementbut.setImageResource(R.drawable.ad_free_cn);
        } else if (LanguageUtil.getLocalLanguage(getActivity()).equals("zh_Hant")) {
            //繁体
            binding.ivAdvertisementbut.setImageResource(R.drawable.ad_free_fan);
        } else {
            //英文
            binding.ivAdvertisementbut.setImageResource(R.drawable.ad_free_en);
        }

    }
}
