/*
 * Covers the popup menu opened from a device card's more button on the Home tab, and each action
 * in it. Small helpers open the menu for a card position, read the labels of its laid-out items
 * and click an item by its label, waiting 300 ms after each step. Tests begin with open(), swipe
 * the carousel to reach later cards, and then confirm the result through the latest dialog,
 * toasts, card texts or direct requests to the server. Items are matched by their visible text, so
 * resource strings decide what gets clicked.
 */
package com.weltetro.cphone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ui.bphone.AphoneActivity;
import com.weltetro.cphone.ui.buy.RenewalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A card's "more" menu and each of its actions, from the app's start, against the stand-in's
 * seeded devices: Standard cph-1001 (cph_type 1, Hong Kong, two backups), Pro cph-1002 (cph_type
 * 2, a points device, Singapore), Android Cloud cph-1003 (cph_type 3, Hong Kong).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest extends HomeTestBase {
    @Test
    public void menuOffersWhatEachDeviceMayUse() {
        open();
        // The Standard device's menu lists these eight actions in this order. The comparison only
        // covers children the grid has laid out.
        assertEquals(Arrays.asList(s(R.string.device_enter), s(R.string.device_modify_remarkl), s(R.string.device_upgrade),
                s(R.string.device_restart), s(R.string.device_resore), s(R.string.home_pop_item_change_device),
                s(R.string.home_pop_item_recover), s(R.string.home_pop_item_share)), items(menu(0)));
        popup().dismiss();
        AppHost.swipe(recycler());
        View points = menu(1);
        // Sharing is refused for the points device: a paid-only toast shows, and the menu stays
        // open, so it is dismissed here by hand.
        pick(points, s(R.string.home_pop_item_share));
        assertEquals(s(R.string.paid_exclusive), ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        popup().dismiss();
        AppHost.swipe(recycler());
        View androidCloud = menu(2);
        // The Android Cloud device offers six actions. Its Enter action opens AphoneActivity with
        // the phone id as extra_room_id.
        assertEquals(6, items(androidCloud).size());
        pick(androidCloud, s(R.string.device_enter));
        assertEquals("cph-1003", AppHost.await(AphoneActivity.class).getIntent().getStringExtra("extra_room_id"));
    }

    @Test
    public void editRemark() {
        open();
        pick(menu(0), s(R.string.device_modify_remarkl));
        ((EditText) dialog().findViewById(R.id.message_edt)).setText("work phone");
        dialog().findViewById(R.id.dialog_btn2).performClick();
        // The card shows the new remark after a "Remark: " prefix once the change has been
        // applied.
        AppHost.runUntil(() -> card(0).deviceNoteTxt.getText().toString().equals("Remark: work phone"));
    }

    @Test
    public void renewOpensRenewalForTheDevice() {
        open();
        AppHost.swipe(recycler());
        pick(menu(1), s(R.string.device_upgrade));
        RenewalActivity renewal = AppHost.await(RenewalActivity.class);
        // After one swipe, position 1 is the Pro device. Renewal receives its phone id, user
        // device id 2 and category 2.
        assertEquals("cph-1002", renewal.getIntent().getStringExtra("phoneId"));
        assertEquals(2, renewal.getIntent().getIntExtra("user_device_id", 0));
        assertEquals(2, renewal.getIntent().getIntExtra("category_id", 0));
    }

    @Test
    public void restartAndFactoryResetShowOnTheCardUntilDone() {
        open();
        pick(menu(0), s(R.string.device_restart));
        // Clicks dialog_btn2 from the com.common resources, the id used by this dialog's layout,
        // rather than R.id.dialog_btn2.
        dialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        // The card first shows the action's progress text and then returns to load_faild. Both
        // waits are needed to see the action begin and end.
        AppHost.runUntil(() -> card(0).loadFaildTxt.getText().toString().startsWith(s(R.string.restarting)));
        AppHost.runUntil(() -> card(0).loadFaildTxt.getText().toString().equals(s(R.string.load_faild)));
        AppHost.swipe(recycler());
        pick(menu(1), s(R.string.device_resore));
        dialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        // A factory reset on the Pro card follows the same two steps, with the reset text as its
        // progress.
        AppHost.runUntil(() -> card(1).loadFaildTxt.getText().toString().startsWith(s(R.string.reset)));
        AppHost.runUntil(() -> card(1).loadFaildTxt.getText().toString().equals(s(R.string.load_faild)));
    }

    @Test
    public void changeDeviceKeepsDataOnlyInTheSameRegion() {
        open();
        AppHost.swipe(recycler());
        pick(menu(1), s(R.string.home_pop_item_change_device));
        // The region spinner is filled after the dialog opens, so its adapter is awaited before
        // any selection.
        Spinner regions = dialog().findViewById(R.id.spinner);
        AppHost.runUntil(() -> regions.getAdapter() != null);
        CheckBox keepData = dialog().findViewById(R.id.data_cbx);
        // Position 0 later shows as Hong Kong, which differs from the Pro device's Singapore.
        // Ticking keep-data is therefore refused with recovering_tips1, while position 1 allows
        // it.
        regions.setSelection(0);
        AppHost.runFor(300);
        keepData.performClick();
        assertFalse(keepData.isChecked());
        assertEquals(s(R.string.recovering_tips1), ShadowToast.getTextOfLatestToast());
        regions.setSelection(1);
        AppHost.runFor(300);
        keepData.performClick();
        assertTrue(keepData.isChecked());
        // Going back to 0 after keep-data was ticked. Confirming then moves the device, and card 1
        // shows Hong Kong.
        regions.setSelection(0);
        AppHost.runFor(300);
        dialog().findViewById(R.id.dialog_btn2_btn).performClick();
        AppHost.runUntil(() -> "Hong Kong".equals(card(1).regionTxt.getText().toString()));
    }

    @Test
    public void restoreABackupThroughItsErrorAndEmptyPages() {
        // Only the first restoreList request fails, with 500 and "Server busy". The dialog shows
        // its error page first, and reload then brings the two seeded backups.
        server.refuseNext("restoreList", 500, "Server busy");
        open();
        pick(menu(0), s(R.string.home_pop_item_recover));
        AppHost.runUntil(() -> AppHost.describe(home).contains("Server busy"));
        dialog().findViewById(R.id.reload_btn).performClick();
        RecyclerView backups = dialog().findViewById(R.id.recycler_view);
        AppHost.runUntil(() -> backups.getChildCount() == 2);
        backups.getChildAt(0).performClick();
        dialog().findViewById(R.id.dialog_btn2_btn).performClick();
        // Choosing a backup and confirming puts data_recovering on the card and shows the
        // home_recovering toast. Once the restore is done, the card returns to load_faild.
        AppHost.runUntil(() -> s(R.string.data_recovering).equals(card(0).loadFaildTxt.getText().toString()));
        assertEquals(s(R.string.home_recovering), ShadowToast.getTextOfLatestToast());
        AppHost.runUntil(() -> card(0).loadFaildTxt.getText().toString().equals(s(R.string.load_faild)));

        // Deletes storage ids 1 and 2 directly on the server, which empties the backup list. The
        // next recover therefore shows the no-backup page.
        server.request(AppHost.DEMO_UID, "delStorage", AppHost.json("ids", "1,2"));
        pick(menu(0), s(R.string.home_pop_item_recover));
        AppHost.runUntil(() -> AppHost.describe(home).contains(s(R.string.backup_no_recovery)));
    }

    @Test
    public void shareAndStopSharing() {
        open();
        pick(menu(0), s(R.string.home_pop_item_share));
        EditText account = dialog().findViewById(R.id.message_edt);
        // Each account is checked by its toast: 1000 gives share_device_tips1, and the friend
        // account 10000002 gives share_device_tips2.
        account.setText("1000");
        dialog().findViewById(R.id.dialog_btn2).performClick();
        assertEquals(s(R.string.share_device_tips1), ShadowToast.getTextOfLatestToast());
        account.setText("10000002");
        dialog().findViewById(R.id.dialog_btn2).performClick();
        assertEquals(s(R.string.share_device_tips2), ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.decrease_img).performClick();
        dialog().findViewById(R.id.add_img).performClick();
        // After one decrease and one add, the duration must read 2.
        assertEquals("2", ((TextView) dialog().findViewById(R.id.duration_edt)).getText().toString());
        dialog().findViewById(R.id.dialog_btn2).performClick();
        AppHost.runUntil(() -> s(R.string.share_device_success).equals(ShadowToast.getTextOfLatestToast()));
        AppHost.runFor(500);
        // Once shared, the menu offers cancel-share in place of share. The friend already held one
        // device, so a list of 2 means cph-1001 was added.
        assertTrue(items(menu(0)).contains(s(R.string.home_pop_item_cancel_share)));
        assertEquals(2, server.request("10000002", "userDeviceList", new JSONObject()).getJSONArray("data").size());

        pick(menu(0), s(R.string.home_pop_item_cancel_share));
        dialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        AppHost.runUntil(() -> s(R.string.share_device_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        AppHost.runFor(300);
        assertTrue(items(menu(0)).contains(s(R.string.home_pop_item_share)));
    }

    @Test
    public void stopSharingAndRestoreFromASideCardRefreshThatCard() {
        // The Standard device is shared with the friend for 5 before the app opens, so its menu
        // starts with cancel-share. After the swipe, card 0 is a side card, and the test checks
        // that it still updates.
        server.request(AppHost.DEMO_UID, "shareCPH", AppHost.json("user_device_id", 1, "account", "10000002", "duration", 5));
        open();
        AppHost.swipe(recycler());
        pick(menu(0), s(R.string.home_pop_item_cancel_share));
        dialog().findViewById(com.common.R.id.dialog_btn2).performClick();
        AppHost.runUntil(() -> s(R.string.share_device_cancel_success).equals(ShadowToast.getTextOfLatestToast()));
        AppHost.runFor(500);
        assertTrue(items(menu(0)).contains(s(R.string.home_pop_item_share)));
        popup().dismiss();

        // The recover flow on the same side card waits for the two backups, picks the second and
        // expects the card to show data_recovering.
        pick(menu(0), s(R.string.home_pop_item_recover));
        RecyclerView backups = dialog().findViewById(R.id.recycler_view);
        AppHost.runUntil(() -> backups.getChildCount() == 2);
        backups.getChildAt(1).performClick();
        dialog().findViewById(R.id.dialog_btn2_btn).performClick();
        AppHost.runUntil(() -> s(R.string.data_recovering).equals(card(0).loadFaildTxt.getText().toString()));
    }

    /**
     * Resolves a string resource through the Home activity.
     */
    private String s(int id) {
        return home.getString(id);
    }

    /** Taps the card's "more" and returns the menu's sheet. */
    private View menu(int position) {
        // Returns the latest popup's content, which assumes the tap opened a new popup within the
        // 300 ms wait.
        card(position).moreTxt.performClick();
        AppHost.runFor(300);
        return popup().getContentView();
    }

    private PopupWindow popup() {
        // The most recent popup recorded by the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Collects the labels of the laid-out items in order, each read from the child's txt view.
     */
    private List<String> items(View sheet) {
        RecyclerView grid = sheet.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txt)).getText().toString());
        }
        return names;
    }

    private void pick(View sheet, String name) {
        RecyclerView grid = sheet.findViewById(R.id.recycler_view);
        // A missing label gives indexOf -1. getChildAt then returns null, and the click throws a
        // NullPointerException.
        grid.getChildAt(items(sheet).indexOf(name)).performClick();
        AppHost.runFor(300);
    }

    private Dialog dialog() {
        // The latest dialog shown anywhere in the app, so a call right after a click sees the
        // dialog that click opened.
        return ShadowDialog.getLatestDialog();
    }
}
