/*
 * Runs a full-screen session with one remote cloud phone and lets the user switch between the
 * phones in a passed-in device list. onCreate reads the list and selected index from the intent
 * and builds the drawer menu. Each onResume sends a "userDeviceDetail" request over
 * NettyTcpClient. When dealData receives a usable reply with a connect token, applyDevice binds a
 * DeviceControl through CloudPhoneManager, configures it and starts streaming into play_container.
 * Connection codes arrive in onAPICallback, latency samples in onPlayInfo, and UI changes are
 * routed through mHandler's message codes. deviceList and devicePosition pick the current phone
 * for every request, and mDeviceControl is null until the first successful bind.
 */
package com.weltetro.cphone.ui.bphone;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.weltetro.cphone.databinding.ActivityBphoneBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.PushDeviceStatusBean;
import com.weltetro.cphone.modle.adbShell.PushNavBean;
import com.weltetro.cphone.modle.bdconnectreport.BDConnectReportReqBean;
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
import com.weltetro.cphone.utils.SystemUtils;
import com.weltetro.cphone.utils.UMengUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.yd.yunapp.gameboxlib.APICallback;
import com.yd.yunapp.gameboxlib.CloudPhoneManager;
import com.yd.yunapp.gameboxlib.DeviceControl;
import com.yd.yunapp.gameboxlib.DeviceStateListener;
import com.yd.yunapp.gameboxlib.GamePadKey;
import com.yd.yunapp.gameboxlib.impl.model.GameQualityInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BphoneActivity extends BaseUIActivity<ActivityBphoneBinding> implements APICallback<String>, DeviceControl.PlayListener, CommonHandler.MessageHandler, DeviceStateListener {
    private LinearLayoutCompat homeLayout;
    private LinearLayoutCompat returnLayout;
    private LinearLayoutCompat toggleLayout;
    private LinearLayoutCompat clarityLayout;
    private LinearLayoutCompat virtualButtonsLayout;
    private LinearLayoutCompat resolutionLayout;
    private LinearLayoutCompat arrangeIconLayout;
    private LinearLayoutCompat copyLayout;
    private LinearLayoutCompat pasteLayout;
    private AppCompatTextView tvQuitBtn;
    private View bavigationBindingPort;
    private View bavigationBindingLand;
    /**
     * Portrait-oriented screen size in real pixels, set by initWidhtHeight. screenWidth holds the
     * portrait width even when the activity starts in landscape, and the "auto" resolution entry
     * and the landscape drawer margin are built from these values.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Created at the end of onCreate. Binding, first-frame and connect callbacks send or post
     * their UI work through it, so it must exist before onResume starts the first bind.
     */
    private CommonHandler mHandler;
    private ImageView clarityImg;
    /**
     * The three clarity arrays are parallel and indexed by selectedPosition. Indexes 0 to 3 are
     * fixed levels, and index 4 is the automatic mode that setQuality treats specially.
     */
    private final Integer[] clarityImgArr = {R.drawable.phone_icon_1080p, R.drawable.phone_icon_720, R.drawable.phone_icon_480, R.drawable.phone_icon_360, R.drawable.phone_icon_auto};
    private final Integer[] clarityShowTxtArr = {R.string.quality_1080p, R.string.quality_720p, R.string.quality_480p, R.string.quality_360p, R.string.quality_auto};
    private final Integer[] clarityTxtArr = {R.string.quality_text_1080p, R.string.quality_text_720p, R.string.quality_text_480p, R.string.quality_text_360p, R.string.quality_text_auto};
    /**
     * resolutionTxtArr labels and resolutionTxtValArr values line up by dialog position. Each
     * value is a key of resolutionValMap, so dialog position 1 selects value 2, which is 720 by
     * 1280.
     */
    private String[] resolutionTxtArr;
    private Integer[] resolutionTxtValArr;
    /**
     * Both start from the values AppConfig persisted last time. getVideoSizeList expects
     * selectedResolution to be one of the keys 0, 1 or 2 placed in resolutionValMap.
     */
    private int selectedResolution = AppConfig.getResolution();
    private int selectedPosition = AppConfig.getBDPhoneHD();
    private ImageView virtualButtonsImg;
    private TextView clarityTxt, virtualButtonsTxt;
    private DeviceControl mDeviceControl;
    /**
     * True when the on-screen back, home and menu bar is shown in portrait. It drives the drawer
     * toggle's icon and label and the video's bottom margin, and it is also changed by "sendAdb"
     * replies and "adb_nav_get" notifications.
     */
    private boolean mVirtualButtons = true;
    /**
     * Last command sent by runShellMethod. The "sendAdb" reply handler reads it to tell whether
     * the remote navigation bar was toggled.
     */
    private String mCommand = "";
    /**
     * Membership badges indexed by setDeviceItem's flag-color switch.
     */
    private final int[] iconArr = new int[]{R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};
    private List<DeviceListResBean> deviceList;
    /**
     * Index into deviceList of the phone being shown. Every request, report and bundle reads the
     * current phone through it, and a drawer click on another cloud-phone item changes it.
     */
    private int devicePosition;
    private HashMap<Integer, Integer[]> resolutionValMap;
    /**
     * Last non-empty connect token from a device-detail reply. A resolution change reuses it to
     * rebind without asking the server again.
     */
    private String deviceToken = "";
    /**
     * Last color band drawn by timeDelayed: 0 is green, 1 yellow and 2 red. It starts at MAX_VALUE
     * so the first sample always sets a drawable.
     */
    private int delayBand = Integer.MAX_VALUE;
    private RecyclerView deviceRecyclerView;
    private final boolean isRoot = false;
    /**
     * Chooses between closing and opening the drawer when rl_move is clicked. configurationChanged
     * resets it to false after closing the drawers.
     */
    private boolean isOpen = false;
    /**
     * Text most recently received from the remote clipboard. The copy menu entry puts it on the
     * local clipboard.
     */
    private String copyFromRemote = "";
    /**
     * Selects the detail request type: 1 while true and 2 once a connect succeeds. Switching to
     * another cloud phone and connect codes 196621 or 196646 set it back to true.
     */
    private boolean isFirst = true;
    /**
     * Collects latency samples from onPlayInfo until 60 are gathered for one "logRecord" report.
     */
    private ArrayList<Integer> rttList = new ArrayList<>();

    @Override
    protected ActivityBphoneBinding getBinding() {
        // Inflates the page into the base activity's root view and attaches it there.
        return ActivityBphoneBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.hideBottomUIMenu(this);
        // Called after hiding the bottom system UI. The base onCreate is expected to create
        // binding, which every later step uses.
        super.onCreate(savedInstanceState);
        // Must run before resolutionValMap is filled, because key 0 copies screenWidth and
        // screenHeight at that moment.
        initWidhtHeight();
        // Both extras are required, because getExtras() is dereferenced directly. devicePosition
        // must be a valid index into deviceList, because almost every method calls
        // deviceList.get(devicePosition).
        deviceList = (List<DeviceListResBean>) getIntent().getExtras().getSerializable("deviceList");
        devicePosition = getIntent().getExtras().getInt("position");
        // Resolution choices. On a 1080 by 2400 screen, value 0 ("auto") maps to {1080, 2400},
        // while values 1 and 2 map to fixed sizes.
        resolutionTxtArr = new String[]{"1080*1920", "720*1280", getString(R.string.quality_text_auto)};
        resolutionTxtValArr = new Integer[]{1, 2, 0};
        resolutionValMap = new HashMap<>();
        resolutionValMap.put(1, new Integer[]{1080, 1920});
        resolutionValMap.put(2, new Integer[]{720, 1280});
        resolutionValMap.put(0, new Integer[]{screenWidth, screenHeight});
        // Both drawer layouts are inflated once with no parent. initNavigation attaches whichever
        // one matches the current orientation and reuses it after rotation.
        bavigationBindingPort = LayoutInflater.from(this).inflate(R.layout.bphone_bavigationview_port, null);
        bavigationBindingLand = LayoutInflater.from(this).inflate(R.layout.bphone_bavigationview_land, null);
        setLanguage();
        defaultBgImg();
        // initView must come before setDefVirtualButtonVisiblity, because the toggle's image and
        // text views are looked up in initNavigation.
        showNormalPage();
        initView();
        setDefVirtualButtonVisiblity();
        mHandler = new CommonHandler(this);

        long currentTimeMillis = System.currentTimeMillis();
        // The interstitial ad is shown only for device_type 2, and only when more than 120000 ms
        // (two minutes) have passed since the last recorded join. The join time is stored before
        // showing, so rapid re-entries are throttled.
        if (deviceList.get(devicePosition).getDevice_type() == 2 && (currentTimeMillis - InterstitialAdHelper.getInstance().getLastJoinCPhoneTime() > 1000 * 60 * 2)) {
            InterstitialAdHelper.getInstance().setLastJoinCPhoneTime(currentTimeMillis);
            InterstitialAdHelper.getInstance().showAd(this);
        }
    }

    /**
     * Sends the device language to the remote phone at most once per phone id. AppConfig caches
     * the sent value, and a non-empty cached value skips the message.
     */
    private void setLanguage() {
        String phoneId = deviceList.get(devicePosition).getPhone_id();
        if (TextUtils.isEmpty(AppConfig.getAppLanguage(phoneId))) {
            String fullLanguage = LanguageUtil.getFullLanguage(mContext);
            SetLanguageBean bean = new SetLanguageBean();
            bean.setLanguage(fullLanguage);
            bean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
            NettyTcpClient.getInstance().sendMsg("CPHLanguage", bean);
            AppConfig.setAppLanguage(phoneId, fullLanguage);
        }
    }

    /**
     * Reads the physical display size including system bars. In landscape getRealSize reports the
     * long side as x, so the values are swapped. A 2400 by 1080 landscape reading becomes
     * screenWidth 1080 and screenHeight 2400.
     */
    private void initWidhtHeight() {
        WindowManager wm = getWindow().getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = size.y;
            screenHeight = size.x;
        } else {
            screenWidth = size.x;
            screenHeight = size.y;
        }
    }

    /**
     * Loads the phone's last screenshot from screen_url into devicePicImg as a placeholder. Load
     * start and failure change nothing. The image is hidden again by MSG_CLOSE_PLAY_VIDEO once the
     * stream reports state 3001.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground asks for device detail again, which leads to a new bind
        // through dealData when the reply carries a token.
        requestDeviceDetail();
    }

    private void requestDeviceDetail() {
        // The server receives type 1 for a first connection to this phone and 2 after a connect
        // has succeeded.
        int type = 2;
        if (isFirst) {
            type = 1;
        }
        NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(devicePosition).getPhone_id(), deviceList.get(devicePosition).getUser_device_id(), type));
    }

    /**
     * 粘贴远程云端手机
     */
    private void getCopy() {
        // Sends only the text of the first clipboard item, as bytes in the platform default
        // charset. Nothing is sent when the clipboard is empty, holds no text, or no device is
        // bound yet.
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            ClipData textCd = cbm.getPrimaryClip();
            if (textCd != null) {
                if (textCd.getItemCount() > 0) {
                    ClipData.Item item = textCd.getItemAt(0);
                    if (item != null && item.getText() != null) {
                        String contentStr = item.getText().toString();
                        if (mDeviceControl != null) {
                            mDeviceControl.copyToRemote(contentStr.getBytes());
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定设备
     */
    private void applyDevice(String token, int protocolMode) {
        // MSG_PLAY_VIDEO shows the screenshot placeholder until the first video frame arrives.
        mHandler.sendEmptyMessage(MSG_PLAY_VIDEO);
        // The SDK callback result is handled inside mHandler.post, so that UI calls such as
        // dismissLoadingDialog run through the handler instead of the callback's own thread.
        CloudPhoneManager.getInstance(this).applyMarketingDeviceWithToken(token, new APICallback() {
            @Override
            public void onAPICallback(Object deviceControl, int code) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.logd("=========deviceControl" + deviceControl + "===code" + code);
                        // Only code 1000 counts as a successful bind. Any other code closes the
                        // loading dialog, shows a toast and leaves mDeviceControl unchanged.
                        if (1000 == code) {
                            Log.logd("设备绑定成功");
                            mDeviceControl = (DeviceControl) deviceControl;
                            mDeviceControl.registerDeviceStateListener(BphoneActivity.this);
                            // 视频编码
                            mDeviceControl.setVideoType(0);
                            // selectedResolution must be a key of resolutionValMap, or
                            // requireNonNull throws here.
                            Log.logd("设置分辨率：" + Objects.requireNonNull(resolutionValMap.get(selectedResolution))[0] + "x" + Objects.requireNonNull(resolutionValMap.get(selectedResolution))[1]);
                            // The stream's quality ladder is rebuilt from the current resolution
                            // on each bind. This is why a resolution change releases the device
                            // and binds again.
                            mDeviceControl.setVideoLevels(getVideoSizeList());
                            // 设置无操作超时
                            mDeviceControl.setNoOpsTimeout(300, 300);
                            // Quality is applied before streaming starts, and again on
                            // MSG_START_GAME after the connect callback.
                            setQuality(selectedPosition);
                            startCloudPhone(protocolMode);
                        } else {
                            dismissLoadingDialog();
                            showToast("设备绑定失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds four levels around the selected size at factors 1.2, 1.0, 0.8 and 0.6, truncated to
     * int. For value 2 (720 by 1280) the levels are 2048 → 864x1536, 1024 → 720x1280, 512 →
     * 576x1024 and 256 → 432x768.
     */
    private List<GameQualityInfo> getVideoSizeList() {
        Integer[] widAndHeiArr = resolutionValMap.get(selectedResolution);
        List<GameQualityInfo> list = new ArrayList<>();
        list.add(new GameQualityInfo(2048, (int) (widAndHeiArr[0] * 1.2), (int) (widAndHeiArr[1] * 1.2)));
        list.add(new GameQualityInfo(1024, widAndHeiArr[0], widAndHeiArr[1]));
        list.add(new GameQualityInfo(512, (int) (widAndHeiArr[0] * 0.8), (int) (widAndHeiArr[1] * 0.8)));
        list.add(new GameQualityInfo(256, (int) (widAndHeiArr[0] * 0.6), (int) (widAndHeiArr[1] * 0.6)));
        return list;
    }

    /**
     * 时延方法
     */
    private void timeDelayed(long delayMs) {
        // Below 200 the indicator is green, between 200 and 500 yellow, and above 500 red. delayBand
        // skips resetting the drawable when the band has not changed.
        if (delayMs < 200 && delayBand != 0) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_green);
            delayBand = 0;
        } else if (delayMs > 200 && delayMs < 500 && delayBand != 1) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_yellow);
            delayBand = 1;
        } else if (delayMs > 500 && delayBand != 2) {
            binding.dragImg.setImageResource(R.drawable.virtual_key_red);
            delayBand = 2;
        }
        // The label is clamped to 0 to 999. A 1200 ms sample therefore shows "999ms" with the red
        // drawable, and a 350 ms sample shows "350ms" with yellow.
        if (delayMs < 0) {
            binding.tvDelay.setText("0ms");
        } else if (delayMs > 999) {
            binding.tvDelay.setText("999ms");
        } else {
            binding.tvDelay.setText(delayMs + "ms");
        }
    }

    public String getCurPhoneId() {
        return deviceList.get(devicePosition).getPhone_id();
    }

    /**
     * Persists the choice in the user-info preferences under "VirtualButtonVisiblity".
     * setDefVirtualButtonVisiblity reads it back on start and on each return to portrait, with
     * VISIBLE as the default.
     */
    private void setVirtualButtonVisiblity(int visiblity) {
        MySharedPreferences.getUserInfo(this).edit().putInt("VirtualButtonVisiblity", visiblity).apply();
        virtualButtonVisiblity(visiblity);
    }

    private void setDefVirtualButtonVisiblity() {
        virtualButtonVisiblity(MySharedPreferences.getUserInfo(this).getInt("VirtualButtonVisiblity", View.VISIBLE));
    }

    /**
     * Any value other than VISIBLE counts as hidden. The 50 dp bottom margin equals the bar height
     * set in initView, so the video never sits under the bar.
     */
    private void virtualButtonVisiblity(int visiblity) {
        mVirtualButtons = visiblity == View.VISIBLE;
        setVirtualButtons();
        binding.virtualButtonLayout.setVisibility(visiblity);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.videoLayout.getLayoutParams();
        lp1.bottomMargin = mVirtualButtons ? DensityUtils.Dp2px(this, 50) : 0;
        binding.videoLayout.setLayoutParams(lp1);
    }

    private void initView() {
        // Schedules the delayed orientation layout. That pass calls initNavigation again after 300
        // ms, so the drawer is built twice at startup.
        configurationChanged(getResources().getConfiguration().orientation);
        initNavigation();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.virtualButtonLayout.getLayoutParams();
        lp.height = DensityUtils.Dp2px(this, 50);
        binding.virtualButtonLayout.setLayoutParams(lp);
        binding.backImg.setOnClickListener(this);
        binding.homeImg.setOnClickListener(this);
        binding.menuImg.setOnClickListener(this);
        binding.rlMove.setOnClickListener(this);
        setDrawerLayoutSeat();
        // Needs virtualButtonsImg and virtualButtonsTxt, which initNavigation has just looked up.
        setVirtualButtons();
    }

    private void initNavigation() {
        // Looks up all drawer views afresh from the layout for the current orientation. The fields
        // therefore point at the attached layout after each rotation.
        View navigationView = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? bavigationBindingPort : bavigationBindingLand;
        arrangeIconLayout = navigationView.findViewById(R.id.arrange_icon_layout);
        // 整理图标入口仅在 Android 7.0 及以上可见
        int visibility = View.INVISIBLE;
        // The arrange-icons entry is visible only on API 24 (Android 7.0) and above. Below that it
        // stays INVISIBLE, which keeps its space in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            visibility = View.VISIBLE;
        }
        arrangeIconLayout.setVisibility(visibility);
        resolutionLayout = navigationView.findViewById(R.id.resolution_layout);
        resolutionLayout.setOnClickListener(this);
        copyLayout = navigationView.findViewById(R.id.copy_layout);
        copyLayout.setOnClickListener(this);
        pasteLayout = navigationView.findViewById(R.id.paste_layout);
        pasteLayout.setOnClickListener(this);
        clarityLayout = navigationView.findViewById(R.id.clarity_layout);
        clarityLayout.setOnClickListener(this);
        virtualButtonsLayout = navigationView.findViewById(R.id.virtual_buttons_layout);
        virtualButtonsLayout.setOnClickListener(this);
        arrangeIconLayout.setOnClickListener(this);
        tvQuitBtn = navigationView.findViewById(R.id.tv_quit_btn);
        tvQuitBtn.setOnClickListener(this);
        returnLayout = navigationView.findViewById(R.id.return_layout);
        returnLayout.setOnClickListener(this);
        homeLayout = navigationView.findViewById(R.id.home_layout);
        homeLayout.setOnClickListener(this);
        toggleLayout = navigationView.findViewById(R.id.toggle_layout);
        toggleLayout.setOnClickListener(this);
        clarityImg = navigationView.findViewById(R.id.clarity_img);
        virtualButtonsImg = navigationView.findViewById(R.id.virtual_buttons_img);
        clarityTxt = navigationView.findViewById(R.id.clarity_txt);
        virtualButtonsTxt = navigationView.findViewById(R.id.virtual_buttons_txt);
        RelativeLayout deviceInfoView = navigationView.findViewById(R.id.item_root_layout);
        // When the chosen layout contains the single device row, it is filled with the current
        // device and drawn as selected.
        if (deviceInfoView != null) {
            setDeviceItem(new ViewHolder(BphoneActivity.this, deviceInfoView), deviceList.get(devicePosition), true);
        }
        deviceRecyclerView = navigationView.findViewById(R.id.device_recycler_view);
        if (deviceRecyclerView != null) {
            deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            deviceRecyclerView.setAdapter(new CommonAdapter<DeviceListResBean>(mActivity, R.layout.item_recycler_cphone_device, deviceList) {
                @Override
                protected void convert(ViewHolder holder, DeviceListResBean model, int position) {
                    // Highlights the row whose adapter position equals devicePosition, so calling
                    // notifyDataSetChanged after a switch moves the highlight.
                    setDeviceItem(holder, model, holder.getAdapterPosition() == devicePosition);
                    holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UMengUtils.umOnEvent(BphoneActivity.this.mContext, "cloudphone_overlay_devicelist_click");
                            // Tapping the phone already shown only closes the drawer. A phone with
                            // status 3 shows a toast and is not opened.
                            if (devicePosition != position) {
                                if (model.getStatus() == 3) {
                                    showToast(getString(R.string.device_due));
                                } else {
                                    closeDrawer();
                                    // devicePosition is changed before the type check, so the
                                    // bundles below carry the new index. A cph_type other than 1,
                                    // 2 or 3 only changes the index and closes the drawer.
                                    devicePosition = position;
                                    if (deviceList.get(position).getCph_detail().getCph_type() == 1) {//原生手机
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("deviceList", (Serializable) deviceList);
                                        bundle.putInt("position", devicePosition);
                                        bundle.putString("extra_room_id", deviceList.get(position).getPhone_id());
                                        bundle.putString("screenurl", deviceList.get(position).getCph_detail().getScreen_url());
                                        // Type 1 opens PrimordialMainActivity with the same list
                                        // and the new index and room id, then finishes this
                                        // activity. finish() releases the current device.
                                        PageController.getInstance().startActivity(BphoneActivity.this.mContext, PrimordialMainActivity.class, bundle);
                                        finish();
                                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 2) {//云手机
                                        // Switching between two type 2 phones stays on this
                                        // screen. The old stream is stopped, the new screenshot is
                                        // loaded, detail is requested as a first connection, and
                                        // the list is redrawn to move the highlight.
                                        isFirst = true;
                                        releaseDevice();
                                        defaultBgImg();
                                        requestDeviceDetail();
                                        notifyDataSetChanged();
                                    } else if (deviceList.get(position).getCph_detail().getCph_type() == 3) {//安卓云手机
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("deviceList", (Serializable) deviceList);
                                        bundle.putInt("position", devicePosition);
                                        bundle.putString("extra_room_id", deviceList.get(position).getPhone_id());
                                        bundle.putString("screenurl", deviceList.get(position).getCph_detail().getScreen_url());
                                        PageController.getInstance().startActivity(BphoneActivity.this.mContext, AphoneActivity.class, bundle);
                                        finish();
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
        // Clears the previously attached layout, because rotation attaches the other orientation's
        // view into the same container.
        binding.navView.removeAllViews();
        binding.navView.addView(navigationView);
    }

    private void setDeviceItem(ViewHolder holder, DeviceListResBean model, boolean isSelect) {
        holder.setText(R.id.device_name_txt, model.getCph_name() + "");
        holder.setText(R.id.device_note_txt, mContext.getString(R.string.device_remark) + model.getRemark());
        LinearLayoutCompat itemLayout = holder.getView(R.id.item_layout);
        AppCompatImageView phoneImg = holder.getView(R.id.phone_img);
        // Maps the membership flag to a badge, with light_blue and pink sharing one icon. Any
        // other flag leaves the image unchanged. getFlag must not return null, because a switch on
        // a null String throws NullPointerException.
        switch (model.getFlag()) {
            case "blue":
                phoneImg.setImageResource(iconArr[0]);
                break;
            case "light_blue":
            case "pink":
                phoneImg.setImageResource(iconArr[1]);
                break;
            case "green":
                phoneImg.setImageResource(iconArr[2]);
                break;
            case "purple":
                phoneImg.setImageResource(iconArr[3]);
                break;
            case "yellow":
                phoneImg.setImageResource(iconArr[4]);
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
        // device_type 2 shows a points badge and type 3 a shared-device badge. Any other type
        // hides the badge.
        if (model.getDevice_type() == 2) {
            holder.setVisible(R.id.pay_type_img, true);
            holder.setImageResource(R.id.pay_type_img, R.drawable.ic_points_32);
        } else if (model.getDevice_type() == 3) {
            holder.setVisible(R.id.pay_type_img, true);
            holder.setImageResource(R.id.pay_type_img, R.drawable.ic_shared_equitment);
        } else {
            holder.setVisible(R.id.pay_type_img, false);
        }
    }

    /**
     * 设置清晰度
     */
    private void setQuality(int position) {
        // Does nothing until a device is bound. Callers pass selectedPosition, so the icon and
        // label match the level being applied.
        if (mDeviceControl != null) {
            clarityImg.setImageResource(clarityImgArr[selectedPosition]);
            clarityTxt.setText(getString(clarityShowTxtArr[selectedPosition]));
            Log.logd("清晰度====" + position);
            // Positions 0 to 3 turn automatic quality off and select SDK level position + 1;
            // choosing 720p (position 1) calls switchQuality(2). Position 4 turns automatic
            // control on. The position is saved for the next session.
            if (position < 4) {
                mDeviceControl.setAutoControlQuality(false);
                mDeviceControl.switchQuality(position + 1);
            } else {
                mDeviceControl.setAutoControlQuality(true);
            }
            AppConfig.setBDPhoneHD(position);
        }
    }

    /**
     * 是否显示虚拟按键
     */
    private void setVirtualButtons() {
        // In landscape the toggle is drawn as disabled with gray text, and its click handler
        // returns early in that orientation.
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


    private void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onClick(View v) {
        // Toolbar buttons and drawer entries share cases. The back, home and menu actions send a
        // gamepad key to the remote phone and do nothing until a device is bound.
        switch (v.getId()) {
            case R.id.home_img:
            case R.id.home_layout://首页
                if (mDeviceControl != null) {
                    UMengUtils.umOnEvent(mContext, "cloudphone_overlay_maininterface_click");
                    mDeviceControl.setGamePadKey(GamePadKey.GAMEPAD_HOME);
                    closeDrawer();
                }
                break;
            case R.id.menu_img:
            case R.id.toggle_layout://多任务
                if (mDeviceControl != null) {
                    UMengUtils.umOnEvent(mContext, "cloudphone_overlay_toggle_click");
                    mDeviceControl.setGamePadKey(GamePadKey.GAMEPAD_MENU);
                    closeDrawer();
                }
                break;
            case R.id.clarity_layout://清晰度
                closeDrawer();
                // The dialog receives the device type as well as the current selection. The chosen
                // index is reported to analytics, then applied and persisted through setQuality.
                SelectClarityDialog dialog = new SelectClarityDialog(mActivity, clarityTxtArr, selectedPosition, deviceList.get(devicePosition).getDevice_type(), new SelectClarityDialog.CallBack() {
                    @Override
                    public void onItemSelected(int position) {
                        selectedPosition = position;
                        Map<String, String> map = new HashMap<>();
                        map.put("quality", " " + selectedPosition);
                        UMengUtils.onEvent(mContext, "UM_EVENT_Quality_times", map);
                        setQuality(selectedPosition);
                    }
                });
                dialog.show();
                break;
            case R.id.resolution_layout://分辨率
                closeDrawer();
                SelectResolutionDialog dialogRes = new SelectResolutionDialog(mActivity, resolutionTxtArr, resolutionTxtValArr, selectedResolution, new SelectResolutionDialog.CallBack() {
                    @Override
                    public void onItemSelected(int position) {
                        // Picking the resolution already active does nothing. Any other choice
                        // shows the loading dialog, saves the value, stops the stream and rebinds
                        // with the stored deviceToken without a new detail request.
                        if (selectedResolution != resolutionTxtValArr[position]) {
                            showLoadingDialog();
                            selectedResolution = resolutionTxtValArr[position];
                            AppConfig.setResolution(selectedResolution);
                            releaseDevice();
                            applyDevice(deviceToken, deviceList.get(devicePosition).getCph_detail().getConnect_type());
                        }
                    }
                });
                dialogRes.show();
                break;
            case R.id.paste_layout://粘贴
                getCopy();
                closeDrawer();
                break;
            case R.id.copy_layout:
                // Copies the text last received from the remote clipboard. Nothing happens until
                // onCopyFromRemote has stored non-empty text.
                if (!TextUtils.isEmpty(copyFromRemote)) {
                    SystemUtils.copy(copyFromRemote);
                }
                closeDrawer();
                break;
            case R.id.arrange_icon_layout://整理图标
                // On API 30 and above, all-files access is needed in addition to read and write
                // storage. When a permission is missing, the request's callback opens
                // UploadActivity itself after a grant, so the click returns here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!android11GetPermission()) {
                        android11requestPermission();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                    bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                    PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                } else {
                    if (!isGetAlbumPermission()) {
                        requestPermission();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                    bundle.putInt("phoneType", deviceList.get(devicePosition).getCph_detail().getCph_type());
                    PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                }
                break;
            case R.id.virtual_buttons_layout://虚拟按键
                // Ignored in landscape, where configurationChanged always hides the bar.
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
            case R.id.return_layout:
            case R.id.back_img:
                if (mDeviceControl != null) {
                    UMengUtils.umOnEvent(mContext, "cloudphone_overlay_return_click");
                    mDeviceControl.setGamePadKey(GamePadKey.GAMEPAD_BACK);
                    closeDrawer();
                }
                break;
            case R.id.tv_quit_btn:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_quit_click");
                finish();
                break;
            case R.id.rl_move:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlaybutton_click");
                try {
                    // isOpen is reset only by configurationChanged, and drawer errors here are
                    // swallowed.
                    if (isOpen) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        binding.drawerLayout.openDrawer(GravityCompat.START);
                    }
                } catch (Exception ignore) {

                }
                break;
        }
    }

    private boolean android11GetPermission() {
        return PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionX.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private boolean isGetAlbumPermission() {
        return PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void android11requestPermission() {
        // If any permission is denied the user gets a toast. UploadActivity opens only when all
        // three are granted.
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE).onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, getString(R.string.all_file_permission), "OK", "Cancel");
            }
        }).request(new RequestCallback() {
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

    private void requestPermission() {
        // Below API 30 only read and write storage are requested. A denial ends silently.
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, "读取应用信息", "OK", "Cancel");
            }
        }).request(new RequestCallback() {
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
     * 运行shell命令
     */
    private void runShellMethod(String command) {
        // The command text goes to the server as a "sendAdb" message for the current phone.
        // dealData checks the reply against mCommand.
        closeDrawer();
        mCommand = command;
        DeviceShellBean deviceShellBean = new DeviceShellBean();
        deviceShellBean.setMessage(command);
        deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
        NettyTcpClient.getInstance().sendMsg("sendAdb", deviceShellBean);
    }

    @Override
    protected void dealData(BaseResponseBean data) {
        // Server replies are dispatched by command name. Non-200 replies show the server's message
        // as a toast.
        if ("userDeviceDetail".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                DeviceListResBean deviceListResBean = JSON.parseObject(data.getData(), DeviceListResBean.class);
                // Status 3 builds the expiry text and colors the device name in blue, which
                // requires the formatted message to contain the name. Status 4 offers two buttons
                // that both finish the activity.
                if (deviceListResBean.getStatus() == 3) {
                    String message = String.format(getString(R.string.device_expire), deviceListResBean.getCph_name());
                    DialogUtil.getInstance().dismissDialog();
                    String name = deviceListResBean.getCph_name();
                    int strat = message.indexOf(name);
                    SpannableStringBuilder styledMessage = new SpannableStringBuilder(message);
                    styledMessage.setSpan(new ForegroundColorSpan(getColor(R.color.blue)), strat, strat + name.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    showExpireDialog(styledMessage,deviceListResBean);
                } else if (deviceListResBean.getStatus() == 4) {
                    DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok)).setCanceledOnTouchOutside(false)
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
                    DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.cphone_exit), getString(R.string.cphone_reconnect)).setCanceledOnTouchOutside(false)
                            .setTitle(getString(R.string.tips))
                            .setMessage(getString(R.string.cphone_reconnect_msg))
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void leftButtonClick(String flag) {
                                    finish();
                                }

                                @Override
                                public void rightButtonClick(String flag, String message) {
                                    requestDeviceDetail();
                                }
                            }).show();
                } else if (deviceListResBean.getCph_detail().getError_type() == 2) {
                    DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.cphone_exit), getString(R.string.dialog_ok)).setCanceledOnTouchOutside(false)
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
                    // Only root_status is copied into the local list entry. An empty token ends
                    // the flow with no loading dialog and no bind.
                    deviceList.get(devicePosition).getCph_detail().setRoot_status(deviceListResBean.getCph_detail().getRoot_status());
                    String token = deviceListResBean.getCph_detail().getBd_connect_info();
                    if (!token.isEmpty()) {
                        // MSG_RECONNECT shows the loading dialog while binding.
                        mHandler.sendEmptyMessage(MSG_RECONNECT);
                        deviceToken = token;
                        Log.loge("protocolMode=" + deviceListResBean.getCph_detail().getConnect_type());
                        applyDevice(deviceToken, deviceListResBean.getCph_detail().getConnect_type());
                    }
                }
            } else {
                showToast("" + data.getMsg());
            }
        } else if ("sendAdb".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // A successful nav_hide or nav_show flips the local flag instead of reading the
                // remote state back.
                if ("nav_hide".equals(mCommand) || "nav_show".equals(mCommand)) {
                    mVirtualButtons = !mVirtualButtons;
                    setVirtualButtons();
                }
                closeDrawer();
            } else {
                showToast(data.getMsg());
            }
        } else if ("notification".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(data.getData());
                String command = jsonObject.getString("type");
                if ("adb_nav_get".equals(command)) {
                    PushNavBean pushNavBean = JSONObject.parseObject(data.getData(), PushNavBean.class);
                    if (pushNavBean.getResult() == 1) {
                        if (deviceList.get(devicePosition).getPhone_id().equals(pushNavBean.getPhone_id())) {
                            // An info value of "null" or "null*" is treated as the navigation bar
                            // being shown. Any other value is treated as hidden. Notifications for
                            // other phone ids are ignored.
                            if ("null*".equals(pushNavBean.getData().getInfo()) || "null".equals(pushNavBean.getData().getInfo())) {
                                mVirtualButtons = true;
                            } else {
                                mVirtualButtons = false;
                            }
                            setVirtualButtons();
                        }
                    }
                } else if ("device_expire_before".equals(command) || "device_expire".equals(command) || "device_delete_before".equals(command)) {
                    // The two expiry notices and the delete notice are all handed to
                    // expireNotification with the current phone id.
                    expireNotification(data, getCurPhoneId());
                } else if ("pushReturnBack".equals(command)) {
                    if (deviceList.get(devicePosition).getPhone_id().equals(jsonObject.getString("phone_id"))) {
                        // For the current phone, an info value of 1 opens the drawer. Other values
                        // are ignored.
                        int type = jsonObject.getJSONObject("data").getIntValue("info");
                        if (type == 1) {
                            binding.drawerLayout.openDrawer(GravityCompat.START);
                        }
                    }
                } else if ("cancelShareCPH".equals(command) || "expireShareCPH".equals(command)) {
                    showShareCancelDialog(command);
                }
            } else {
                showToast(data.getMsg());
            }
        } else if ("CPHRoot".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // A successful CPHRoot reply marks the current phone as rooted in the local list
                // only.
                deviceList.get(devicePosition).getCph_detail().setRoot_status(1);
            } else {
                showToast(data.getMsg());
            }
        }
    }

    /**
     * Both buttons close the session. The renewal button also opens RenewalActivity with the
     * phone, user device and category ids from the detail reply.
     */
    private void showExpireDialog(SpannableStringBuilder message,DeviceListResBean deviceListResBean) {
        DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.diaolog_cancel), getString(R.string.go_to_renewal)).setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.tips))
                .setMessageBuilder(message)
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

    private void showDialog(SpannableStringBuilder message, String type, PushDeviceStatusBean pushDeviceStatusBean) {
        DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.diaolog_cancel), getString(R.string.go_to_renewal)).setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(getString(R.string.tips))
                .setMessageBuilder(message)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        // The cancel button closes the screen only for device_expire and
                        // device_delete_before. For any other type the dialog is dismissed and the
                        // session continues.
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

    private void showShareCancelDialog(String command) {
        String message = "";
        if ("cancelShareCPH".equals(command)) {
            message = getString(R.string.share_device_tips_cancel);
        } else if ("expireShareCPH".equals(command)) {
            message = getString(R.string.share_device_tips_have_expired);
        }
        // The left button text is empty, and the dialog cannot be canceled. The only way out is
        // OK, which finishes the activity.
        DialogUtil.getInstance().builder(mActivity).setBtnText("", getString(R.string.dialog_ok)).setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(getString(R.string.tips))
                .setMessage(message)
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

    private void showRootDialog() {
        // Uses the base class's showDialog with flag "showRootDialog". The confirm button lands in
        // onRightButtonClick.
        showDialog(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok), getString(R.string.root_dialog_title),
                getString(R.string.root_dialog_msg), "showRootDialog");
    }

    @Override
    protected void onRightButtonClick(String flag, String message) {
        // Ignores the flag and message, so any base-class dialog routed here sends a CPHRoot
        // request with value 1 for the current phone.
        NettyTcpClient.getInstance().sendMsg("CPHRoot", new RootReqBean(deviceList.get(devicePosition).getPhone_id(), 1));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and forwarded to the remote phone. The volume keys send key codes
            // 115 and 114 to the remote device when bound, and still fall through to
            // super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (mDeviceControl != null) {
                    mDeviceControl.sendKeyEvent(115);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (mDeviceControl != null) {
                    mDeviceControl.sendKeyEvent(114);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the system back action never closes this
        // activity. Leaving goes through the quit button or the dialogs that call finish.
        if (mDeviceControl != null) {
            mDeviceControl.setGamePadKey(GamePadKey.GAMEPAD_BACK);
        }
    }

    /**
     * 释放设备
     */
    private void releaseDevice() {
        if (mDeviceControl != null) {
            // Stops the stream but keeps the DeviceControl reference. It runs before a rebind and
            // before finishing.
            mDeviceControl.stopGame();
        }
    }

    @Override
    public void finish() {
        // Every exit path, including device switches to other screens, stops the remote session
        // before the activity closes.
        releaseDevice();
        super.finish();
    }

    /**
     * handleMessage codes.
     */
    private static final int MSG_RECONNECT = 0x02;
    /**
     * MSG_START_GAME dismisses loading and reapplies quality. MSG_PLAY_VIDEO shows the screenshot
     * placeholder and MSG_CLOSE_PLAY_VIDEO hides it.
     */
    private static final int MSG_START_GAME = 0x03;
    private static final int MSG_PLAY_VIDEO = 0x04;
    private static final int MSG_CLOSE_PLAY_VIDEO = 0x05;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the messages sent through mHandler. The SDK callbacks only send message codes, and
     * the view changes themselves happen here.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RECONNECT:
                showLoadingDialog();
                break;
            case MSG_START_GAME:
                dismissLoadingDialog();
                setQuality(selectedPosition);
                break;
            case MSG_PLAY_VIDEO:
                binding.devicePicImg.setVisibility(View.VISIBLE);
                break;
            case MSG_CLOSE_PLAY_VIDEO:
                binding.devicePicImg.setVisibility(View.GONE);
                break;
        }
    }

    private void startCloudPhone(int protocolMode) {
        // Reads the current DeviceControl from the manager, overwriting the one just bound. If it
        // is missing or already released, streaming is not started.
        mDeviceControl = CloudPhoneManager.getInstance(this).getDeviceControl();
        if (mDeviceControl == null || mDeviceControl.isReleased()) {
            Log.logd("未申请云手机，请重新申请");
            return;
        }
        // The SDK handles video and audio capture, and the stream is drawn into play_container.
        // Connect results arrive in onAPICallback because this activity is passed as the callback.
        mDeviceControl.setUseSdkCollectVideo(true);
        mDeviceControl.setUseSdkCollectAudio(true);
        mDeviceControl.setProtocolMode(protocolMode);
        mDeviceControl.startGame(this, R.id.play_container, this);
    }

    @Override
    public void onAPICallback(String msg, int code) {
        Log.logd("msg===" + msg + "===code===" + code);
        if (msg != null) {
            Log.logd("apiResult = " + msg);
        }
        // 1001 and 1002 are handled as a successful connect. The next detail request becomes type
        // 2, loading is dismissed, quality is reapplied and playback events start arriving through
        // onPlayInfo.
        if (code == 1001 || code == 1002) {
            isFirst = false;
            mHandler.sendEmptyMessage(MSG_START_GAME);
            if (mDeviceControl != null) {
                mDeviceControl.setPlayListener(this);
            }
            UMengUtils.onEventBDConnect(mContext, 1001);
        } else if (code == 1011) {
            UMengUtils.onEventBDConnect(mContext, 1011);
        } else if (code == 196621 || code == 196646) {
            isFirst = true;
            UMengUtils.onEventBDConnect(mContext, 1011);
        } else {
            if (null != mDeviceControl) {
                mDeviceControl.setPlayListener(null);
            }
            UMengUtils.onEventBDConnect(mContext, code);
        }
        // Every code is sent to the server with the current phone, its connect type and the SDK's
        // total connect time. The time is 0 when no device is bound.
        long connectTotalTime = 0;
        if (mDeviceControl != null) {
            connectTotalTime = mDeviceControl.getConnectTotalTime();
        }
        Log.loge("getTotalTime=" + connectTotalTime);
        NettyTcpClient.getInstance().sendMsg("reportBDConnectLog", new BDConnectReportReqBean(deviceList.get(devicePosition).getPhone_id(),
                connectTotalTime, deviceList.get(devicePosition).getCph_detail().getConnect_type(), code));
    }

    @Override
    public void onPingUpdate(int rtt) {

    }

    @Override
    public void onPingUpdate(int rtt, int ping) {

    }

    @Override
    public void onControlVideo(int controlVideoType, int controlVideoCode) {

    }

    @Override
    public void onScreenChange(int i) {
        // Screen and video size changes are only logged. The layout does not react to them.
        Log.loge("onScreenChange==" + i);
    }

    @Override
    public void onVideoSizeChanged(int i, int i1) {
        Log.loge("onVideoSizeChanged  i" + "==" + i + "     i1=" + i1);
    }

    @Override
    public void onPlayInfo(String info) {
        Log.logd("onPingUpdateonPlayInfo=" + info);
        try {
            // "rtt" takes priority over "delayTime". A missing field or a zero value is skipped
            // without updating the indicator or the sample list.
            JSONObject jsonObject = JSON.parseObject(info);
            int delayMs = 0;
            if (jsonObject.containsKey("rtt")) {
                delayMs = jsonObject.getIntValue("rtt");
            } else if (jsonObject.containsKey("delayTime")) {
                delayMs = jsonObject.getIntValue("delayTime");
            }
            if (delayMs == 0) return;
            timeDelayed(delayMs);
            // Samples are collected only on API 24 and above, where the stream calls are
            // available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                rttList.add(delayMs);
                // Every 60th sample copies the batch, clears the list and reports the maximum,
                // minimum and truncated average. For samples 40 to 99 that gives 99, 40 and 69
                // (from 69.5), stored through the setFps_* setters.
                if (rttList.size() >= 60) {
                    ArrayList<Integer> fpsList = new ArrayList<>();
                    fpsList.addAll(rttList);
                    rttList.clear();
                    RecordLogBean recordLogBean = new RecordLogBean();
                    recordLogBean.setUid(AppConfig.getUid());
                    recordLogBean.setCph_id(deviceList.get(devicePosition).getPhone_id() + "");
                    recordLogBean.setCreated_at(System.currentTimeMillis());
                    int maxFPS = fpsList.stream().mapToInt(Integer::intValue).max().getAsInt();
                    int minFPS = fpsList.stream().mapToInt(Integer::intValue).min().getAsInt();
                    double avgFPS = fpsList.stream().mapToInt(Integer::intValue).average().getAsDouble();
                    recordLogBean.setFps_max(maxFPS);
                    recordLogBean.setFps_min(minFPS);
                    recordLogBean.setFps_avg((int) avgFPS);
                    recordLogBean.setConnect_type(deviceList.get(devicePosition).getCph_detail().getConnect_type());
                    NettyTcpClient.getInstance().sendMsg("logRecord", recordLogBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOutputBright(float brightnessValue) {

    }

    @Override
    public void onDecodeVideoType(int decodeTime) {

    }

    @Override
    public void onScreenCapture(byte[] bytes) {

    }

    @Override
    public void onTouchEventData(int tag, int ptCount, int[] ptId, int[] touchAct, float[] ptPre, int ptTime, int touchSource) {

    }

    @Override
    public void onCopyFromRemote(String info) {
        // Empty remote clipboard text is ignored, so the previous value stays available to the
        // copy entry.
        if (!TextUtils.isEmpty(info)) {
            copyFromRemote = info;
            Log.loge("onCopyFromRemote=" + info);
        }
    }

    @Override
    public void onCopyToRemoteRes(int i) {

    }

    @Override
    public void onTelphoneCall(String info) {

    }

    @Override
    public void onRequestPermission(String permission) {
        Log.loge("onRequestPermission=" + permission);
        // Shown through runOnUiThread. Only the confirm button triggers the permission request,
        // and cancel does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().builder(BphoneActivity.this).setBtnText(getString(R.string.permission_dialog_cancel), getString(R.string.permission_dialog_ok))
                        .setTitle(getString(R.string.permission_dialog_title))
                        .setMessage(getString(R.string.permission_dialog_msg))
                        .setOnDialogClickListener(new OnDialogClickListener() {
                            @Override
                            public void rightButtonClick(String flag, String message) {
                                reqPermissions(permission);
                            }

                            @Override
                            public void leftButtonClick(String flag) {

                            }
                        }).show();
            }
        });
    }

    private void reqPermissions(String permission) {
        // Requests the single permission named by the SDK, with explain and settings dialogs. The
        // final result is ignored.
        PermissionX.init(this).permissions(permission).onExplainRequestReason(new ExplainReasonCallback() {
            @Override
            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                scope.showRequestReasonDialog(deniedList, getString(R.string.permission_dialog_msg), getString(R.string.permission_dialog_ok), getString(R.string.permission_dialog_cancel));
            }
        }).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_dialog_msg), getString(R.string.permission_dialog_ok), getString(R.string.permission_dialog_cancel));
            }
        }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

            }
        });
    }

    @Override
    public void onErrorCodeCallback(int i) {

    }

    @Override
    public void onStateCodeCallback(int code) {
        Log.loge("onStateCodeCallback=" + code);
        // 3001 is the state the code treats as the first video frame. It removes the screenshot
        // placeholder.
        if (code == 3001) {
            Log.loge("收到第一帧视频流回调");
            mHandler.sendEmptyMessage(MSG_CLOSE_PLAY_VIDEO);
        }
    }

    @Override
    public boolean onNoOpsTimeout(int configTimeout, long hasTimeout) {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the new configuration rather than from getResources().
        configurationChanged(newConfig.orientation);
    }

    private void configurationChanged(int orientation) {
        // The layout runs 300 ms after the change on rl_move's queue. It rebuilds the drawer for
        // the new orientation and repositions the floating button.
        binding.rlMove.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.loge("newConfignewConfig=" + orientation);
                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) binding.navView.getLayoutParams();
                // The landscape drawer gets a right margin of screenHeight / 2 - screenHeight / 10
                // with integer division. For screenHeight 2400 that is 1200 - 240 = 960 px, and
                // portrait uses 0.
                layoutParams.rightMargin = orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : screenHeight / 2 - screenHeight / 10;
                binding.navView.setLayoutParams(layoutParams);
                binding.navView.requestLayout();
                initNavigation();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlMove.getLayoutParams();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    params.topMargin = DensityUtils.Dp2px(BphoneActivity.this, 350);
                    params.leftMargin = DensityUtils.Dp2px(BphoneActivity.this, 14);
                    // Portrait restores the saved bar setting. Landscape hides the bar through
                    // virtualButtonVisiblity without saving, so the saved preference survives
                    // rotation.
                    setDefVirtualButtonVisiblity();
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.topMargin = DensityUtils.Dp2px(BphoneActivity.this, 120);
                    params.leftMargin = DensityUtils.Dp2px(BphoneActivity.this, 14);
                    virtualButtonVisiblity(View.GONE);
                }
                Log.loge("params=" + params.leftMargin + "-" + params.topMargin);
                binding.rlMove.setLayoutParams(params);
                binding.rlMove.requestLayout();
                // All drawers are closed after the rebuild, and isOpen is set to match.
                binding.drawerLayout.closeDrawers();
                isOpen = false;
            }
        }, 300);
    }

    private void setDrawerLayoutSeat() {

    }
}
