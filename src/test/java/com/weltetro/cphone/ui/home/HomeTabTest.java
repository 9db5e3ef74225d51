/*
 * Exercises the Home tab: the announcement and unread badge, the empty list, the carousel's card
 * contents, what a card tap does for each device type and status, refreshing a single card, and
 * the buy and free-points buttons. Most tests seed the server first, with agent replies, device
 * statuses, remarks or shares, and then call open(). They read cards through card(n) and move the
 * carousel with AppHost.swipe. One test signs in as the friend account and launches the app
 * itself, so that it sees a shared device.
 */
package com.weltetro.cphone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemRecyclerPhoneBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.rtsa.PrimordialMainActivity;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.bphone.BphoneActivity;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The Home tab from the app's start: the list of devices, tapping and refreshing a card, and the
 * tab's buttons, against the stand-in's seeded devices (Standard cph-1001, Pro cph-1002 a points
 * device, Android Cloud cph-1003 shared with the friend 10000002).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTestBase {
    @Test
    public void startShowsAnnouncementAndUnreadBadge() {
        // 100 agent replies are more than 99, so the badge shows 99+.
        for (int i = 0; i < 100; i++) {
            server.agentReply(AppHost.DEMO_UID, "Reply " + i);
        }
        open();
        assertTrue(AppHost.describe(home).contains(home.getString(R.string.announcement)));
        assertTrue(AppHost.describe(home).contains("Welcome to CPhone!"));
        TextView badge = home.findViewById(R.id.tv_server_message);
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_activity).getVisibility());

        // Opening the service chat and coming back must hide the badge.
        home.findViewById(R.id.tv_service).performClick();
        Activity chat = AppHost.await(CustomerActivity.class);
        AppHost.runFor(1000);
        chat.finish();
        AppHost.await(HomeActivity.class);
        AppHost.runUntil(() -> badge.getVisibility() != View.VISIBLE);
    }

    @Test
    public void emptyDeviceListReplyStillLetsTheUserReachService() {
        open();
        // A userDeviceList reply with code 200 and no data, posted on the default EventBus, is
        // enough to bring up the empty layout.
        BaseResponseBean empty = new BaseResponseBean();
        empty.setCmd("userDeviceList");
        empty.setCode(200);
        EventBus.getDefault().post(empty);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_device_layout).getVisibility());
        home.findViewById(R.id.tv_service).performClick();
        AppHost.await(CustomerActivity.class);
    }

    @Test
    public void carouselListsTheDevices() {
        open();
        // The count text shows the three seeded devices.
        assertEquals(home.getString(R.string.home_device_count, 3), text(R.id.device_count_txt));
        ItemRecyclerPhoneBinding first = card(0);
        assertEquals("Standard 1", first.deviceNameTxt.getText().toString());
        assertEquals(home.getString(R.string.device_remark), first.deviceNoteTxt.getText().toString());
        assertEquals("Running", first.deviceStateTxt.getText().toString());
        assertTrue(first.deviceTimeTxt.getText().toString().startsWith("Valid until "));
        // The Standard card uses icon_vip and the points card uses icon_vvip, checked by the
        // resource each drawable was created from.
        assertEquals(R.drawable.icon_vip, shadowOf(first.phoneImg.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, first.payTypeLayout.getVisibility());
        // The load text settles on load_faild; the index reads 1/3 for the first of three cards.
        AppHost.runUntil(() -> home.getString(R.string.load_faild).equals(card(0).loadFaildTxt.getText().toString()));
        assertEquals("1/3", first.indexTxt.getText().toString());
        ItemRecyclerPhoneBinding points = card(1);
        assertEquals(home.getString(R.string.home_item_device_points), points.deviceTypeTxt.getText().toString());
        assertEquals(View.VISIBLE, points.payTypeLayout.getVisibility());
        assertEquals(R.drawable.icon_vvip, shadowOf(points.phoneImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharedDeviceOffersOnlyEnterAndGoesWhenTheOwnerStopsSharing() {
        // The friend only holds cph-1003, shared by the demo user, so card 0 is that device.
        AppHost.signedIn("10000002");
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        AppHost.runUntil(() -> recycler().getAdapter() != null && card(0) != null);
        assertEquals(home.getString(R.string.home_share_device), card(0).deviceTypeTxt.getText().toString());
        card(0).moreTxt.performClick();
        AppHost.runFor(300);
        RecyclerView actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // A shared device's menu holds only Enter.
        assertEquals(1, actions.getChildCount());
        assertEquals(home.getString(R.string.device_enter), ((TextView) actions.getChildAt(0).findViewById(R.id.txt)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // The owner stops sharing user device 3 on the server. Home then drops the card and shows
        // the empty state with a count of 0, and its add button opens the purchase screen.
        server.request(AppHost.DEMO_UID, "cancelShareCPH", AppHost.json("user_device_id", 3));
        AppHost.runUntil(() -> home.findViewById(R.id.no_device_layout).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.home_device_count, 0), text(R.id.device_count_txt));
        home.findViewById(R.id.add_device_txt).performClick();
        AppHost.await(BuyDeviceActivity.class);
    }

    @Test
    public void tappingAnAvailableCardOpensThePhoneOfItsType() {
        open();
        card(0).itemLayout.performClick();
        PrimordialMainActivity phone = AppHost.await(PrimordialMainActivity.class);
        // Card 0 opens PrimordialMainActivity with its room id, position 0 and the list of all
        // three devices. After a swipe, the Pro card opens BphoneActivity instead.
        assertEquals("cph-1001", phone.getIntent().getStringExtra("extra_room_id"));
        assertEquals(0, phone.getIntent().getIntExtra("position", -1));
        assertEquals(3, ((List<?>) phone.getIntent().getSerializableExtra("deviceList")).size());
        phone.finish();
        AppHost.await(HomeActivity.class);
        AppHost.swipe(recycler());
        card(1).itemLayout.performClick();
        BphoneActivity bphone = AppHost.await(BphoneActivity.class);
        assertEquals("cph-1002", bphone.getIntent().getStringExtra("extra_room_id"));
    }

    @Test
    public void tappingAnUnavailableCardSaysWhy() {
        // The toasts below show what each setting leads to. The same third argument, 1, gives
        // deivce_disable for cph-1002 but device_due for cph-1003.
        server.setDeviceStatus("cph-1001", 1, 4);
        server.setDeviceStatus("cph-1002", 2, 1);
        server.setDeviceStatus("cph-1003", 3, 1);
        open();
        card(0).itemLayout.performClick();
        assertEquals(home.getString(R.string.restarting_tips), ShadowToast.getTextOfLatestToast());
        card(1).itemLayout.performClick();
        assertEquals(home.getString(R.string.deivce_disable), ShadowToast.getTextOfLatestToast());
        AppHost.swipe(recycler());
        // Two swipes bring the third card into view.
        AppHost.swipe(recycler());
        card(2).itemLayout.performClick();
        assertEquals(home.getString(R.string.device_due), ShadowToast.getTextOfLatestToast());
        AppHost.runFor(500);
        // None of these taps opens a screen, so Home stays on top.
        assertEquals(HomeActivity.class, AppHost.top().getClass());
    }

    @Test
    public void tappingAnAbnormalCardOffersARestart() {
        // This setting makes the tap offer a restart. Confirming it shows the restarting text, and
        // the card then reads Running.
        server.setDeviceStatus("cph-1001", 1, -5);
        open();
        card(0).itemLayout.performClick();
        AppHost.runFor(300);
        assertTrue(AppHost.describe(home).contains(home.getString(R.string.abnormal_tips)));
        ShadowDialog.getLatestDialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        AppHost.runUntil(() -> card(0).loadFaildTxt.getText().toString().startsWith(home.getString(R.string.restarting)));
        AppHost.runUntil(() -> "Running".equals(card(0).deviceStateTxt.getText().toString()));
    }

    @Test
    public void refreshReplacesTheCard() {
        open();
        // The remark is changed on the server only, so it appears only after this card's refresh.
        // Card 1 keeps the default remark.
        server.request(AppHost.DEMO_UID, "modifyRemark", AppHost.json("user_device_id", 1, "remark", "office"));
        card(0).refreshTxt.performClick();
        AppHost.runUntil(() -> card(0).deviceNoteTxt.getText().toString().endsWith("office"));
        assertEquals(home.getString(R.string.device_remark), card(1).deviceNoteTxt.getText().toString());
    }

    @Test
    public void buyAndFreePointsButtons() {
        open();
        home.findViewById(R.id.buy_txt).performClick();
        AppHost.await(BuyDeviceActivity.class).finish();
        AppHost.await(HomeActivity.class);
        // The free-points button moves the main pager to page 1.
        home.findViewById(R.id.tv_free).performClick();
        AppHost.runFor(500);
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Reads a TextView on Home by id.
     */
    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
