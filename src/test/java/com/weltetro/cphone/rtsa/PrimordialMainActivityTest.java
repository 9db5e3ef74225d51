/*
 * Exercises the screen opened from the first Home card, cast to PrimordialMainActivity, against a
 * StandInServer and the RtcEngine the screen uses. Each test drives the UI with clicks, key events
 * and touch events. It then checks either the requests the server recorded by command, through
 * sent and operations, or the engine's room and subscriptions. Every wait goes through
 * AppHost.runUntil, AppHost.await or runFor, so looper work and replies progress only there. The
 * public static helpers open, tapCard, tapDevice, answer, dialogWith, drawerShown and pickRow are
 * also imported by AphoneActivityTest and BphoneActivityTest, so changing them changes those tests
 * too.
 */
package com.weltetro.cphone.rtsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.bphone.AphoneActivity;
import com.weltetro.cphone.ui.cphone.UploadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rtc.engine.RtcEngine;

/**
 * The RTC cloud phone (cph_type 1) from Home, against the stand-in backend and RTC engine.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimordialMainActivityTest {

    /**
     * The server AppHost started for this test; sent reads its record of received requests.
     */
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

    /** Starts the app and taps the device card at this position on Home. */
    public static Activity open(int position) {
        AppHost.launch();
        // Across the tests, cards 0, 1 and 2 are cast to PrimordialMainActivity, BphoneActivity
        // and AphoneActivity.
        return tapCard(AppHost.await(HomeActivity.class), position);
    }

    public static Activity tapCard(HomeActivity home, int position) {
        RecyclerView cards = home.findViewById(R.id.phone_recycler_view);
        // The list must hold all three devices before a position is picked, so a tap cannot hit a
        // half-loaded list.
        AppHost.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        cards.scrollToPosition(position);
        // Scrolling only requests a layout; the view holder exists once a later pass binds it.
        AppHost.runUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick();
        // Returns whichever activity replaced Home at the top, and the caller casts it to the
        // expected screen type.
        AppHost.runUntil(() -> AppHost.top() != home);
        return AppHost.top();
    }

    private List<JSONObject> sent(String cmd) {
        return backend.received(cmd);
    }

    @Test
    public void connectsJoinsTheRoomAndShowsTheLatency() {
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        RtcEngine engine = RtcEngine.getCurrent();
        // The room id and the joinRoom request can arrive in either order, so both are waited for
        // together.
        AppHost.runUntil(() -> "cph-1001".equals(engine.getRoomId()) && !sent("joinRoom").isEmpty());
        assertEquals("cph-1001", sent("joinRoom").get(0).getString("phone_id"));
        // A second joinRoom and an operation with t 1002 must arrive before the remote stream is
        // simulated, and the loading indicator is still shown at that point.
        AppHost.runUntil(() -> sent("joinRoom").size() >= 2 && !operations(1002).isEmpty());
        assertTrue(PrimordialProgress.getInstance().isShow());

        // Publishing the remote user cph makes the screen subscribe to its video and audio.
        engine.remoteUserPublished("cph", 1);
        AppHost.runUntil(() -> engine.isVideoSubscribed("cph") && engine.isAudioSubscribed("cph"));
        // The frame is tagged with a time 150 ms in the past; the next line expects the loading
        // indicator to be gone at once, without waiting.
        engine.remoteVideoFrame("cph", new byte[]{0, 0, 0, 1}, "0" + (System.currentTimeMillis() - 150));
        assertFalse(PrimordialProgress.getInstance().isShow());

        TextView delay = screen.findViewById(R.id.tv_delay);
        // The shown delay must read as digits followed by ms and be at least 50, for a frame that
        // lagged by 150 ms.
        AppHost.runUntil(() -> delay.getText().toString().matches("\\d+ms")
                && Integer.parseInt(delay.getText().toString().replace("ms", "")) >= 50);
    }

    @Test
    public void touchesGoOutMappedAndButtonsAsShellCommands() {
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        View touch = screen.findViewById(R.id.touchView);
        long t = SystemClock.uptimeMillis();
        // Taps a quarter of the way across and halfway down the touch view, with the up event 50
        // ms after the down.
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, touch.getWidth() / 4f, touch.getHeight() / 2f, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, touch.getWidth() / 4f, touch.getHeight() / 2f, 0));
        // Each touch goes out as a sendOperate whose message JSON has t 31, so down and up make
        // two.
        AppHost.runUntil(() -> operations(31).size() == 2);
        // The ac field follows the MotionEvent action (0 for down, 1 for up), and x and y are 180
        // and 640 for both events.
        assertEquals("[0, 180, 640]", summary(operations(31).get(0)));
        assertEquals("[1, 180, 640]", summary(operations(31).get(1)));

        // Back goes to the phone; only once the phone is at its home screen does it open the drawer
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runUntil(() -> sent("sendReturnBack").size() == 1);
        // Half a second is enough for a wrongly opened drawer to show.
        AppHost.runFor(500);
        assertFalse(drawerShown(screen));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.runUntil(() -> drawerShown(screen));

        // rl_move opens the drawer, so it is tapped again before each button.
        for (int id : new int[]{R.id.return_layout, R.id.home_layout, R.id.toggle_layout}) {
            screen.findViewById(R.id.rl_move).performClick();
            screen.findViewById(id).performClick();
        }
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // The three buttons and the volume key give four sendAdb requests, whose messages keep
        // that order.
        AppHost.runUntil(() -> sent("sendAdb").size() == 4);
        assertEquals("[return_back, return_home, app_switch, volume_up]", messages("sendAdb").toString());
    }

    @Test
    public void pictureQualityIsSentAndShown() {
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        TextView clarity = screen.findViewById(R.id.clarity_txt);
        // The clarity label starts at 720p before the change.
        AppHost.runUntil(() -> screen.getString(R.string.quality_720p).equals(clarity.getText().toString()));
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.clarity_layout).performClick();
        // Row 2 of the clarity dialog shows up as 480P in the sendSetHD request and in the label.
        pickRow(2);
        AppHost.runUntil(() -> !sent("sendSetHD").isEmpty());
        assertEquals("480P", sent("sendSetHD").get(0).getString("hd"));
        assertEquals(screen.getString(R.string.quality_480p), clarity.getText().toString());
    }

    @Test
    public void localClipboardIsSentAfterResume() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the screen opens, so the screen must pick it up on its own when
        // it resumes.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied on this phone"));
        open(0);
        AppHost.runUntil(() -> !sent("clipboard").isEmpty());
        assertEquals("copied on this phone", sent("clipboard").get(0).getString("content"));
    }

    @Test
    public void drawerRefusesAnExpiredDeviceAndOpensTheScreenOfAnotherDevicesType() {
        // Expires the second device one second in the past, before the screen opens, so only the
        // drawer tap runs into it.
        backend.setValidUntil("cph-1002", System.currentTimeMillis() - 1000);
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        screen.findViewById(R.id.rl_move).performClick();
        tapDevice(screen, 1);
        // 2.5 s gives the refusal time to show its toast; the screen and its room must be left as
        // they were.
        AppHost.runFor(2500);
        assertEquals(screen.getString(R.string.device_due), ShadowToast.getTextOfLatestToast());
        assertSame(screen, AppHost.top());
        assertEquals("cph-1001", RtcEngine.getCurrent().getRoomId());
        screen.findViewById(R.id.rl_move).performClick();
        // Position 2 is a device of another type, and its tap must open AphoneActivity instead of
        // reusing this screen.
        tapDevice(screen, 2);
        AppHost.await(AphoneActivity.class);
    }

    @Test
    public void rootToggleRestartsThePhoneAndCloses() {
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.root_onoff_img).performClick();
        // Confirms the root dialog with its second button; the screen then closes back to Home and
        // the engine is released.
        answer(screen.getString(R.string.root_dialog_msg1), R.id.dialog_btn2);
        AppHost.await(HomeActivity.class);
        AppHost.runUntil(() -> RtcEngine.getCurrent() == null);
        // The toggle must send root_status 1 in CPHRoot and a restartCloudPhone for cph-1001.
        assertEquals(1, sent("CPHRoot").get(0).getIntValue("root_status"));
        assertEquals("cph-1001", sent("restartCloudPhone").get(0).getString("phone_id"));
    }

    @Test
    public void uploadOpensWithTheStoragePermissionAndQuitLeavesTheRoom() {
        // Granting the storage permissions up front keeps the upload from stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        PrimordialMainActivity screen = (PrimordialMainActivity) open(0);
        screen.findViewById(R.id.rl_move).performClick();
        screen.findViewById(R.id.arrange_icon_layout).performClick();
        assertEquals("cph-1001", AppHost.await(UploadActivity.class).getIntent().getStringExtra("phoneId"));
        // Back from UploadActivity must land on PrimordialMainActivity again.
        AppHost.top().onBackPressed();
        AppHost.await(PrimordialMainActivity.class);
        screen.findViewById(R.id.rl_move).performClick();
        // Quitting from the drawer returns to Home and leaves RtcEngine.getCurrent null.
        screen.findViewById(R.id.tv_quit_btn).performClick();
        AppHost.await(HomeActivity.class);
        assertNull(RtcEngine.getCurrent());
    }

    /** Instrumented, the screen reads Robolectric's clock as the time of day, so minutes pass at once. */
    @Test
    @Config(instrumentedPackages = {"com.umeng", "com.weltetro.cphone.rtsa", "rtc.engine"})
    public void loadingOverTenSecondsOffersReloadAndFiveIdleMinutesLeaveTheRoom() {
        open(0);
        AppHost.runUntil(() -> RtcEngine.getCurrent().getRoomId() != null);
        // Eleven seconds without a frame passes the ten-second loading limit, which brings up the
        // dialog that holds dialog_btn1_btn.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        AppHost.runUntil(() -> dialogWith(R.id.dialog_btn1_btn) != null);
        // The dialog's second button reloads, which rejoins cph-1001.
        dialogWith(R.id.dialog_btn1_btn).findViewById(R.id.dialog_btn2_btn).performClick();
        RtcEngine engine = RtcEngine.getCurrent();
        AppHost.runUntil(() -> "cph-1001".equals(engine.getRoomId()));
        engine.remoteUserPublished("cph", 1);
        AppHost.runUntil(() -> engine.isVideoSubscribed("cph"));
        engine.remoteVideoFrame("cph", new byte[]{0, 0, 0, 1}, "0" + System.currentTimeMillis());

        // 301 seconds is one second past five idle minutes after the frame; by then the room is
        // left and a dialog with tv_content is shown.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS);
        AppHost.runUntil(() -> dialogWith(R.id.tv_content) != null);
        assertNull(engine.getRoomId());
        // This dialog's second button joins cph-1001 again.
        dialogWith(R.id.tv_content).findViewById(R.id.dialog_btn2_btn).performClick();
        AppHost.runUntil(() -> "cph-1001".equals(engine.getRoomId()));
    }

    /** Runs until a message dialog saying this is on screen, then taps its button. */
    public static void answer(String message, int buttonId) {
        Dialog[] shown = new Dialog[1];
        // The check runs on every pass, so a dialog shown after a reply still counts; if several
        // dialogs match, the last one in the shown list wins.
        AppHost.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dialogs without a message view return null here and are skipped.
                TextView text = dialog.findViewById(R.id.message);
                if (dialog.isShowing() && text != null && text.getText().toString().equals(message)) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        shown[0].findViewById(buttonId).performClick();
    }

    /** The latest dialog on screen that holds this view, or null. */
    public static Dialog dialogWith(int viewId) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Taps the device at this position in the screen's drawer list. */
    public static void tapDevice(Activity screen, int position) {
        AppHost.runUntil(() -> drawerShown(screen));
        RecyclerView devices = screen.findViewById(R.id.device_recycler_view);
        devices.scrollToPosition(position);
        AppHost.runUntil(() -> devices.findViewHolderForAdapterPosition(position) != null);
        devices.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_layout).performClick();
    }

    /** Whether the screen's drawer is out; drawing moves it, as frames do on a device. */
    public static boolean drawerShown(Activity screen) {
        // The 1x1 bitmap is only a target to draw into; the draw pass advances the drawer's slide,
        // so isDrawerVisible sees its current state.
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).isDrawerVisible(GravityCompat.START);
    }

    /** Row n of the open clarity or resolution dialog. */
    public static void pickRow(int n) {
        RecyclerView rows = dialogWith(R.id.recycler_view).findViewById(R.id.recycler_view);
        // Waits until row n is laid out; child n equals row n only while the list is scrolled to
        // its first row.
        AppHost.runUntil(() -> rows.getChildCount() > n);
        rows.getChildAt(n).findViewById(R.id.item_layout).performClick();
    }

    private List<JSONObject> operations(int type) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject request : sent("sendOperate")) {
            // Each sendOperate carries its operation as a JSON string in message, parsed here so
            // it can be filtered by t.
            JSONObject op = JSONObject.parseObject(request.getString("message"));
            if (op.getIntValue("t") == type) {
                list.add(op);
            }
        }
        return list;
    }

    private static String summary(JSONObject op) {
        // Reduces an operation to its action and coordinates, for a one-line comparison.
        return Arrays.asList(op.getIntValue("ac"), op.getIntValue("x"), op.getIntValue("y")).toString();
    }

    private List<String> messages(String cmd) {
        List<String> list = new ArrayList<>();
        for (JSONObject request : sent(cmd)) {
            // Collects the messages in the order received, so tests can compare the sequence.
            list.add(request.getString("message"));
        }
        return list;
    }
}
