/*
 * Drives the signed-in app to the Me tab and checks two shared widgets there: the logout
 * confirmation dialog and the error page shown when a list fails to load. Each test gets a fresh
 * backend and stored session in setUp, and tearDown closes every screen and stops the backend, so
 * no state carries between tests. A test taps views, runs the main looper through AppHost, then
 * asserts on the visible texts and on which requests the backend recorded.
 */
package com.common.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.mine.BackUpActivity;
import com.weltetro.cphone.ui.mine.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * DialogUtil's dialog and LoadSir's state pages on the app's own screens, reached from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {

    /**
     * Recreated for each test; its received() log is how the tests tell whether the app sent a
     * request.
     */
    private StandInServer backend;

    @Before
    public void setUp() throws Exception {
        // Must run before signedIn(), which asks this backend for the demo user's session token.
        backend = AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        // The launcher ends on HomeActivity, and the Me tab holds the setting and backup entries
        // both tests tap.
        AppHost.await(HomeActivity.class).findViewById(R.id.mine_tab_layout).performClick();
        // Lets the tab switch finish before a test looks up views on the top screen.
        AppHost.runFor(500);
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void dialogShowsItsTextsAndItsButtonsReachTheScreenWithTheFlag() {
        AppHost.top().findViewById(R.id.setting_layout).performClick();
        View logout = AppHost.await(SettingActivity.class).findViewById(R.id.logout_btn);
        logout.performClick();
        AppHost.runFor(500);
        // describe() also reads the latest showing dialog, so the dialog's title, message and
        // button texts appear here.
        String seen = AppHost.describe(AppHost.top());
        for (String text : new String[] {"Log out", "Do you want to log out?", "Cancel", "OK"}) {
            assertTrue(seen, seen.contains(text));
        }
        // dialog_btn1 must close the dialog without logging out; the 1000 ms run gives a stray
        // request time to reach the backend before the empty check.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn1).performClick();
        AppHost.runFor(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.received("logout").isEmpty());
        // Reopens the dialog; runUntil fails the test after 20 seconds of wall time if dialog_btn2
        // never sends logout.
        logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2).performClick();
        AppHost.runUntil(() -> !backend.received("logout").isEmpty());
    }

    @Test
    public void errorPageTapReloadsAndContentReturns() {
        // Only the next storageList request fails, so the first load shows the error and the
        // reload succeeds.
        backend.refuseNext("storageList", 500, "Server busy");
        AppHost.top().findViewById(R.id.backup_layout).performClick();
        BackUpActivity screen = AppHost.await(BackUpActivity.class);
        AppHost.runUntil(() -> AppHost.describe(screen).contains("Server busy"));
        View list = screen.findViewById(R.id.recycler_view);
        assertFalse(list.isShown());
        screen.findViewById(R.id.error_page).performClick();
        AppHost.runUntil(list::isShown);
        // Two requests: the refused first load and the reload started by tapping the error page.
        assertEquals(2, backend.received("storageList").size());
        assertFalse(screen.findViewById(R.id.error_page).isShown());
    }
}
