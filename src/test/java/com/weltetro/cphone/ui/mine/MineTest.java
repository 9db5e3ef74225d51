/*
 * Signs in the demo user, launches the app, opens the Mine tab and walks its rows. Each test
 * checks texts, the clipboard, outgoing intents recorded in AppHost.external, and the screens each
 * row opens. The helpers tap a view on the top activity or the latest dialog, then run the looper
 * for 500 ms so posted work finishes before the next step. open() also waits for the expected
 * activity type. Because tap() acts on AppHost.top(), a test that leaves a screen finishes it and
 * awaits the screen beneath before tapping again.
 */
package com.weltetro.cphone.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.ui.mine.userinfo.NickNameActivity;
import com.weltetro.cphone.ui.mine.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and the screens its rows open, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Kept so pushAndAwaitReminder can push notices to the demo user.
     */
    private StandInServer backend;
    /**
     * The first Home instance. The language test checks that the restart creates a different one,
     * and other tests read the header from it.
     */
    private HomeActivity home;

    @Before
    public void openMineTab() throws Exception {
        backend = AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        home.findViewById(R.id.mine_tab_layout).performClick();
        // One second for the tab to show its content before the tests read or tap it.
        AppHost.runFor(1000);
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private static void tap(int id) {
        AppHost.top().findViewById(id).performClick();
        AppHost.runFor(500);
    }

    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppHost.runFor(500);
    }

    /**
     * Taps a row on the current top screen and returns the awaited screen, so the caller can
     * inspect it or finish it.
     */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        tap(row);
        return AppHost.await(screen);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        // Reads the text of the first item in the primary clip, the last thing copied.
        return ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void headerShowsTheUserAndCopiesTheUid() {
        assertEquals("Demo user", text(home, R.id.nick_name_txt));
        // The label uses a full-width colon, which this check must match character for character.
        assertEquals("UID：10000001", text(home, R.id.tv_uid));
        assertNotNull(((ImageView) home.findViewById(R.id.iv_img)).getDrawable());
        tap(R.id.tv_copy);
        assertEquals("10000001", clipboard());
        assertEquals(home.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkRowsOpenTheServersLinksAndEmailIsCopiedOrSent() {
        // The first link tap is repeated until it records an outgoing intent; once one is
        // recorded, the next two taps are expected to open their links at once.
        AppHost.runUntil(() -> {
            tap(R.id.mine_list_facebook_layout);
            return !AppHost.external.isEmpty();
        });
        tap(R.id.mine_list_discord_layout);
        tap(R.id.mine_list_linkedin_layout);
        // Three taps give three intents in tap order, each opening its row's link with
        // ACTION_VIEW.
        assertEquals(3, AppHost.external.size());
        assertEquals("https://www.facebook.example/cphone", AppHost.external.get(0).getDataString());
        assertEquals("https://discord.example/cphone", AppHost.external.get(1).getDataString());
        assertEquals("https://line.example/cphone", AppHost.external.get(2).getDataString());
        assertEquals(Intent.ACTION_VIEW, AppHost.external.get(2).getAction());

        // The email dialog's first button copies the address. The second tries to send mail, and
        // with no mail app installed it only shows the download_email toast.
        tap(R.id.email_layout);
        tapDialog(R.id.dialog_btn1);
        assertEquals("support@mail.example", clipboard());
        tap(R.id.email_layout);
        tapDialog(R.id.dialog_btn2);
        assertEquals(home.getString(R.string.download_email), ShadowToast.getTextOfLatestToast());
        // Registering an app for the mailto SENDTO intent makes the third attempt start it.
        // filterEquals compares action, data, type, package, component and categories, and ignores
        // extras.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        tap(R.id.email_layout);
        tapDialog(R.id.dialog_btn2);
        assertTrue(mail.filterEquals(AppHost.external.get(3)));
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Rows and screens are paired by index. Each screen is finished and Home awaited, so the
        // next tap lands on Home.
        int[] rows = {R.id.buy_phone_layout, R.id.language_layout, R.id.user_info_layout, R.id.setting_layout,
                R.id.feed_back_layout, R.id.backup_layout};
        Class<?>[] screens = {BuyDeviceActivity.class, LanguageActivity.class, UserInfoActivity.class,
                SettingActivity.class, CustomerActivity.class, BackUpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // asSubclass narrows the Class<?> to an Activity subclass so it fits open's type
            // bound.
            open(rows[i], screens[i].asSubclass(Activity.class)).finish();
            AppHost.await(HomeActivity.class);
        }
    }

    @Test
    public void languageIsStoredAndHomeAndWebPagesRestartInIt() {
        LanguageActivity language = open(R.id.language_layout, LanguageActivity.class);
        RecyclerView list = language.findViewById(R.id.language_recycler_view);
        // The sixth row; the checks below expect it to select ja.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        AppHost.runFor(200);
        tap(R.id.complete_txt);
        // Completing the choice restarts Home, so the wait is for a new instance.
        HomeActivity restarted = AppHost.await(HomeActivity.class);
        assertTrue(restarted != home);
        assertEquals("ja", AppConfig.getLanguage());
        assertEquals("ja", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Settings", restarted.getString(R.string.mine_setting));
        tap(R.id.mine_tab_layout);
        open(R.id.setting_layout, SettingActivity.class);
        WebViewActivity page = open(R.id.user_agreement_layout, WebViewActivity.class);
        // The WebView is found in the page's view tree; its last loaded URL must carry language=ja
        // as a query parameter.
        WebView view = AppHost.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals("https://www.service.example/agree.html?language=ja", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void nicknameOf2To15CharactersIsSavedAndShown() {
        open(R.id.user_info_layout, UserInfoActivity.class);
        NickNameActivity edit = open(R.id.nick_name_layout, NickNameActivity.class);
        EditText field = edit.findViewById(R.id.nick_name_edt);
        // Trimmed, this is a single character; it is rejected and the field's hint is shown as a
        // toast.
        field.setText("  a  ");
        tap(R.id.commit_btn);
        assertEquals(edit.getString(R.string.nick_name_edt_hint), ShadowToast.getTextOfLatestToast());
        // Sixteen characters: the screen stays on top, so nothing was saved.
        field.setText("1234567890123456");
        tap(R.id.commit_btn);
        assertTrue(AppHost.top() == edit);

        // Trimmed to New name, which is then shown on the info screen and stored.
        field.setText(" New name ");
        tap(R.id.commit_btn);
        UserInfoActivity info = AppHost.await(UserInfoActivity.class);
        assertEquals("New name", text(info, R.id.nick_name_txt));
        assertEquals("New name", AppConfig.getNickName());
        info.finish();
        AppHost.await(HomeActivity.class);
        // Home's header must also show the new name once the user returns to it.
        assertEquals("New name", text(home, R.id.nick_name_txt));
    }

    @Test
    public void settingsShowAboutPagesAndLogOut() {
        SettingActivity settings = open(R.id.setting_layout, SettingActivity.class);
        AboutActivity about = open(R.id.about_layout, AboutActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.app_name_txt));
        assertEquals("V 2.2.6", text(about, R.id.app_version_txt));
        about.finish();
        AppHost.await(SettingActivity.class);
        WebViewActivity page = open(R.id.user_agreement_layout, WebViewActivity.class);
        assertEquals("https://www.service.example/agree.html", page.getIntent().getStringExtra("URL"));
        page.finish();
        AppHost.await(SettingActivity.class);
        page = open(R.id.privacy_layout, WebViewActivity.class);
        assertEquals("https://www.service.example/privacy.html", page.getIntent().getStringExtra("URL"));
        page.finish();
        AppHost.await(SettingActivity.class);

        tap(R.id.logout_btn);
        // The logout button only opens a confirmation; settings stays on top until dialog_btn2
        // confirms.
        assertTrue(AppHost.top() == settings);
        tapDialog(R.id.dialog_btn2);
        AppHost.await(FirstLoginActivity.class);
        // After logout the login screen is on top and AppConfig reports no session.
        assertFalse(AppConfig.isLogin(AppHost.top()));
    }

    @Test
    public void backupsAreListedSelectedAndDeleted() {
        BackUpActivity backups = open(R.id.backup_layout, BackUpActivity.class);
        RecyclerView list = backups.findViewById(R.id.recycler_view);
        // Waits for the adapter and for two backup rows to load from the backend.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The title's right button, select-all and delete are tapped in order, then the dialog's
        // second button confirms the deletion.
        tap(R.id.title_right_btn);
        tap(R.id.all_cbx);
        tap(R.id.delete_btn);
        tapDialog(R.id.dialog_btn2);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 0);
        // When the list is empty the screen shows empty_page_msg. Reopening it then shows
        // backup_no_data, so no backups are listed on a fresh load either.
        AppHost.runUntil(() -> AppHost.describe(backups).contains(home.getString(R.string.empty_page_msg)));
        backups.finish();
        AppHost.await(HomeActivity.class);
        open(R.id.backup_layout, BackUpActivity.class);
        AppHost.runUntil(() -> AppHost.describe(AppHost.top()).contains(home.getString(R.string.backup_no_data)));
    }

    private void pushAndAwaitReminder(String type, String text) {
        // The pushed notice names the device Standard 1, and its type selects which reminder text
        // appears.
        backend.push(AppHost.DEMO_UID, JSONObject.parseObject("{\"type\":\"" + type + "\",\"phone_id\":\"p1\","
                + "\"user_device_name\":\"Standard 1\",\"is_pay\":1,\"user_device_id\":1,\"category_id\":1}"));
        // Waits until the top screen's description contains the reminder, then closes it with the
        // dialog's first button.
        AppHost.runUntil(() -> AppHost.describe(AppHost.top()).contains(text));
        tapDialog(R.id.dialog_btn1);
    }

    @Test
    public void expiryAndDeletionNoticesOpenTheReminderOnMineScreens() {
        // The first reminder must appear over Settings, the second over the nickname screen two
        // levels below Home.
        SettingActivity settings = open(R.id.setting_layout, SettingActivity.class);
        pushAndAwaitReminder("device_expire_before", "Standard 1 will expire soon");
        settings.finish();
        AppHost.await(HomeActivity.class);
        open(R.id.user_info_layout, UserInfoActivity.class);
        open(R.id.nick_name_layout, NickNameActivity.class);
        pushAndAwaitReminder("device_delete_before", "Standard 1 has expired and will be deleted");
    }
}
