/*
 * Shows a survey web page in a full-screen WebView and lets the page talk back to the app. jump()
 * stores the calling fragment in a static field and starts the activity with the URL and
 * research_id. onCreate hides the title bar and builds the WebView inside a RelativeLayout. It
 * then applies the settings, exposes JSHook to scripts under the name "android", adds language,
 * token and research_id to the URL, and loads it. The WebViewClient sets loadFail during a load to
 * choose between the error page and the normal page. The back key first gives the page a chance to
 * show its own modal. A JS "finish" message refreshes the fragment and closes the activity.
 */
package com.weltetro.cphone.ui.home.homeactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.ui.home.HomeFragment;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;

public class HomeActivityWebViewActivity extends BaseUIActivity {

    private String url;
    private WebView mWebView;
    private boolean loadFail;
    private String researchId;
    /**
     * Static, so it holds the fragment from the latest jump() and is read by any instance through
     * JSHook. It stays set after this activity finishes.
     */
    private static HomeFragment homeFragment;

    @Override
    protected ViewBinding getBinding() {
        // No view binding is supplied; the content is built in code and passed to
        // setContentViewItem.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any setup exception shows the error page instead of crashing. For example, getExtras()
        // returns null when the activity was started without extras.
        try {

            ViewGroup.LayoutParams matchParentParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            baseUiBinding.titleLayout.titleBarRel.setVisibility(View.GONE);
            mWebView = new WebView(this);
            mWebView.setLayoutParams(matchParentParams);

            RelativeLayout floatBox = new RelativeLayout(this);

            floatBox.setLayoutParams(matchParentParams);
            floatBox.addView(mWebView);

            setContentViewItem(floatBox);

            webViewSetting();
            mWebView.setWebViewClient(webViewClient);
            mWebView.addJavascriptInterface(new JSHook(), "android");    //添加js监听 这样html就能调用客户端
            webViewEvent();

            url = getIntent().getExtras().getString("URL");

            researchId = getIntent().getExtras().getString("research_id");
            // Query parameters are added with a leading "?". A null research_id is joined as the
            // text "null".
            url = url + "?language=" + LanguageUtil.getLocalLanguage(this) + "&token=" + AppConfig.getToken() + "&research_id=" + researchId;
            // The token is masked in the log by replacing the exact "&token=" substring that was
            // added above.
            Log.loge("URL=" + url.replace("&token=" + AppConfig.getToken(), "&token=***"));
            mWebView.loadUrl(url);  // 加载H5 地址
        } catch (Exception e) {
            e.printStackTrace();
            showErrorPage();
        }
        // The title bar's left button goes through onBackPressed, so the page's modal check
        // applies there too.
        setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static void jump(Activity context, String url, String research_id, HomeFragment fragment) {
        homeFragment = fragment;
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("research_id", research_id);
        PageController.getInstance().startActivity(context,
                HomeActivityWebViewActivity.class, bundle);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在当前的webview中跳转到新的url
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset at every page start so a failure from an earlier load does not mark this one.
            loadFail = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also fires after a failed main-frame load, so the flag decides which
            // page to show.
            if (loadFail) {
                showErrorPage();
            } else {
                showNormalPage();
            }
            // A non-empty research_id is used as the title; only otherwise is the page's own title
            // used.
            if (TextUtils.isEmpty(researchId)) {
                String h5Title = view.getTitle();
                if (!TextUtils.isEmpty(h5Title)) {
                    setTitle(h5Title);
                }
            } else {
                setTitle(researchId);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older overload only calls super and never sets loadFail. Main-frame failures
            // are caught by the request-based overload below.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors from sub-resources such as images or scripts are ignored; only the main
            // document switches to the error page.
            if (request.isForMainFrame()) {
                showErrorPage();//显示错误界面
                loadFail = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
            // The error page and loadFail are set before the user chooses. "Continue" calls
            // proceed() on the handler, while "Cancel" and the back key call cancel().
            showErrorPage();
            loadFail = true;
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
            mBuilder.setMessage("SSL certificate verification failed");
            mBuilder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            mHandler.proceed();
                        }
                    });
            mBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            mHandler.cancel();
                        }
                    });
            mBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Checking ACTION_UP makes one back press cancel once instead of reacting to
                    // both the down and up events.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        mHandler.cancel();
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = mBuilder.create();
            dialog.show();
        }
    };


    private void webViewSetting() {
        if (mWebView == null) {
            return;
        }
        WebSettings webseting = mWebView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setDefaultTextEncodingName("utf-8");
        webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 设置混合模式，允许https页面加载http内容
        webseting.setDomStorageEnabled(true);

        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        webseting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webseting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The path is only passed to setDatabasePath.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webViewCache/";
        webseting.setJavaScriptCanOpenWindowsAutomatically(true);    //设置js可以直接打开窗口，如window.open()
        webseting.setLoadsImagesAutomatically(true);    //自动加载图片
        webseting.setDatabasePath(cacheDirPath);        //设置数据库缓存路径
        webseting.setDomStorageEnabled(true);
        webseting.setAllowFileAccess(true);
        webseting.setDatabaseEnabled(true);
        webseting.setSupportZoom(false);   //是否可以缩放，默认true
        webseting.setBuiltInZoomControls(false);
        // Zoom controls only appear with built-in zoom, which is turned off just above.
        webseting.setDisplayZoomControls(true);
    }

    private void webViewEvent() {
        if (mWebView == null) {
            return;
        }
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press that has a hit-test result, which stops
                // the WebView's default long-press handling.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result) {
                    return false;
                }
                result.getType();
                return true;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The script calls the page's showModal when it exists and evaluates to true. The callback
        // then receives the string "true" and the back press is swallowed. Otherwise it receives
        // "false", or "null" on a script error, and the normal back handling runs.
        mWebView.evaluateJavascript("(function(){if(typeof showModal==='function'){showModal();return true;}return false;})()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (!"true".equals(value)) {
                    // The qualified super reaches the activity's own back handling from inside the
                    // anonymous callback.
                    HomeActivityWebViewActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Scripts call catchudata through the "android" object. "finish" refreshes the stored fragment
     * and closes the activity, but only when a fragment is set. With no fragment, "finish" does
     * nothing, while any other string closes the activity straight away.
     */
    public class JSHook {
        @JavascriptInterface
        public void catchudata(String data) {
            Log.logd("JS交互:" + data);
            if (data.equals("finish")){
                if(homeFragment !=null){
                    homeFragment.setRefreshActivity();
                    finish();
                }
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView == null) {
            return;
        }
        // Nulling the field makes refreshPage skip the reload after destruction.
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    public void refreshPage() {
        if (mWebView != null) {
            mWebView.reload();
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void dealData(BaseResponseBean bean) {
        super.dealData(bean);
        if ("notification".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                String type = JSONObject.parseObject(bean.getData()).getString("type");
                if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {//系统通知CPhone即将过期或删除
                    expireNotification(bean);
                }
            }
        }

    }
}
