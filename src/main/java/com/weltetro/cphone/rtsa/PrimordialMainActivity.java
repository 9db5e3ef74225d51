/*
 * Runs one remote cloud-phone session. It joins a streaming room through EngineUtils, hands remote
 * video frames to a texture view and audio frames to an audio player, and sends touch, key,
 * clipboard and shell commands over NettyTcpClient, each tagged with the current device's
 * phone_id. onCreate has to run its steps in order: views and dialogs, screen size, language and
 * clarity requests, room id, engine and join, audio player and touch listener, then a Timer that
 * ticks every 3 s. Each tick sends a delay probe and posts messages to InnerHandler, which checks
 * for idle time, slow loading and a lost room. Server replies arrive in dealData, keyed by cmd,
 * and update the button, clarity, root and latency state. Leaving calls leaveRoom first; the
 * engine and player are released later, either in onLeaveRoom when the reason is 0 and isFinish is
 * set, or by the delayed what = 3 handler message.
 */
package com.weltetro.cphone.rtsa;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.statusbar.StatusBarUtil;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityMainprimordialBinding;
import com.weltetro.cphone.databinding.CphoneBavigationviewBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.adbShell.NavRequestBean;
import com.weltetro.cphone.modle.adbShell.NavResponseBean;
import com.weltetro.cphone.modle.adbShell.PushHdBean;
import com.weltetro.cphone.modle.adbShell.PushNavBean;
import com.weltetro.cphone.modle.adbShell.ReturnBackBean;
import com.weltetro.cphone.modle.adbShell.SetHDBean;
import com.weltetro.cphone.modle.countrycode.SetLanguageBean;
import com.weltetro.cphone.modle.devicelist.DeviceClipboardBean;
import com.weltetro.cphone.modle.devicelist.DeviceInfoReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.devicelist.DeviceShellBean;
import com.weltetro.cphone.modle.devicelist.DeviceTestDelayedBean;
import com.weltetro.cphone.modle.devicelist.RootReqBean;
import com.weltetro.cphone.modle.restart.RestartPhoneReqBean;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.rtsa.base.PrimordialBaseActivity;
import com.weltetro.cphone.rtsa.bean.RecordLogBean;
import com.weltetro.cphone.rtsa.utils.AuthUtil;
import com.weltetro.cphone.rtsa.utils.ButtonClickUtils;
import com.weltetro.cphone.rtsa.utils.FileUtils;
import com.weltetro.cphone.rtsa.utils.LogcatHelper;
import com.weltetro.cphone.rtsa.websocket.CalculationXy;
import com.weltetro.cphone.rtsa.widgets.DecodeAbleTextureView;
import com.weltetro.cphone.rtsa.widgets.DecoderAudioPlayer;
import com.weltetro.cphone.rtsa.widgets.LoadFailedDialog;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.rtsa.widgets.PrimordialTimeDialog;
import com.weltetro.cphone.ui.bphone.AphoneActivity;
import com.weltetro.cphone.ui.bphone.BphoneActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.ui.cphone.SelectClarityDialog;
import com.weltetro.cphone.ui.cphone.UploadActivity;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.DoubleSummaryStatistics;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimordialMainActivity extends PrimordialBaseActivity {
    /**
     * Created lazily by initEngine and then reused for every rejoin. It is set back to null after
     * destroy in onLeaveRoom, onDestroy, onReload and handler case 3, so a null value means the
     * next initEngine builds and configures a new engine.
     */
    private EngineUtils rtsaEngine;

    /**
     * The same id goes to createEngine, to the auth token and to joinRoom, so all three must
     * agree.
     */
    private static final String APP_ID = "YOUR_APP_ID";

    //不要泄漏签名密钥
    private static final String SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";

    /**
     * Bound in initView to the drawer's navigation layout. It holds the clarity, root,
     * virtual-button and device-list views that the state fields below are mirrored into.
     */
    private CphoneBavigationviewBinding bavigationBinding;
    /**
     * Receives both the decoded video frames and the touch input, and switchScreen rotates and
     * resizes it.
     */
    private DecodeAbleTextureView touchView;
    /**
     * Built in initUI and released on teardown. Audio frames are dropped once isFinish is set, not
     * by checking this field for null.
     */
    private DecoderAudioPlayer mPlayer;

    /**
     * Read from the "extra_room_id" intent extra. When the user switches to a device of cph_type
     * 1, it is replaced by that device's phone_id.
     */
    private String roomId;
    /**
     * Regenerated as "user_" plus the current milliseconds on every join, so each rejoin uses a
     * new identity.
     */
    private String userId;
    /**
     * Real display size in pixels, set once in initWidhtHeight. It is used for touch mapping, for
     * the pw/ph fields and for the size message that joinRoom sends, which is skipped while either
     * value is 0.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Last stream type reported by onRemoteVideoStateChangedNotify. onResume and onPause reuse it
     * to restart or stop the same stream.
     */
    private int streamType;
    /**
     * Milliseconds between the timestamp embedded in the last frame's extra and its local arrival.
     * dealData subtracts the network part from it.
     */
    private long timeDelayed;

    /**
     * First character of each frame's extra. "1" selects the 90-degree view layout and the rotated
     * touch mapping; any other value selects the unrotated ones.
     */
    private String orientation = "0";
    /**
     * Both are created in sendTimeDelayed and cancelled and cleared in stopTask; the task runs on
     * the Timer thread.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Comes from the "deviceList" intent extra. devicePosition indexes the device in use, and
     * every outgoing message reads its phone_id, so the index must stay in range.
     */
    private List<DeviceListResBean> deviceList;
    private int devicePosition;
    /**
     * These four arrays are parallel and indexed by selectedPosition: icon, wire value for
     * SetHDBean, short label and dialog label. They must keep the same length and order. Index 4
     * is the auto entry and sends an empty string.
     */
    private Integer[] clarityImgArr = {R.drawable.phone_icon_1080p, R.drawable.phone_icon_720, R.drawable.phone_icon_480, R.drawable.phone_icon_360, R.drawable.phone_icon_auto};
    private String[] clarityParmArr = {"1080P", "720P", "480P", "360P", ""};
    private Integer[] clarityShowTxtArr = {R.string.quality_1080p, R.string.quality_720p, R.string.quality_480p, R.string.quality_360p, R.string.quality_auto};
    private Integer[] clarityTxtArr = {R.string.quality_text_1080p, R.string.quality_text_720p, R.string.quality_text_480p, R.string.quality_text_360p, R.string.quality_text_auto};

    //清晰度选中
    private int selectedPosition = 2;
    /**
     * true means the drawer offers "hide", so a click sends nav_hide. It is flipped only when a
     * sendAdb reply with code 200 confirms a nav command, or set directly from nav reports.
     */
    private boolean mVirtualButtons = true;
    /**
     * Last command sent by runShellMethod. dealData reads it to tell whether a successful sendAdb
     * reply was a nav toggle.
     */
    private String mCommand = "";

    /**
     * Indexed by the device flag in the drawer list: blue 0, pink and light_blue 1, green 2,
     * purple 3, yellow 4.
     */
    private int[] iconArr = {R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip,R.drawable.icon_gvip};
    /**
     * 0 means not in a room or left, 1 means join requested, 2 means join confirmed. onResume and
     * onPause touch remote streams only when the value is nonzero.
     */
    private int isJoinRoom = 0;
    /**
     * Filled by setLanguage. country is also overwritten in initEngine with the locale's country
     * code before it is passed to createEngine.
     */
    private String language = "";
    private String country = "";
    private String script = "";
    /**
     * uid of the remote publisher from the video-state callback. While it is still empty, onResume
     * and onPause leave the streams alone.
     */
    private String subscribeUserID = "";

    //页面是否在前台（onResume 置为 true，onPause 置为 false）
    private boolean isInForeground = false;
    //是否已弹出超时提示
    private boolean isIdleTimeoutShown = false;

    /**
     * Guards the load-failed dialog against a second show. onReload clears it.
     */
    private boolean isLoadFaiedShowing = false;
    /**
     * true while waiting for the first frame after a (re)join or resume. It makes ticks post load
     * checks, and the first frame clears it in isShowLoding.
     */
    private boolean isShowLoding = true;
    /**
     * Reason from the last onLeaveRoom. While it is nonzero and the page is in the foreground,
     * each tick posts a rejoin; onJoinRoomSuccess and a device switch reset it to 0.
     */
    private int leaveRoomreason = 0;

    /**
     * Last touch or resume time. onPause zeroes it, which turns off both the idle check and the
     * log upload in handler case 0.
     */
    private long time5MinuteTag = 0L;
    /**
     * Start of the current load wait. 0 turns off the 10 s load timeout; it is zeroed by the first
     * frame and by onPause.
     */
    private long loadStartTime = 0L;
    /**
     * Time of the last latency upload; onLogCph uploads once more than 60 s have passed since it.
     */
    private long time1MinuteLogRecord = 0L;

    /**
     * The first delay always sets an image because no band matches MAX_VALUE; later calls only
     * change the image when the band changes.
     */
    private int delayBand = Integer.MAX_VALUE;
    /**
     * Built during construction on the main thread, so its messages are handled on the UI thread.
     * It is set to null on destroy and on the reason-0 teardown, and every sender checks for null
     * first.
     */
    private InnerHandler mHandler = new InnerHandler(this);

    /**
     * Set when leaving is requested. After that, incoming video and audio frames are no longer
     * decoded or played; onReload clears it.
     */
    private boolean isFinish = false;
    /**
     * Set when the server acknowledges a joinRoom size message. Until then each tick resends it
     * through senJoinRoom, and onLeaveRoom clears it again.
     */
    private boolean signallingJoinRoom = false;

    /**
     * Both dialogs are created in initDialog. initEngine reads loadFailedDialog, so initView must
     * run before the first initEngine.
     */
    private PrimordialTimeDialog primordialTimeDialog;
    private LoadFailedDialog loadFailedDialog;

    /**
     * One sample per pushTestDelayed notification: network offset, half round trip and playback
     * delay. onLogCph summarises and empties all three.
     */
    private List<Long> mListAck = new ArrayList<>();
    private List<Long> mListFps = new ArrayList<>();
    private List<Long> mListCph = new ArrayList<>();

    /**
     * Passed to createEngine as the log level; initEngine sets it to 5 just before use.
     */
    private int logFilter = 3;
    /**
     * Derived from cph_detail root_status == 1. It decides whether the root dialog requests mode 2
     * or mode 1.
     */
    private boolean isRoot = false;
    /**
     * The intent must carry extras with "deviceList" and "position", because getExtras is
     * dereferenced directly. The steps then run in dependency order: views and dialogs before the
     * engine, screen size before the join message, and roomId before the join.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.hideBottomUIMenu(this);
        super.onCreate(savedInstanceState);
        deviceList = (List<DeviceListResBean>) getIntent().getExtras().getSerializable("deviceList");
        devicePosition = getIntent().getExtras().getInt("position");


        showNormalPage();
        initView();
        initWidhtHeight();
        //自定义语言 为了和多语言一致
        setLanguage();
        // 设置拉流的分辨率
        requestHd();
        initExtra();
        //sdk 初始化
        initEngine();
        //其余ui
        initUI();
        //设置画质
        setQuality();
        sendTimeDelayed();
    }

    /**
     * Shows the progress overlay and restarts the load timer, creates and configures the engine
     * only if none exists, then always rejoins. Repeated calls therefore only rejoin with the
     * existing engine.
     */
    private void initEngine() {
        // Leaves an overlay that is already shown, or the failure dialog, in place rather than
        // stacking a progress view over it. loadStartTime restarts the 10 s load timeout.
        if (!PrimordialProgress.getInstance().isShow() && !loadFailedDialog.isShow()) {
            PrimordialProgress.getInstance().showProgress(this);
            loadStartTime = System.currentTimeMillis();
        }

        if (rtsaEngine == null) {
            rtsaEngine = new EngineUtils();
            File externalFilesDir = getExternalFilesDir("log");
            // rtsaEngine is already assigned at this point, so an early return here means a later
            // call skips all setup and goes straight to joinRoom.
            if (externalFilesDir == null) {
                return;
            }
            String log = externalFilesDir.getPath();
            // An empty locale country becomes "HK" for createEngine. The activity passes itself as
            // the last argument to receive the engine callbacks it overrides.
            country = "" + getResources().getConfiguration().locale.getCountry();
            logFilter = 5;
            int ret = rtsaEngine.createEngine(APP_ID, country.equals("") ? "HK" : country, log, logFilter, 1024, 0, true, this);

            LogcatHelper.saveLog("rtsaEngine createEngine ret:" + ret, this);
            File dpFileDir = getExternalFilesDir("nk-grs");
            if (dpFileDir == null) {
                return;
            }
            // File.delete removes a directory only when it is empty; a directory that still has
            // content is left in place before the assets are copied.
            if (dpFileDir.exists()){
                dpFileDir.delete();
            }
            //将nk-grs的内容拷贝到sdcard
            FileUtils.assetsCopyToSdcard(this, "nk-grs", dpFileDir.getPath());

            File certDirs = getExternalFilesDir("websocket");
            if (certDirs == null) {
                return;
            }
            if (certDirs.exists()){
                certDirs.delete();
            }
            //将websocket的内容拷贝到sdcard
            FileUtils.assetsCopyToSdcard(this, "websocket", certDirs.getPath());


            // setInitConfig gets the copied nk-grs directory and one certificate file inside the
            // copied websocket directory, so both copies must have finished first.
            String nkgrs = dpFileDir.getPath();
            String ws = certDirs.getPath() + "/012-DigiCert-Global-Root-CA.cer";

            rtsaEngine.setInitConfig(nkgrs, ws);
            //设置网络带宽
            rtsaEngine.setNetworkBandwidth(12000);
            //命令开启
            EngineUtils.enableCommandMsg(true);

        }

        // Resetting isShowLoding makes the timer keep posting load checks until the first frame
        // arrives.
        if (rtsaEngine != null) {
            joinRoom();
            isShowLoding = true;
        }


    }


    /**
     * Marks the join as pending, creates a new user id, signs a token valid for 6 hours and joins
     * roomId. For example, at 1000 s the expiry is 1000 + 21600 = 22600. It then tells the device
     * the client screen size over Netty.
     */
    private void joinRoom() {
        isJoinRoom = 1;
        userId = "user_" + System.currentTimeMillis();

        long expireTime = System.currentTimeMillis() / 1000 + 6 * 60 * 60;
        String auth = AuthUtil.getAuth(APP_ID, userId, roomId, expireTime, SIGNATURE_KEY);

        int retJoinRoom = rtsaEngine.joinRoom(APP_ID, auth, userId, roomId, expireTime, 0);

        LogcatHelper.saveLog("rtsaEngine joinRoom ret:" + retJoinRoom + "  " +
                "rtsaEngine joinRoom roomId:" + roomId + "  " +
                "rtsaEngine joinRoom userId:" + userId, this);
        Log.logd("加入房间房间ID：: " + " = " + roomId + "     房间响应码：: " + " = " + retJoinRoom);

        JSONObject sizeJson = new JSONObject();
        try {

            // The keys "width" and "hight" are sent exactly as written. A size of 0 skips the
            // message, and the timer's senJoinRoom resends it until the server acknowledges.
            if (screenWidth > 0 && screenHeight > 0) {
                sizeJson.put("width", screenWidth);
                sizeJson.put("hight", screenHeight);

                DeviceShellBean deviceShellBean=new DeviceShellBean();
                deviceShellBean.setMessage(sizeJson.toString());
                deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
                NettyTcpClient.getInstance().sendMsg("joinRoom", deviceShellBean);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Marks the room as joined and clears the leave reason so ticks stop posting rejoins. It drops
     * pending rejoin (what 1) and load-check (what 2) messages, requests a key frame and resends
     * the size message 1 s later.
     */
    @Override
    public void onJoinRoomSuccess(String uid, String roomId, int uuid) {
        LogcatHelper.saveLog("rtsaEngine onJoinRoomSuccess userId:" + uid + "   rtsaEngine onJoinRoomSuccess roomId:" + roomId, this);
        Log.logd("本地加入房间成功: userId：" + uid + "   加入房间的roomId：" + roomId);
        isJoinRoom = 2;
        leaveRoomreason = 0;
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
        }

        setSendFrame();

        onProtectoinRoom();

    }


    //保护房间
    private void onProtectoinRoom() {
        // The callback may arrive off the main thread, and new Handler() needs the current
        // thread's Looper. Creating it inside runOnUiThread ties the 1 s delay to the main looper.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        JSONObject sizeJson = new JSONObject();
                        try {
                            if (screenWidth > 0 && screenHeight > 0) {
                                sizeJson.put("width", screenWidth);
                                sizeJson.put("hight", screenHeight);
                                DeviceShellBean deviceShellBean=new DeviceShellBean();
                                deviceShellBean.setMessage(sizeJson.toString());
                                deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
                                NettyTcpClient.getInstance().sendMsg("joinRoom", deviceShellBean);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        });

    }


    //远端 视频状态事件
    @Override
    public void onRemoteVideoStateChangedNotify(String uid, int streamType, int state, int rtt) {
        // State 0 stops and state 1 starts the remote video; other states are ignored. uid and
        // streamType are stored first so that onResume and onPause can repeat the same call.
        Log.logd("onRemoteVideoStateChangedNotify  state：" + state + "   userId：" + uid);

        LogcatHelper.saveLog("rtsaEngine onRemoteVideoStateChangedNotify userId:" + uid + "   rtsaEngine onRemoteVideoStateChangedNotify state:" + state, this);
        this.streamType = streamType;
        this.subscribeUserID = uid;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 0) {
                    EngineUtils.stopRemoteVideoStream(uid, streamType);
                } else if (state == 1) {
                    EngineUtils.startRemoteVideoStream(uid, streamType);
                    // After a restart the device is asked for a key frame (t = 1002).
                    setSendFrame();
                }

            }
        });
    }

    /**
     * The extra holds one orientation character followed by the sender's millisecond timestamp.
     * For example, "1" plus a timestamp 400 ms older than the local clock gives orientation "1"
     * and timeDelayed 400. A non-numeric tail makes Long.parseLong throw.
     */
    @Override
    public void onRemoteVideoFrameData(String uid, int type, byte[] data, int width, int height, int size, char frameId, int timestamp, String extra, int commandId) {
        if (extra != null && extra.length() > 0) {

            String timeStamp = extra.substring(1);
            //计算延迟
            timeDelayed = System.currentTimeMillis() - Long.parseLong(timeStamp);
            String curn = extra.substring(0, 1);
            // switchScreen compares against the view's current rotation, not the field, so the
            // field is updated afterwards for the decode call and for touch mapping.
            switchScreen(curn);
            orientation = curn;
        }
           if (!isFinish) {
               touchView.postDecodeFrameData(uid, data, size, orientation, commandId);
           }
        // The first frame after a join dismisses the progress overlay and turns off the load
        // timeout.
        isShowLoding();
    }


    //远端 音频状态事件
    @Override
    public void onRemoteAudioStateChangedNotify(String uid, int state, int reason) {
        // State 0 stops the remote audio and any other state starts it, unlike video, which reacts
        // only to 0 and 1.
        LogcatHelper.saveLog("rtsaEngine onRemoteAudioStateChangedNotify userId:" + uid + "   rtsaEngine onRemoteAudioStateChangedNotify state:" + state, this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 0) {
                          EngineUtils.stopRemoteAudioStream(uid);

                } else {
                    EngineUtils.startRemoteAudioStream(uid);
                }
            }
        });


    }

    //远端 音频数据回调
    @Override
    public void onRemoteAudioFrameData(String usrId, byte[] data, int length, int sampleRate) {
        // The bytes are played as-is into a player fixed at 48 kHz stereo 16-bit PCM; the
        // sampleRate argument is not used.
        if (!isFinish) {
            mPlayer.playAudioTrack(data, 0, length);
        }

    }


    //netty 每隔3秒 上报延迟，第一次进入设置本地时间戳
    private void sendTimeDelayed() {
        // All three time bases restart, so the idle, log and load checks count from this call.
        time5MinuteTag = System.currentTimeMillis();
        loadStartTime = System.currentTimeMillis();
        time1MinuteLogRecord = System.currentTimeMillis();
        // Runs on the Timer thread. Each tick sends a testDelayed probe carrying the send time,
        // then posts UI-side checks: what 0 always, what 1 only when a leave reason is set and the
        // page is in the foreground, and what 2 only while loading.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                DeviceTestDelayedBean deviceTestDelayedBean = new DeviceTestDelayedBean();
                deviceTestDelayedBean.setTsp(System.currentTimeMillis() + "");
                deviceTestDelayedBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
                NettyTcpClient.getInstance().sendMsg("testDelayed", deviceTestDelayedBean);


                // obj carries the tick time as a Long; the handler casts it back with (long) and
                // compares it with the stored time bases.
                Message idleCheckMsg = new Message();
                idleCheckMsg.what = 0;
                idleCheckMsg.obj = System.currentTimeMillis();

                if (mHandler != null) {
                    mHandler.sendMessage(idleCheckMsg);

                    if (leaveRoomreason != 0 && isInForeground) {
                        Message rejoinMsg = new Message();
                        rejoinMsg.what = 1;
                        rejoinMsg.obj = System.currentTimeMillis();
                        mHandler.sendMessage(rejoinMsg);
                    }
                    if (isShowLoding) {
                        Message loadCheckMsg = new Message();
                        loadCheckMsg.what = 2;
                        loadCheckMsg.obj = System.currentTimeMillis();
                        mHandler.sendMessage(loadCheckMsg);
                    }
                    // Inside the mHandler null check, so after teardown the join resend stops as
                    // well.
                    if (!signallingJoinRoom) {
                        senJoinRoom();
                    }
                }
            }
        };
        timer = new Timer();
        // First tick after 1 s, then every 3 s. This period sets the resolution of the 5 min, 1
        // min and 10 s checks.
        timer.schedule(timerTask, 1000, 3000);

    }
    /**
     * Reads root_status from the current device (1 means on) and updates the tip and switch images
     * to match.
     */
    private void setRootStatus() {
        isRoot=deviceList.get(devicePosition).getCph_detail().getRoot_status()==1;
        bavigationBinding.rootTipsImg.setImageResource(isRoot?R.drawable.bg_root_on:R.drawable.bg_root_off);
        bavigationBinding.rootOnoffImg.setImageResource(isRoot?R.drawable.button_root_on:R.drawable.button_root_off);
    }
    /**
     * Binds the drawer's navigation layout, wires the click targets to onClick and sets up the
     * drawer lock, the device list and both dialogs.
     */
    private void initView() {
        touchView = findViewById(R.id.touchView);
        ((ActivityMainprimordialBinding) binding).rlMove.setOnClickListener(this);
        bavigationBinding = CphoneBavigationviewBinding.bind(((ActivityMainprimordialBinding) binding).navigationLayout.navigationRootView);
        setRootStatus();

        // The upload entry is shown only on API 24 and above; INVISIBLE keeps its space in the
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bavigationBinding.arrangeIconLayout.setVisibility(View.VISIBLE);
        } else {
            bavigationBinding.arrangeIconLayout.setVisibility(View.INVISIBLE);
        }
        bavigationBinding.clarityLayout.setOnClickListener(this);
        bavigationBinding.rootOnoffImg.setOnClickListener(this);
        bavigationBinding.virtualButtonsLayout.setOnClickListener(this);
        bavigationBinding.arrangeIconLayout.setOnClickListener(this);
        bavigationBinding.tvQuitBtn.setOnClickListener(this);
        bavigationBinding.returnLayout.setOnClickListener(this);
        bavigationBinding.homeLayout.setOnClickListener(this);
        bavigationBinding.toggleLayout.setOnClickListener(this);
        setDrawerLayoutSeat();
        setAdapter();
        initDialog();

    }

    /**
     * Sends "sendHD" with the current phone_id.
     */
    private void requestHd() {
        NavRequestBean navRequestBean = new NavRequestBean();
        navRequestBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
        NettyTcpClient.getInstance().sendMsg("sendHD", navRequestBean);

    }

    //自定义语言 为了和多语言一致

    private void setLanguage() {
        // Sends the language only once per phone id. When AppConfig has no stored language for
        // this phone, it sends language, country and script and then stores the language, so later
        // sessions skip the message.
        String phone_id=deviceList.get(devicePosition).getPhone_id();
        if (TextUtils.isEmpty(AppConfig.getAppLanguage(phone_id))){
            language = LanguageUtil.getCurrLanguage(mContext);
            country = LanguageUtil.getLocalCountry(mContext);
            script = LanguageUtil.getCurrScript(mContext);
            SetLanguageBean setLanguageBean = new SetLanguageBean();
            setLanguageBean.setLanguage(language);
            setLanguageBean.setCountry(country);
            setLanguageBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
            setLanguageBean.setScript(script);
            NettyTcpClient.getInstance().sendMsg("sendLanguage", setLanguageBean);
            AppConfig.setAppLanguage(phone_id,language);
        }

    }

    public void initExtra() {

        // getStringExtra returns null when the extra is absent, and that null is then used as the
        // room id.
        roomId = getIntent().getStringExtra("extra_room_id");
    }

    private void initWidhtHeight() {
        WindowManager wm = this.getWindow().getWindowManager();
        Point outPoint = new Point();
        // getRealSize includes the system bar areas, giving the full display size in the current
        // orientation.
        wm.getDefaultDisplay().getRealSize(outPoint);

        screenWidth = outPoint.x;
        screenHeight = outPoint.y;
    }

    //其他设置
    private void initUI() {
        // Incoming audio must match this fixed 48000 Hz stereo 16-bit format, because
        // onRemoteAudioFrameData passes the bytes straight through.
        mPlayer = new DecoderAudioPlayer(48000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        mPlayer.init();

        tachEvent();
    }

    /**
     * Dispatches the drawer and overlay clicks by view id. Shell actions go through
     * runShellMethod, and quitting tears the room down.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //上传文件
            case R.id.arrange_icon_layout:
                // On API 30 and above the upload page also needs MANAGE_EXTERNAL_STORAGE; below
                // that, read and write are enough. Without the permissions it asks for them, and
                // the request callback opens the page if all are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!android11GetPermission()) {
                        android11requestPermission();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                        PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                    }
                }else{
                    if (!isGetAlbumPermission()) {
                        requestPermission();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                        PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                    }
                }
                break;
            //清晰度
            case R.id.clarity_layout:
                closeDrawer();
                // The dialog gets the long labels, the current index and the device type. A
                // selection updates the index, logs it with a leading space (" 2" for index 2),
                // refreshes the icon and sends the matching wire value, which is empty for index
                // 4.
                SelectClarityDialog dialog = new SelectClarityDialog(mActivity, clarityTxtArr, selectedPosition, deviceList.get(devicePosition).getDevice_type(), new SelectClarityDialog.CallBack() {
                    @Override
                    public void onItemSelected(int position) {
                        selectedPosition = position;
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("quality", " "+position);
                        UMengUtils.onEvent(mContext, "UM_EVENT_Quality_times", map);
                        setQuality();
                        SetHDBean setHDBean = new SetHDBean(clarityParmArr[selectedPosition], deviceList.get(devicePosition).getPhone_id());

                        NettyTcpClient.getInstance().sendMsg("sendSetHD", setHDBean);
                    }
                });
                dialog.show();

                break;
            //返回主页
            case R.id.home_layout:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_maininterface_click");
                // runShellMethod closes the drawer and records the command; the result comes back
                // as a sendAdb reply in dealData.
                runShellMethod("return_home");
                break;
            //返回
            case R.id.return_layout:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_return_click");
                runShellMethod("return_back");
                break;

            case R.id.rl_move:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlaybutton_click");
                if (((ActivityMainprimordialBinding) binding).drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    ((ActivityMainprimordialBinding) binding).drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    ((ActivityMainprimordialBinding) binding).drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            //root 开关
            case R.id.root_onoff_img:
                showRootDialog();
                break;
            //切换应用
            case R.id.toggle_layout:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_toggle_click");
                runShellMethod("app_switch");
                break;
            //退出
            case R.id.tv_quit_btn:
                UMengUtils.umOnEvent(mContext, "cloudphone_overlay_quit_click");
                // isFinish stops frame handling right away. leaveRoom is called, and what = 3
                // tears down after 500 ms even if no onLeaveRoom arrives; a reason-0 onLeaveRoom
                // before then tears down and finishes first.
                isFinish = true;
                if (rtsaEngine != null) {
                    rtsaFinish();
                }
                Message teardownMsg = new Message();
                teardownMsg.what = 3;
                if (mHandler != null) {
                    mHandler.sendMessageDelayed(teardownMsg, 500);
                }
                isJoinRoom = 0;
                break;
            //隐藏虚拟按键
            case R.id.virtual_buttons_layout:

                // The flag is not flipped here; dealData flips it when the sendAdb reply for this
                // nav command returns code 200.
                if (mVirtualButtons) {
                    runShellMethod("nav_hide");
                    UMengUtils.umOnEvent(mContext, "UM_EVENT_Hide_times");
                } else {
                    runShellMethod("nav_show");
                    UMengUtils.umOnEvent(mContext, "UM_EVENT_Show_times");
                }
                break;

        }
    }

    /**
     * Handles server replies by cmd. sendAdb, sendNav and notification update the button and
     * clarity state, joinRoom marks the size message as acknowledged, userDeviceDetail checks
     * expiry, deletion and root, and CPHRoot is followed by restartCloudPhone, whose success
     * closes the page.
     */
    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {

        if ("sendAdb".equals(baseResponseBean.getCmd())) {

            if (baseResponseBean.getCode() == 200) {
                // Only nav commands change mVirtualButtons; other successful commands only close
                // the drawer.
                if ("nav_hide".equals(mCommand) || "nav_show".equals(mCommand)) {
                    mVirtualButtons = !mVirtualButtons;
                    setVirtualButtons();
                }
                closeDrawer();
            } else {
                showToast(baseResponseBean.getMsg());
            }
        } else if ("joinRoom".equals(baseResponseBean.getCmd())) {
            // Stops the per-tick size resend until the next onLeaveRoom clears the flag.
            signallingJoinRoom = true;

        } else if ("sendNav".equals(baseResponseBean.getCmd())) {
            if (baseResponseBean.getCode() == 200) {
                NavResponseBean navResponseBean = com.alibaba.fastjson.JSONObject.parseObject(baseResponseBean.getData(), NavResponseBean.class);
                // A nav value of "null" or "null*" sets mVirtualButtons to true, so the drawer
                // offers "hide"; any other value sets it to false.
                if ("null*".equals(navResponseBean.getNav()) || "null".equals(navResponseBean.getNav())) {
                    mVirtualButtons = true;
                } else {
                    mVirtualButtons = false;
                }
                setVirtualButtons();
            } else {
                showToast(baseResponseBean.getMsg());
            }

        } else if ("userDeviceDetail".equals(baseResponseBean.getCmd())) {
            if (baseResponseBean.getCode() == 200) {
                DeviceListResBean deviceDetail = JSON.parseObject(baseResponseBean.getData(), DeviceListResBean.class);
                // Status 3 shows the expiry dialog, status 4 shows a dialog whose two buttons both
                // close the page, and any other status copies the fresh root status into the list
                // and redraws the root icons.
                if (deviceDetail.getStatus() == 3) {
                    String format = String.format(getString(R.string.device_expire), deviceDetail.getCph_name());
                    DialogUtil.getInstance().dismissDialog();
                    String device_name = deviceDetail.getCph_name();

                    // The span covers the first occurrence of the device name inside the formatted
                    // message.
                    int strStartIndex = format.indexOf(device_name);

                    SpannableStringBuilder spanText = new SpannableStringBuilder(format);
                    //名称用品牌色进行标识
                    spanText.setSpan(new ForegroundColorSpan(getColor(R.color.blue)), strStartIndex, strStartIndex + device_name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    showExpireDialog(spanText, deviceDetail);
                } else if (deviceDetail.getStatus() == 4) {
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
                } else {
                    deviceList.get(devicePosition).getCph_detail().setRoot_status(deviceDetail.getCph_detail().getRoot_status());
                    setRootStatus();
                }

            } else {
                showToast("" + baseResponseBean.getMsg());
            }

        }else if ("notification".equals(baseResponseBean.getCmd())) {
            if (baseResponseBean.getCode() == 200) {
                // The payload's "type" field picks the branch. Device-specific pushes are applied
                // only when their phone_id matches the current device, so pushes for other devices
                // in the list are ignored.
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(baseResponseBean.getData());
                String type = jsonObject.getString("type");
                if ("adb_nav_get".equals(type)) {
                    PushNavBean pushNavBean = com.alibaba.fastjson.JSONObject.parseObject(baseResponseBean.getData(), PushNavBean.class);
                    if (pushNavBean.getResult() == 1&&deviceList.get(devicePosition).getPhone_id().equals(pushNavBean.getPhone_id())) {
                        if ("null*".equals(pushNavBean.getData().getInfo()) || "null".equals(pushNavBean.getData().getInfo())) {
                            mVirtualButtons = true;
                        } else {
                            mVirtualButtons = false;
                        }
                        setVirtualButtons();

                    }

                }else if("pushHD".equals(type)){
                    PushHdBean pushHdBean = com.alibaba.fastjson.JSONObject.parseObject(baseResponseBean.getData(), PushHdBean.class);
                        if (pushHdBean.getResult() == 1&&deviceList.get(devicePosition).getPhone_id().equals(pushHdBean.getPhone_id())) {
                            // indexOf maps the pushed value back to an array index; for example
                            // "720P" gives 1 and an empty string gives 4.
                            selectedPosition = Arrays.asList(clarityParmArr).indexOf(pushHdBean.getData().getInfo());
                            setQuality();
                        }
                }else if ("device_expire_before".equals(type)|| "device_delete_before".equals(type)){
                    // Both expiry and deletion warnings go to the same handler, together with the
                    // current phone id.
                    expireNotification(baseResponseBean, getCurPhoneId());
                }else if ("pushReturnBack".equals(type)){
                    if (deviceList.get(devicePosition).getPhone_id().equals(jsonObject.getString("phone_id"))){
                        // An info value of 1 in a return-back push for this device opens the
                        // drawer.
                        int data=jsonObject.getJSONObject("data").getIntValue("info");
                        if (data==1){
                            ((ActivityMainprimordialBinding) binding).drawerLayout.openDrawer(Gravity.LEFT);
                        }
                    }
                }else if ("pushTestDelayed".equals(type)){
                        //计算点对点延迟
                        String tsp = jsonObject.getString("tsp");
                        // tsp holds two comma-separated millisecond values.
                        String[] split = tsp.split(",");
                        // Half of the time elapsed since the first value. For example, now 10000
                        // and first value 9800 give cph 100.
                        long cph = (System.currentTimeMillis() - Long.parseLong(split[0])) / 2;
                        // With the same numbers and a second value of 9850: ack = 10000 - 9850 -
                        // 100 = 50. A timeDelayed of 300 then shows a playback delay of 250.
                        long ack = System.currentTimeMillis() - Long.parseLong(split[1]) - cph;
                        //计算播放延迟
                        timeDelayed(timeDelayed - ack);
                        // The samples only accumulate here; onLogCph reduces them and clears the
                        // lists about once a minute.
                        mListAck.add(ack);
                        mListCph.add(cph);
                        mListFps.add(timeDelayed - ack);
                }


            } else {
                showToast(baseResponseBean.getMsg());
            }

        }else if ("CPHRoot".equals(baseResponseBean.getCmd())){
            // Once root mode has been accepted, the device is restarted; the restart reply closes
            // this page.
            if (baseResponseBean.getCode() == 200) {
                NettyTcpClient.getInstance().sendMsg("restartCloudPhone",new RestartPhoneReqBean(""+deviceList.get(devicePosition).getPhone_id(),deviceList.get(devicePosition).getUser_device_id()));
            } else {
                showToast(baseResponseBean.getMsg());
            }
        }else if ("restartCloudPhone".equals(baseResponseBean.getCmd())){
            if (baseResponseBean.getCode()==200){
                finish();
            }else {
                showToast(baseResponseBean.getMsg());
            }

        }
    }
    /**
     * Current device's phone_id, passed to expireNotification so it can compare the warning
     * against the open device.
     */
    public String getCurPhoneId(){
        return deviceList.get(devicePosition).getPhone_id();
    }
    //判断虚拟按键是否显示
    private void setVirtualButtons() {
        // true shows the "hide" icon and text, false shows the "show" pair.
        if (mVirtualButtons) {
            bavigationBinding.virtualButtonsImg.setImageResource(R.drawable.phone_icon_hidevirtkey);

            bavigationBinding.virtualButtonsTxt.setText(R.string.hide_virtual);
        } else {
            bavigationBinding.virtualButtonsImg.setImageResource(R.drawable.phone_icon_displayvirtkey);
            bavigationBinding.virtualButtonsTxt.setText(R.string.show_virtual);
        }
    }

    //权限获取
    private boolean isGetAlbumPermission() {
        // Used below API 30; both read and write must be granted.
        boolean readGranted = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeGranted = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return readGranted && writeGranted;
    }

    //过期提醒diamiss
    private void showExpireDialog(SpannableStringBuilder spanText, DeviceListResBean deviceDetail) {
        // Both buttons close this page. The right one also opens the renewal page with the
        // device's phone id, user_device_id and category_id.
        DialogUtil.getInstance().builder(mActivity)
                .setBtnText(getString(R.string.diaolog_cancel), getString(R.string.go_to_renewal))
                .setCanceledOnTouchOutside(false)
                .setTitle(getString(R.string.tips))
                .setMessageBuilder(spanText)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        finish();
                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneId", deviceDetail.getPhone_id());
                        bundle.putInt("user_device_id", deviceDetail.getUser_device_id());
                        bundle.putInt("category_id", deviceDetail.getCategory_id());
                        PageController.getInstance().startActivity(mContext, RenewalActivity.class, bundle);
                    }
                }).show();
    }

    //root 弹框
    private void showRootDialog() {
        // The confirming button of this dialog reaches onRightButtonClick below.
        showDialog(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok), getString(R.string.root_dialog_title),getString(R.string.root_dialog_msg1), "showRootDialog");
    }

    /**
     * Sends CPHRoot with mode 2 when root is currently on and 1 when it is off. flag and message
     * are not checked, so any confirming dialog raised through showDialog sends this request.
     */
    @Override
    protected void onRightButtonClick(String flag, String message) {

        NettyTcpClient.getInstance().sendMsg("CPHRoot", new RootReqBean(deviceList.get(devicePosition).getPhone_id(),isRoot?2:1));
    }

    //权限
    private void requestPermission() {
        // Requests read and write storage; if all are granted, the upload page opens with the
        // phone id.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "读取应用信息", "OK", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                            PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                        } else {
                            showToast("读取应用信息");
                        }
                    }
                });
    }

    //权限
    private void android11requestPermission() {
        // Same as requestPermission but adds MANAGE_EXTERNAL_STORAGE, and the explanation and
        // toast use the all-files string resource.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, getString(R.string.all_file_permission), "OK", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            Bundle bundle = new Bundle();
                            bundle.putString("phoneId", deviceList.get(devicePosition).getPhone_id());
                            PageController.getInstance().startActivity(mContext, UploadActivity.class, bundle);
                        } else {
                            showToast(getString(R.string.all_file_permission));
                        }
                    }
                });
    }
    //权限
    private boolean android11GetPermission() {
        // Used on API 30 and above; all three permissions must be granted.
        boolean readGranted = PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeGranted = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean manageGranted=PermissionX.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return readGranted && writeGranted && manageGranted;
    }
    //虚拟按键 home 键，切换按键
    private void runShellMethod(String command) {
        // Closes the drawer and stores the command so that dealData can match the sendAdb reply,
        // then sends it to the current device as "sendAdb".
        closeDrawer();
        mCommand = command;
        DeviceShellBean deviceShellBean=new DeviceShellBean();
        deviceShellBean.setMessage(command);
        deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
        NettyTcpClient.getInstance().sendMsg("sendAdb", deviceShellBean);
    }

    //设置画质
    private void setQuality() {
        // selectedPosition must be between 0 and 4 here, because it indexes both arrays directly.
        bavigationBinding.clarityImg.setImageResource(clarityImgArr[selectedPosition]);
        bavigationBinding.clarityTxt.setText(getString(clarityShowTxtArr[selectedPosition]));
    }

    private void tachEvent() {
        // Every touch resets the idle timer. Returning false leaves the event unconsumed.
        touchView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                time5MinuteTag = System.currentTimeMillis();
                int action = event.getActionMasked();
                // action is already masked, so the extra & ACTION_MASK leaves it unchanged. Down,
                // up, cancel and pointer events send only the pointer that changed.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                        int eventType = event.getActionMasked();
                        int index = event.getActionIndex();
                        int id = event.getPointerId(index);
                        // Dividing by 0.0125 multiplies by 80 before truncation, so a pressure of
                        // 0.5 is sent as 40 and 1.0 as 80.
                        float press = (int) (event.getPressure(event.getActionIndex()) / 0.0125);
                        int x = (int) event.getX(index);
                        int y = (int) event.getY(index);
                        setMessage(eventType, id, press, x, y);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //先发送历史点，再发送当前点
                        int hz = event.getHistorySize();
                        int maxId = event.getPointerCount();
                        for (int h = 0; h < hz; h++) {
                            for (int index1 = 0; index1 < maxId; index1++) {
                                int id1 = event.getPointerId(index1);
                                int x1 = (int) event.getHistoricalX(index1, h);
                                int y1 = (int) event.getHistoricalY(index1, h);
                                int pressure = (int) (event.getHistoricalPressure(index1, h) / 0.0125);
                                setMessage(action, id1, pressure, x1, y1);
                            }
                        }
                        int maxId1 = event.getPointerCount();

                        for (int index1 = 0; index1 < maxId1; index1++) {
                            int pointerId1 = event.getPointerId(index1);
                            int x1 = (int) event.getX(index1);
                            int y1 = (int) event.getY(index1);
                            int pressure = (int) (event.getPressure(index1) / 0.0125);
                            setMessage(action, pointerId1, pressure, x1, y1);
                        }
                        break;
                }
                return false;
            }

        });

    }


    /**
     * Holds the last mapped point. If orientation is null, the previous value is sent again.
     */
    int[] coordinates;

    /**
     * Maps a local touch to remote coordinates with CalculationXy, using the rotated formula when
     * orientation is "1". It sends a t = 31 message with the action, mapped x and y, local screen
     * size, pointer id, pressure and a millisecond timestamp as "sendOperate".
     */
    private void setMessage(int action, int pointerId, float prs, float x, float y) {
        JSONObject touchJson = new JSONObject();
        try {
            if (orientation != null) {
                if (orientation.equals("1")) {
                    coordinates = CalculationXy.computerLocationOrientation(x, y, screenWidth, screenHeight);
                } else {
                    coordinates = CalculationXy.computerLocation(x, y, screenWidth, screenHeight);
                }
            }
            touchJson.put("t", 31);
            touchJson.put("ac", action);
            touchJson.put("x", coordinates[0]);
            touchJson.put("y", coordinates[1]);
            touchJson.put("pw", screenWidth);
            touchJson.put("ph", screenHeight);
            touchJson.put("pid", pointerId);
            touchJson.put("prs", prs);
            touchJson.put("tsp", System.currentTimeMillis() + "");
            DeviceShellBean deviceShellBean=new DeviceShellBean();
            deviceShellBean.setMessage(touchJson.toString());
            deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
            NettyTcpClient.getInstance().sendMsg("sendOperate", deviceShellBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //收到退出
    @Override
    public void onLeaveRoom(int reason, int code) {
        // Clears the join state and the size acknowledgement and records the reason. Reason 0 with
        // isFinish set means a requested leave, so everything is released and the page finishes.
        super.onLeaveRoom(reason, code);
        isJoinRoom = 0;
        this.leaveRoomreason = reason;
        signallingJoinRoom = false;
        Log.logd("onLeaveRoom  reason" + reason);
        if (reason == 0 && isFinish) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopTask();
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }
                    if (rtsaEngine != null) {
                        rtsaEngine.destroy();
                        rtsaEngine = null;
                    }
                    if (mPlayer != null) {
                        mPlayer.release();
                        mPlayer = null;
                    }
                    if (touchView != null) {
                        touchView.userOffLine();
                    }
                    Log.logd("finsh");
                    finish();

                }
            });
        }

        // Any nonzero reason while in the foreground rejoins at once. Each tick also keeps posting
        // what = 1 until onJoinRoomSuccess resets the reason.
        if (reason != 0 && isInForeground) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initEngine();
                }
            });
        }
    }


    /**
     * Back is forwarded to the device as sendReturnBack and consumed by returning true, so it
     * never closes this page. Volume keys become shell commands and then still pass to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Log.logd("KEYCODE_BACK");
                ReturnBackBean returnBackBean=new ReturnBackBean();
                returnBackBean.setPhone_id(  deviceList.get(devicePosition).getPhone_id());
                NettyTcpClient.getInstance().sendMsg("sendReturnBack", returnBackBean);
                return true;
            }

            case KeyEvent.KEYCODE_VOLUME_UP:
                runShellMethod("volume_up");
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                runShellMethod("volume_down");
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Closes the left drawer only when it is open.
     */
    private void closeDrawer() {
        if (((ActivityMainprimordialBinding) binding).drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            ((ActivityMainprimordialBinding) binding).drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }


    /**
     * Resets all time bases and shows the loading overlay, so a resume waits for a new frame
     * within 10 s. It asks for the device detail to re-check expiry and root, pushes the
     * clipboard, and restarts streams paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        time5MinuteTag = System.currentTimeMillis();
        time1MinuteLogRecord = System.currentTimeMillis();
        loadStartTime = System.currentTimeMillis();
        PrimordialProgress.getInstance().showProgress(this);
        isShowLoding = true;
        //进入详情并查询状态
        NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(devicePosition).getPhone_id(), deviceList.get(devicePosition).getUser_device_id()));

        getCopy();
        // Restarts only when a publisher is known and the room has not been left; the key-frame
        // request lets video resume.
        if (!subscribeUserID.equals("") && isJoinRoom != 0) {

            EngineUtils.startRemoteAudioStream(subscribeUserID);
            EngineUtils.startRemoteVideoStream(subscribeUserID,streamType);
            setSendFrame();

        }
    }

    /**
     * Reads the first clipboard item 1 s after resume. Android 10 and later return clipboard data
     * only to the app that has input focus. Items without text send nothing.
     */
    private void getCopy() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clip != null) {
                    ClipData clipData = clip.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        ClipData.Item item = clipData.getItemAt(0);
                        if (item != null && item.getText() != null) {
                            String content = item.getText().toString();
                            DeviceClipboardBean deviceClipboardBean=new DeviceClipboardBean();
                            deviceClipboardBean.setContent(content);
                            deviceClipboardBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
                            NettyTcpClient.getInstance().sendMsg("clipboard", deviceClipboardBean);


                        }
                    }
                }
            }
        }, 1000);

    }

    /**
     * Zeroed time bases turn off the idle, log and load checks in the handler while paused. Remote
     * streams are stopped, but the room stays joined.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isInForeground = false;
        time5MinuteTag = 0L;
        time1MinuteLogRecord = 0L;
        loadStartTime = 0L;

        if (!subscribeUserID.equals("")&& isJoinRoom != 0) {
            EngineUtils.stopRemoteAudioStream(subscribeUserID);
            EngineUtils.stopRemoteVideoStream(subscribeUserID,streamType);
            LogcatHelper.saveLog( "onPause stopRemoteAudioStream", this);
        }


    }

    /**
     * Hides the loading overlay while the page is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (PrimordialProgress.getInstance().isShow()) {
            PrimordialProgress.getInstance().dismissProgressDialog();
        }
    }

    /**
     * The handler is cleared and nulled before teardown, so pending messages such as a delayed
     * what = 3 never run against a released engine. The engine leaves and is destroyed directly,
     * without waiting for onLeaveRoom.
     */
    @Override
    protected void onDestroy() {
        Log.logd("onDestroy");
        if (PrimordialProgress.getInstance().isShow()) {
            PrimordialProgress.getInstance().dismissProgressDialog();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        stopTask();
        isFinish = true;
        if (rtsaEngine != null) {
            rtsaEngine.leaveRoom();
            rtsaEngine.destroy();
            rtsaEngine = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Picks the indicator colour from the delay and shows the value clamped to 0 to 999 ms. For
     * example, 750 turns it red and shows "750ms", and 1200 shows "999ms".
     */
    private void timeDelayed(long time) {
        // Below 200 is green, between 200 and 500 exclusive is yellow, and above 500 is red.
        // Exactly 200 or 500 matches no band and keeps the current image; delayBand skips
        // redundant image sets.
        if (time < 200 && delayBand != 0) {
            ((ActivityMainprimordialBinding) binding).dragImg.setImageResource(R.drawable.virtual_key_green);
            delayBand = 0;
        } else if (time > 200 && time < 500 && delayBand != 1) {
            ((ActivityMainprimordialBinding) binding).dragImg.setImageResource(R.drawable.virtual_key_yellow);
            delayBand = 1;
        } else if (time > 500 && delayBand != 2) {
            ((ActivityMainprimordialBinding) binding).dragImg.setImageResource(R.drawable.virtual_key_red);
            delayBand = 2;
        }
        //显示延迟数值 0-999
        if (time < 0) {
            ((ActivityMainprimordialBinding) binding).tvDelay.setText("0ms");

        } else if (time > 999) {
            ((ActivityMainprimordialBinding) binding).tvDelay.setText("999ms");
        } else {
            ((ActivityMainprimordialBinding) binding).tvDelay.setText(time + "ms");

        }

    }

    //请求关键帧
    private void setSendFrame() {
        // Asks the device for a key frame (t = 1002) through the same sendOperate channel as
        // touches.
        JSONObject keyFrameJson = new JSONObject();
        try {
            keyFrameJson.put("t", 1002);
            DeviceShellBean deviceShellBean=new DeviceShellBean();
            deviceShellBean.setMessage(keyFrameJson.toString());
            deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
            NettyTcpClient.getInstance().sendMsg("sendOperate", deviceShellBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from the frame callback thread; only the view changes are posted to the UI thread.
     * "1" rotates the view 90 degrees, and any other value restores 0, each only when the rotation
     * differs.
     */
    private void switchScreen(String curn) {

        if (curn.equals("1")) {
            if (touchView.getRotation() != 90) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        touchView.setRotation(90);
                        // Rotation pivots on the centre, so shifting by half the size difference
                        // and swapping the layout size lines the rotated view up with the screen.
                        // For 1080x2400 this gives translationX -660 and translationY 660, with
                        // the layout set to 2400 by 1080.
                        touchView.setTranslationX((screenWidth - screenHeight) / 2);
                        touchView.setTranslationY((screenHeight - screenWidth) / 2);
                        ViewGroup.LayoutParams layoutParams = touchView.getLayoutParams();
                        layoutParams.width = screenHeight;
                        layoutParams.height = screenWidth;
                        touchView.setLayoutParams(layoutParams);
                    }
                });


            }
        } else if (touchView.getRotation()!= 0) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This branch undoes the 90-degree layout: no rotation or translation, and the
                    // layout back to full screen size.
                    touchView.setAlpha(1.5f);
                    touchView.setRotation(0);
                    touchView.setTranslationX(0);
                    touchView.setTranslationY(0);
                    ViewGroup.LayoutParams layoutParams = touchView.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = screenHeight;
                    touchView.setLayoutParams(layoutParams);
                }


            });
        }
    }

    /**
     * Cancels the timer and its task and clears both fields, so further calls do nothing.
     */
    public void stopTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Runs on every frame but acts only on the first one after loading starts.
     */
    private void isShowLoding() {
        if (isShowLoding) {
            PrimordialProgress.getInstance().dismissProgressDialog();
            loadStartTime = 0L;
            isShowLoding = false;
        }
    }

    /**
     * Shows the device's last screenshot from the "screenurl" extra as a placeholder and fills the
     * drawer list with all devices. The current device is highlighted.
     */
    private void setAdapter() {
        //截图url
        String screenUrl = getIntent().getStringExtra("screenurl");
        //加载初始截图
        GlideManager.getInstance()
                .loadBitmapSync(mContext, screenUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ((ActivityMainprimordialBinding) binding).devicePicImg.setImageBitmap(resource);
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

        bavigationBinding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        bavigationBinding.deviceRecyclerView.setAdapter(new CommonAdapter<DeviceListResBean>(mActivity, R.layout.item_recycler_cphone_device, deviceList) {

            @Override
            protected void convert(ViewHolder holder, DeviceListResBean item, final int position) {
                holder.setText(R.id.device_name_txt, "" + item.getCph_name());
                holder.setText(R.id.device_note_txt, PrimordialMainActivity.this.mContext.getString(R.string.device_remark) + item.getRemark());
                LinearLayoutCompat itemLayout = holder.getView(R.id.item_layout);
                AppCompatImageView phone_img = holder.getView(R.id.phone_img);
                // Any other flag leaves the image as it is.
                switch (item.getFlag()) {
                    case "blue":
                        phone_img.setImageResource(iconArr[0]);
                        break;
                    case "pink":
                    case "light_blue":
                        phone_img.setImageResource(iconArr[1]);
                        break;
                    case "green":
                        phone_img.setImageResource(iconArr[2]);

                        break;
                    case "purple":
                        phone_img.setImageResource(iconArr[3]);
                        break;
                    case "yellow":
                        phone_img.setImageResource(iconArr[4]);
                        break;

                }
                // The row at devicePosition gets the blue background, the flag tag and white text;
                // every other row gets the grey style.
                if (holder.getAdapterPosition() == devicePosition) {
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
                //设备列表
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ActivityMainprimordialBinding) binding).drawerLayout.closeDrawer(Gravity.LEFT);
                        // The drawer closes before the fast-click check, so even an ignored tap
                        // closes it.
                        if (ButtonClickUtils.isFastClick()) {
                            return;
                        }
                        UMengUtils.umOnEvent(PrimordialMainActivity.this.mContext, "cloudphone_overlay_devicelist_click");
                        // Tapping the device already open only closes the drawer. Expired devices
                        // (status 3) get the toast below and nothing else.
                        if (devicePosition == holder.getAdapterPosition()) {
                            closeDrawer();
                        } else if (item.getStatus() != 3) {
                            isJoinRoom = 0;
                            isShowLoding = true;
                            // A cph_type 1 device stays in this page. The room id becomes the
                            // device's phone_id, the current room is left, and initEngine rejoins
                            // with the existing engine, so its setup is skipped.
                            if (deviceList.get(position).getCph_detail().getCph_type() == 1) {
                                leaveRoomreason = 0;
                                roomId = deviceList.get(position).getPhone_id();
                                userId = "user_" + System.currentTimeMillis();

                                time5MinuteTag = System.currentTimeMillis();
                                time1MinuteLogRecord = System.currentTimeMillis();
                                devicePosition = position;


                                if (rtsaEngine != null) {
                                    rtsaFinish();
                                }

                                initEngine();


                            } else {
                                // Type 3 opens AphoneActivity and any other type BphoneActivity;
                                // either stops this page's engine, timer and handler messages. The
                                // handler itself is kept, so a later what = 3 could still be posted.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("deviceList", (Serializable) deviceList);
                                bundle.putInt("position", position);
                                PageController.getInstance().startActivity(PrimordialMainActivity.this, deviceList.get(position).getCph_detail().getCph_type() == 3 ? AphoneActivity.class : BphoneActivity.class, bundle);
                                isFinish = true;
                                if (rtsaEngine != null) {
                                    rtsaFinish();
                                }
                                stopTask();
                                if (mHandler != null) {
                                    mHandler.removeCallbacksAndMessages(null);
                                }

                            }
                        }

                        // For a non-expired device the highlight moves to the tapped row, even
                        // when another page was opened.
                        if (item.getStatus() == 3) {
                            showToast(getString(R.string.device_due));
                        } else {
                            closeDrawer();
                            devicePosition = position;
                            notifyDataSetChanged();
                        }


                    }
                });

            }

        });
    }

    /**
     * Confirming the idle dialog clears the idle guard, restarts the idle and log clocks and
     * rejoins. The failure dialog either leaves and tears down after 1 s, or rebuilds the engine
     * from scratch.
     */
    private void initDialog() {
        primordialTimeDialog = new PrimordialTimeDialog(this, new PrimordialTimeDialog.CallBack() {
            @Override
            public void onConfirm() {

                isIdleTimeoutShown = false;
                primordialTimeDialog.dismiss();
                time5MinuteTag = System.currentTimeMillis();
                time1MinuteLogRecord = System.currentTimeMillis();
                initEngine();
            }
        });
        loadFailedDialog = new LoadFailedDialog(this, new LoadFailedDialog.CallBack() {
            @Override
            public void onCancel() {
                // The failure dialog is dismissed only when an engine exists; the teardown message
                // is posted either way.
                if (rtsaEngine != null) {
                    rtsaFinish();
                    loadFailedDialog.dismiss();
                }
                Message teardownMsg = new Message();
                teardownMsg.what = 3;
                if (mHandler != null) {
                    mHandler.sendMessageDelayed(teardownMsg, 1000);
                }
            }

            @Override
            public void onReload() {
                // Reload clears isFinish so frames are handled again and re-checks the device
                // status. It destroys the engine so that initEngine runs the full setup again,
                // including the asset copies.
                loadFailedDialog.dismiss();

                loadStartTime = System.currentTimeMillis();
                isLoadFaiedShowing = false;
                isFinish = false;
                //详情
                NettyTcpClient.getInstance().sendMsg("userDeviceDetail", new DeviceInfoReqBean(deviceList.get(devicePosition).getPhone_id(), deviceList.get(devicePosition).getUser_device_id()));

                rtsaEngine.leaveRoom();
                rtsaEngine.destroy();
                rtsaEngine = null;
                initEngine();
            }

        });
    }

    //抽屉栏设置
    private void setDrawerLayoutSeat() {
        //初始时关闭抽屉栏的 滑动功能 关闭状态 为只允许打开
        ((ActivityMainprimordialBinding) binding).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((ActivityMainprimordialBinding) binding).drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            // The lock mode is switched in the opened and closed callbacks, so the drawer can be
            // swiped shut while it is open but opens only through rl_move or a pushReturnBack
            // push.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //打开状态
                ((ActivityMainprimordialBinding) binding).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //关闭状态
                ((ActivityMainprimordialBinding) binding).drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Sends the same size message as joinRoom. The timer calls it every tick until the server
     * acknowledges with a joinRoom reply.
     */
    private void senJoinRoom() {
        JSONObject sizeJson = new JSONObject();
        try {
            if (screenWidth > 0 && screenHeight > 0) {
                sizeJson.put("width", screenWidth);
                sizeJson.put("hight", screenHeight);
                DeviceShellBean deviceShellBean=new DeviceShellBean();
                deviceShellBean.setMessage(sizeJson.toString());
                deviceShellBean.setPhone_id(deviceList.get(devicePosition).getPhone_id());
                NettyTcpClient.getInstance().sendMsg("joinRoom", deviceShellBean);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps only a weak reference, so queued messages do not hold a destroyed activity. A cleared
     * reference drops the message. what values: 0 idle and log check, 1 rejoin, 2 load timeout, 3
     * teardown and finish.
     */
    private static class InnerHandler extends Handler {

        private final WeakReference<PrimordialMainActivity> mActivity;

        public InnerHandler(PrimordialMainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PrimordialMainActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0://5分钟
                        // A time base of 0 from onPause skips both the idle check and the log
                        // upload.
                        if (activity.time5MinuteTag!=0L&&msg.obj!=null) {
                            long timeReceive = (long) msg.obj;
                            // 5 * 60 * 1000 = 300000 ms without a touch. isIdleTimeoutShown keeps
                            // this from firing again until the time dialog is confirmed. The room is
                            // left whether or not the dialog could be shown.
                            if (timeReceive - activity.time5MinuteTag > 5 * 60 * 1000&&!activity.isIdleTimeoutShown) {
                                activity.isIdleTimeoutShown = true;
                                // The idle dialog is not shown over a visible load-failed dialog.
                                if(activity.loadFailedDialog!=null) {
                                    if (!activity.loadFailedDialog.isShow()) {
                                        activity.primordialTimeDialog.show();
                                    }
                                }else{
                                    activity.primordialTimeDialog.show();
                                }
                                // Leaves the room only; the engine stays alive for the rejoin that
                                // confirming the dialog triggers.
                                activity.rtsaFinish();
                            }
                            //1分钟上传 log延迟操作
                            if (timeReceive-activity.time1MinuteLogRecord>1*60*1000){
                                activity.onLogCph();
                            }
                        }

                        break;

                    case 2:
                        // Between the first frame and the next resume or join, loadStartTime is 0
                        // and this check does nothing.
                        if (activity.loadStartTime!=0L&&msg.obj!=null) {
                            long load = (long) msg.obj;
                            // The limit is 10 s. Ticks arrive every 3 s, so the load-failed dialog
                            // appears 10 to 13 s after loading started.
                            // isLoadFaiedShowing stops a second show until onReload clears it.
                            if (load-activity.loadStartTime>10*1000&&!activity.isLoadFaiedShowing){
                                PrimordialProgress.getInstance().dismissProgressDialog();
                                activity.loadFailedDialog.show();
                                activity.isLoadFaiedShowing=true;
                            }
                        }

                        break;

                    // Rejoins through initEngine, which reuses the existing engine.
                    case 1:
                        activity.initEngine();

                        break;
                    case 3:

                        // The final teardown for the quit button and the failure dialog's cancel:
                        // stop the timer, destroy the engine, release audio and mark the view
                        // offline. Clearing the queue drops any ticks still waiting before finish.
                        activity.stopTask();
                        if (activity.rtsaEngine != null) {
                            activity.rtsaEngine.destroy();
                            activity.rtsaEngine = null;
                        }
                        if (activity.mPlayer != null) {
                            activity.mPlayer.release();
                            activity.mPlayer = null;
                        }
                        if (activity.touchView != null) {
                            activity.touchView.userOffLine();
                        }
                        Log.logd("退出按钮的保护");
                        removeCallbacksAndMessages(null);
                        activity.finish();

                        break;
                }
            }
        }
    }

    /**
     * Leaves the room without destroying the engine; destruction follows in onLeaveRoom or handler
     * case 3. rtsaEngine must be non-null when this is called.
     */
    private void rtsaFinish() {
        //离开房间
        rtsaEngine.leaveRoom();

    }
    /**
     * Runs only on API 24 and above. For each list it records the max and min, removes every
     * sample equal to either, and averages the rest. For example, ack [50, 80, 120, 80] gives max
     * 120, min 50 and average 80.
     */
    public void onLogCph(){
        //统计延迟的最大、最小、平均值并上报
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RecordLogBean recordLogBean=new RecordLogBean();
            recordLogBean.setUid(AppConfig.getUid());
            recordLogBean.setCph_id(""+deviceList.get(devicePosition).getPhone_id());
            // On an empty list getMax is negative infinity and getMin positive infinity, which the
            // int casts turn into Integer.MIN_VALUE and Integer.MAX_VALUE; the average is 0.
            DoubleSummaryStatistics dss = mListAck.stream().mapToDouble(x -> x).summaryStatistics();
            recordLogBean.setAck_max((int) dss.getMax());
            recordLogBean.setAck_min((int) dss.getMin());
            // Walking backwards keeps the remaining indexes valid while removing. If all samples
            // are equal, every one is removed and the average becomes 0.
            for (int i=mListAck.size()-1;i>=0;i--){
                if (mListAck.get(i)==(long)dss.getMax()){
                    mListAck.remove(i);
                }else if (mListAck.get(i)==(long)dss.getMin()){
                    mListAck.remove(i);
                }
            }
            DoubleSummaryStatistics dssa = mListAck.stream().mapToDouble(x -> x).summaryStatistics();

            recordLogBean.setAck_avg((int)dssa.getAverage());

            dss = mListCph.stream().mapToDouble(x -> x).summaryStatistics();
            recordLogBean.setCph_max((int) dss.getMax());
            recordLogBean.setCph_min((int) dss.getMin());
            // Unlike the ack pass, negative samples are also dropped here before averaging, as
            // they are for the fps list.
            for (int i=mListCph.size()-1;i>=0;i--){
                if (mListCph.get(i)==(long)dss.getMax()){
                    mListCph.remove(i);
                }else if (mListCph.get(i)==(long)dss.getMin()){
                    mListCph.remove(i);
                }else if (mListCph.get(i)<0){
                    mListCph.remove(i);
                }
            }
            dssa = mListCph.stream().mapToDouble(x -> x).summaryStatistics();
            recordLogBean.setCph_avg((int)dssa.getAverage());

            dss = mListFps.stream().mapToDouble(x -> x).summaryStatistics();
            recordLogBean.setFps_max((int) dss.getMax());
            recordLogBean.setFps_min((int) dss.getMin());
            for (int i=mListFps.size()-1;i>=0;i--){
                if (mListFps.get(i)==(long)dss.getMax()){
                    mListFps.remove(i);
                }else if (mListFps.get(i)==(long)dss.getMin()){
                    mListFps.remove(i);
                }else if (mListFps.get(i)<0){
                    mListFps.remove(i);
                }
            }
            dssa = mListFps.stream().mapToDouble(x -> x).summaryStatistics();
            recordLogBean.setFps_avg((int) dssa.getAverage());
            recordLogBean.setCreated_at(System.currentTimeMillis());

            NettyTcpClient.getInstance().sendMsg("logRecord", recordLogBean);
            // Restarting the clock and clearing all three lists makes the next upload cover only
            // the following minute's samples.
            time1MinuteLogRecord=System.currentTimeMillis();
            mListFps.clear();
            mListCph.clear();
            mListAck.clear();
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
