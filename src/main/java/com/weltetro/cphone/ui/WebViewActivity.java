/*
 * Shows a web page in a WebView that is built in code, with the URL and an optional title passed
 * as extras by jump. onCreate wraps the WebView in a RelativeLayout, applies the settings,
 * installs webViewClient and a JSHook, and then loads the URL. webViewClient uses the loadFail
 * flag: onPageStarted clears it, main-frame and SSL errors set it and show the error page, and
 * onPageFinished reads it to choose between the error page and the normal page and then sets the
 * title. Back steps through the WebView history before closing, refreshPage reloads the page, and
 * dealData passes device expiry and delete notifications to expireNotification.
 */
package com.weltetro.cphone.ui;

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
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;

public class WebViewActivity extends BaseUIActivity {
    /**
     * Created in onCreate and set to null in onDestroy, so every method checks it for null before
     * use.
     */
    private WebView mWebView;
    private String url;
    private String title;
    /**
     * Set by main-frame and SSL errors during the current load, cleared when each page starts, and
     * read in onPageFinished.
     */
    private boolean loadFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If any setup step throws, for example when the extras or the "URL" string are missing
        // and the call on them fails with a null pointer, the exception is caught and the error
        // page is shown instead of the web content.
        try {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            mWebView = new WebView(WebViewActivity.this);


            mWebView.setLayoutParams(params);

            RelativeLayout layout = new RelativeLayout(WebViewActivity.this);
            layout.setLayoutParams(params);
            layout.addView(mWebView);

            setContentViewItem(layout);

            webViewSetting();
            mWebView.setWebViewClient(webViewClient);
            // Exposes JSHook to page scripts under the name "android", so a script calls
            // android.catchudata(s); only methods annotated with JavascriptInterface can be
            // reached.
            mWebView.addJavascriptInterface(new JSHook(), "android");
            webViewEvent();

            url = getIntent().getExtras().getString("URL");

            // Append the app language when the URL has no query string
            if (url.indexOf("?") == -1) {
                // For example, a URL ending in /page becomes /page?language= followed by the local
                // language code, while a URL that already contains "?" is left as it is.
                url += "?language=" + LanguageUtil.getLocalLanguage(this);
            }

            Log.loge("URL=" + url);
            // May be null or empty; onPageFinished then uses the document's own title instead.
            title = getIntent().getExtras().getString("TITLE");
            mWebView.loadUrl(url);

        } catch (Exception e) {
            e.printStackTrace();

            showErrorPage();
        }

        // Set outside the try, so the left title-bar control uses the same back handling, web
        // history first, even after a setup failure.
        setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




    }

    /**
     * Puts the URL and title under the "URL" and "TITLE" keys that onCreate reads.
     */
    public static void jump(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        PageController.getInstance().startActivity(activity, WebViewActivity.class, bundle);
    }

    /**
     * Turns on JavaScript, DOM storage and database storage, with the database path under the app
     * files directory; it also sets default caching, file access and automatic image loading, and
     * turns off zoom.
     */
    private void webViewSetting() {
        if (this.mWebView == null)
            return;
        mWebView
                .getSettings()
                .setJavaScriptEnabled(true);// 启用javascript
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 启用DOM storage API功能
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));

        // 设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webViewCache/";
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.getSettings().setDatabasePath(cacheDirPath);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setSupportZoom(false);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(true);

    }

    private void webViewEvent() {
        if (this.mWebView == null)
            return;
        // Consumes the long press, returning true, whenever a hit-test result exists, so the
        // WebView's default long-press handling does not run; with no result the event passes on.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result)
                    return false;
                result.getType();

                return true;
            }
        });

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadFail) {
                showErrorPage();
            } else {
                showNormalPage();
            }

            if (TextUtils.isEmpty(title)) {
                String t = view.getTitle();
                if (!TextUtils.isEmpty(t)) {
                    setTitle(t);
                }
            } else {
                setTitle(title);

            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the flag at the start of each load, so an earlier failure does not keep the
            // error page after a successful reload.
            loadFail = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only delegates to the superclass; failures are tracked in the overload that takes a
            // WebResourceRequest.
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the main document switches to the error page; a failed subresource
            // leaves the page shown.
            if (request.isForMainFrame()) {
                showErrorPage();
                loadFail = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {


            // Marks the load as failed before asking the user. In the dialog, Continue calls
            // proceed, and Cancel or releasing the back key calls cancel.
            showErrorPage();
            loadFail = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);


            builder.setMessage("SSL certificate verification failed");
            builder.setPositiveButton("Continue",
                    new DialogInterface.OnClickListener() {


                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            handler.proceed();

                        }
                    });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {


                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            handler.cancel();

                        }
                    });

            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Reacts only to the key-up of back, so the handler is cancelled once and the
                    // dialog is closed; other keys get the default handling.
                    if (event.getAction() == KeyEvent.ACTION_UP
                            && keyCode == KeyEvent.KEYCODE_BACK) {

                        handler.cancel();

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

    @Override
    public void onBackPressed() {
        // mWebView is null when setup failed before it was created; in that case back closes the
        // activity directly.
        if (this.mWebView == null) {
            super.onBackPressed();
            return;
        }

        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Destroys the WebView after super.onDestroy and clears the field, so later calls such as
        // refreshPage see null.
        if (this.mWebView == null)
            return;
        this.mWebView.destroy();
        this.mWebView = null;
    }

    @Override
    protected ViewBinding getBinding() {
        // No view binding is used, because the content view is built in onCreate and passed to
        // setContentViewItem.
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Object exposed to page scripts; catchudata only logs the string it receives.
     */
    public class JSHook {

        @JavascriptInterface
        public void catchudata(String s) {
            Log.logd("JS交互:" + s);
        }
    }

    @Override
    public void refreshPage() {
        // Reloads the page currently shown, which after navigation may not be the URL first
        // loaded.
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        super.dealData(baseResponseBean);
        // Acts only on "notification" commands with code 200; the data string is parsed as JSON,
        // and only the types "device_expire_before" and "device_delete_before" reach
        // expireNotification.
        if ("notification".equals(baseResponseBean.getCmd()) && baseResponseBean.getCode() == 200) {
            JSONObject jsonObject = JSONObject.parseObject(baseResponseBean.getData());
            String type = jsonObject.getString("type");
            if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {
                expireNotification(baseResponseBean);
            }
        }
    }
}
