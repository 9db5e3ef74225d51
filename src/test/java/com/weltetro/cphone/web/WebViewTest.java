/*
 * Robolectric tests of WebViewActivity as reached from home: Mine tab, settings, then the user
 * agreement. setUp does that navigation before every test and keeps the activity, its WebView and
 * the WebViewClient registered on it. The tests then call that client's callbacks directly, as the
 * page would, and check what the activity shows and which WebView or SslErrorHandler calls it
 * made, read through Robolectric shadows. mainFrame builds the request that onReceivedError takes.
 */
package com.weltetro.cphone.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.ui.mine.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSslErrorHandler;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

/**
 * The in-app web page (WebViewActivity.jump), opened from Mine's settings. There is no network:
 * the test calls the page's WebViewClient as the loading page would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * The exact address the agreement page must load, language query included; the callbacks below
     * report this same address.
     */
    private static final String URL = "https://www.service.example/agree.html?language=en";
    private StandInServer server;
    private WebViewActivity web;
    private WebView view;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        HomeActivity home = AppHost.await(HomeActivity.class);
        home.findViewById(R.id.mine_tab_layout).performClick();
        // Gives the tab switch time before setting_layout is clicked.
        AppHost.runFor(500);
        home.findViewById(R.id.setting_layout).performClick();
        AppHost.await(SettingActivity.class).findViewById(R.id.user_agreement_layout).performClick();
        web = AppHost.await(WebViewActivity.class);
        view = AppHost.find(web.getWindow().getDecorView(), WebView.class);
        // The client the activity registered, taken from the shadow so tests can call it directly.
        client = shadowOf(view).getWebViewClient();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void pageLoadsWithLanguageShowsErrorReloadsAndGoesBackThroughHistory() {
        ShadowWebView page = shadowOf(view);
        assertEquals(URL, page.getLastLoadedUrl());
        // Calls follow the order of a failing load: started, error, finished.
        client.onPageStarted(view, URL, null);
        // The request claims the main frame, so the error counts for the page itself.
        client.onReceivedError(view, mainFrame(), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        client.onPageFinished(view, URL);
        AppHost.runFor(200);
        assertTrue(AppHost.describe(web).contains("User Agreement"));
        assertTrue(AppHost.describe(web).contains("Reload"));
        web.findViewById(R.id.reload_btn).performClick();
        // The Reload button must call reload on the WebView exactly once.
        assertEquals(1, page.getReloadInvocations());
        // A load with no error must take the Reload screen away again.
        client.onPageStarted(view, URL, null);
        client.onPageFinished(view, URL);
        AppHost.runFor(200);
        assertFalse(AppHost.describe(web).contains("Reload"));

        // Two history entries let the first back press go back in the page rather than close it;
        // after goBack there is no earlier entry, so the second press finishes the activity.
        page.pushEntryToHistory(URL);
        page.pushEntryToHistory("https://www.service.example/agree.html#terms");
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void sslErrorAsksBeforeGoingOn() {
        // SslErrorHandler has no public constructor; the shadow builds one whose proceed and
        // cancel calls can be read back.
        SslErrorHandler proceed = Shadow.newInstanceOf(SslErrorHandler.class);
        // The SslError is null, so showing the dialog must not depend on it.
        client.onReceivedSslError(view, proceed, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SSL certificate verification failed", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SslErrorHandler cancel = Shadow.newInstanceOf(SslErrorHandler.class);
        client.onReceivedSslError(view, cancel, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click handlers run before the handlers' shadows are checked.
        AppHost.runFor(100);
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(proceed)).wasProceedCalled());
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(cancel)).wasCancelCalled());
    }

    @Test
    public void expiryNoticeOpensTheReminder() {
        JSONObject notice = new JSONObject();
        // A device expiry notice for DEMO_UID, with device name and pay flag; the reminder must
        // appear over the web page.
        notice.put("type", "device_expire_before");
        notice.put("phone_id", "p1");
        notice.put("user_device_name", "Standard 11");
        notice.put("is_pay", 1);
        server.push(AppHost.DEMO_UID, notice);
        AppHost.runUntil(() -> AppHost.describe(web).contains("Your cloud phone Standard 11 will expire soon"));
        assertTrue(AppHost.describe(web).contains("Renew now"));
    }

    /**
     * A proxy answers isForMainFrame with true and getUrl with URL; any other method returns null,
     * which for a primitive return type would throw NullPointerException, so the client may call
     * only these two.
     */
    private static WebResourceRequest mainFrame() {
        return (WebResourceRequest) Proxy.newProxyInstance(WebViewTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("isForMainFrame") ? (Object) true
                                : method.getName().equals("getUrl") ? Uri.parse(URL) : null);
    }
}
