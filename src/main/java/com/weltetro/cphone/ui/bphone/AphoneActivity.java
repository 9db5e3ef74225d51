/*
 * Shows one remote cloud phone inside a streaming view and relays the user's touches, keys and
 * settings to it. The screen is opened with a device list and a position. It sends a detail
 * request over the socket client, and dealData receives the reply and starts the stream with the
 * returned connect info. Engine callbacks post numbered messages to the handler, which switches
 * the loading dialog and the placeholder screenshot on the UI thread. A side drawer, rebuilt on
 * each orientation change, holds the navigation keys, resolution, clarity, virtual-button and
 * device-switch controls. Network latency samples color the drag handle and are sent as batched
 * log records.
 */
package com.weltetro.cphone.ui.bphone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.wuying.aspsdk.aspengine.IASPEngineListener;
import com.aliyun.wuying.aspsdk.aspengine.IStatisticsListener;
import com.aliyun.wuying.aspsdk.aspengine.ui.StreamView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.statusbar.StatusBarUtil;
import com.common.utils.DensityUtils;
import com.common.utils.Log;
import com.common.utils.MySharedPreferences;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.InterstitialAdHelper;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityAphoneBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.adbShell.PushNavBean;
import com.weltetro.cphone.modle.countrycode.SetLanguageBean;
import com.weltetro.cphone.modle.devicelist.DeviceInfoReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.devicelist.DeviceShellBean;
import com.weltetro.cphone.modle.devicelist.RootReqBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.rtsa.PrimordialMainActivity;
import com.weltetro.cphone.rtsa.bean.RecordLogBean;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.ui.cphone.SelectClarityDialog;
import com.weltetro.cphone.ui.cphone.SelectResolutionDialog;
import com.weltetro.cphone.ui.cphone.UploadActivity;
import com.weltetro.cphone.utils.CommonHandler;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阿里云手机
 */
@SuppressLint("NonConstantResourceId")
public class AphoneActivity extends BaseUIActivity<ActivityAphoneBinding> implements CommonHandler.MessageHandler {

    /**
     * The three clarity arrays are parallel and indexed by the selected clarity position: 0 is
     * 1080p, 1 is 720p, 2 is 480p, 3 is 360p and 4 is auto. This one holds the drawer icons.
     */
    private final Integer[] clarityImgArr = {R.drawable.phone_icon_1080p, R.drawable.phone_icon_720, R.drawable.phone_icon_480, R.drawable.phone_icon_360, R.drawable.phone_icon_auto};
    /**
     * The short labels shown under the drawer icon, in the same order as clarityImgArr.
     */
    private final Integer[] clarityShowTxtArr = {R.string.quality_1080p, R.string.quality_720p, R.string.quality_480p, R.string.quality_360p, R.string.quality_auto};
    /**
     * The longer labels that the clarity dialog lists, in the same order.
     */
    private final Integer[] clarityTxtArr = {R.string.quality_text_1080p, R.string.quality_text_720p, R.string.quality_text_480p, R.string.quality_text_360p, R.string.quality_text_auto};
    /**
     * Created near the end of onCreate. It delivers messages 2 to 6 to handleMessage on the UI
     * thread.
     */
    private CommonHandler mHandler;
    /**
     * Holds the whole list passed in the intent. The entry at devicePosition is replaced when a
     * fresh detail reply arrives.
     */
    private List<DeviceListResBean> deviceList;
    /**
     * Index into deviceList of the phone currently shown. Switching devices from the drawer
     * changes it.
     */
    private int devicePosition;

    /**
     * Dialog rows for resolution. Row i maps to resolutionTxtValArr[i]: 0 to value 1, 1 to value
     * 2, 2 (auto) to value 0.
     */
    private String[] resolutionTxtArr;
    private Integer[] resolutionTxtValArr;
    /**
     * Maps a resolution value to {width, height} for the video profile. Value 0 uses the device's
     * real screen size captured in onCreate.
     */
    private HashMap<Integer, Integer[]> resolutionValMap;
    /**
     * The stored resolution value (1, 2 or 0). It is used as a key into resolutionValMap, so it
     * must be one of those three.
     */
    private int selectedResolution = AppConfig.getResolution();
    /**
     * The stored clarity index, 0 to 4, into the clarity arrays.
     */
    private int selectedPosition = AppConfig.getBDPhoneHD();
    /**
     * These views belong to whichever drawer layout, portrait or landscape, initNavigation last
     * bound. They are reassigned on every call.
     */
    private LinearLayoutCompat resolutionLayout;
    private LinearLayoutCompat copyLayout;
    private LinearLayoutCompat pasteLayout;
    private LinearLayoutCompat clarityLayout;
    private LinearLayoutCompat virtualButtonsLayout;
    private LinearLayoutCompat arrangeIconLayout;
    private LinearLayoutCompat returnLayout;
    private LinearLayoutCompat homeLayout;
    private LinearLayoutCompat toggleLayout;
    private ImageView clarityImg;
    private TextView clarityTxt;
    private ImageView virtualButtonsImg;
    private TextView virtualButtonsTxt;

    /**
     * Both drawer layouts are inflated once in onCreate and swapped into navView by orientation,
     * so their view state survives rotation.
     */
    private View bavigationBindingPort;
    private View bavigationBindingLand;
    private RecyclerView deviceRecyclerView;

    /**
     * Portrait-oriented size. initWidhtHeight swaps axes in landscape, so screenHeight is always
     * the longer side.
     */
    private int screenWidth;
    private int screenHeight;
    private AppCompatTextView tvQuitBtn;

    /**
     * True while the on-screen back, home and menu bar is shown. It also decides whether the video
     * profile height leaves room for that bar.
     */
    private boolean mVirtualButtons = true;
    /**
     * Last shell command sent by runShellMethod. The sendAdb reply checks it to flip
     * mVirtualButtons.
     */
    private String mCommand = "";

    /**
     * Inflates the layout straight into the base class root view, attached, so the base class owns
     * the parent.
     */
    @Override
    protected ActivityAphoneBinding getBinding() {
        return ActivityAphoneBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    /**
     * Badge icons indexed by setDeviceItem from the device's flag color.
     */
    private final int[] iconArr = {R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};
    /**
     * Last latency color band: 0 green, 1 yellow, 2 red. It starts outside those values so the
     * first reading always sets an image.
     */
    private int delayBand = Integer.MAX_VALUE;
    private boolean isRoot = false;
    /**
     * Read by the overlay button to choose between open and close. configurationChanged resets it
     * to false.
     */
    private boolean isOpen = false;
    /**
     * While true, the detail request uses action type 1; after the first connection success it
     * uses 2. Switching to another device of the same kind sets it back to true.
     */
    private boolean isFirst = true;

    /**
     * The order here matters. Intent extras and screen size must be read before resolutionValMap
     * is built. initView binds the drawer views that setDefVirtualButtonVisiblity later writes to,
     * and that method needs both the map and the stream view set up by initAliPhone. The
     * interstitial ad shows only for device type 2, at most once every 120000 ms (2*60*1000). For
     * example, a join 100 seconds after the last recorded one shows no ad and keeps the older
     * timestamp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hides the system navigation bar before the base class builds the window.
        StatusBarUtil.hideBottomUIMenu(this);
        super.onCreate(savedInstanceState);
        initWidhtHeight();
        deviceList = (List<DeviceListResBean>) getIntent().getExtras().getSerializable("deviceList");
        devicePosition = getIntent().getExtras().getInt("position");
        // Built after super.onCreate because getString needs the activity's resources.
        resolutionTxtArr = new String[]{"1080*1920", "720*1280", getString(R.string.quality_text_auto)};
        resolutionTxtValArr = new Integer[]{1, 2, 0};
        resolutionValMap = new HashMap<>();
        resolutionValMap.put(1, new Integer[]{1080, 1920});
        resolutionValMap.put(2, new Integer[]{720, 1280});
        resolutionValMap.put(0, new Integer[]{screenWidth, screenHeight});
        bavigationBindingPort = LayoutInflater.from(this).inflate(R.layout.aphone_bavigationview_port, null);
        bavigationBindingLand = LayoutInflater.from(this).inflate(R.layout.aphone_bavigationview_land, null);
        initAliPhone();
        setLanguage();
        defaultBgImg();
        showNormalPage();
        initView();
        setDefVirtualButtonVisiblity();
        mHandler = new CommonHandler(this);
        long currentTime = System.currentTimeMillis();
        // 插屏广告
        if (deviceList.get(devicePosition).getDevice_type() == 2) {
            if (currentTime - InterstitialAdHelper.getInstance().getLastJoinCPhoneTime() > 2 * 60 * 1000) {
                InterstitialAdHelper.getInstance().setLastJoinCPhoneTime(currentTime);
                InterstitialAdHelper.getInstance().showAd(this);
            }
        }
    }

    /**
     * Sends the app's full language tag to the phone only when none is stored for this phone id.
     * It then stores the tag, so later visits to the same phone skip the message.
     */
    private void setLanguage() {
        String phoneId = deviceList.get(devicePosition).getPhone_id();
        String appLanguage = AppConfig.getAppLanguage(phoneId);
        if (TextUtils.isEmpty(appLanguage)) {
            String lang = LanguageUtil.getFullLanguage(mContext);
            SetLanguageBean setLanguageBean = new SetLanguageBean();
            setLanguageBean.setLanguage(lang);
            setLanguageBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
            NettyTcpClient.getInstance().sendMsg("CPHLanguage", setLanguageBean);
            AppConfig.setAppLanguage(phoneId, lang);
        }
    }

    /**
     * Uses the real display size, including system bars. In landscape the axes are swapped so the
     * values stay portrait-oriented. For example, a real size of 2400x1080 in landscape gives
     * width 1080 and height 2400.
     */
    private void initWidhtHeight() {
        WindowManager windowManager = this.getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = point.y;//手机宽度高度相反
            screenHeight = point.x;
        } else {
            screenWidth = point.x;
            screenHeight = point.y;
        }
    }

    /**
     * Loads the device's last screenshot URL as a placeholder behind the stream. Only a successful
     * load changes the view; start and failure just defer to the base target.
     */
    private void defaultBgImg() {
        GlideManager.getInstance().loadBitmapSync(mContext, deviceList.get(devicePosition).getCph_detail().getScreen_url(), new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                binding.devicePicImg.setVisibility(View.VISIBLE);
                binding.devicePicImg.setImageBitmap(resource);
            }
        });
    }

    /**
     * Requests the device detail on every resume, so returning from renewal or upload refreshes
     * the status and can restart the stream.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestDeviceDetail();
    }

    /**
     * Action type is 1 before the first successful connection and 2 afterwards. The reply arrives
     * in dealData under the same command name.
     */
    private void requestDeviceDetail() {

        int actionType = 2;
        if (isFirst) {
            actionType = 1;
        }

        NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(devicePosition).getPhone_id(), deviceList.get(devicePosition).getUser_device_id(), actionType));
    }

    /**
     * For example, 150 gives green and "150ms", 350 gives yellow, and 1200 gives red with the text
     * shown as "999ms".
     */
    private void timeDelayed(long delayed) {
        // delayBand records the current color band so the image is only reloaded when the band
        // changes. Readings of exactly 200 or 500 match none of the three bands and leave the
        // color as it was. The text is clamped to 0..999ms.
        if (delayed < 200 && delayBand != 0) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_green);
            delayBand = 0;
        } else if (delayed > 200 && delayed < 500 && delayBand != 1) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_yellow);
            delayBand = 1;
        } else if (delayed > 500 && delayBand != 2) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_red);
            delayBand = 2;
        }
        if (delayed < 0) {
            binding.tvDelay.setText("0ms");
        } else if (delayed > 999) {
            binding.tvDelay.setText("999ms");
        } else {
            binding.tvDelay.setText(delayed + "ms");
        }
    }

    /**
     * Used when matching push notifications to the phone on screen.
     */
    public String getCurPhoneId() {
        return deviceList.get(devicePosition).getPhone_id();
    }

    /**
     * Saves the choice in the user preferences under "VirtualButtonVisiblity" before applying it,
     * so setDefVirtualButtonVisiblity restores it next time.
     */
    private void setVirtualButtonVisiblity(int visiblity) {
        MySharedPreferences.getUserInfo(this).edit().putInt("VirtualButtonVisiblity", visiblity).apply();
        virtualButtonVisiblity(visiblity);
    }

    /**
     * Reapplies the saved visibility, which is visible when nothing is saved. It is used at start,
     * in portrait and after a resolution change.
     */
    private void setDefVirtualButtonVisiblity() {
        virtualButtonVisiblity(MySharedPreferences.getUserInfo(this).getInt("VirtualButtonVisiblity", View.VISIBLE));
    }

    /**
     * Shows or hides the button bar and sends a new 30 fps video profile sized to the space left.
     * With value 2 (720x1280) and the bar shown, the height is 1280 minus 50dp in pixels; if 50dp
     * is 150px, that is 720x1130. The video layout's bottom margin gets the same 50dp, so the
     * stream sits above the bar. Passing GONE or INVISIBLE both count as hidden here.
     */
    private void virtualButtonVisiblity(int visiblity) {
        int mBottomMargin = 0;
        this.mVirtualButtons = visiblity == View.VISIBLE;
        setVirtualButtons();
        binding.virtualButtonLayout.setVisibility(visiblity);
        Integer[] videoSize = resolutionValMap.get(selectedResolution);
        int mHeight;
        if (mVirtualButtons) {
            mHeight = videoSize[1] - DensityUtils.Dp2px(this, 50);
        } else {
            mHeight = videoSize[1];
        }
        binding.streamView.getASPEngineDelegate().setVideoProfile(videoSize[0], mHeight, 30, null);

        Log.loge(mVirtualButtons + "-" + mHeight);
        RelativeLayout.LayoutParams rLParams = (RelativeLayout.LayoutParams) binding.videoLayout
                .getLayoutParams();
        if (mVirtualButtons) {
            mBottomMargin = DensityUtils.Dp2px(this, 50);
        }
        rLParams.bottomMargin = mBottomMargin;
        binding.videoLayout.setLayoutParams(rLParams);
    }

    /**
     * configurationChanged posts its work 300 ms later. initNavigation runs immediately, so the
     * drawer fields exist before setVirtualButtons reads virtualButtonsImg.
     */
    private void initView() {
        configurationChanged(getResources().getConfiguration().orientation);
        initNavigation();
        setRootStatus();
        // The button bar height is fixed at 50dp, the same amount virtualButtonVisiblity takes off
        // the video height and margin.
        RelativeLayout.LayoutParams rLParams = (RelativeLayout.LayoutParams) binding
                .virtualButtonLayout.getLayoutParams();
        rLParams.height = DensityUtils.Dp2px(this, 50);
        binding.virtualButtonLayout.setLayoutParams(rLParams);

        binding.backImg.setOnClickListener(this);
        binding.homeImg.setOnClickListener(this);
        binding.menuImg.setOnClickListener(this);
        binding.rlMove.setOnClickListener(this);
        setVirtualButtons();
        binding.streamView.registerConfigurationChangeListener(new StreamView.IViewConfigurationChangeListener() {
            @Override
            public void onViewConfigurationChanged(Configuration newConfig) {
                Log.loge("onViewConfigurationChanged=" + newConfig.orientation);
            }
        });
    }

    /**
     * Rebinds every drawer field to the layout for the current orientation and reattaches click
     * listeners, then puts that layout into navView. Icon arranging stays invisible below API 24.
     * The portrait layout has a single current-device item; the landscape one has a recycler list.
     * Each part is null-checked because only one of them is present.
     */
    private void initNavigation() {
        View view;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = bavigationBindingPort;
        } else {
            view = bavigationBindingLand;
        }
        arrangeIconLayout = view.findViewById(R.id.arrange_icon_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arrangeIconLayout.setVisibility(View.VISIBLE);
        } else {
            arrangeIconLayout.setVisibility(View.INVISIBLE);
        }
        resolutionLayout = view.findViewById(R.id.resolution_layout);
        resolutionLayout.setOnClickListener(this);
        copyLayout = view.findViewById(R.id.copy_layout);
        copyLayout.setOnClickListener(this);
        pasteLayout = view.findViewById(R.id.paste_layout);
        pasteLayout.setOnClickListener(this);
        clarityLayout = view.findViewById(R.id.clarity_layout);
        clarityLayout.setOnClickListener(this);
        virtualButtonsLayout = view.findViewById(R.id.virtual_buttons_layout);
        virtualButtonsLayout.setOnClickListener(this);
        arrangeIconLayout.setOnClickListener(this);
        tvQuitBtn = view.findViewById(R.id.tv_quit_btn);
        tvQuitBtn.setOnClickListener(this);
        returnLayout = view.findViewById(R.id.return_layout);
        returnLayout.setOnClickListener(this);
        homeLayout = view.findViewById(R.id.home_layout);
        homeLayout.setOnClickListener(this);
        toggleLayout = view.findViewById(R.id.toggle_layout);
        toggleLayout.setOnClickListener(this);
        clarityImg = view.findViewById(R.id.clarity_img);
        virtualButtonsImg = view.findViewById(R.id.virtual_buttons_img);
        clarityTxt = view.findViewById(R.id.clarity_txt);
        virtualButtonsTxt = view.findViewById(R.id.virtual_buttons_txt);
        RelativeLayout rootLayout = view.findViewById(R.id.item_root_layout);
        if (rootLayout != null) {
            setDeviceItem(new ViewHolder(this, rootLayout), deviceList.get(devicePosition), true);
        }
        deviceRecyclerView = view.findViewById(R.id.device_recycler_view);
        if (deviceRecyclerView != null) {
            deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            deviceRecyclerView.setAdapter(new CommonAdapter<DeviceListResBean>(mActivity, R.layout.item_recycler_cphone_device, deviceList) {
                @Override
                protected void convert(ViewHolder holder, DeviceListResBean device, int position) {
                    // Highlights the row whose adapter position equals devicePosition.
                    setDeviceItem(holder, device, holder.getAdapterPosition() == devicePosition);
                    holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UMengUtils.umOnEvent(AphoneActivity.this.mContext, "cloudphone_overlay_devicelist_click");
                            // Tapping the current device only closes the drawer. A device with
                            // status 3 shows a toast and stays put. Otherwise cph_type picks the
                            // target: 1 and 2 open another activity with the same list and finish
                            // this one. Type 3 stays here, disposes the stream, reloads the
                            // placeholder and requests the new device's detail as a first
                            // connection.
                            if (devicePosition != position) {
                                if (device.getStatus() == 3) {
                                    showToast(getString(R.string.device_due));
                                } else {
                                    closeDrawer();
                                    devicePosition = position;
                                    if (deviceList.get(position).getCph_detail().getCph_type() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("deviceList", (Serializable) deviceList);
                                        bundle.putInt("position", devicePosition);
                                        bundle.putString("extra_room_id", deviceList.get(position).getPhone_id());
                                        bundle.putString("screenurl", deviceList.get(position).getCph_detail().getScreen_url());
                                        PageController.getInstance().startActivity(AphoneActivity.this.mContext, PrimordialMainActivity.class, bundle);
                                        finish();
                                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("deviceList", (Serializable) deviceList);
                                        bundle.putInt("position", devicePosition);
                                        bundle.putString("extra_room_id", deviceList.get(position).getPhone_id());
                                        bundle.putString("screenurl", deviceList.get(position).getCph_detail().getScreen_url());
                                        PageController.getInstance().startActivity(AphoneActivity.this.mContext, BphoneActivity.class, bundle);
                                        finish();
                                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 3) {
                                        isFirst = true;
                                        releaseDevice();
                                        defaultBgImg();
                                        requestDeviceDetail();
                                        notifyDataSetChanged();
                                    }
                                }
                            } else {
                                closeDrawer();
                            }
                        }
                    });
                }
            });
        }
        binding.navView.removeAllViews();
        binding.navView.addView(view);
        setRootStatus();
    }

    /**
     * Fills one device row: name, remark, a badge chosen by flag color, selected or plain colors,
     * and a pay-type icon for device types 2 and 3. A flag that matches no case leaves the badge
     * image as it was.
     */
    private void setDeviceItem(ViewHolder holder, DeviceListResBean device, boolean isSelect) {
        holder.setText(R.id.device_name_txt, device.getCph_name() + "");
        holder.setText(R.id.device_note_txt, mContext.getString(R.string.device_remark) + device.getRemark());
        LinearLayoutCompat itemLayout = holder.getView(R.id.item_layout);
        AppCompatImageView deviceImg = holder.getView(R.id.phone_img);
        switch (device.getFlag()) {
            case "blue"://VIP  蓝色
                deviceImg.setImageResource(iconArr[0]);
                break;
            case "light_blue":
            case "pink"://QVIP
                deviceImg.setImageResource(iconArr[1]);
                break;
            case "green"://VVIP
                deviceImg.setImageResource(iconArr[2]);
                break;
            case "purple"://SVIP
                deviceImg.setImageResource(iconArr[3]);
                break;
            case "yellow"://GVIP
                deviceImg.setImageResource(iconArr[4]);
                break;
            default:
                break;
        }
        if (isSelect) {
            itemLayout.setBackgroundResource(R.drawable.btn_blue_r15);
            holder.setVisible(R.id.tv_flag, true);
            holder.setTextColor(R.id.device_name_txt, getColor(R.color.white));
            holder.setTextColor(R.id.device_note_txt, getColor(R.color.white));
        } else {
            itemLayout.setBackgroundResource(R.drawable.gray_bg_r15);
            holder.setVisible(R.id.tv_flag, false);
            holder.setTextColor(R.id.device_name_txt, getColor(R.color.main_bg_color));
            holder.setTextColor(R.id.device_note_txt, getColor(R.color.main_bg_color));
        }
        if (device.getDevice_type() == 2) {
            holder.setVisible(R.id.pay_type_img, true);
            holder.setImageResource(R.id.pay_type_img, R.drawable.ic_points_32);
        } else if (device.getDevice_type() == 3) {
            holder.setVisible(R.id.pay_type_img, true);
            holder.setImageResource(R.id.pay_type_img, R.drawable.ic_shared_equitment);
        } else {
            holder.setVisible(R.id.pay_type_img, false);
        }
    }

    /**
     * The drawer icon and label come from selectedPosition, while index goes to the engine and to
     * storage; both callers pass the same value. The engine call uses 30 as its first argument.
     */
    private void setQuality(int index) {
        clarityImg.setImageResource(clarityImgArr[selectedPosition]);
        clarityTxt.setText(getString(clarityShowTxtArr[selectedPosition]));
        Log.logd("清晰度====" + index);
        binding.streamView.getASPEngineDelegate().setToCustomPicture(30, index);
        AppConfig.setBDPhoneHD(index);
    }


    /**
     * In landscape the toggle is shown disabled with a gray label, since the bar is always hidden
     * there.
     */
    private void setVirtualButtons() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mVirtualButtons) {
                virtualButtonsImg.setImageResource(R.drawable.phone_icon_hidevirtkey);
                virtualButtonsTxt.setText(R.string.hide_virtual);
            } else {
                virtualButtonsImg.setImageResource(R.drawable.phone_icon_displayvirtkey);
                virtualButtonsTxt.setText(R.string.show_virtual);
            }
        } else {
            virtualButtonsImg.setImageResource(R.drawable.phone_icon_hidevirtkey_dis);
            virtualButtonsTxt.setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    /**
     * Checked first so closing an already closed drawer is a no-op.
     */
    private void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Handles clicks for both the on-screen bar and the drawer. Each navigation key sends a DOWN
     * and UP pair to the remote phone. Most actions also close the drawer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrange_icon_layout://整理图标
                // From API 30 the upload screen needs all-files access as well as read and write.
                // Older versions need only read and write. When permission is missing, the request
                // flow opens the same screen once everything is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (android11GetPermission()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                        bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                        PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                    } else {
                        android11requestPermission();
                    }
                } else {
                    if (isGetAlbumPermission()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                        bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                        PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                    } else {
                        requestPermission();
                    }
                }
                break;
            case R.id.return_layout:
            case R.id.back_img:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_return_click");
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                closeDrawer();
                break;
            case R.id.home_img:
            case R.id.home_layout:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_maininterface_click");
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME));
                closeDrawer();
                break;
            case R.id.toggle_layout:
            case R.id.menu_img:
                // Sends Alt and S as held keys. Message 6, 60 ms later, releases S and then Alt,
                // so the remote side sees a chord rather than two taps.
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_toggle_click");
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ALT_LEFT));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_S));
                mHandler.sendEmptyMessageDelayed(6, 60);
                closeDrawer();
                break;
            case R.id.resolution_layout:
                closeDrawer();
                new SelectResolutionDialog(mActivity, resolutionTxtArr, resolutionTxtValArr, selectedResolution, new SelectResolutionDialog.CallBack() {
                    @Override
                    public void onItemSelected(int index) {
                        // index is the dialog row; the stored resolution is the mapped value 1, 2
                        // or 0. Only a real change is saved and reapplied. Reapplying goes through
                        // the visibility methods because they send the video profile; landscape
                        // keeps the buttons off.
                        if (selectedResolution != resolutionTxtValArr[index]) {
                            selectedResolution = resolutionTxtValArr[index];
                            AppConfig.setResolution(selectedResolution);
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                virtualButtonVisiblity(View.GONE);
                            } else {
                                setDefVirtualButtonVisiblity();
                            }
                        }
                    }
                }).show();
                break;
            case R.id.clarity_layout:
                closeDrawer();
                // The dialog also receives the device type, along with the current index.
                new SelectClarityDialog(mActivity, clarityTxtArr, selectedPosition, deviceList.get(devicePosition).getDevice_type(), new SelectClarityDialog.CallBack() {
                    @Override
                    public void onItemSelected(int selectedPosition) {
                        // Stores the chosen index on the activity, records it as a string with a
                        // leading space for analytics, and applies it at once.
                        AphoneActivity.this.selectedPosition = selectedPosition;
                        Map<String, String> map = new HashMap<>();
                        map.put("quality", " " + selectedPosition);
                        UMengUtils.onEvent(mContext, "UM_EVENT_Quality_times", map);
                        setQuality(selectedPosition);
                    }
                }).show();
                break;
            case R.id.virtual_buttons_layout:
                // The toggle has no effect in landscape, where configurationChanged forces the bar
                // off.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }
                if (mVirtualButtons) {
                    setVirtualButtonVisiblity(View.GONE);
                    UMengUtils.umOnEvent(mContext, "UM_EVENT_Hide_times");
                } else {
                    setVirtualButtonVisiblity(View.VISIBLE);
                    UMengUtils.umOnEvent(mContext, "UM_EVENT_Show_times");
                }
                closeDrawer();
                break;
            case R.id.rl_move:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlaybutton_click");
                try {
                    if (isOpen) {
                        binding.drawerLayout.closeDrawer(Gravity.START);
                    } else {
                        binding.drawerLayout.openDrawer(Gravity.START);
                    }
                } catch (Exception e) {
                    // 抽屉操作失败时忽略
                }
                break;
            case R.id.tv_quit_btn://快捷退出
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_quit_click");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * All three must be granted. The third is the all-files permission that only API 30 and later
     * define.
     */
    private boolean android11GetPermission() {
        return PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionX.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private boolean isGetAlbumPermission() {
        return PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Explains with the all-files message when the system allows a reason dialog. On a full grant
     * it opens the upload screen; otherwise it shows the same message as a toast.
     */
    private void android11requestPermission() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.all_file_permission), "OK", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                            bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                            PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                        } else {
                            showToast(getString(R.string.all_file_permission));
                        }
                    }
                });
    }

    /**
     * Read and write only. Unlike the API 30 path, a denial shows nothing.
     */
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "读取应用信息", "OK", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                            bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                            PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                        }
                    }
                });
    }


    /**
     * mCommand must be set before sending, because the sendAdb reply in dealData uses it to decide
     * whether to flip the bar state.
     */
    private void runShellMethod(String shell) {
        closeDrawer();
        mCommand = shell;
        DeviceShellBean deviceShellBean = new DeviceShellBean();
        deviceShellBean.setMessage(shell);
        deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
        NettyTcpClient.getInstance().sendMsg("sendAdb", deviceShellBean);
    }

    /**
     * Sends each socket reply through by its command name. A detail reply either shows a blocking
     * dialog (status 3 or 4, or error type 1 or 2, checked in that order) or stores the fresh
     * detail and starts streaming when connect info is present. Notifications are also filtered by
     * the current phone id where they carry one.
     */
    @Override
    protected void dealData(BaseResponseBean responseBean) {
        if ("userDeviceDetail".equals(responseBean.getCmd())) {
            if (responseBean.getCode() == 200) {
                DeviceListResBean deviceListResBean = com.alibaba.fastjson.JSONObject.parseObject(responseBean.getData(), DeviceListResBean.class);
                if (deviceListResBean.getStatus() == 3) {
                    String content = String.format(getString(R.string.device_expire), deviceListResBean.getCph_name());
                    DialogUtil.getInstance().dismissDialog();
                    String deviceName = deviceListResBean.getCph_name();
                    // Colors the first occurrence of the device name in the formatted message
                    // blue.
                    int index = content.indexOf(deviceName);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                    ssb.setSpan(new ForegroundColorSpan(getColor(R.color.blue)), index, index + deviceName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    showExpireDialog(ssb, deviceListResBean);
                } else if (deviceListResBean.getStatus() == 4) {
                    DialogUtil.getInstance().builder(mActivity)
                            .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok))
                            .setCanceledOnTouchOutside(false)
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.primordial_delete))
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void leftButtonClick(String flag) {
                                    finish();
                                }

                                @Override
                                public void rightButtonClick(String flag, String message) {
                                    finish();
                                }
                            }).show();
                } else if (deviceListResBean.getCph_detail().getError_type() == 1) {
                    DialogUtil.getInstance().builder(mActivity)
                            .setBtnText(getString(R.string.cphone_exit), getString(R.string.cphone_reconnect))
                            .setCanceledOnTouchOutside(false)
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.cphone_reconnect_msg))
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void leftButtonClick(String flag) {
                                    finish();
                                }

                                @Override
                                public void rightButtonClick(String flag, String message) {
                                    // Retrying sends the same detail request again, and its reply
                                    // comes back through dealData.
                                    requestDeviceDetail();
                                }
                            }).show();
                } else if (deviceListResBean.getCph_detail().getError_type() == 2) {
                    DialogUtil.getInstance().builder(mActivity)
                            .setBtnText(getString(R.string.cphone_exit), getString(R.string.dialog_ok))
                            .setCanceledOnTouchOutside(false)
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.cphone_reconnect_msg1))
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void leftButtonClick(String flag) {
                                    finish();
                                }

                                @Override
                                public void rightButtonClick(String flag, String message) {
                                    Bundle bundle = new Bundle();
                                    if (deviceList.size() > 0) {
                                        bundle.putString("phoneid", deviceList.get(devicePosition).getPhone_id());
                                    }
                                    PageController.getInstance().startActivity(mActivity, CustomerActivity.class, bundle);
                                }
                            }).show();
                } else {
                    deviceList.set(devicePosition, deviceListResBean);
                    setRootStatus();
                    // Message 2 shows the loading dialog. It stays up until connection success
                    // posts message 3.
                    if (!deviceListResBean.getCph_detail().getAli_connect_info().isEmpty()) {
                        mHandler.sendEmptyMessage(2);
                        startAliPhone(deviceListResBean.getCph_detail().getAli_app_instance_id(), deviceListResBean.getCph_detail().getAli_connect_info());
                    }
                }
            } else {
                showToast(responseBean.getMsg() + "");
            }
        } else if ("sendAdb".equals(responseBean.getCmd())) {
            if (responseBean.getCode() == 200) {
                // Either nav command flips the local flag on success. The reply does not say which
                // state the remote phone ended in.
                if ("nav_hide".equals(mCommand) || "nav_show".equals(mCommand)) {
                    mVirtualButtons = !mVirtualButtons;
                    setVirtualButtons();
                }
                closeDrawer();
            } else {
                showToast(responseBean.getMsg());
            }
        } else if ("notification".equals(responseBean.getCmd())) {
            if (responseBean.getCode() == 200) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(responseBean.getData());
                String type = jsonObject.getString("type");
                if ("adb_nav_get".equals(type)) {
                    PushNavBean pushNavBean = com.alibaba.fastjson.JSONObject.parseObject(responseBean.getData(), PushNavBean.class);
                    if (pushNavBean.getResult() == 1) {
                        if (deviceList.get(devicePosition).getPhone_id().equals(pushNavBean.getPhone_id())) {
                            // An info of "null" or "null*" means the bar is shown; any other value
                            // means it is hidden.
                            if (("null*".equals(pushNavBean.getData().getInfo()) || "null".equals(pushNavBean.getData().getInfo()))) {
                                mVirtualButtons = true;
                            } else {
                                mVirtualButtons = false;
                            }
                            setVirtualButtons();
                        }
                    }
                } else if ("device_expire_before".equals(type) || "device_expire".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(responseBean, getCurPhoneId());
                } else if ("pushReturnBack".equals(type)) {
                    if (deviceList.get(devicePosition).getPhone_id().equals(jsonObject.getString("phone_id"))) {
                        // An info of 1 for this phone opens the drawer.
                        if (jsonObject.getJSONObject("data").getIntValue("info") == 1) {
                            binding.drawerLayout.openDrawer(Gravity.START);
                        }
                    }
                } else if ("cancelShareCPH".equals(type) || "expireShareCPH".equals(type)) {// 取消分享通知
                    showShareCancelDialog(type);
                }
            } else {
                showToast(responseBean.getMsg());
            }
        } else if ("CPHRoot".equals(responseBean.getCmd())) {
            if (responseBean.getCode() == 200) {
                // Records root status 2 when isRoot is set, otherwise 1.
                deviceList.get(devicePosition).getCph_detail().setRoot_status(isRoot ? 2 : 1);
                setRootStatus();
            } else {
                showToast(responseBean.getMsg());
            }
        }
    }

    /**
     * Both buttons close this screen. The right one also opens renewal for the expired device.
     */
    private void showExpireDialog(SpannableStringBuilder ssb, DeviceListResBean deviceListResBean) {
        DialogUtil.getInstance().builder(mActivity)
                .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.go_to_renewal))
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.tips))
                .setMessageBuilder(ssb)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        finish();
                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceListResBean.getPhone_id());
                        bundle.putInt("user_device_id", deviceListResBean.getUser_device_id());
                        bundle.putInt("category_id", deviceListResBean.getCategory_id());
                        PageController.getInstance().startActivity(mContext, RenewalActivity.class, bundle);
                    }
                }).show();
    }

    /**
     * The dialog can't be dismissed by back or by touching outside. Cancel closes the screen only
     * for device_expire and device_delete_before, so a device_expire_before warning lets the user
     * keep playing.
     */
    private void showDialog(SpannableStringBuilder ssb, String type, PushDeviceStatusBean pushDeviceStatusBean) {
        DialogUtil.getInstance().builder(mActivity)
                .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.go_to_renewal))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(getString(R.string.tips))
                .setMessageBuilder(ssb)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        if (type.equals("device_expire") || type.equals("device_delete_before")) {
                            finish();
                        }
                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", pushDeviceStatusBean.getPhone_id());
                        bundle.putInt("user_device_id", pushDeviceStatusBean.getUser_device_id());
                        bundle.putInt("category_id", pushDeviceStatusBean.getCategory_id());
                        PageController.getInstance().startActivity(mContext, RenewalActivity.class, bundle);
                    }
                }).show();
    }

    /**
     * An unknown type leaves the message empty. The only button is OK, which closes the screen.
     */
    private void showShareCancelDialog(String type) {

        String tips = "";
        if ("cancelShareCPH".equals(type)) {
            tips = getString(R.string.share_device_tips_cancel);
        } else if ("expireShareCPH".equals(type)) {
            tips = getString(R.string.share_device_tips_have_expired);
        }
        DialogUtil.getInstance().builder(mActivity)
                .setBtnText("", getString(R.string.dialog_ok))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(getString(R.string.tips))
                .setMessage(tips)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {

                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        finish();
                    }
                }).show();
    }

    /**
     * Uses the inherited five-argument dialog with the flag "showRootDialog". Its right button
     * ends up in onRightButtonClick.
     */
    private void showRootDialog() {
        showDialog(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok), getString(R.string.root_dialog_title), getString(R.string.root_dialog_msg), "showRootDialog");
    }

    /**
     * The flag is not checked, so the right button of any base-class dialog shown by this screen
     * sends a root request with value 1.
     */
    @Override
    protected void onRightButtonClick(String flag, String message) {
        NettyTcpClient.getInstance().sendMsg("CPHRoot", new RootReqBean(deviceList.get(devicePosition).getPhone_id(), 1));
    }

    /**
     * Back is consumed and forwarded through onBackPressed. Volume keys are forwarded as a DOWN
     * and UP pair and then still passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
                break;
            default://其他操作
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super is never called, so the system back key never closes this screen. Leaving goes through
     * the quit button or a dialog.
     */
    @Override
    public void onBackPressed() {
        binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Releases the streaming engine. It is used both on destroy and before switching to another
     * device in the same screen.
     */
    private void releaseDevice() {
        if (binding.streamView != null) {
            binding.streamView.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        Log.loge("onDestroy");
        releaseDevice();
        super.onDestroy();
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    /**
     * 2 shows loading (connect or reconnect), 3 hides it and applies the stored clarity after
     * connecting, 4 shows and 5 hides the placeholder screenshot, and 6 releases the Alt+S chord.
     * Other values are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2://连接阿里云
                showLoadingDialog();
                break;
            case 3://连接阿里云成功
                dismissLoadingDialog();
                setQuality(selectedPosition);
                break;
            case 4://显示图片
                binding.devicePicImg.setVisibility(View.VISIBLE);
                break;
            case 5://隐藏图片
                binding.devicePicImg.setVisibility(View.GONE);
                break;
            case 6:
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_S));
                binding.streamView.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ALT_LEFT));
                break;
        }
    }


    /**
     * Collects latency samples until 60 are stored, then is emptied when a batch is sent.
     */
    private ArrayList<Integer> rttList = new ArrayList<>();

    /**
     * A zero sample is dropped. The label update runs on the UI thread, because statistics may
     * arrive on another thread. Batching uses streams, so it runs only on API 24 and later. Every
     * 60 samples, the max, min and truncated mean go into the fps_max, fps_min and fps_avg fields,
     * with the connect type. For example, samples averaging 40.5 send 40. Any exception is only
     * printed.
     */
    public void onPlayInfo(long rtt) {
        if (rtt == 0) {
            return;
        }
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timeDelayed(rtt);
                }
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rttList.add((int) rtt);
                if (rttList.size() >= 60) {
                    ArrayList<Integer> tempList = new ArrayList<>();
                    tempList.addAll(rttList);
                    rttList.clear();

                    RecordLogBean recordLogBean = new RecordLogBean();
                    recordLogBean.setUid(AppConfig.getUid());
                    recordLogBean.setCph_id(deviceList.get(devicePosition).getPhone_id() + "");
                    recordLogBean.setCreated_at(System.currentTimeMillis());
                    int max = tempList.stream().mapToInt(Integer::intValue).max().getAsInt();
                    int min = tempList.stream().mapToInt(Integer::intValue).min().getAsInt();
                    double average = tempList.stream().mapToInt(a -> a).average().getAsDouble();
                    recordLogBean.setFps_max(max);
                    recordLogBean.setFps_min(min);
                    recordLogBean.setFps_avg((int) average);
                    recordLogBean.setConnect_type(deviceList.get(devicePosition).getCph_detail().getConnect_type());
                    NettyTcpClient.getInstance().sendMsg("logRecord", recordLogBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True selects fitting the stream's content rather than filling the view.
     */
    private boolean mFitVideoContent = true;

    /**
     * Runs 300 ms later so the new configuration has settled. In landscape the drawer gets a right
     * margin of screenHeight/2 - screenHeight/10; for example, 2400 gives 1200 - 240 = 960. It
     * then rebuilds the drawer, moves the overlay button (350dp down in portrait, 120dp in
     * landscape), sets the bar (saved state in portrait, always hidden in landscape), and closes
     * the drawer.
     */
    private void configurationChanged(final int orientation) {
        binding.rlMove.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.loge("newConfignewConfig=" + orientation);

                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) binding.navView.getLayoutParams();
                layoutParams.rightMargin = orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : screenHeight / 2 - screenHeight / 10;
                binding.navView.setLayoutParams(layoutParams);
                binding.navView.requestLayout();
                initNavigation();
                RelativeLayout.LayoutParams rLParams = (RelativeLayout.LayoutParams) binding
                        .rlMove.getLayoutParams();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    rLParams.topMargin = DensityUtils.Dp2px(AphoneActivity.this, 350);
                    rLParams.leftMargin = DensityUtils.Dp2px(AphoneActivity.this, 14);
                    setDefVirtualButtonVisiblity();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    rLParams.topMargin = DensityUtils.Dp2px(AphoneActivity.this, 120);
                    rLParams.leftMargin = DensityUtils.Dp2px(AphoneActivity.this, 14);
                    virtualButtonVisiblity(View.GONE);
                }
                Log.loge("params=" + rLParams.leftMargin + "-" + rLParams.topMargin);
                binding.rlMove.setLayoutParams(rLParams);
                binding.rlMove.requestLayout();
                binding.drawerLayout.closeDrawers();
                isOpen = false;
            }
        }, 300);

    }

    /**
     * Configures the engine before start is called. The statistics listener halves the reported
     * network latency before onPlayInfo, so 180 ms becomes 90 ms and shows green. Stream
     * resolution isn't tied to the surface size, so the profile sent by virtualButtonVisiblity
     * governs it. Frame rate is favored.
     */
    private void initAliPhone() {
        binding.streamView.enableDesktopMode(false);
        binding.streamView.scaleStreamVideo(mFitVideoContent ? StreamView.ScaleType.FIT_STREAM_CONTENT : StreamView.ScaleType.FILL_STREAM_VIEW);
        binding.streamView.getASPEngineDelegate().registerStatisticsListener(new IStatisticsListener() {
            @Override
            public void onStatisticsInfoUpdate(StatisticsInfo info) {
                onPlayInfo(info.mNetworkLatencyMS / 2);
            }
        });
        binding.streamView.getASPEngineDelegate().registerASPEngineListener(mListener);
        binding.streamView.getASPEngineDelegate().setAlignStreamResolutionWithSurfaceSize(false);
        binding.streamView.getASPEngineDelegate().setGuestOSType("android");
        binding.streamView.getASPEngineDelegate().setToFpsFirst();
    }

    /**
     * Shows the placeholder first, then starts streaming with the connect info as ticket, the
     * instance id and the engine options. onFirstFrameRendered later hides the placeholder.
     */
    private void startAliPhone(String app_instance_id, String ali_connect_info) {
        mHandler.sendEmptyMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString("ticket", ali_connect_info);
        bundle.putString("id", app_instance_id);
        bundle.putString("OSType", "android");
        bundle.putBoolean("rtc", true);
        bundle.putBoolean("vdagent", true);
        bundle.putBoolean("perf_stat", true);
        bundle.putBoolean("enable_screen_orientation_change", true);
        binding.streamView.start(bundle);
    }

    /**
     * Connection success, reconnect and first frame post handler messages. Failure, engine error
     * and disconnect are only logged and leave the current dialogs and screen as they are.
     */
    IASPEngineListener mListener = new IASPEngineListener() {
        @Override
        public void onConnectionSuccess(int reason) {
            Log.loge("onConnectionSuccess");
            mHandler.sendEmptyMessage(3);
            // From here on, resume refreshes send action type 2 instead of 1.
            isFirst = false;
        }

        @Override
        public void onConnectionFailure(int errcode, String errmsg) {
            Log.loge("onConnectionFailure errorCode:" + errcode + " errorMsg:" + errmsg);
        }

        @Override
        public void onEngineError(int errcode, String errmsg) {
            Log.loge("onEngineError errorCode:" + errcode + " errorMsg:" + errmsg);
        }

        @Override
        public void onDisconnected(int reason) {
            Log.loge("onDisconnected reason=" + reason);
        }

        @Override
        public void onReconnect(int reason) {
            Log.loge("onReconnect");
            mHandler.sendEmptyMessage(2);
        }

        @Override
        public void onFirstFrameRendered(long timeCosts) {
            Log.loge("onFirstFrameRendered");
            mHandler.sendEmptyMessage(5);
        }

        @Override
        public void onSessionSuccess() {
            Log.loge("onSessionSuccess");
        }

        @Override
        public void onPolicyUpdate(String policy) {
            Log.loge("policy=" + policy);
        }
    };


    private void setRootStatus() {
    }

}
