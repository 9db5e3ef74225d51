/*
 * Opens the Points tab as the signed-in demo user and drives its rewards WebView through
 * Robolectric's ShadowWebView. Calls from the page are played by invoking the JSHook registered as
 * window.android. The app's answers are read back as the last javascript:pushWebData URL the view
 * loaded. Each call runs the looper for 500 ms, so an answer is loaded before pushed() reads it.
 * TPAd.setFill controls whether an ad is available, and teardown turns fill off again. Other tests
 * cover the error page, back navigation, and the screens and intents the page's codes open.
 */
package com.weltetro.cphone.ui.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.tradplus.ads.open.TPAd;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.RewardAdHelper;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;
import com.weltetro.cphone.ui.login.FirstLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** The Points tab: its rewards page and the page's calls through the JS bridge, as the page makes them. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * The rewards page; after an error, reload must load exactly this URL.
     */
    private static final String PAGE = "https://cp.rewardsite.example/android/points";
    private HomeActivity home;
    private WebView web;
    private ShadowWebView page;

    @Before
    public void openPointsTab() throws Exception {
        AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        home.findViewById(R.id.points_tab_layout).performClick();
        // Gives the tab one second to load its page and push its first event.
        AppHost.runFor(1000);
        web = home.findViewById(R.id.web_view);
        page = shadowOf(web);
    }

    @After
    public void tearDown() {
        TPAd.setFill(false);
        // The helper is one for the process: an ad it loaded while ads filled is shown here, not in the next test.
        RewardAdHelper.getInstance().showAd(null, null);
        AppHost.shutdown();
    }

    /** The page calls window.android.cPhoneData(json). */
    private void call(String json) {
        ((PointsFragment.JSHook) page.getJavascriptInterface("android")).cPhoneData(json);
        AppHost.runFor(500);
    }

    /**
     * Fails, with the URL as the message, unless the last load was a pushWebData call; otherwise
     * returns that URL for content checks.
     */
    private String pushed() {
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:pushWebData({"));
        return url;
    }

    @Test
    public void rewardsPageErrorPageReloadsIt() {
        // Opening the tab already pushed an onResume event to the page.
        assertTrue(page.getLastLoadedUrl(), pushed().contains("\"code\":\"onResume\""));
        // A main-frame load error hides the WebView behind the error view. Tapping reload_btn
        // reloads PAGE and shows the WebView again.
        page.getWebViewClient().onReceivedError(web, new MainFrame(), new WebResourceError() {
            public int getErrorCode() {
                return -2;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        AppHost.runFor(200);
        assertFalse(web.isShown());
        home.findViewById(R.id.reload_btn).performClick();
        AppHost.runFor(200);
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertTrue(web.isShown());
    }

    @Test
    public void pageGetsUserInfoAdIdAndNewlyInstalledApps() {
        call("{\"code\":\"userInfo\"}");
        String push = pushed();
        // The userInfo answer carries the current token and both a language and a country key.
        assertTrue(push, push.contains("\"code\":\"userInfo\"") && push.contains("\"token\":\"" + AppConfig.getToken() + "\"")
                && push.contains("\"language\":") && push.contains("\"country\":"));
        call("{\"code\":\"getGoogleAdId\"}");
        assertTrue(pushed().contains("\"code\":\"getGoogleAdId\",\"data\":{\"adId\":"));
        // A package-added broadcast makes the app push downloadApp with the added package's name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        AppHost.runFor(200);
        assertTrue(pushed().contains("\"code\":\"downloadApp\",\"data\":{\"app_package\":\"com.example.game\"}"));
    }

    @Test
    public void watchAdRewardsThePageOrGoesOnWithoutAd() {
        // Without fill, an Incentive watchAd leaves no progress shown and no watchAd answer. An
        // Interstitial request must also pass without an error.
        call("{\"code\":\"watchAd\",\"data\":{\"type\":\"Incentive\",\"task_id\":7}}");
        assertFalse(PrimordialProgress.getInstance().isShow());
        assertFalse(page.getLastLoadedUrl().contains("\"code\":\"watchAd\""));
        call("{\"code\":\"watchAd\",\"data\":{\"type\":\"Interstitial\"}}");

        // With fill on, the Incentive ad is shown and its reward is answered with task_id 7 echoed
        // back.
        TPAd.setFill(true);
        call("{\"code\":\"watchAd\",\"data\":{\"type\":\"Incentive\",\"task_id\":7}}");
        assertTrue(pushed().contains("\"code\":\"watchAd\"") && pushed().contains("\"task_id\":7"));
        assertFalse(PrimordialProgress.getInstance().isShow());
    }

    @Test
    public void pageOpensStoreAppShareAndOfferWall() {
        call("{\"code\":\"goDownload\",\"data\":{\"app_package\":\"com.example.game\"}}");
        // goDownload opens the package's store page, addressed to the com.android.vending package.
        Intent store = AppHost.external.get(0);
        assertEquals("market://details?id=com.example.game", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        call("{\"code\":\"openApp\",\"data\":{\"app_package\":\"com.example.game\"}}");
        // With no launcher activity for the package, openApp starts nothing, so only the store
        // intent is recorded.
        assertEquals(1, AppHost.external.size());
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity for the package lets the next openApp start it by
        // component.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(game, launcher);
        call("{\"code\":\"openApp\",\"data\":{\"app_package\":\"com.example.game\"}}");
        assertEquals(game, AppHost.external.get(1).getComponent());

        call("{\"code\":\"invite\",\"data\":{\"share_content\":\"Join me: https://invite.example/42\"}}");
        // The recorded intent carries the share inside EXTRA_INTENT, with the page's text as
        // EXTRA_TEXT.
        Intent share = AppHost.external.get(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me: https://invite.example/42", share.getStringExtra(Intent.EXTRA_TEXT));

        call("{\"code\":\"taskSDK\"}");
        // taskSDK opens the offer wall as a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goBuyOpensTheBuyScreenFromPoints() {
        call("{\"code\":\"goBuy\"}");
        // goBuy marks where the buy screen came from with the form extra set to points.
        assertEquals("points", AppHost.await(BuyDeviceActivity.class).getIntent().getStringExtra("form"));
    }

    @Test
    public void tokenErrorSignsOut() {
        // A tokenError call ends the session and returns to the login screen.
        call("{\"code\":\"tokenError\"}");
        AppHost.await(FirstLoginActivity.class);
        assertFalse(AppConfig.isLogin(AppHost.top()));
    }

    @Test
    public void backGoesBackInThePageThenToastsExit() {
        // Two history entries let the first back go back once in the page with no toast. With
        // nothing left to go back to, the second back shows exit_app.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "#task");
        // Cleared so a toast from setup cannot pass the null check.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A main-frame GET for PAGE, so the client treats the error as a failure of the page itself
     * rather than of a sub-resource.
     */
    private static class MainFrame implements WebResourceRequest {
        public Uri getUrl() {
            return Uri.parse(PAGE);
        }

        public boolean isForMainFrame() {
            return true;
        }

        public boolean isRedirect() {
            return false;
        }

        public boolean hasGesture() {
            return false;
        }

        public String getMethod() {
            return "GET";
        }

        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
