/*
 * Tests the screen opened from the third Home card, cast to AphoneActivity, which streams through
 * the ASPEngine reached from its StreamView. Most tests start with openStreaming, which opens the
 * screen and waits until the engine is connected and the loading indicator is gone. The remaining
 * tests launch Home themselves, to catch a refusal at tap time or a push while streaming.
 * Assertions read what the engine recorded (key events, IME commits, picture quality, video
 * profile), what the server received, and the AppConfig values the screen stores.
 */
package com.weltetro.cphone.ui.bphone;

import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.answer;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.open;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.pickRow;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.tapCard;
import static com.weltetro.cphone.rtsa.PrimordialMainActivityTest.tapDevice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.wuying.aspsdk.aspengine.ASPEngine;
import com.aliyun.wuying.aspsdk.aspengine.ui.StreamView;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Alibaba cloud phone (cph_type 3) from Home, against the stand-in streaming SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AphoneActivityTest {

    private StandInServer backend;
    private AphoneActivity screen;
    private ASPEngine engine;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        AppHost.signedIn();
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    private void openStreaming() {
        screen = (AphoneActivity) open(2);
        engine = ((StreamView) screen.findViewById(R.id.stream_view)).getASPEngineDelegate();
        // Both a connected engine and a hidden loading indicator are required; another 500 ms of
        // looper time then runs before the test acts.
        AppHost.runUntil(() -> engine.isConnected() && !PrimordialProgress.getInstance().isShow());
        AppHost.runFor(500);
    }

    /**
     * Formats a key press as the action code and the keycode, matching the format keys records.
     */
    private static String down(int keyCode) {
        return KeyEvent.ACTION_DOWN + " " + keyCode;
    }

    private static String up(int keyCode) {
        return KeyEvent.ACTION_UP + " " + keyCode;
    }

    /** The keys the phone got, as "action keycode". */
    private List<String> keys() {
        List<String> list = new ArrayList<>();
        for (KeyEvent event : engine.getKeyEvents()) {
            list.add(event.getAction() + " " + event.getKeyCode());
        }
        return list;
    }

    @Test
    public void connectsThroughTheSdkAndShowsTheLatency() {
        openStreaming();
        // The detail request sent when the screen opens carries is_refresh 1.
        assertEquals(1, backend.received("userDeviceDetail").get(0).getIntValue("is_refresh"));
        assertEquals(View.GONE, screen.findViewById(R.id.device_pic_img).getVisibility());
        // A reported latency of 160 shows as 80ms, half the value.
        engine.reportLatency(160);
        AppHost.runFor(100);
        assertEquals("80ms", ((TextView) screen.findViewById(R.id.tv_delay)).getText().toString());
    }

    @Test
    public void buttonsAndVolumeKeysSendKeyEvents() {
        openStreaming();
        for (int id : new int[]{R.id.back_img, R.id.home_img, R.id.menu_img}) {
            screen.findViewById(id).performClick();
        }
        AppHost.runFor(100);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Back and Home go out as down/up pairs, Menu as ALT_LEFT held around S, and volume up as
        // its own pair, all in click order.
        assertEquals(Arrays.asList(down(KeyEvent.KEYCODE_BACK), up(KeyEvent.KEYCODE_BACK), down(KeyEvent.KEYCODE_HOME), up(KeyEvent.KEYCODE_HOME),
                down(KeyEvent.KEYCODE_ALT_LEFT), down(KeyEvent.KEYCODE_S), up(KeyEvent.KEYCODE_S), up(KeyEvent.KEYCODE_ALT_LEFT),
                down(KeyEvent.KEYCODE_VOLUME_UP), up(KeyEvent.KEYCODE_VOLUME_UP)), keys());
    }

    @Test
    public void keyboardTextAndDeletionsReachThePhone() {
        openStreaming();
        // Remote input focus makes the screen show and focus its input view, the first child of
        // the stream view.
        engine.setRemoteImeFocus(true, false);
        View ime = ((ViewGroup) screen.findViewById(R.id.stream_view)).getChildAt(0);
        AppHost.runUntil(() -> ime.isShown() && ime.isFocused());
        InputConnection input = ime.onCreateInputConnection(new EditorInfo());
        input.commitText("hello", 1);
        // Deleting one character before and one after the cursor goes out as DEL and FORWARD_DEL
        // presses rather than as text, so the commits hold only hello.
        input.deleteSurroundingText(1, 1);
        assertEquals(Arrays.asList("hello"), engine.getImeCommits());
        assertEquals(Arrays.asList(down(KeyEvent.KEYCODE_DEL), up(KeyEvent.KEYCODE_DEL), down(KeyEvent.KEYCODE_FORWARD_DEL), up(KeyEvent.KEYCODE_FORWARD_DEL)), keys());
    }

    @Test
    public void qualityAndResolutionAreStoredAndApplied() {
        openStreaming();
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.clarity_layout).performClick();
        // Row 2 sets picture quality 2 on the engine, stores 2 as the BD phone HD value and labels
        // the screen 480p.
        pickRow(2);
        assertEquals(2, engine.getPictureQuality());
        assertEquals(2, AppConfig.getBDPhoneHD());
        assertEquals(screen.getString(R.string.quality_480p), ((TextView) screen.findViewById(R.id.clarity_txt)).getText().toString());

        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.resolution_layout).performClick();
        // Row 0 stores resolution 1.
        pickRow(0);
        assertEquals(1, AppConfig.getResolution());
        // Converts 50 dp to pixels with rounding; at density 2 this is (int) 100.5, which is 100,
        // so the expected profile is 1080 by 1820.
        int bar = (int) (50 * screen.getResources().getDisplayMetrics().density + 0.5f);
        assertArrayEquals(new int[]{1080, 1920 - bar, 30}, engine.getVideoProfile());
    }

    @Test
    public void drawerSwitchesToTheBdPhoneAndEndsThisStream() {
        openStreaming();
        screen.findViewById(R.id.rl_move).performClick();
        tapDevice(screen, 1);
        AppHost.await(BphoneActivity.class);
        // Switching devices disconnects this engine.
        assertFalse(engine.isConnected());
    }

    @Test
    public void deletedDeviceCloses() {
        AppHost.launch();
        HomeActivity home = AppHost.await(HomeActivity.class);
        // Eight days is 691 200 000 ms; with the device that far past its date, tapping it on Home
        // shows primordial_delete, and confirming leaves the user on Home.
        backend.setValidUntil("cph-1003", System.currentTimeMillis() - 8 * 24 * 3600_000L);
        tapCard(home, 2);
        answer(home.getString(R.string.primordial_delete), R.id.dialog_btn2);
        AppHost.await(HomeActivity.class);
    }

    @Test
    public void revokedShareClosesTheScreen() {
        openStreaming();
        // A cancelShareCPH push for this screen's device brings up share_device_tips_cancel, and
        // confirming returns to Home.
        backend.push(AppHost.DEMO_UID, JSONObject.parseObject("{\"type\":\"cancelShareCPH\",\"phone_id\":\"cph-1003\"}"));
        answer(screen.getString(R.string.share_device_tips_cancel), R.id.dialog_btn2);
        AppHost.await(HomeActivity.class);
    }
}
