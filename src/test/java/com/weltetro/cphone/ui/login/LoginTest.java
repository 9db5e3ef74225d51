/*
 * Drives the login screens from the real app start and checks where each path ends, with the
 * backend started through AppHost and a Robolectric shadow standing in for the analytics SDK.
 * Setup starts the backend and adds an activity-lifecycle proxy that counts created HomeActivity
 * instances. It subscribes this instance to the default EventBus to count loginRecord replies,
 * then launches and waits for FirstLoginActivity. Those two counters let the tests assert that one
 * login opens Home exactly once and sends one record. Google sign-in is answered by handing an
 * account result back to the screen. Facebook is answered by completing the SDK's pending login
 * request and serving its Graph "me" request through a process-wide https handler.
 */
package com.weltetro.cphone.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.umeng.analytics.MobclickAgent;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Login from the app's start (guide seen, no session): agreement, phone code, Google and Facebook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginTest.ShadowMobclickAgent.class)
public class LoginTest {

    /** The Graph API's answer to the app's "me" request, given by the Facebook test. */
    private static String graphMe;

    /**
     * Started fresh for each test; the phone test reads from it the login code issued for the
     * number it typed.
     */
    private StandInServer backend;
    private FirstLoginActivity first;
    /**
     * Incremented by the lifecycle proxy for each HomeActivity created. Tests assert it is 1, so a
     * login that started Home twice would fail.
     */
    private int homes;
    /**
     * Incremented by onMessage for each reply whose cmd is loginRecord. It is compared with 1
     * after Home has settled.
     */
    private int loginRecords;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET); // granted on install, as on a device
        // A dynamic proxy implements the whole callbacks interface with one lambda, so only
        // onActivityCreated needs handling. Every callback method returns void, so returning null
        // for all of them is valid.
        app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    // For onActivityCreated, a[0] is the created Activity. Any other callback or
                    // activity type adds 0, so only Home creations are counted.
                    homes += m.getName().equals("onActivityCreated") && a[0] instanceof HomeActivity ? 1 : 0;
                    return null;
                }));
        // Registered before launch so replies posted during the login are counted. EventBus is a
        // process-wide singleton, which is why stop() must unregister this instance.
        EventBus.getDefault().register(this);
        AppConfig.setIsOne();
        AppHost.launch();
        // Each test begins on this screen; the helpers below act on it or on screens it opens.
        first = AppHost.await(FirstLoginActivity.class);
    }

    @After
    public void stop() {
        // Without this, the default EventBus would keep delivering replies to this test instance
        // after it ends.
        EventBus.getDefault().unregister(this);
        AppHost.shutdown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean reply) {
        // Runs on the main thread. Any cmd other than loginRecord adds 0, so other replies from
        // the backend do not disturb the count.
        loginRecords += "loginRecord".equals(reply.getCmd()) ? 1 : 0;
    }

    /**
     * Tapping the Google row with the box unticked shows the agreement dialog. Its second button
     * ticks the box, closes the dialog and continues the sign-in.
     */
    @Test
    public void agreementMustBeTickedAndItsLinksOpenPages() {
        CheckBox box = first.findViewById(R.id.user_agreement_cbx);
        first.findViewById(R.id.rl_login).performClick();
        // Runs the looper for 100 ms so the posted dialog is shown before the latest dialog is
        // read.
        AppHost.runFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.describe(first).contains(first.getString(R.string.login_clues_user_agreement)));
        dialog.findViewById(R.id.dialog_btn2_btn).performClick();
        assertTrue(box.isChecked());
        assertFalse(dialog.isShowing());
        // the Google sign-in went on (and, with no account here, failed)
        AppHost.runUntil(() -> ShadowToast.showedToast(first.getString(R.string.login_error)));

        TextView agreement = first.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        List<String> pages = new ArrayList<>();
        // Each clickable span in the agreement text is tapped in turn. The page it opens records
        // its span text, TITLE and URL extras, and back returns to the login screen before the
        // next span.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(agreement);
            WebViewActivity page = AppHost.await(WebViewActivity.class);
            pages.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + " = "
                    + page.getIntent().getStringExtra("TITLE") + " " + page.getIntent().getStringExtra("URL"));
            page.onBackPressed();
            AppHost.await(FirstLoginActivity.class);
        }
        // Exactly two links in this order, each opening the page titled as its own text. An extra
        // span or a swapped page changes the list.
        assertEquals(Arrays.asList("User Agreement = User Agreement https://app.example/agree.html",
                "Privacy Policy = Privacy Policy https://app.example/privacy.html"), pages);
    }

    /**
     * Picks a country through the side index and search, asks for a code, fails once with a wrong
     * code, then logs in with the code the backend issued.
     */
    @Test
    public void phoneLoginWithPickedCountryOpensHomeOnce() {
        first.findViewById(R.id.user_agreement_cbx).performClick();
        first.findViewById(R.id.tv_phonelogin).performClick();
        LoginActivity login = AppHost.await(LoginActivity.class);
        login.findViewById(R.id.country_code_txt).performClick();
        PickActivity pick = AppHost.await(PickActivity.class);
        View side = pick.findViewById(R.id.side);
        // The touch lands at 20.5/26 of the side bar's height. With A to Z in 26 equal slots, that
        // is the middle of slot 20 counting from zero, the letter U, which the next two checks
        // confirm.
        side.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, side.getHeight() * 20.5f / 26));
        AppHost.runFor(200);
        RecyclerView list = pick.findViewById(R.id.rv_pick);
        // Both the floating letter and the first visible row must read U, so the list has scrolled
        // to that section.
        assertEquals("U", ((TextView) pick.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals("U", ((TextView) list.getChildAt(0)).getText().toString());
        side.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        ((TextView) pick.findViewById(R.id.et_search)).setText("king");
        AppHost.runFor(200);
        // The search text king leaves exactly two rows. The second is tapped, and the login screen
        // must then show +44.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        login = AppHost.await(LoginActivity.class);
        assertEquals("+44", text(login, R.id.country_code_txt));

        login.findViewById(R.id.btn_login_countDown).performClick();
        // With no number typed, the code button only shows this toast and starts no countdown.
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_clues_input_phonenum)));
        type(login, R.id.phone_num_edt, "7700900123");
        login.findViewById(R.id.btn_login_countDown).performClick();
        // After 1.5 s the countdown has begun: the button is disabled and reads digits followed by
        // s.
        AppHost.runFor(1500);
        assertFalse(login.findViewById(R.id.btn_login_countDown).isEnabled());
        assertTrue(text(login, R.id.btn_login_countDown).matches("\\d+s"));
        // Read only after the request, since the backend issues the code for this country and
        // number when asked.
        String code = backend.loginCode("+44", "7700900123");

        // This code is expected to be rejected: the error toast must appear and the login screen
        // must stay on top.
        type(login, R.id.ver_code_edt, "12345");
        login.findViewById(R.id.login_btn).performClick();
        AppHost.runUntil(() -> ShadowToast.showedToast("The verification code is incorrect"));
        assertSame(login, AppHost.top());

        type(login, R.id.ver_code_edt, code);
        login.findViewById(R.id.login_btn).performClick();
        AppHost.await(HomeActivity.class);
        // Runs 2 s more after Home appears, so a second HomeActivity or a second loginRecord would
        // show up before the counts are checked.
        AppHost.runFor(2000);
        assertEquals(1, homes);
        assertEquals(1, loginRecords);
        assertFalse(AppConfig.getToken().isEmpty());
        // The stored uid must differ from the demo user's, so the session came from this login.
        assertFalse(AppHost.DEMO_UID.equals(AppConfig.getUid()));
    }

    /**
     * The first tap has no account to use and fails with the login_error toast. The second tap
     * gets an account result and reaches Home.
     */
    @Test
    public void googleSignInWithoutAccountFailsAndWithOneOpensHome() throws Exception {
        first.findViewById(R.id.user_agreement_cbx).performClick();
        first.findViewById(R.id.rl_login).performClick();
        AppHost.runUntil(() -> ShadowToast.showedToast(first.getString(R.string.login_error)));
        assertSame(first, AppHost.top());

        signInWithGoogle(first, R.id.rl_login);
        AppHost.await(HomeActivity.class);
        // The nickname is taken from the account's displayName.
        assertEquals("Ann Lee", AppConfig.getNickName());
    }

    /**
     * On the phone screen the Google button is refused with the agreement toast until rl_agreement
     * is tapped to accept.
     */
    @Test
    public void googleSignInFromPhoneScreenNeedsAgreementAndOpensHomeOnce() throws Exception {
        first.findViewById(R.id.tv_phonelogin).performClick();
        LoginActivity login = AppHost.await(LoginActivity.class);
        login.findViewById(R.id.login_google_img).performClick();
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_clues_user_agreement)));
        login.findViewById(R.id.rl_agreement).performClick();

        signInWithGoogle(login, R.id.login_google_img);
        AppHost.await(HomeActivity.class);
        // Same settle time as the phone test, before checking that Home was created once.
        AppHost.runFor(2000);
        assertEquals(1, homes);
        assertEquals("Ann Lee", AppConfig.getNickName());
    }

    @Test
    public void facebookLoginCancelledStaysAndWithAnAccountOpensHome() throws Exception {
        first.findViewById(R.id.user_agreement_cbx).performClick();
        first.findViewById(R.id.fb_login).performClick();
        AppHost.await(FacebookActivity.class);
        ShadowDialog.getLatestDialog().onBackPressed(); // the user leaves Facebook's web login
        AppHost.await(FirstLoginActivity.class);

        // Set before the second tap, so the SDK's "me" request after the token is answered with
        // this profile.
        answerGraphMe("{\"id\":\"fb-42\",\"name\":\"Ann Lee\",\"email\":\"ann@example.com\"}");
        first.findViewById(R.id.fb_login).performClick();
        FacebookActivity facebook = AppHost.await(FacebookActivity.class);
        // Completing the login fragment's pending request with a token result takes the SDK's
        // success path without its web dialog.
        LoginClient client = ((LoginFragment) facebook.getCurrentFragment()).getLoginClient();
        // The user id fb-42 matches the id in the Graph answer set above.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-42",
                Collections.singleton("email"), null, null, null, null, null, null);
        client.complete(LoginClient.Result.createTokenResult(client.getPendingRequest(), token));
        AppHost.await(HomeActivity.class);
        assertEquals("Ann Lee", AppConfig.getNickName());
        // The last recorded login event must carry the login value " 2" exactly, leading space
        // included.
        assertEquals(" 2", ShadowMobclickAgent.logins.get(ShadowMobclickAgent.logins.size() - 1).get("login"));
    }

    /** Taps the Google button; the sign-in screen hands back the account the user picked. */
    private static void signInWithGoogle(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // The click started the sign-in intent; taking it from the application shadow lets the
        // result be delivered as its reply.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // zab is the library's own JSON reader for a stored account (play-services-base 18.0.1)
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-7\",\"email\":\"ann@example.com\","
                + "\"displayName\":\"Ann Lee\",\"expirationTime\":4102444800,\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g-7\"}");
        // RESULT_OK with the account under the googleSignInAccount extra is delivered to the
        // screen as the sign-in activity's result.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Answers the Facebook SDK's Graph "me" requests; every other https request goes out as before. */
    private static synchronized void answerGraphMe(String json) throws Exception {
        // URL.setURLStreamHandlerFactory can be set only once per JVM and throws on a second call.
        // So the handler is installed on the first call, and later calls only replace the answer
        // it reads.
        if (graphMe == null) {
            // Created before the factory is installed, so this URL keeps the default https
            // handler. new URL(https, spec) reuses that handler for the same protocol, which lets
            // other requests go out normally.
            URL https = new URL("https://localhost/");
            // Returning null for any protocol but https leaves it to the JVM's default handlers.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws java.io.IOException {
                    // Only hosts starting with graph. and paths ending in /me are answered here;
                    // every other https URL opens a normal connection.
                    if (!u.getHost().startsWith("graph.") || !u.getPath().endsWith("/me")) {
                        return new URL(https, u.toString()).openConnection();
                    }
                    // A connection with no network: connect does nothing, writes are discarded and
                    // the status is always 200. The body is read from graphMe when the stream is
                    // opened, so the latest answerGraphMe value is served.
                    return new HttpURLConnection(u) {
                        public void connect() { }
                        public void disconnect() { }
                        public boolean usingProxy() { return false; }
                        public int getResponseCode() { return 200; }
                        public OutputStream getOutputStream() { return new ByteArrayOutputStream(); }
                        public InputStream getInputStream() { return new ByteArrayInputStream(graphMe.getBytes()); }
                    };
                }
            });
        }
        graphMe = json;
    }

    private static MotionEvent touch(int action, float y) {
        // Both times are now and x is fixed at 4; only y picks a letter on the side bar.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 4, y, 0);
    }

    private static void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        // Focuses the field before setting text, as a user tapping into it would.
        field.requestFocus();
        field.setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The analytics SDK's event call: keeps the login events' parameters. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it collects across every test in the process; the Facebook test reads only
         * its last entry.
         */
        static final List<Map<String, String>> logins = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId, Map<String, String> map) {
            // Only UM_EVENT_Login calls are kept, with their parameter map; all other events are
            // dropped.
            if ("UM_EVENT_Login".equals(eventId)) {
                logins.add(map);
            }
        }
    }
}
