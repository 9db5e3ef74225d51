/*
 * Robolectric tests that drive the app from launch through splash, version check, guide, login and
 * home, against the backend AppHost.startBackend() returns. Each test first arranges what the app
 * will find (a release or refusal on the backend, a stored token, the guide flag, the language)
 * and only then calls AppHost.launch. It then asserts on the top activity, toasts, dialogs and the
 * JSON bodies the backend recorded under each endpoint name. The exitOnBack helper installs a
 * process-wide security manager and removes it in finally, so it never outlives the call.
 */
package com.weltetro.cphone.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.utils.AndroidIDUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/**
 * The launch flow from the app's start: process start, splash and version check, first-run
 * guide, returning user, and leaving the app with back.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Set up per test: release, refuseNext and sessionToken shape what the app will see, and
     * received(name) lists the request bodies that endpoint got, each readable as a JSONObject.
     */
    private StandInServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so whatever a test arranges on the backend is in place before
        // it calls AppHost.launch.
        backend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void processStartStoresDeviceIdAndBuildsAppInfo() {
        String udid = AppConfig.getUdid();
        assertFalse(udid.isEmpty());
        // The udid is expected to be the Android ID itself, and the same value must reach the app
        // info JSON as androidId.
        assertEquals(udid, AndroidIDUtil.getAndroidID());
        JSONObject appInfo = JSON.parseObject(AppConfig.getAppInfo());
        assertEquals(udid, appInfo.getString("androidId"));
        assertEquals("cphone", appInfo.getString("productName"));
    }

    @Test
    public void updatePromptShowsDescriptionAndNotNowGoesOn() {
        // The second version, 2.0.0, is below the 2.2.6 the app reports as its own (see
        // firstRunGuideLeadsToLogin), and the prompt must offer Not now. In the forced case below
        // it is 2.5.0, above 2.2.6.
        backend.release("2.3.0", "2.0.0");
        Dialog dialog = updateDialog();
        assertTrue(AppHost.describe(AppHost.top()).contains("Version 2.3.0 is available"));
        // dialog_btn1_btn is the button the forced case hides; pressing it here must let the app
        // go on to the guide.
        dialog.findViewById(R.id.dialog_btn1_btn).performClick();
        AppHost.await(BootBageActivity.class);
    }

    @Test
    public void forcedUpdateHidesNotNowAndUpdateOpensStore() {
        backend.release("3.0.0", "2.5.0");
        Dialog dialog = updateDialog();
        assertFalse(dialog.findViewById(R.id.dialog_btn1_btn).isShown());
        dialog.findViewById(R.id.dialog_btn2_btn).performClick();
        // Gives the store intent time to go out before reading AppHost.external.
        AppHost.runFor(1000);
        assertEquals("market://details?id=com.weltetro.cphone", AppHost.external.get(0).getDataString());
        // After the store opens, the dialog stays up and the splash stays on top, so a forced
        // update cannot be passed.
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.top() instanceof StartActivity);
    }

    @Test
    public void versionCheckErrorShowsMessageAndStays() {
        backend.refuseNext("checkVersionNew", 500, "Server busy");
        AppHost.launch();
        AppHost.runUntil(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        // Three more seconds show the error does not lead on to the guide after a delay either.
        AppHost.runFor(3000);
        assertTrue(AppHost.top() instanceof StartActivity);
    }

    @Test
    public void firstRunGuideLeadsToLogin() {
        AppHost.launch();
        AppHost.await(BootBageActivity.class);
        // The first version check carries the app's own version, which the update tests compare
        // their releases against.
        assertEquals("2.2.6", backend.received("checkVersionNew").get(0).getString("version"));
        assertTrue(AppHost.describe(AppHost.top()).contains("Your phone in the cloud"));
        AppHost.swipe();
        assertTrue(AppHost.describe(AppHost.top()).contains("Always online"));
        View button = AppHost.top().findViewById(R.id.tv_button);
        // The start button stays hidden until the last page; the same view reference is clicked
        // after the next swipe.
        assertFalse(button.isShown());
        AppHost.swipe();
        assertTrue(AppHost.describe(AppHost.top()).contains("Bring your files along"));
        button.performClick();
        AppHost.await(FirstLoginActivity.class);
        // Finishing the guide stores the flag as the string "true".
        assertEquals("true", AppConfig.getIsOne());
        assertEquals(0, ShadowToast.shownToastCount()); // no SDK reports a missing part
    }

    @Test
    public void guideWithStoredTokenLogsIn() {
        // A valid session token for DEMO_UID, but the guide flag is not set, so the guide still
        // shows and its button must log in with the token.
        storeToken(backend.sessionToken(AppHost.DEMO_UID));
        AppHost.launch();
        AppHost.await(BootBageActivity.class);
        AppHost.swipe();
        AppHost.swipe();
        AppHost.top().findViewById(R.id.tv_button).performClick();
        AppHost.await(HomeActivity.class);
        // Exactly one token login, so the guide's button does not repeat the one the launch may
        // make.
        assertEquals(1, backend.received("loginByToken").size());
    }

    @Test
    @Config(shadows = PushTokenShadow.class)
    public void returningUserGoesHomeAndIsRecorded() {
        // Stored as "zh_hant" but expected on the wire as "zh_Hant".
        AppConfig.setLanguage("zh_hant");
        AppHost.signedIn();
        AppHost.launch();
        AppHost.await(HomeActivity.class);
        // bindUser can arrive after home is shown, so the test waits for it rather than asserting
        // at once.
        AppHost.runUntil(() -> !backend.received("bindUser").isEmpty());
        assertEquals("push-token", backend.received("bindUser").get(0).getString("google_token"));
        assertEquals("zh_Hant", backend.received("loginByToken").get(0).getString("language"));
        JSONObject record = backend.received("loginRecord").get(0);
        assertEquals(AppConfig.getUdid(), record.getString("device_id"));
        assertEquals("US", record.getString("region"));
    }

    @Test
    public void rejectedTokenGoesToLogin() {
        // Marking the guide as seen makes a rejected token lead straight to login instead of the
        // guide.
        AppConfig.setIsOne();
        storeToken("expired");
        AppHost.launch();
        AppHost.await(FirstLoginActivity.class);
    }

    @Test
    public void chatLaunchOpensChatThroughHome() {
        AppHost.signedIn();
        // The same launcher intent the home screen would send, with key=chat added as a push tap
        // would add it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppHost.launch(intent.putExtra("key", "chat"));
        AppHost.await(CustomerActivity.class);
    }

    @Test
    public void backOnSplashExits() {
        Activity splash = AppHost.launch();
        // On the splash a single back press reaches System.exit with status 0.
        assertEquals(0, exitOnBack(1));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void doubleBackOnGuideExits() {
        AppHost.launch();
        Activity guide = AppHost.await(BootBageActivity.class);
        assertEquals(0, exitOnBack(2));
        // The first press only shows the exit_app toast; the second exits.
        assertEquals(AppHost.top().getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void doubleBackOnHomeExits() {
        AppHost.signedIn();
        AppHost.launch();
        Activity home = AppHost.await(HomeActivity.class);
        assertEquals(0, exitOnBack(2));
        assertTrue(home.isFinishing());
    }

    /**
     * FCM hands out a registration token only through Google Play services and Firebase's servers,
     * which are not here; this gives the app one as they would.
     */
    @Implements(FirebaseMessaging.class)
    public static class PushTokenShadow {
        /**
         * Returns an already completed task, so listeners added to it get the token without any
         * wait.
         */
        @Implementation
        protected Task<String> getToken() {
            return Tasks.forResult("push-token");
        }
    }

    /**
     * Needs a release arranged before it is called; launches and waits until a dialog is both
     * present and showing, then returns that dialog.
     */
    private Dialog updateDialog() {
        AppHost.launch();
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** As a login on an earlier run left it: the session token and user stored. */
    private static void storeToken(String token) {
        // Image is set to an empty string and username to "Demo", so the saved user has every
        // field the app reads.
        LoginResBean user = new LoginResBean();
        user.setToken(token);
        user.setUid(AppHost.DEMO_UID);
        user.setUsername("Demo");
        user.setImage("");
        AppConfig.saveUserInfo(user);
    }

    /**
     * Presses back on the top screen; the last press must reach System.exit, which a security
     * manager turns into an exception for this test. Returns the exit status.
     */
    private static int exitOnBack(int presses) {
        // A one-element array lets the anonymous manager write the status; -1 means no exit was
        // attempted.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so the manager changes nothing but exit.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the test process; the exception comes out
                // of onBackPressed into assertThrows.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // Presses presses - 1 times without expecting an exit; with presses = 2 that is one
            // press, and the check below confirms it did not exit.
            for (int i = 1; i < presses; i++) {
                AppHost.top().onBackPressed();
            }
            assertEquals(-1, status[0]);
            assertThrows(SecurityException.class, () -> AppHost.top().onBackPressed());
        } finally {
            // Removed even when an assertion fails, so no later test runs under it.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
