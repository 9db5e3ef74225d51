/*
 * Runs the launch sequence: it starts the IM connection, shows a splash ad once the socket reports
 * connected, checks the app version, then routes to the guide, token login or login screen.
 * Control passes through events: onStart calls initIM, onMessage1 receives SocketConnectedEvent
 * and loads the ad, and the ad's finish callback sends checkVersionNew. onMessage handles both the
 * version reply and the loginByToken reply. Launch extras saved in onCreate reach HomeActivity
 * only when their key value is chat. A failed version check only shows a toast and leaves this
 * activity open.
 */
package com.weltetro.cphone.ui.start;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.common.statusbar.StatusBarUtil;
import com.common.utils.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.SplashAdHelper;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityStartBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.AppInfo;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.checkversion.CheckVersionReqBean;
import com.weltetro.cphone.modle.checkversion.CheckVersionResBean;
import com.weltetro.cphone.modle.homeactivity.bean.BindUserBean;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.login.TokenLoginReqBean;
import com.weltetro.cphone.other.eventbus.SocketConnectedEvent;
import com.weltetro.cphone.rtsa.bean.RecordUserBean;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.SystemUtil;
import com.weltetro.cphone.utils.UMengUtils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseUIActivity<ActivityStartBinding> {

    // 启动时传入的参数
    private Bundle extras;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ActivityStartBinding getBinding() {
        return ActivityStartBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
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

        // Hides the bottom navigation UI before the base class's onCreate runs.
        StatusBarUtil.hideBottomUIMenu(this);

        super.onCreate(savedInstanceState);

        showNormalPage();

        // Starts an asynchronous GET whose failure is only logged; nothing in the launch sequence
        // waits on it or reads its response.
        okhttp();

        // Read here but used only when a later loginByToken reply reaches onMessage.
        extras = getIntent().getExtras();
    }

    private void toNextPage() {
        //判断是否是第一次进入app
        if (!AppConfig.getIsOne().equals("true")) {
            //第一次
            PageController.getInstance().startActivity(mActivity, BootBageActivity.class);
            finish();
        } else {
            //不是第一次,判断是否已登录
            if (AppConfig.isLogin(this)) {
                // No finish here: onMessage finishes the activity when the loginByToken reply
                // arrives.
                tokenLogin();
            } else {
                //跳转登录页面
                PageController.getInstance().startActivity(mActivity, FirstLoginActivity.class);
                finish();
            }
        }
    }

    private void tokenLogin() {
        TokenLoginReqBean tokenLoginReqBean = new TokenLoginReqBean();
        tokenLoginReqBean.setToken(AppConfig.getToken());
        tokenLoginReqBean.setChannel("");
        // Unlike the guide screen's token login, the region field is filled with the full language
        // string rather than left empty.
        tokenLoginReqBean.setRegion(LanguageUtil.getFullLanguage(mContext) + "");
        tokenLoginReqBean.setLanguage(LanguageUtil.getLocalLanguage(mContext) + "");
        tokenLoginReqBean.setVersion("2.2.6");
        tokenLoginReqBean.setApp_info(AppConfig.getAppInfo());
        NettyTcpClient.getInstance().sendMsg("loginByToken", tokenLoginReqBean);
    }

    /**
     * Collects screen size, device make and model, Android release and stored ids into an AppInfo
     * and returns it serialized as a JSON string with fastjson.
     */
    public String getAppInfo() {

        AppInfo appInfo = new AppInfo();

        appInfo.setScreenWidth(ScreenUtils.getScreenWidth());
        appInfo.setScreenHeight(ScreenUtils.getScreenHeight());
        appInfo.setManufacturer(DeviceUtils.getManufacturer());
        appInfo.setProductName("cphone");
        appInfo.setMobilePhoneBrands(Build.BRAND);
        appInfo.setPhoneModel(DeviceUtils.getModel());
        appInfo.setAndroidVersion(Build.VERSION.RELEASE);
        appInfo.setAndroidId(AppConfig.getUdid());
        appInfo.setGoogleId(AppConfig.getGoogleId());
        return JSONObject.toJSONString(appInfo);
    }

    private void checkVersion() {
        Log.loge("checkVersion");

        CheckVersionReqBean checkVersionReqBean = new CheckVersionReqBean();
        checkVersionReqBean.setPlatform(2);
        checkVersionReqBean.setVersion("2.2.6");

        // The reply arrives in onMessage under cmd checkVersionNew and decides whether the update
        // dialog appears.
        NettyTcpClient.getInstance().sendMsg("checkVersionNew", checkVersionReqBean);
    }

    /**
     * The reply's status becomes the dialog type, so status 4 leaves a single update button; the
     * not-now handler dismisses and continues with toNextPage, while the update handler leaves the
     * dialog open.
     */
    private void showUpdateDialog(Context context, CheckVersionResBean checkVersionResBean) {
        CheckVersionDialog checkVersionDialog = new CheckVersionDialog(context,
                checkVersionResBean.getDescription(),
                this.getString(R.string.check_version_dialog_notnow),
                this.getString(R.string.check_version_dialog_update),
                checkVersionResBean.getStatus());

        //不用更新
        checkVersionDialog.setBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengUtils.umOnEvent(mContext, "update_nobutton_click");
                checkVersionDialog.dismiss();
                toNextPage();
            }
        });

        //去更新
        checkVersionDialog.setBtn2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengUtils.umOnEvent(mContext, "update_updatebutton_click");
                SystemUtil.toUpdate(mActivity);
            }
        });

        checkVersionDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.getInstance().exitApp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting IM here leads to the SocketConnectedEvent that drives the rest of the launch;
        // onStart also runs each time the activity returns to the foreground.
        MyApplication.getInstance().initIM();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each SocketConnectedEvent delivered here requests a new splash ad, and each ad's finish
     * callback sends another version check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage1(SocketConnectedEvent socketConnectedEvent) {
        Log.logd("onConnected=StartActivity链接成功");
        loadSplashAd();
    }

    private void loadSplashAd() {
        SplashAdHelper splashAdHelper = new SplashAdHelper();
        splashAdHelper.requestAd(this, binding.getRoot(), new SplashAdHelper.OnAdFinish() {
            @Override
            public void onNext() {
                //广告结束
                checkVersion();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(BaseResponseBean baseResponseBean) {

        // A loginByToken reply ends this activity on every path, through either the finish() in
        // the chat branch or the shared one below.
        if ("loginByToken".equals(baseResponseBean.getCmd())) {

            if (baseResponseBean.getCode() == 200) {
                LoginResBean loginResBean = JSON.parseObject(baseResponseBean.getData(), LoginResBean.class);

                Log.loge("登录成功");

                //登录成功上报信息
                recordInformation();
                AppConfig.saveUserInfo(loginResBean);

                // The FCM token arrives asynchronously, possibly after this activity has finished;
                // on failure it is only logged and no bindUser message is sent, while navigation
                // goes ahead regardless.
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(Task<String> task) {
                                if (!task.isSuccessful()) {
                                    Log.logd("Fetching FCM registration token failed" + task.getException());
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                BindUserBean bindUserBean = new BindUserBean();
                                bindUserBean.setGoogle_token(token);
                                NettyTcpClient.getInstance().sendMsg("bindUser", bindUserBean);

                            }
                        });

                //跳转首页
                if (extras != null && extras.get("key") != null && Objects.equals(extras.get("key"), "chat")) {
                    Bundle bundle = new Bundle();
                    bundle.putAll(extras);
                    PageController.getInstance().startActivity(mContext, HomeActivity.class, bundle);
                    extras = null;
                    finish();
                    return;
                }
                PageController.getInstance().startActivity(mContext, HomeActivity.class);

            } else {
                //登录失败跳转登录页
                PageController.getInstance().startActivity(mActivity, FirstLoginActivity.class);
            }

            finish();
        } else if ("checkVersionNew".equals(baseResponseBean.getCmd())) {
            if (baseResponseBean.getCode() == 200) {
                CheckVersionResBean checkVersionResBean = JSON.parseObject(baseResponseBean.getData(), CheckVersionResBean.class);

                // Status 1 or 2 continues straight to toNextPage; any other status, such as 4,
                // shows the update dialog with that status as its type.
                if (checkVersionResBean.getStatus() == 1
                        || checkVersionResBean.getStatus() == 2
                ) {
                    toNextPage();
                } else {
                    showUpdateDialog(mContext, checkVersionResBean);
                }
            } else {
                // A non-200 reply shows the server message and stops the sequence here, with no
                // navigation.
                showToast(baseResponseBean.getMsg());
            }
        }

    }

    private void recordInformation() {
        String systemModel = SystemUtil.getSystemModel();
        String networkState = SystemUtil.getNetworkState(this);
        RecordUserBean recordUserBean = new RecordUserBean();
        recordUserBean.setUid(AppConfig.getUid());
        recordUserBean.setDevice_id(AppConfig.getUdid());
        recordUserBean.setDevice_model(systemModel);
        recordUserBean.setNet(networkState);
        // Height comes first, as in the guide screen's report, e.g. 2400*1080.
        String dpi = "" + ScreenUtils.getScreenHeight() + "*" + ScreenUtils.getScreenWidth();
        recordUserBean.setDpi(dpi);
        recordUserBean.setVersion(Build.VERSION.RELEASE);
        recordUserBean.setCreated_at(System.currentTimeMillis());
        recordUserBean.setApp_version("2.2.6");
        recordUserBean.setRegion(LanguageUtil.getLocalCountry(this));
        // Sent without waiting for a reply; onMessage does not handle loginRecord responses.
        NettyTcpClient.getInstance().sendMsg("loginRecord", recordUserBean);
    }

    private void okhttp() {

        String url = "https://rtc-drcn.platform.dbankcloud.com";
        OkHttpClient build = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        build.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.logd("onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });
    }

}
