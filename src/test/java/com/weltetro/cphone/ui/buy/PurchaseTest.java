/*
 * Drives the purchase and renewal screens through their real UI under Robolectric while a
 * StandInServer plays the backend, then checks both what the screens show and which requests the
 * server received. In setUp each test gets a fresh backend, a signed-in user and the home screen,
 * and tearDown shuts the app down. Screens are reached through openBuy or openRenewal, and choices
 * are made with tap and payWay. Results are read back through last, ask and devices, which query
 * the same backend the app talks to. Clicks are followed by running the app's clock so that queued
 * work finishes before the next assertion.
 */
package com.weltetro.cphone.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.utils.FastClickUtil;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.paypal.checkout.PayPalCheckout;
import com.weltetro.cphone.AppHost;
import com.weltetro.cphone.R;
import com.weltetro.cphone.other.googlepay.GooglePlayHelper;
import com.weltetro.cphone.standin.StandInServer;
import com.weltetro.cphone.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/** Buying and renewing cloud phones, from the home screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * One backend per test; the app and the helpers below both talk to it, so state changed by a
     * purchase is visible through ask and devices.
     */
    private StandInServer backend;
    /**
     * The home screen awaited in setUp; openBuy clicks its add-device button, so tests start from
     * it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // the app's clock starts anew in each test, the tap guard's last tap time does not
        Field lastTap = FastClickUtil.class.getDeclaredField("lastClickTime");
        // The field is private and static, so it is reached by reflection, and setLong with a null
        // target sets the static value.
        lastTap.setAccessible(true);
        // A negative time puts the last tap before the restarted clock began, so the first tap in
        // this test is not dropped as a repeat.
        lastTap.setLong(null, -1000);
        backend = AppHost.startBackend();
        AppHost.signedIn();
        AppHost.launch();
        home = AppHost.await(HomeActivity.class);
        // Lets the home screen finish its startup requests before any test clicks.
        AppHost.runFor(2000);
    }

    @After
    public void tearDown() {
        AppHost.shutdown();
    }

    @Test
    public void buyShowsPackagesAndOrdersTheChosenProductRegionAndQuantity() {
        Activity buy = openBuy();
        assertEquals(3, list(buy, R.id.rcv_vip_type).getAdapter().getItemCount());
        // Clicks the name inside the package row rather than the row itself, then waits for that
        // package's products to load.
        row(list(buy, R.id.rcv_vip_type), 2).findViewById(R.id.tv_name).performClick();
        AppHost.runFor(1000);
        // Choosing the third package, at position 2, makes the app ask paymentType for category 3.
        assertEquals(3, last("paymentType").getIntValue("category_id"));
        tap(row(list(buy, R.id.male_recycler_view), 1));
        tap(buy.findViewById(R.id.ll_region));
        tap(row(popupList(), 2));
        payWay(buy, "PayPal");
        tap(buy.findViewById(R.id.plus_img));
        // After the plus button the quantity is 2, as the order below confirms, and the total
        // shown covers both units.
        assertEquals("$35.94", text(buy, R.id.total_price_txt));
        tap(buy.findViewById(R.id.buy_txt));
        // The order must carry the product of row 1 in the chosen package, the region picked as
        // row 2 of the popup, the quantity, and pay type 1, which PayPal maps to here.
        JSONObject order = last("createOrder");
        assertEquals(302, order.getIntValue("product_id"));
        assertEquals("sg", order.getString("region"));
        assertEquals(2, order.getIntValue("buy_num"));
        assertEquals(1, order.getIntValue("pay_type"));
        // the buyer leaves the PayPal checkout: nothing is paid and the screen stays
        assertTrue(backend.received("paypalPay").isEmpty());
        assertTrue(AppHost.top() == buy);
    }

    @Test
    public void switchingPackageResetsTheRegion() {
        Activity buy = openBuy();
        row(list(buy, R.id.rcv_vip_type), 2).findViewById(R.id.tv_name).performClick();
        AppHost.runFor(1000);
        // Picks region row 3 inside the third package; switching to the first package afterwards
        // must clear it, so the order sends an empty region.
        tap(row(list(buy, R.id.region_recycler_view), 3).findViewById(R.id.tag_txt));
        row(list(buy, R.id.rcv_vip_type), 0).findViewById(R.id.tv_name).performClick();
        AppHost.runFor(1000);
        payWay(buy, "PayPal");
        tap(buy.findViewById(R.id.buy_txt));
        assertEquals("", last("createOrder").getString("region"));
    }

    @Test
    public void quantityAndBuyWaitForThePackageList() {
        // The next buyList request fails with status 500, so the screen opens without packages and
        // the plus and buy taps must change nothing.
        backend.refuseNext("buyList", 500, "busy");
        home.findViewById(R.id.add_device_txt).performClick();
        // Opened by hand rather than through openBuy, which would wait for pay-way text.
        Activity buy = AppHost.await(BuyDeviceActivity.class);
        AppHost.runFor(1000);
        tap(buy.findViewById(R.id.plus_img));
        tap(buy.findViewById(R.id.buy_txt));
        assertTrue(backend.received("createOrder").isEmpty());
        assertTrue(AppHost.top() == buy);
    }

    @Test
    public void pointsPayWhenTheBalanceCoversTheProduct() {
        Activity buy = openBuy();
        payWay(buy, "Points");
        // Row 2 costs more than the balance, so buy only toasts and sends no order; row 0 costs 99
        // points, and paying for it takes the balance from 1500 to 1401.
        tap(row(list(buy, R.id.male_recycler_view), 2));
        tap(buy.findViewById(R.id.buy_txt));
        assertEquals("Not enough points", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("createOrder").isEmpty());
        tap(row(list(buy, R.id.male_recycler_view), 0));
        assertEquals("99", text(buy, R.id.total_price_txt));
        tap(buy.findViewById(R.id.buy_txt));
        // A successful points payment leaves the buy screen and returns to home.
        AppHost.await(HomeActivity.class);
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertEquals(1401, ask("paymentType").getIntValue("user_coin"));
        assertEquals(4, devices().size());
    }

    @Test
    public void zeroAmountOrderIsPaidAtOnceAndOnlyOnce() {
        // The first free-trial order costs 0 points and is paid at once, so the balance stays 1500
        // and one device is added; the second is refused by the server, the buy screen stays on
        // top and the device count does not change.
        orderTheFreeTrial();
        AppHost.await(HomeActivity.class);
        assertEquals(1500, ask("paymentType").getIntValue("user_coin"));
        assertEquals(4, devices().size());
        Activity again = orderTheFreeTrial();
        assertEquals("The free trial can only be used once", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.top() == again);
        assertEquals(4, devices().size());
    }

    /**
     * Opens the buy screen, picks points and the fourth product, whose total is 0, and taps buy;
     * the screen is returned so the caller can check whether it is still on top.
     */
    private Activity orderTheFreeTrial() {
        Activity buy = openBuy();
        payWay(buy, "Points");
        tap(row(list(buy, R.id.male_recycler_view), 3));
        assertEquals("0", text(buy, R.id.total_price_txt));
        tap(buy.findViewById(R.id.buy_txt));
        return buy;
    }

    @Test
    public void googlePlayPurchaseIsVerifiedWithItsOwnOrder() throws Exception {
        Activity buy = openBuy();
        // With the screen's default pay way, buy leads to Google Play, which is unavailable here,
        // so only a toast shows and no order is sent.
        tap(buy.findViewById(R.id.buy_txt));
        assertEquals(buy.getString(R.string.google_play_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.received("createOrder").isEmpty());
        // a purchase made for an order of the user's other phone, which Play reports paid here
        String orderSn = backend.request(AppHost.DEMO_UID, "createOrder", JSONObject.parseObject(
                "{\"product_id\":101,\"pay_type\":2,\"buy_num\":1}")).getJSONObject("data").getString("order_sn");
        // The order is created and paid on the server before Play reports the purchase, so the
        // verification that follows can succeed at once.
        backend.markPaid(orderSn);
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + buy.getPackageName()
                + "\",\"productId\":\"cphone_1_1d\",\"purchaseState\":0,\"purchaseToken\":\"token-1\","
                + "\"acknowledged\":false,\"obfuscatedAccountId\":\"10000001\",\"obfuscatedProfileId\":\"" + orderSn + "\"}", "sig");
        // The billing listener is private in GooglePlayHelper, so reflection delivers the purchase
        // update as Play would, with response code OK.
        Field field = GooglePlayHelper.class.getDeclaredField("mPurchasesUpdatedListener");
        field.setAccessible(true);
        ((PurchasesUpdatedListener) field.get(GooglePlayHelper.getInstance())).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        AppHost.await(HomeActivity.class);
        assertEquals(orderSn, last("googlePay").getString("order_sn"));
        assertEquals("token-1", last("googlePay").getString("purchase_token"));
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPalApprovalSendsPaypalPayAndTheServerConfirms() {
        Activity buy = openBuy();
        payWay(buy, "PayPal");
        // Makes the next PayPal checkout approve rather than be left, so tapping buy goes on to
        // send paypalPay.
        PayPalCheckout.approveNext();
        tap(buy.findViewById(R.id.buy_txt));
        // Waits for paypalPay and then a second more; the server has not marked the order paid
        // yet, so the app reports the payment as incomplete.
        AppHost.runUntil(() -> !backend.received("paypalPay").isEmpty());
        AppHost.runFor(1000);
        assertEquals("The payment has not been completed", ShadowToast.getTextOfLatestToast());
        // The order id sent along is the order number with a PAYPAL- prefix.
        assertEquals("PAYPAL-" + last("paypalPay").getString("order_sn"), last("paypalPay").getString("order_id"));
        // Once the server marks the order paid, the app returns to home and the new device is
        // listed.
        backend.markPaid(last("paypalPay").getString("order_sn"));
        AppHost.await(HomeActivity.class);
        assertEquals(4, devices().size());
    }

    @Test
    public void failedPaymentAsksWhyAndSendsTheAnswer() {
        Activity buy = openBuy();
        // A pushed pay result with status 3 makes the buy screen ask why the payment failed, in a
        // popup with a list of reasons and a remark box.
        backend.push(AppHost.DEMO_UID, JSONObject.parseObject("{\"type\":\"payResult\",\"pay_status\":3}"));
        AppHost.runFor(1000);
        View window = popup();
        // Ticking reason row 2 must send option_id 3.
        tap(row(window.findViewById(R.id.recycler_view), 2));
        ((TextView) window.findViewById(R.id.et_remark)).setText("too expensive");
        tap(window.findViewById(R.id.tv_submit));
        JSONObject answer = last("feedbackPayFailSave");
        assertEquals(3, answer.getIntValue("option_id"));
        assertEquals(1, answer.getIntValue("collect_id"));
        assertEquals("too expensive", answer.getString("remark"));
        // Submitting the answer leaves the buy screen open.
        assertTrue(AppHost.top() == buy);
    }

    @Test
    public void renewalByPointsExtendsTheDevice() {
        // The first device's expiry before renewal, in milliseconds.
        long expiry = devices().getJSONObject(0).getLongValue("vip_ms");
        Activity renewal = openRenewal(0);
        // The renewal screen names the device the reminder was opened for, here device 0, Standard
        // 1, followed by a separator.
        assertEquals("Standard 1、", text(renewal, R.id.device_str_txt));
        payWay(renewal, "Points");
        assertEquals("99", text(renewal, R.id.total_price_txt));
        tap(renewal.findViewById(R.id.buy_txt));
        AppHost.runUntil(renewal::isDestroyed);
        // The renewal costs 99 points: 1500 − 99 = 1401.
        assertEquals(1401, ask("paymentType").getIntValue("user_coin"));
        // 24 × 3,600,000 ms is one day, 86,400,000 ms, added to the expiry read before renewing.
        assertEquals(expiry + 24 * 3600_000L, devices().getJSONObject(0).getLongValue("vip_ms"));
    }

    @Test
    public void renewalPicksSeveralDevicesForPayPal() {
        for (int i = 0; i < 10; i++) {
            // Places ten orders for product 104 with pay type 3 directly on the server before the
            // selection screen loads.
            backend.request(AppHost.DEMO_UID, "createOrder", JSONObject.parseObject("{\"product_id\":104,\"pay_type\":3}"));
        }
        Activity renewal = openRenewal(0);
        payWay(renewal, "PayPal");
        tap(renewal.findViewById(R.id.select_device_layout));
        Activity select = AppHost.await(SelectDeviceActivity.class);
        AppHost.runFor(1000);
        RecyclerView rows = list(select, R.id.device_recycler_view);
        assertTrue(text(select, R.id.device_time_txt).startsWith("Time left: "));
        // Ticks row 1; together with the device the renewal was opened for, that makes the two
        // devices reported below.
        tap(row(rows, 1));
        // Scrolling far down and back rebinds rows, so the tick has to survive its view being
        // reused.
        rows.scrollBy(0, 10_000);
        rows.scrollBy(0, -10_000);
        AppHost.runFor(1000);
        tap(select.findViewById(R.id.ok_txt));
        AppHost.runUntil(() -> AppHost.top() == renewal);
        assertEquals("2 devices selected", text(renewal, R.id.selected_txt));
        // Two devices give $1.98, $0.99 each.
        assertEquals("$1.98", text(renewal, R.id.total_price_txt));
        tap(renewal.findViewById(R.id.buy_txt));
        // renewOrder lists both phone ids and uses pay type 1 for PayPal.
        assertEquals(2, last("renewOrder").getJSONArray("phone_ids").size());
        assertEquals(1, last("renewOrder").getIntValue("pay_type"));
    }

    @Test
    public void expiryNoticesOnThePurchaseScreensOpenTheReminder() {
        // The renewal screen is opened for device 1, Pro 2; a deletion notice for device 0
        // arriving there must show a reminder naming Standard 1.
        Activity renewal = openRenewal(1);
        assertEquals("Pro 2、", text(renewal, R.id.device_str_txt));
        expiryNotice(devices().getJSONObject(0), "device_delete_before");
        assertTrue(AppHost.describe(renewal).contains("Standard 1 has expired and will be deleted"));
    }

    /**
     * Opens the buy screen from home and waits until the pay-way text is filled in before
     * returning it.
     */
    private Activity openBuy() {
        home.findViewById(R.id.add_device_txt).performClick();
        Activity buy = AppHost.await(BuyDeviceActivity.class);
        AppHost.runUntil(() -> text(buy, R.id.pay_way_txt).length() > 0);
        return buy;
    }

    /** Renews a device from the reminder that an expiry notice opens on the purchase screen. */
    private Activity openRenewal(int device) {
        openBuy();
        // An expire-before notice opens a reminder dialog, and its second button leads to the
        // renewal screen for that device.
        expiryNotice(devices().getJSONObject(device), "device_expire_before");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn2).performClick();
        Activity renewal = AppHost.await(RenewalActivity.class);
        AppHost.runUntil(() -> text(renewal, R.id.pay_way_txt).length() > 0);
        return renewal;
    }

    private void expiryNotice(JSONObject device, String type) {
        // Pushes a notice of the given type for a device taken from userDeviceList, copying its
        // ids and category and sending its cph_name as user_device_name.
        backend.push(AppHost.DEMO_UID, new JSONObject().fluentPut("type", type).fluentPut("is_pay", 1)
                .fluentPut("phone_id", device.get("phone_id")).fluentPut("user_device_id", device.get("user_device_id"))
                .fluentPut("category_id", device.get("category_id")).fluentPut("user_device_name", device.get("cph_name")));
        AppHost.runFor(1000);
    }

    /** Picks a pay way in the bottom sheet the pay-way row opens. */
    private void payWay(Activity screen, String name) {
        tap(screen.findViewById(R.id.change_pay_way_txt));
        RecyclerView ways = popup().findViewById(R.id.recycler_view);
        // Only rows that are laid out in the sheet are searched; if the name is not among them,
        // the assertion below fails.
        for (int i = 0; i < ways.getChildCount(); i++) {
            if (name.equals(((TextView) ways.getChildAt(i).findViewById(R.id.pay_way_name_txt)).getText().toString())) {
                tap(ways.getChildAt(i));
            }
        }
        assertEquals(name, text(screen, R.id.pay_way_txt));
    }

    /**
     * Clicks, then runs the app for a second so that work started by the click is processed before
     * the test goes on.
     */
    private void tap(View view) {
        view.performClick();
        AppHost.runFor(1000);
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns only rows that are laid out, so the position must be on
        // screen; the inner item_layout is returned when the row has one, otherwise the row
        // itself.
        View row = list.getLayoutManager().findViewByPosition(position);
        View item = row.findViewById(R.id.item_layout);
        return item != null ? item : row;
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // The content view of the most recently shown PopupWindow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static RecyclerView popupList() {
        // A RecyclerView found inside that popup, such as the region list.
        return AppHost.find(popup(), RecyclerView.class);
    }

    private JSONObject last(String cmd) {
        // The latest request the backend received with that command; it throws if there was none.
        return backend.received(cmd).get(backend.received(cmd).size() - 1);
    }

    private JSONObject ask(String cmd) {
        // Asks the backend as the demo user and returns the data object of the answer.
        return backend.request(AppHost.DEMO_UID, cmd, new JSONObject()).getJSONObject("data");
    }

    private JSONArray devices() {
        // The demo user's devices as the backend lists them at this moment.
        return backend.request(AppHost.DEMO_UID, "userDeviceList", new JSONObject()).getJSONArray("data");
    }
}
