/*
 * Application subclass that sets up process-wide state: it keeps a static reference to itself,
 * applies the stored UI language, registers activity lifecycle callbacks, starts the analytics,
 * attribution, ad, payment and cloud-phone SDKs, and stores device details as a JSON app-info
 * string in AppConfig. The lifecycle callbacks keep a list of live activities, which finishAll,
 * exitApp and toLoginPage use to close every tracked screen. Up to two background threads fetch
 * the Google advertising ID: one writes it to AppConfig and rebuilds the app info, the other
 * writes a field read by getGoogleAdId. It also holds an in-memory map of album files keyed by
 * Android ID, and opens the IM socket connection only when initIM is called.
 */
package com.weltetro.cphone.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.common.utils.Log;
import com.common.widgets.loadsir.core.LoadSir;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.config.HttpConfig;
import com.weltetro.cphone.im.bus.IMSClientBootstrap;
import com.weltetro.cphone.im.bus.IMSConnectStatusListener;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.AppInfo;
import com.weltetro.cphone.modle.heart.HeartReqBean;
import com.weltetro.cphone.other.eventbus.SocketConnectedEvent;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.other.loadsir.EmptyCallback;
import com.weltetro.cphone.other.loadsir.ErrorCallback;
import com.weltetro.cphone.other.loadsir.LoadingCallback;
import com.weltetro.cphone.ui.cphone.AlbumFile;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.utils.AdvertisingIdClient;
import com.weltetro.cphone.utils.AndroidIDUtil;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.LanguageUtils;
import com.weltetro.cphone.utils.PageController;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.config.Environment;
import com.paypal.checkout.config.PaymentButtonIntent;
import com.paypal.checkout.config.SettingsConfig;
import com.paypal.checkout.config.UIConfig;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.UserAction;
import com.tradplus.ads.open.TradPlusSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yd.yunapp.gameboxlib.CloudPhoneManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.youmi.overseas.android.YoumiOffersWallSdk;

public class MyApplication extends Application {
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that, including during
     * attachBaseContext.
     */
    private static MyApplication instance;
    /**
     * Activities are added when created and removed when destroyed by the callbacks registered in
     * onCreate, so the list holds only activities that have not yet been destroyed.
     */
    private List<Activity> list = new ArrayList<>();

    /**
     * Fixed pool of five threads, created when the class is initialized; tasks submitted while all
     * five are busy wait in the queue.
     */
    public static Executor MAIN_EXECUTOR = Executors.newFixedThreadPool(5);
    // sdk 申请的id
    public static final String AD_APP_ID = "YOUR_PANGLE_APP_ID";
    /**
     * Not cached in practice: getLocalCountry recomputes it on each call.
     */
    private String localCountry;
    /**
     * Stays empty until the thread started by getAdId finishes, and also stays empty if that fetch
     * throws.
     */
    private String googleAdId = "";

    /**
     * Outer key is an Android ID; each value is that device's map of album files, replaced as a
     * whole by saveCurPhoneMap.
     */
    private Map<String, Map<String, AlbumFile>> map = new HashMap<>();


    public static MyApplication getInstance() {
        return instance;
    }

    public String getGoogleAdId() {
        return googleAdId;
    }

    /**
     * Application.onCreate runs before any activity is created, so all SDKs and the lifecycle
     * callbacks are in place before the first screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because initLanguage, initTradPlusSdk and initFirebase read
        // getInstance() and would otherwise get null.
        instance = this;
        initLanguage();

        registerActivityLifecycleCallbacks(activityLifecycleCallBack());
        initTradPlusSdk();
        initLoadSir();
        initFirebase();
        initPayPal();
        initAppsFlyerLib();
        initUMeng();
        initAdJust();
        initFaceBook();
        initData();

        YoumiOffersWallSdk.getInstance().init(this, "YOUR_YOUMI_APP_ID");

        CloudPhoneManager.getInstance(this).init("BDCPhone", 3);
        // Runs on each launch, independently of the fetch in initData, which starts only when
        // AppConfig holds no Google ID.
        getAdId();

    }

    private void initFirebase(){
        FirebaseApp.initializeApp(getInstance());
    }

    /**
     * The app info is built at once with the device id and any stored GAID. The GAID is fetched
     * only while none is stored, and the app info is built again once it is. The fetch runs on a
     * separate thread so onCreate does not wait for it.
     */
    private void initData() {
        AndroidIDUtil.getAndroidID();
        initAppInfo();

        // Gaid
        if (AppConfig.getGoogleId().isEmpty()) {
            // If the fetch throws, AppConfig keeps no Google ID, so the next launch tries again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String adId = AdvertisingIdClient.getGoogleAdId(instance);
                        Log.logd("aaid====" + adId);
                        AppConfig.setGoogleId(adId);
                        initAppInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    private void initTradPlusSdk() {
        // The listener is registered before initSdk is called; its success callback does nothing.
        TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
            @Override
            public void onInitSuccess() {
            }
        });
        TradPlusSdk.initSdk(getInstance(), "YOUR_TRADPLUS_APP_ID");
    }

    /**
     * Builds an ad SDK configuration from AD_APP_ID and the app logo, with multi-process support
     * turned off.
     */
    private static PAGConfig buildNewConfig() {
        return new PAGConfig.Builder()
                .appId(AD_APP_ID)
                .appIcon(R.mipmap.logo_200)
                .debugLog(true)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Each call builds a fresh snapshot and overwrites the stored JSON. The Android ID and Google
     * ID come from AppConfig, so a call made after the GAID is saved, as in initData's background
     * thread, replaces the first snapshot with one that includes it.
     */
    public void initAppInfo() {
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
        AppConfig.setAppInfo(JSONObject.toJSONString(appInfo));
    }

    private void initFaceBook() {
        // The SDK is initialized before activateApp and auto-logging are turned on, so both act on
        // an initialized SDK.
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    /**
     * 打印签名的 KeyHash
     */
    private void getHashKey() {
        // For each signing certificate, logs the Base64 of its SHA-1 digest. If the package or the
        // algorithm cannot be found, the exception is swallowed and nothing is logged.
        try{
            PackageInfo info=getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_SIGNATURES);
            for(Signature signature:info.signatures){
                MessageDigest md= MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.loge("KeyHash="+ Base64.encodeToString(md.digest(),Base64.DEFAULT));
            }
        }catch(PackageManager.NameNotFoundException e){
        }catch(NoSuchAlgorithmException e){
        }
    }


    /**
     * AppsFlyerLib  初始化
     */
    private void initAppsFlyerLib() {
        // The SDK must be initialized with the key before start begins tracking.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * 初始化 Adjust SDK
     */
    private void initAdJust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // The production environment means events are sent as live data rather than sandbox data.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        config.setAppSecret(0L, 0L, 0L, 0L, 0L);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
            }
        });
        // 初始化Adjust SDK
        Adjust.onCreate(config);
    }

    /**
     * 初始化友盟统计
     */
    private void initUMeng(){
        UMConfigure.setLogEnabled(false);
        // Registers the app key with the channel name google, device type phone, and no push
        // secret.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "google",UMConfigure.DEVICE_TYPE_PHONE,null);
        // 设置页面采集模式为自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Not called from onCreate. Connects to the public URL from HttpConfig. On connect it first
     * sends a heartbeat message and then posts SocketConnectedEvent, so subscribers hear of the
     * connection only after the heartbeat send has been issued.
     */
    public void initIM() {
        IMSClientBootstrap.getInstance().init(HttpConfig.getPublicUrl(), 1, new IMSConnectStatusListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnected() {
                // 建立连接后发送心跳
                NettyTcpClient.getInstance().sendMsg("heartbeat", new HeartReqBean());
                EventBusUtils.sendEvent(new SocketConnectedEvent());
            }

            @Override
            public void onConnectFailed() {
                super.onConnectFailed();
            }
        });
    }

    private void initPayPal() {
        SettingsConfig config = new SettingsConfig(
                false, false
        );
        PayPalCheckout.setConfig(
                new CheckoutConfig(
                        this,
                        "YOUR_PAYPAL_CLIENT_ID",
                        Environment.LIVE,
                        CurrencyCode.USD,
                        UserAction.PAY_NOW,
                        PaymentButtonIntent.CAPTURE,
                        config,
                        new UIConfig(true),
                        String.format("%s://paypalpay", "com.weltetro.cphone")
                )
        );
    }

    private void initLoadSir() {
        // Registers error, empty and loading page states globally, with loading shown by default
        // when a page is registered, and commits them once before any activity exists.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())     //错误
                .addCallback(new EmptyCallback())     //空
                .addCallback(new LoadingCallback())  //加载中
                .setDefaultCallback(LoadingCallback.class)     //设置默认
                .commit();
    }

    private ActivityLifecycleCallbacks activityLifecycleCallBack() {
        return new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) { }

            @Override
            public void onActivityResumed(Activity activity) {
                // Paired with onPause so the attribution SDK sees each activity's foreground time.
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        };
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked, so adding the same activity twice leaves two entries.
        list.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes one matching entry; an activity that is not in the list is ignored.
        list.remove(activity);
    }

    public void exitApp() {
        // Activities are asked to finish and the socket client is closed before System.exit(0)
        // ends the process.
        finishAll();
        NettyTcpClient.getInstance().close();
        System.exit(0);
    }

    public void finishAll() {
        // The list is not cleared here; entries leave it later, when each activity's
        // onActivityDestroyed callback fires.
        for (Activity activity : list) {
            activity.finish();
        }
    }

    public void toLoginPage() {
        // Clears the login state first, then closes all tracked screens, then opens the login
        // screen with Authorization set to true in its extras.
        AppConfig.logout();
        MyApplication.getInstance().finishAll();
        Bundle bundle = new Bundle();
        bundle.putBoolean("Authorization", true);
        PageController.getInstance().startActivity(getInstance(), FirstLoginActivity.class, bundle);
    }

    public String getLocalCountry() {
        localCountry = LanguageUtil.getLocalCountry(getInstance());
        // TextUtils.isEmpty covers both null and an empty string. For example, if LanguageUtil
        // returns null, the method returns CN.
        if(TextUtils.isEmpty(localCountry)){
            localCountry = "CN";
        }
        return localCountry;
    }

    public Map<String, AlbumFile> getCurPhoneMap(String androidId) {
        // Returns null when nothing has been saved for this Android ID.
        return map.get(androidId);
    }

    private void getAdId(){
        // The result goes only into googleAdId; unlike initData, nothing is written to AppConfig
        // and the app info is not rebuilt.
        new Thread(() -> {
            try {
                googleAdId = AdvertisingIdClient.getGoogleAdId(getApplicationContext());

                Log.logd("adId:  " + googleAdId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void saveCurPhoneMap(String androidId, Map<String, AlbumFile> map) {
        // Every branch ends with androidId mapped to the given map: replace is used only on API 24
        // and above, and put gives the same result on older versions.
        if(this.map.containsKey(androidId)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.map.replace(androidId, map);
            }else{
                this.map.put(androidId, map);
            }
        }else{
            this.map.put(androidId,map);
        }
    }
    /**
     * Below API 24 the stored language is applied to the application's resources here. On newer
     * versions it comes from the wrapped context set in attachBaseContext. It is reapplied in
     * onConfigurationChanged because a configuration change can bring back the system locale.
     */
    private void initLanguage(){
        String language = AppConfig.getLanguage();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtils.changeAppLanguage(MyApplication.getInstance(), language);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initLanguage();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, while instance is still null, so the language is read through the
        // base context that is passed in, not through getInstance.
        String language = AppConfig.getLanguage(base);
        super.attachBaseContext(LanguageUtils.attachBaseContext(base, language));
    }
}
