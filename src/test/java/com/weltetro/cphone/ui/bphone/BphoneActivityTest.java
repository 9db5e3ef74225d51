/*
 * Tests the screen opened from the second Home card, cast to BphoneActivity, whose DeviceControl
 * is read from CloudPhoneManager. openStreaming opens the screen and waits for the
 * reportBDConnectLog request. The expiry tests instead tap the card from Home or push an event
 * while streaming. Checks read the DeviceControl's recorded keys, quality, clipboard and video
 * levels, along with the requests the server received, AppConfig values and the shown labels and
 * dialogs.
 */
package com.weltetro.cphone.ui.bphone;

import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.answer;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.dialogWith;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.open;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.pickRow;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.tapCard;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.tapDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.rtsa.PrimordialMainActivity;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;
import com.yd.yunapp.gameboxlib.CloudPhoneManager;
import com.yd.yunapp.gameboxlib.DeviceControl;
import com.yd.yunapp.gameboxlib.GamePadKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The cloud phone of the BD SDK (cph_type 2, the demo user's points device) from Home.
 */
@RunWith(RobolectricTestRunner.class)
public class BphoneActivityTest {

    private StandInServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        AppHost.signedIn();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private BphoneActivity openStreaming() {
        BphoneActivity screen = (BphoneActivity) open(1);
        // The first reportBDConnectLog request is the sign that connecting ended; 500 ms more of
        // looper time then runs.
        AppHost.runUntil(() -> !backend.received("reportBDConnectLog").isEmpty());
        AppHost.runFor(500);
        return screen;
    }

    private static DeviceControl control() {
        // Looked up on every call, so after a resolution change the tests see the new control and
        // can compare it with the old one.
        return CloudPhoneManager.getInstance(null).getDeviceControl();
    }

    @Test
    public void connectsThroughTheSdkAndShowsThePing() {
        BphoneActivity screen = openStreaming();
        assertEquals(1, backend.received("userDeviceDetail").get(0).getIntValue("is_refresh"));
        // The connect log reports code 1001.
        assertEquals(1001, backend.received("reportBDConnectLog").get(0).getIntValue("code"));
        assertEquals(View.GONE, screen.findViewById(R.id.device_pic_img).getVisibility());
        assertFalse(PrimordialProgress.getInstance().isShow());
        // An rtt of 320 shows unchanged as 320ms, unlike the halved value in AphoneActivity.
        control().reportPlayInfo("{\"rtt\":320}");
        assertEquals("320ms", ((TextView) screen.findViewById(R.id.tv_delay)).getText().toString());
    }

    @Test
    public void buttonsSendGamePadKeysAndVolumeKeysGoToThePhone() {
        BphoneActivity screen = openStreaming();
        for (int id : new int[]{R.id.back_img, R.id.home_img, R.id.menu_img}) {
            screen.findViewById(id).performClick();
        }
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // The three buttons go out as GamePadKey values, and the volume keys go out as the raw
        // codes 115 and 114.
        assertEquals(Arrays.asList(GamePadKey.GAMEPAD_BACK, GamePadKey.GAMEPAD_HOME, GamePadKey.GAMEPAD_MENU, 115, 114),
                control().getSentKeys());
    }

    @Test
    public void qualityTopLevelIsLockedForPointsDevicesAndResolutionRebinds() {
        BphoneActivity screen = openStreaming();
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.clarity_layout).performClick();
        // Row 0 is refused for points devices with the paid_exclusive toast, and the dialog stays
        // open for another pick.
        pickRow(0);
        assertEquals(screen.getString(R.string.paid_exclusive), ShadowToast.getTextOfLatestToast());
        assertTrue(dialogWith(R.id.recycler_view) != null);
        // Row 1 sets quality 2 with automatic quality off, stores 1 as the BD phone HD value and
        // labels the screen 720p.
        pickRow(1);
        assertEquals(2, control().getQuality());
        assertFalse(control().isAutoControlQuality());
        assertEquals(1, AppConfig.getBDPhoneHD());
        assertEquals(screen.getString(R.string.quality_720p), ((TextView) screen.findViewById(R.id.clarity_txt)).getText().toString());

        // Keeps the current control, to check that a resolution change releases it and builds a
        // new one.
        DeviceControl before = control();
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.resolution_layout).performClick();
        pickRow(1);
        // The new control must exist and list four video levels before the checks run.
        AppHost.runUntil(() -> control() != before && control().getVideoLevels().size() == 4);
        assertEquals(2, AppConfig.getResolution());
        assertTrue(before.isReleased());
        // Row 1 stores resolution 2 and gives the second video level a height of 1280.
        assertEquals(1280, control().getVideoLevels().get(1).getHeight());
    }

    @Test
    public void clipboardCopiesBothWays() {
        BphoneActivity screen = openStreaming();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "from this phone"));
        screen.findViewById(R.id.rl_move).performClick();
        // Paste sends the local clip to the phone.
        screen.findViewById(R.id.paste_layout).performClick();
        assertEquals("from this phone", control().getRemoteClipboard());

        // The 200 ms run lets the paste settle before the local clip changes.
        AppHost.runFor(200);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "something else"));
        screen.findViewById(R.id.rl_move).performClick();
        // Copy brings the phone's clip back, replacing the local text with the text pasted
        // earlier.
        screen.findViewById(R.id.copy_layout).performClick();
        assertEquals("from this phone", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void drawerSwitchesToTheRtcPhoneAndReleasesThisOne() {
        BphoneActivity screen = openStreaming();
        DeviceControl playing = control();
        screen.findViewById(R.id.rl_move).performClick();
        tapDevice(screen, 0);
        AppHost.await(PrimordialMainActivity.class);
        // Opening the RTC device from the drawer releases this control.
        assertTrue(playing.isReleased());
    }

    @Test
    public void expiredDeviceOffersRenewal() {
        AppHost.launch();
        HomeActivity home = AppHost.await(HomeActivity.class);
        // With the second device one second past its date, tapping it shows device_expire naming
        // Pro 2, and the second button opens RenewalActivity for cph-1002.
        backend.setValidUntil("cph-1002", System.currentTimeMillis() - 1000);
        tapCard(home, 1);
        answer(home.getString(R.string.device_expire, "Pro 2"), R.id.dialog_btn2);
        assertEquals("cph-1002", AppHost.await(RenewalActivity.class).getIntent().getStringExtra("phoneId"));
    }

    @Test
    public void expiryPushOpensTheReminderWhoseCancelClosesTheScreen() {
        BphoneActivity screen = openStreaming();
        // A device_expire push for this device opens the same reminder while streaming;
        // dialog_btn1 closes it and the screen returns to Home.
        backend.push(AppHost.DEMO_UID, JSONObject.parseObject("{\"type\":\"device_expire\","
                + "\"phone_id\":\"cph-1002\",\"user_device_id\":2,\"category_id\":2,\"is_pay\":1,\"user_device_name\":\"Pro 2\"}"));
        answer(screen.getString(R.string.device_expire, "Pro 2"), R.id.dialog_btn1);
        AppHost.await(HomeActivity.class);
    }
}
