/*
 * Drives Google Play Billing for one-time products and subscriptions. init builds a BillingClient
 * bound to an Activity and connects, querySkuDetails looks up a product and launches the purchase
 * screen, and mPurchasesUpdatedListener receives the outcome. Successful purchases pass through
 * handlePurchase, which hands receipt fields to the VerifyListener for server checking; failures
 * reach the OnRechargeStateListener as a response code and message. queryPurchase recovers owned
 * in-app purchases. The client, order number, product id and last purchase live in fields of the
 * helper, so init must run before the query and consume methods, and release ends the connection
 * once its Activity is finishing.
 */
package com.weltetro.cphone.other.googlepay;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.common.utils.Log;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.widgets.progress.MyProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayHelper {
    private static final String TAG = "GooglePlayHelper";

    /**
     * Created by init, or lazily by startGooglePlayConnect, and set to null by release;
     * queryPurchase, querySkuDetails and consume dereference it without a null check.
     */
    private BillingClient mBillingClient;
    /**
     * Held weakly so that the helper, shared through getInstance, does not keep a closed screen
     * alive; pay launches the billing screen on it and release checks whether it is finishing.
     */
    private WeakReference<Activity> mActivityRef;
    private static final int GAME_ORDER_ID = 1;

    private String mUserID;
    private String mOrderID;

    private String goods_number;
    private int mPayTest;
    /**
     * Receives 200, 400 or 500 from connection setup, and BillingResponseCode values from failed
     * lookups and purchases.
     */
    private OnRechargeStateListener mListener;
    private VerifyListener verifyListener;
    private String mConsume = "0";
    private String mSku;

    /**
     * Last purchase in PURCHASED state that reached handlePurchase; exposed by getPurchase and
     * cleared by release.
     */
    private Purchase purchase;

    private GooglePlayHelper() {

    }

    /**
     * Only stores the Activity weakly and the status in mPayTest; no client exists until init or
     * startGooglePlayConnect builds one.
     */
    public GooglePlayHelper(Activity act, int status) {
        mActivityRef = new WeakReference<Activity>(act);
        mPayTest = status;

    }

    /**
     * Package-private variant that also records the goods number, product id and state listener up
     * front.
     */
    GooglePlayHelper(Activity act, String goods_number, int status, String sku, OnRechargeStateListener Listener ) {
        mActivityRef = new WeakReference<Activity>(act);
        this.goods_number = goods_number;
        this.mSku = sku;
        this.mPayTest = status;
        this.mListener = Listener;

    }


    // 单例
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, and the JVM runs that
         * initialisation once, so every caller gets the same helper.
         */
        private static final GooglePlayHelper sIntance = new GooglePlayHelper();
    }

    public static GooglePlayHelper getInstance() {
        return SingletonHolder.sIntance;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    //客户端初始化并建立连接
    public void init(OnRechargeStateListener Listener, Activity activity) {
        // Replaces the listener and Activity, ends the previous screen's connection, builds a new
        // client that reports purchases to mPurchasesUpdatedListener, then connects.
        if (mBillingClient != null && mBillingClient.isReady()) {
            // Ending the old connection before the field is replaced keeps it from staying open; a
            // client that is not ready is simply dropped.
            mBillingClient.endConnection();
        }
        mListener = Listener;
        mActivityRef = new WeakReference<Activity>(activity);
        // enablePendingPurchases is required by the Billing library's builder. The Activity was
        // just wrapped from the argument, so get() returns it here.
        mBillingClient = BillingClient
                .newBuilder(mActivityRef.get())
                .setListener(mPurchasesUpdatedListener)
                .enablePendingPurchases()
                .build();



        startGooglePlayConnect(mActivityRef.get());
    }

    public interface OnRechargeStateListener {
        void onState(int state, String msg);
    }


    //启动google play验证
    public void startGooglePlayConnect(Context context) {
        // Reached when startGooglePlayConnect is called without init; the client is then built on
        // the given context with the same purchase listener.
        if (mBillingClient == null) {
            //初始化 billingClient
            mBillingClient = BillingClient.newBuilder(context).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();

        }
        //与Google Play建立连接
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A null result produces no callback at all.
                if (billingResult != null) {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        if (mListener != null){
                            // 200, 400 and 500 are this helper's own codes, not
                            // BillingResponseCode values, so a listener can tell setup success,
                            // setup failure and disconnection apart.
                            mListener.onState(200,"初始化成功");
                        }

                    } else {
                        if (mListener != null){
                            mListener.onState(400,"初始化失败");
                        }

                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect after a successful setup is also reported, so a listener can see
                // 200 followed later by 500.
                if (mListener != null){
                    mListener.onState(500,"初始化失败");
                }

            }
        });
    }

    //查询购买记录 补单机制
    public void queryPurchase() {
        // Nothing is queried unless the client is connected.
        if (mBillingClient.isReady()) {
            // Only INAPP purchases are recovered; subscriptions are not queried here.
            mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : list) {
                            // An acknowledged purchase is consumed so the product can be bought
                            // again; an unacknowledged one goes back through handlePurchase and is
                            // verified again.
                            if (purchase.isAcknowledged()) {
                                consume(purchase);
                            } else {
                                handlePurchase(purchase);
                            }
                        }

                    }
                }
            });
        }
    }

    //查询商品信息，拉起支付
    public void querySkuDetails(String skuId, String type, String orderNumber) {
        Log.logd("查询可供购买的商品====sku====" +skuId + ", orderNumber====" + orderNumber);
        mOrderID = orderNumber;
        mSku = skuId;
        // The order number and product id are stored first, so they are updated even when the
        // client is not ready and no lookup happens.
        if (mBillingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(skuId);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // "1" selects a one-time product; any other value, null included, selects a
            // subscription, e.g. "2" becomes SUBS.
            String skuType = "1".equals(type) ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS;
            params.setSkusList(skuList).setType(skuType);
            mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                        for (SkuDetails details : list) {
                            String sku = details.getSku();
                            Log.logd("查询到的商品===" + sku);
                            // The first detail whose id matches launches the purchase and stops
                            // the loop; if none match, no callback is made.
                            if (skuId.equals(sku)) {
                                pay(details);
                                return;
                            }
                        }
                    } else {
                        // Forwards the raw BillingResponseCode with an empty message.
                        mListener.onState(billingResult.getResponseCode(), "");
                    }
                }
            });
        }
    }

    private void pay(SkuDetails skuDetails) {
        Log.logd("拉起支付");
        BillingFlowParams billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId("" + AppConfig.getUid())
                .setObfuscatedProfileId(mOrderID)
                .build();
        // The result is not returned here; Google Play reports it to mPurchasesUpdatedListener.
        mBillingClient.launchBillingFlow(mActivityRef.get(), billingFlowParams);
    }

    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            Log.logd(billingResult.getDebugMessage());

            // A non-empty list is processed only when the code is OK; other codes with purchases
            // produce nothing. A null or empty list goes to the error mapping, where an OK code
            // matches no case, so only the log and dialog dismissal run.
            if (purchases != null && purchases.size() > 0) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        Log.logd("支付成功====支付狀態"+purchase.getPurchaseState());
                        handlePurchase(purchase);
                    }

                }
            } else {
                Log.logd("支付失败===" + billingResult.getResponseCode());
                // The shared progress dialog is dismissed only in this failure branch.
                MyProgressBar.getInstance().dismissProgressDialog();
                // Each literal case forwards the matching BillingResponseCode constant with a
                // readable message; codes not listed produce no callback.
                switch (billingResult.getResponseCode()) {
                    case -3://Google Play回应前，要求已达到最大超时时间
                        mListener.onState(BillingClient.BillingResponseCode.SERVICE_TIMEOUT, "Google Play回应前，要求已达到最大超时时间");
                        break;
                    case -2://当前设备上的Play商店不支持请求的功能
                        mListener.onState(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "当前设备上的Play商店不支持请求的功能");
                        break;
                    case -1://Play商店服务目前未连接-可能是暂时状态
                        mListener.onState(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Play商店服务目前未连接-可能是暂时状态");
                        break;
                    case 1://用户按下或取消对话框
                        mListener.onState(BillingClient.BillingResponseCode.USER_CANCELED, "用户按下或取消对话框");
                        break;
                    case 2://网络连接已断开
                        mListener.onState(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "网络连接已断开");
                        break;
                    case 3://所请求的类型不支持Billing API版本
                        mListener.onState(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "所请求的类型不支持Billing API版本");
                        break;
                    case 4://无法购买所请求的产品
                        mListener.onState(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "无法购买所请求的产品");
                        break;
                    case 5://提供给API的参数无效
                        mListener.onState(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "提供给API的参数无效");
                        break;
                    case 6://API操作期间发生致命错误
                        mListener.onState(BillingClient.BillingResponseCode.ERROR, "API操作期间发生致命错误");
                        break;
                    case 7://购买失败，因为该物品已被拥有
                        mListener.onState(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "购买失败，因为该物品已被拥有");
                        mConsume = "1";
                        break;
                    case 8://由于不拥有商品，无法消费
                        mListener.onState(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "由于不拥有商品，无法消费");
                        break;
                }
            }
        }
    };

    //验证购买
    private void handlePurchase(Purchase purchase) {
        // 处理购买信息，判断是否支付成功，如支付状态是已支付和完成交易

        // 仅处理已支付状态的交易
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Purchases in any other state, such as pending, are neither stored nor sent for
            // verification.
            this.purchase = purchase;
            Log.logd("处理购买交易");
            try {
                // The product id and the order number (the profile id set in pay()) come from the
                // receipt JSON, so a recovered purchase is verified with its own order.
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // get throws JSONException when productId is missing; the catch below then skips
                // the upload.
                String skuId = jsonObject.get("productId").toString();
                Log.logd("服务器验证信息==订单号==" + mOrderID + "商品ID==" + skuId + "purchase.orderId==" + purchase.getOrderId() +
                        "purchase.packageName==" + purchase.getPackageName() + "purchase.purchaseToken==" + purchase.getPurchaseToken());
                if (verifyListener != null) {
                    verifyListener.uploadVerify(skuId, purchase.getOrderId(), purchase.getPackageName(), purchase.getPurchaseToken(), jsonObject.optString("obfuscatedProfileId", mOrderID));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be set before purchases arrive, because handlePurchase reads it at the moment a
     * purchase is handled.
     */
    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyListener {
        //将收据相关数据交给服务器验证
        void uploadVerify(String goodsID, String orderId, String packageName,
                          String purchaseToken, String orderNumber);
    }

    public void addOrder() {

    }




    //消费商品
    public void consume(Purchase purchase) {
        // Consuming removes ownership so the same in-app product can be bought again. If the
        // client is not connected, it reconnects first.
        if (mBillingClient.isReady()) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.logd("消费成功");
                        try {
                            JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                            String skuId = jsonObject.get("productId").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } else {
            // Reconnects the existing client and consumes with the same token once setup returns
            // OK; a failed setup or a disconnect drops the consume without any callback.
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String s) {

                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }
    }


    public void release(){
        // Does nothing unless connected, so a client that is not ready stays set and is reused by
        // the next startGooglePlayConnect. Nor when a screen still open has taken the helper over.
        Activity owner = mActivityRef == null ? null : mActivityRef.get();
        // A null reference or a collected Activity counts as finished, so cleanup proceeds.
        if (owner != null && !owner.isFinishing()) {
            return;
        }
        if (mBillingClient != null && mBillingClient.isReady()){
            mBillingClient.endConnection();
            // Clearing the field makes the next startGooglePlayConnect build a fresh client
            // instead of reusing the ended one.
            mBillingClient = null;
            purchase = null;
        }
    }
}
