/*
 * Checks what reaches the Home tab apart from the device list: the survey icon and popup, the web
 * survey page and its JavaScript bridge, the guide shown after a payment, and notifications pushed
 * by the server. Most tests call open() and then either act on views or push JSON built with
 * AppHost.json to the demo user. They wait, then assert on dialogs, toasts, the guide overlay or
 * the saved upload history. The survey-page tests sign in as the friend account first, since that
 * account gets the survey popup. After each test, the ad fill flag is reset and the host shuts
 * down.
 */
package com.weltetro.cphone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.upload.UploadResultBean;
import com.weltetro.cphone.rtsa.PrimordialMainActivity;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.weltetro.cphone.ui.home.homeactivity.HomeActivityWebViewActivity;
import com.tradplus.ads.open.TPAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What reaches the Home tab besides the list: the survey, the guide after a purchase, and the
 * backend's notifications (expiry reminders, upload results), from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePushTest extends HomeTestBase {

    @After
    public void tearDown() {
        // TPAd.setFill is static, and the unpaid-user test turns it on, so it is turned off here
        // to keep it out of later tests.
        TPAd.setFill(false);
        AppHost.shutdown();
    }

    @Test
    public void readySurveyRewardIsClaimedFromTheIcon() {
        open();
        AppHost.runFor(1500);
        // For the demo user, the survey reward is ready to claim: the icon shows and no survey
        // popup is raised.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_activity).getVisibility());
        assertEquals(0, surveyPopups().size());
        home.findViewById(R.id.iv_activity).performClick();
        // Tapping the icon claims the reward. The server's research record then reports
        // reward_status 2.
        AppHost.runUntil(() -> research().getIntValue("reward_status") == 2);
    }

    @Test
    public void surveyPopupOpensThePageWhoseFinishRefreshesHome() {
        HomeActivityWebViewActivity page = openSurveyPage();
        WebView web = AppHost.find(page.getWindow().getDecorView(), WebView.class);
        // The page loads the survey link with a query string that ends in the research id 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.service.example/research/1?"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&research_id=1"));
        ((HomeActivityWebViewActivity.JSHook) shadowOf(web).getJavascriptInterface("android")).catchudata("finish");
        // Calling the page's android JavaScript interface with finish returns to Home. Home's
        // refresh then shows one survey popup again.
        AppHost.await(HomeActivity.class);
        AppHost.runFor(1500);
        assertEquals(1, surveyPopups().size());
    }

    @Test
    public void backLeavesASurveyPageThatHasNoModal() {
        HomeActivityWebViewActivity page = openSurveyPage();
        page.onBackPressed();
        // Back asks the page's script whether a modal is open. Answering "false" to that callback
        // closes the page.
        shadowOf(AppHost.find(page.getWindow().getDecorView(), WebView.class)).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        AppHost.await(HomeActivity.class);
    }

    private HomeActivityWebViewActivity openSurveyPage() {
        // Only the friend account 10000002 gets the survey popup, so its token, uid, name and
        // image are saved before open().
        LoginResBean friend = new LoginResBean();
        friend.setToken(server.sessionToken("10000002"));
        friend.setUid("10000002");
        friend.setUsername("Friend");
        friend.setImage("");
        AppConfig.saveUserInfo(friend);
        open();
        // Waits for exactly one survey popup; its iv_img opens the survey page.
        AppHost.runUntil(() -> surveyPopups().size() == 1);
        surveyPopups().get(0).findViewById(R.id.iv_img).performClick();
        return AppHost.await(HomeActivityWebViewActivity.class);
    }

    @Test
    public void purchaseShowsTheFivePageGuide() {
        open();
        // A payResult push with pay_status 2 brings the pay_success toast and the guide overlay.
        server.push(AppHost.DEMO_UID, AppHost.json("type", "payResult", "pay_status", 2, "order_sn", "SO00000001"));
        AppHost.runUntil(() -> guide() != null);
        AppHost.runFor(300);
        assertEquals(home.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        ViewGroup guide = guide();
        assertTrue(texts(guide).contains(home.getString(R.string.guide_txt1)));
        guide.findViewById(R.id.tv_guide1_next).performClick();
        AppHost.runFor(300);
        assertTrue(texts(guide).contains(home.getString(R.string.guide_txt2)));
        // Taps near the top-left corner turn pages 2 to 4. The two taps after page 4 leave the
        // fifth page up, because it only closes when the tap lands on the first card's more
        // button.
        tap(guide, 5, 5);
        assertTrue(texts(guide).contains(home.getString(R.string.guide_txt3)));
        tap(guide, 5, 5);
        assertTrue(texts(guide).contains(home.getString(R.string.guide_txt4)));
        tap(guide, 5, 5);
        tap(guide, 5, 5);
        assertNotNull(guide());
        View more = card(0).moreTxt;
        // Window coordinates of the more button's centre. The guide is a child of the decor view,
        // so it receives touches in those coordinates.
        int[] at = new int[2];
        more.getLocationInWindow(at);
        tap(guide, at[0] + more.getWidth() / 2f, at[1] + more.getHeight() / 2f);
        assertEquals(null, guide());
        // The same tap opens the card's menu. Its sheet carries a guide hint that shows
        // guide_txt6.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cl_guide).getVisibility());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_txt1)).getText().toString().equals(home.getString(R.string.guide_txt6)));
    }

    @Test
    public void expiryReminderOffersAPaidUserRenewal() {
        open();
        // is_pay 1 marks a paid user. The reminder names Standard 1, and its confirm button opens
        // renewal for cph-1001 with category 1.
        server.push(AppHost.DEMO_UID, expiry("device_expire_before", 1));
        AppHost.runFor(500);
        assertTrue(AppHost.describe(home).contains(home.getString(R.string.device_expire_before, "Standard 1")));
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        RenewalActivity renewal = AppHost.await(RenewalActivity.class);
        assertEquals("cph-1001", renewal.getIntent().getStringExtra("phoneId"));
        assertEquals(1, renewal.getIntent().getIntExtra("category_id", 0));
    }

    @Test
    public void expiryReminderLetsAnUnpaidUserWatchAnAdForPoints() {
        // With an ad fill available, the unpaid reminder's dialog_btn1 leads to a reward dialog
        // showing +10.
        TPAd.setFill(true);
        open();
        server.push(AppHost.DEMO_UID, expiry("device_delete_before", 0));
        AppHost.runFor(500);
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.dialog_device_delete_reminder), text(reminder, R.id.text1));
        reminder.findViewById(R.id.dialog_btn1).performClick();
        // Waits for a dialog other than the reminder that has a text3 reading +10.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != reminder && ShadowDialog.getLatestDialog().findViewById(R.id.text3) != null
                && "+10".equals(text(ShadowDialog.getLatestDialog(), R.id.text3)));
        assertEquals(home.getString(R.string.dialog_device_expiration_double_bonus), text(ShadowDialog.getLatestDialog(), R.id.dialog_btn1));
        // The progress indicator must be closed once the reward dialog shows.
        assertFalse(PrimordialProgress.getInstance().isShow());
    }

    @Test
    public void cancellingTheReminderClosesThePhoneScreenOfThatDevice() {
        open();
        // Opens the phone screen for card 0, cph-1001, so that the reminder about that same device
        // arrives while the phone screen is on top.
        card(0).itemLayout.performClick();
        AppHost.await(PrimordialMainActivity.class);
        AppHost.runFor(500);
        server.push(AppHost.DEMO_UID, expiry("device_delete_before", 1));
        AppHost.runFor(500);
        // The reminder's cancel button closes that phone screen and returns to Home.
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.dialog_btn1).performClick();
        AppHost.await(HomeActivity.class);
    }

    @Test
    public void uploadResultIsSavedToTheHistory() {
        open();
        UploadResultBean upload = new UploadResultBean();
        // The history for cph-1001 holds one entry for upload/notes.txt. A push for cph-1002 is
        // sent first and must not create any history for that device.
        upload.setObjectName("upload/notes.txt");
        List<UploadResultBean> history = new ArrayList<>();
        history.add(upload);
        AppConfig.saveUploadHistory(home, "cph-1001", history);
        server.push(AppHost.DEMO_UID, AppHost.json("type", "pushFile", "phone_id", "cph-1002", "result", 1, "result_msg", "success",
                "data", AppHost.json("filepath", "upload/other.txt")));
        server.push(AppHost.DEMO_UID, AppHost.json("type", "pushFile", "phone_id", "cph-1001", "result", 1, "result_msg", "success",
                "data", AppHost.json("filepath", "upload/notes.txt")));
        // The matching push sets result 1 on the saved entry. The saved message is the app's
        // upload_success string, not the pushed "success".
        AppHost.runUntil(() -> AppConfig.getUploadHistory("cph-1001").get(0).getResult() == 1);
        assertEquals(home.getString(R.string.upload_success), AppConfig.getUploadHistory("cph-1001").get(0).getResultMag());
        assertEquals(0, AppConfig.getUploadHistory("cph-1002").size());
    }

    private JSONObject research() {
        // Reads the demo user's survey record straight from the server rather than from the UI.
        return server.request(AppHost.DEMO_UID, "research", new JSONObject()).getJSONObject("data");
    }

    /**
     * Collects the shown dialogs that contain iv_img, which marks the survey popup.
     */
    private List<Dialog> surveyPopups() {
        List<Dialog> popups = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.iv_img) != null) {
                popups.add(dialog);
            }
        }
        return popups;
    }

    private JSONObject expiry(String type, int isPay) {
        // Builds a reminder push about cph-1001, user device 1, category 1, named Standard 1. The
        // type chooses the reminder, and isPay is 1 for a paid user and 0 for an unpaid one.
        return AppHost.json("type", type, "phone_id", "cph-1001", "user_device_id", 1, "category_id", 1,
                "user_device_name", "Standard 1", "is_pay", isPay);
    }

    /** The guide's layer over the screen, or null. */
    private ViewGroup guide() {
        // The guide counts only while it is the decor view's last child and its class name
        // contains GuideLayout. Anything else on top gives null.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last.getClass().getName().contains("GuideLayout") ? (ViewGroup) last : null;
    }

    private void tap(View view, float x, float y) {
        // Down and up at one point, 50 ms apart, then 300 ms for the result.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.runFor(300);
    }

    /**
     * Joins the text of every TextView in the tree, depth first and one per line, so that a
     * contains check can match any text on the current page.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Text of a dialog's TextView by id; a missing id ends in a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
