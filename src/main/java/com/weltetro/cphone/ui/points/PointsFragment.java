/*
 * Hosts a web points page in a WebView and bridges it to native features through a small JSON
 * protocol keyed by a "code" field. Page script calls cPhoneData on the object registered as
 * "android", and the string is posted through a CommonHandler to handleMessage. That method
 * dispatches to user info, ads, store, app launch, sharing, device purchase or login. Native
 * replies go back by running pushWebData with an object built by getReqJson, also on resume, after
 * a rewarded ad and when a package-installed broadcast arrives. The handler and bridge must exist
 * before the first page load, and the receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.weltetro.cphone.ui.points;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.utils.Log;
import com.weltetro.cphone.ad.InterstitialAdHelper;
import com.weltetro.cphone.ad.RewardAdHelper;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.FragmentPointsBinding;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;
import com.weltetro.cphone.utils.CommonHandler;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.SystemUtil;

import net.youmi.overseas.android.YoumiOffersWallSdk;

public class PointsFragment extends BaseUiFragment<FragmentPointsBinding>
        implements View.OnClickListener, CommonHandler.MessageHandler {
    /**
     * Start page, loaded by init and reloaded by refreshPage; its host is one of the two that
     * shouldOverrideUrlLoading keeps inside the WebView.
     */
    private final String url = "https://cp.rewardsite.example/android/points";

    /**
     * Created in init before the page loads, because JSHook posts every bridge call through it.
     */
    private CommonHandler handler;

    /**
     * Registered in onCreate only when an activity is attached, and unregistered from that
     * activity in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver = null;

    @Override
    protected FragmentPointsBinding getBinding() {
        // Inflating with attach set to true places this layout inside the base fragment's content
        // container.
        return FragmentPointsBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        init();
        // Ads are requested here, ahead of any watchAd message that later asks to show them.
        loadRewardAd();
        loadInterstitialAd();

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: URI, so without this data scheme the filter
        // matches no install event.
        filter.addDataScheme("package");
        //动态注册一个广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        //注册广播
        if (getActivity() != null) {
            // From Android 13 a receiver registered at runtime must state whether it is exported,
            // so the flag-taking overload is used there and the plain one elsewhere.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(myBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(myBroadcastReceiver, filter);
            }
        }

    }

    @Override
    public void refreshPage() {
        // Reloads the start URL rather than the current page, so any in-page navigation is
        // dropped.
        binding.webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
        if (getActivity() != null) {
            //动态取消注册广播
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Tells the page the fragment is back in the foreground, with code "onResume" and
            // empty data; any failure is only printed.
            binding.webView.loadUrl("javascript:pushWebData(" + getReqJson("onResume", new JSONObject()) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        handler = new CommonHandler(this);
        // Page script reaches this bridge as window.android, and cPhoneData is its only entry from
        // page to native.
        binding.webView.addJavascriptInterface(new JSHook(), "android");

        WebChromeClient wvcc = new WebChromeClient();
        binding.webView.setWebChromeClient(wvcc);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        String ua = binding.webView.getSettings().getUserAgentString();
        // The server sees the default user agent with an app token appended.
        binding.webView.getSettings().setUserAgentString(ua + " LTCloudPhone/2.2.6");
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);

        webViewSetting();
        // Loaded last so the first page already has the bridge, clients and settings in place.
        binding.webView.loadUrl(url);
    }

    private void webViewSetting() {
        WebSettings webSettings = binding.webView.getSettings();
        // The bridge and the page's stored state depend on JavaScript and DOM storage being on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Bridge methods run on a WebView thread, not the UI thread, so the raw string is handed to
     * handler and all parsing and WebView calls happen in handleMessage.
     */
    public class JSHook {
        @JavascriptInterface
        public void cPhoneData(String data) {
            Message msg = new Message();
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Log.loge("JSToNative:" + msg.obj);
            JSONObject jsonObject = JSON.parseObject((String) msg.obj);
            JSONObject dataObject = null;
            // Input looks like {"code":"goDownload","data":{"app_package":"..."}}. Codes with no
            // case are ignored, and a missing code makes the switch throw, which the catch prints
            // like any parse or field error.
            switch (jsonObject.getString("code")) {
                case "userInfo":
                    JSONObject reqData = new JSONObject();
                    reqData.put("token", AppConfig.getToken());
                    reqData.put("language", LanguageUtil.getLocalLanguage(getContext()));
                    reqData.put("country", LanguageUtil.getLocalCountry(getContext()));
                    reqData.put("systemLanguage", LanguageUtil.getFullLanguage(getContext()));
                    // The reply reuses the request code "userInfo", so the page can pair it with
                    // its request.
                    binding.webView.loadUrl("javascript:pushWebData(" + getReqJson("userInfo", reqData) + ")");
                    break;
                case "watchAd":
                    dataObject = jsonObject.getJSONObject("data");
                    String type = dataObject.getString("type");
                    // "Incentive" shows a rewarded ad and sends the page's own data back once the
                    // reward fires. "Interstitial" shows one with no reply, and any other type
                    // does nothing.
                    if (type.equals("Incentive")) {
                        showRewardAd(jsonObject.getJSONObject("data"));
                    } else if (type.equals("Interstitial")) {
                        showInterstitialAd();
                    }
                    break;
                case "goDownload":
                    dataObject = jsonObject.getJSONObject("data");
                    startMarket(dataObject.getString("app_package"));
                    break;
                case "openApp":
                    dataObject = jsonObject.getJSONObject("data");
                    openApp(dataObject.getString("app_package"));
                    break;
                case "invite":
                    dataObject = jsonObject.getJSONObject("data");
                    share(dataObject.getString("share_content"));
                    break;
                case "goBuy":
                    buyDevices();
                    break;
                case "tokenError":
                    MyApplication.getInstance().toLoginPage();
                    break;
                case "getGoogleAdId":
                    JSONObject data = new JSONObject();
                    data.put("adId", MyApplication.getInstance().getGoogleAdId());
                    binding.webView.loadUrl("javascript:pushWebData(" + getReqJson("getGoogleAdId", data) + ")");
                    break;
                case "taskSDK":
                    // The uid is turned into its string form for the offers wall.
                    YoumiOffersWallSdk.getInstance().startOffersWall(getContext(), AppConfig.getUid() + "");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载广告
    private void loadRewardAd() {
        RewardAdHelper.getInstance().requestAd();
    }

    //展示广告
    private void showRewardAd(JSONObject data) {
        // The progress dialog stays up until onNext dismisses it. onAdReward returns the data the
        // page sent under code "watchAd", so a request of {"type":"Incentive"} comes back
        // unchanged.
        PrimordialProgress.getInstance().advertisementShowProgress(getContext());
        RewardAdHelper.getInstance().showAd(getActivity(), new RewardAdHelper.OnAdFinish() {
            @Override
            public void onNext() {
                PrimordialProgress.getInstance().dismissProgressDialog();
            }

            @Override
            public void onAdReward() {
                Log.logd("success");
                binding.webView.loadUrl("javascript:pushWebData(" + getReqJson("watchAd", data) + ")");
            }
        });
    }

    private void loadInterstitialAd() {
        InterstitialAdHelper.getInstance().requestAd();
    }

    private void showInterstitialAd() {
        InterstitialAdHelper.getInstance().showAd(getActivity());
    }


    //调起应用商店
    private void startMarket(String packageName) {
        try {
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开应用
    private void openApp(String packageName) {
        try {
            // A package that is not installed or has no launcher activity yields null here.
            // setFlags then throws, the catch prints it, and nothing opens and the page gets no
            // reply.
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //安装后的回调
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    // For the URI package:com.example.game this gives com.example.game, which is
                    // reported as "downloadApp" so the page can match it to an earlier goDownload.
                    String installed = intent.getData().getSchemeSpecificPart();
                    JSONObject data = new JSONObject();
                    data.put("app_package", installed);
                    binding.webView.loadUrl("javascript:pushWebData(" + getReqJson("downloadApp", data) + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //分享
    private void share(String text) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Concatenating with an empty string turns a null text into the word null instead of a
            // missing extra.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "" + text);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //购买设备
    private void buyDevices() {
        Bundle bundle = new Bundle();
        bundle.putString("form", "points");
        PageController.getInstance().startActivity(getActivity(), BuyDeviceActivity.class, bundle);
    }

    /**
     * The progress view is visible from onPageStarted until onPageFinished, for every page load
     * including in-page navigation.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progress.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Pages outside the points site open in the external browser
            if (!"test.rewardsite.example".equals(Uri.parse(url).getHost())
                    && !"cp.rewardsite.example".equals(Uri.parse(url).getHost())) {
                SystemUtil.openBrowser(getActivity(), url);
                // Returning true stops the WebView from loading the link itself. A link to any
                // host other than the two listed opens in the external browser, while those two
                // hosts return false and load in place.
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure swaps in the error page, so a failed image or script
            // leaves the page as it is.
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Each SSL error waits on the user. The handler is answered by proceed or cancel from
            // the buttons, and the back key also cancels and closes the dialog so the load is not
            // left pending.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("SSL certificate verification failed");
            builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslErrorHandler.proceed();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslErrorHandler.cancel();
                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        sslErrorHandler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    };

    /**
     * Code "userInfo" with a token gives {"code":"userInfo","data":{"token":...}}. Callers splice
     * it unquoted into pushWebData(...), so the page receives an object literal, not a string.
     */
    private String getReqJson(String code, JSONObject data) {
        JSONObject reqJson = new JSONObject();
        reqJson.put("code", code);
        reqJson.put("data", data);
        Log.loge("NativeToJS:" + code);
        return reqJson.toString();
    }

    /**
     * Returns true when the WebView consumed back by moving back in its history. It returns false
     * when binding is null or there is no history, leaving the caller to handle back.
     */
    public boolean goBack() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }
}
