/*
 * Renews one or more devices: it loads renewal packages, the renewable devices and the allowed pay
 * ways, lets the user pick a package, devices and pay way, then places a renewal order and
 * completes it through PayPal, Google Play or coins. Every request goes out through
 * NettyTcpClient.sendMsg, and every reply comes back to dealData keyed by its cmd string. The
 * screen therefore moves forward one reply at a time: renewalList triggers paymentType, renewOrder
 * starts the payment flow, and paypalPay, googlePay or a payResult notification ends it.
 * selectPos, selectedList and payWayBean are shared state read by the row binder, calculateTotal
 * and createOrder, and vipListResBean must be set by the renewalList reply before a total or an
 * order can be built. The device choice comes back from SelectDeviceActivity through
 * onActivityResult, and a Google purchase comes back through the uploadVerify callback of
 * GooglePlayHelper.
 */
package com.weltetro.cphone.ui.buy;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.utils.FastClickUtil;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityRenewalBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.createorder.CreateOrderResBean;
import com.weltetro.cphone.modle.createorder.CreateRenewalOrderReqBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.devicelist.RenewDeviceListBean;
import com.weltetro.cphone.modle.devicelist.RenewProductReqBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.modle.orderstatus.OrderStatusReqBean;
import com.weltetro.cphone.modle.orderstatus.google.GoogleOrderStatusReqBean;
import com.weltetro.cphone.modle.pay.PayResultResBean;
import com.weltetro.cphone.modle.paytype.PayTypeReqBean;
import com.weltetro.cphone.modle.payway.PayWayBean;
import com.weltetro.cphone.modle.payway.PayWayResBean;
import com.weltetro.cphone.modle.viplist.VipListResBean;
import com.weltetro.cphone.other.eventbus.PaySuccessEvent;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.other.googlepay.GooglePlayHelper;
import com.weltetro.cphone.utils.DecimalFormatUtil;
import com.weltetro.cphone.utils.DoubleUtil;
import com.weltetro.cphone.utils.LocalData;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;
import com.weltetro.cphone.widgets.progress.MyProgressBar;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;
import com.paypal.checkout.shipping.OnShippingChange;
import com.paypal.checkout.shipping.ShippingChangeActions;
import com.paypal.checkout.shipping.ShippingChangeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc : 续费页面
 */
public class RenewalActivity extends BaseUIActivity<ActivityRenewalBinding> implements GooglePlayHelper.VerifyListener {
    /**
     * Devices from the userRenewDeviceList reply; it stays null until that reply arrives, and
     * until then setSelectTxt shows no device names.
     */
    private List<DeviceListResBean> deviceList;
    /**
     * Package list used for rows, totals and orders; it is set only when the renewalList reply
     * parses to a non-null object.
     */
    private VipListResBean vipListResBean;
    /**
     * This device is put back as the only selection whenever the pay way changes (see
     * setViewVisible).
     */
    private String phoneId;//本次续费的设备id
    private int user_device_id; //父级id
    private int category_id;//品类id
    /**
     * Holds phone ids, not positions, even though it travels under the "positionList" key; the
     * SelectDeviceActivity result replaces it wholesale.
     */
    private ArrayList<String> selectedList;//当前已选中续费的设备id
    private PayWayBean payWayBean;//当前的支付方式
    /**
     * Built from the paymentType reply; while it is empty the buy button does nothing.
     */
    private List<PayWayBean> paywayList = new ArrayList<>();//支付方式列表
    /**
     * Coin balance from the paymentType reply, compared with a package's coin_number before a coin
     * order is placed.
     */
    private int userCoin;//用户虚拟货币
    private int selectPos = 0;//当前选中的套餐位置
    private boolean isPayInitSuccess = false;//google是否初始化成功
    /**
     * An index into paywayList, not a pay-way id; the buy branch reads
     * paywayList.get(payway).getId().
     */
    private int payway = 0;//默认选中第一个支付方式
    /**
     * Points to the same object as vipListResBean after a successful renewalList reply, but is
     * assigned even when parsing yields null; the buy button checks this field.
     */
    private VipListResBean vipList;
    /**
     * Holds the PayPal order id for pay type 1 and the server order_sn for pay type 2, so its
     * meaning depends on the last renewOrder reply.
     */
    private String paypalOrderId;

    @Override
    protected ActivityRenewalBinding getBinding() {
        // The layout is attached to baseUiBinding.contentLayout (attachToParent true), so the base
        // screen hosts it.
        return ActivityRenewalBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleNameTxt.setText(getString(R.string.cphone_renewal));
        setRightTxt(getString(R.string.mine_list_feed_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengUtils.umOnEvent(mContext, "My_onlineservice_click");
                PageController.getInstance().startActivity(mActivity, CustomerActivity.class);
            }
        });

        // The list is created before the intent's phoneId is added, so the renewed device starts
        // as the only selection and getEdtNum counts 1.
        selectedList = new ArrayList<>();
        //初始化google pay
        initGooglePay();
        // Registers this activity so that verified Google purchases come back through
        // uploadVerify.
        GooglePlayHelper.getInstance().setVerifyListener(this);
        phoneId = getIntent().getStringExtra("phoneId");
        selectedList.add(phoneId);
        // The intent extras scope the requests below; a missing int extra becomes 0.
        user_device_id = getIntent().getIntExtra("user_device_id", 0);
        category_id = getIntent().getIntExtra("category_id", 0);

        // Click listeners are in place before the requests go out, because the replies arrive
        // later in dealData.
        initView();
        // The userRenewDeviceList reply fills deviceList.
        getRenewList();
        // The renewalList reply fills vipListResBean and then requests paymentType.
        getVipList();
    }

    //查调续费列表
    private void getRenewList() {
        // Asks for renewable devices filtered by the parent device id and category; the reply is
        // handled in the userRenewDeviceList branch of dealData.
        RenewDeviceListBean reqBean = new RenewDeviceListBean();
        reqBean.setUser_device_id(user_device_id);
        reqBean.setCategory_id(category_id);
        NettyTcpClient.getInstance().sendMsg("userRenewDeviceList", reqBean);
    }

    //初始化布局
    private void initView() {
        // All three views route to this activity's onClick switch.
        binding.buyTxt.setOnClickListener(this);
        binding.selectDeviceLayout.setOnClickListener(this);
        binding.changePayWayTxt.setOnClickListener(this);
    }


    //初始化Google Pay
    private void initGooglePay() {
        // Only code 200 marks Google Play as ready and calls queryPurchase. Codes 400 and 500
        // clear the flag, code 2 shows a network toast and leaves the flag unchanged, and any
        // other code is only logged.
        GooglePlayHelper.getInstance().init(new GooglePlayHelper.OnRechargeStateListener() {
            @Override
            public void onState(int code, String msg) {
                Log.logd("google初始化====code=" + code + "   msg=" + msg);
                if (code == 2) {
                    showToast("No signal, go check the network");//网络连接断开
                } else if (code == 200) {
                    isPayInitSuccess = true;
                    GooglePlayHelper.getInstance().queryPurchase();
                } else if (code == 400 || code == 500) {
                    isPayInitSuccess = false;
                }
            }
        }, this);
    }

    /**
     * 设置有效期选择列表
     */
    private void setProductList(List<VipListResBean.Product_list> validityList) {
        // Rebuilt on each renewalList reply. Rows read selectPos and payWayBean when they are
        // bound, so callers refresh the adapter after changing either.
        binding.maleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        CommonAdapter<VipListResBean.Product_list> adapter = new CommonAdapter<VipListResBean.Product_list>(mContext, R.layout.item_recycler_product, validityList) {
            @Override
            protected void convert(ViewHolder holder, VipListResBean.Product_list list, final int position) {
                AppCompatTextView descTxt = holder.getView(R.id.tv_original_price);
                holder.setText(R.id.product_name_txt, "" + list.getTitle());
                holder.setText(R.id.price_txt, "$" + list.getPrice());
                // Pay way id 3 shows coins: the dollar block and the per-day price are hidden, and
                // points_layout shows coin_number.
                if (payWayBean != null && payWayBean.getId() == 3) {//金币支付
                    holder.setVisible(R.id.usd_layout, false);
                    holder.setVisible(R.id.points_layout, true);
                    holder.setVisible(R.id.tv_unit_price, false);
                } else {
                    holder.setVisible(R.id.usd_layout, true);
                    holder.setVisible(R.id.points_layout, false);
                    // A per-day price needs at least one whole day. use_time is divided by 24 with
                    // integer division, so 72 gives 3 days and the price divided by 3, while 36
                    // gives 1 day and the full price.
                    if (list.getUse_time() < 24) {//使用时间小于1天就不显示
                        holder.setVisible(R.id.tv_unit_price, false);
                    } else {
                        holder.setVisible(R.id.tv_unit_price, true);
                        int use_time_day = list.getUse_time() / 24;
                        double avg_price = list.getPrice() / use_time_day;
                        holder.setText(R.id.tv_unit_price, String.format(getString(R.string.unit_price), DecimalFormatUtil.formatUnitPrice(avg_price)));
                    }
                }

                // Promotion text shows only for active packages, and never while coin pay is
                // selected.
                if (list.getIs_active() == 1) {
                    if (payWayBean != null && payWayBean.getId() == 3) {//金币支付不显示活动文本
                        holder.setVisible(R.id.tv_event_copy, false);
                    } else {
                        holder.setVisible(R.id.tv_event_copy, true);
                        holder.setText(R.id.tv_event_copy, list.getActive_doc());
                    }
                } else {
                    holder.setVisible(R.id.tv_event_copy, false);
                }

                // Discounted packages show the original price with a strike-through flag added to
                // its paint.
                if (list.getIs_discount() == 1) {
                    holder.setVisible(R.id.tv_original_price, true);
                    holder.setText(R.id.tv_original_price, "$" + list.getOriginal_price());
                    descTxt.setPaintFlags(descTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setVisible(R.id.tv_original_price, false);
                }
                // Only the row at selectPos gets the selected backgrounds.
                if (selectPos == position) {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_buy_item_selected);
                    holder.setBackgroundRes(R.id.iv_imagchoice, R.drawable.buy_icon_selected);
                } else {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_buy_item_unselected);
                    holder.setBackgroundRes(R.id.iv_imagchoice, R.drawable.buy_icon_unselected);
                }
                holder.setText(R.id.points_txt, list.getCoin_number() + "");
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengUtils.umOnEvent(mContext, "renewal_daypackage_click");
                        // Changing the selection rebinds every row so the old highlight clears,
                        // then the total is recomputed for the new package.
                        selectPos = position;
                        notifyDataSetChanged();
                        calculateTotal();
                    }
                });
            }
        };
        binding.maleRecyclerView.setAdapter(adapter);
        // The total is shown as soon as the list is bound, using selectPos against the new list.
        calculateTotal();
    }

    /**
     * 获取套餐列表
     */
    private void getVipList() {
        // The renewalList reply carries the packages for this category.
        RenewProductReqBean reqBean = new RenewProductReqBean(category_id);
        NettyTcpClient.getInstance().sendMsg("renewalList", reqBean);
    }


    //生成订单
    private void createOrder(int payType) {
        // The progress dialog stays up until a renewOrder, paypalPay, googlePay or payResult
        // reply, or a PayPal cancel or error, dismisses it.
        MyProgressBar.getInstance().showProgress(mContext);
        CreateRenewalOrderReqBean orderReqBean = new CreateRenewalOrderReqBean();
        // The product is read at selectPos from vipListResBean, so the package list must already
        // be loaded.
        orderReqBean.setProduct_id(vipListResBean.getProduct_list().get(selectPos).getId());
        orderReqBean.setPay_type(payType);
        // Copies the selected phone ids into an array; with a single selection this is just
        // phoneId.
        String[] ids = new String[selectedList.size()];
        for (int i = 0; i < selectedList.size(); i++) {//设备Id
            ids[i] = selectedList.get(i);
        }
        orderReqBean.setPhone_ids(ids);
        NettyTcpClient.getInstance().sendMsg("renewOrder", orderReqBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_device_layout://选择要续费的设备
                UMengUtils.umOnEvent(mContext, "renewal_batch_click");
                // Sends the current devices and selection; the picker's result returns under
                // request code 100 to onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceList", (Serializable) deviceList);
                bundle.putStringArrayList("positionList", selectedList);
                PageController.getInstance().startActivityForResult(mActivity, SelectDeviceActivity.class, bundle, 100);
                break;
            case R.id.change_pay_way_txt://选择支付方式
                UMengUtils.umOnEvent(mContext, "renewal_changepaymentmethod_click");
                // The popup gets paywayList, the current index and the coin balance; the chosen
                // index replaces payway and payWayBean.
                PayWayPopupWindow payWayPopupWindow = new PayWayPopupWindow(RenewalActivity.this, baseUiBinding.baseRootView, paywayList, payway, userCoin, new PayWayPopupWindow.CallBack() {
                    @Override
                    public void onSelected(int position) {
                        // Choosing any way other than id 1 hides the device picker and, through
                        // setViewVisible, cuts the selection back to phoneId alone.
                        payway = position;
                        payWayBean = paywayList.get(payway);
                        //支付方式切换时需要刷新套餐价格
                        setViewVisible(payWayBean.getId() == 1);
                        binding.payWayTxt.setText("" + getString(paywayList.get(payway).getName()));//设置当前选中的支付方式
                        binding.maleRecyclerView.getAdapter().notifyDataSetChanged();//切换支付方式时有效期列表需要刷新
                    }
                });
                payWayPopupWindow.show();
                break;
            case R.id.buy_txt://购买
                // Ignored on rapid repeat taps, before the packages load, and before the
                // paymentType reply fills paywayList.
                if (!FastClickUtil.isFastClick() && vipList != null && paywayList.size() > 0) {
                    UMengUtils.umOnEvent(mContext, "renewal_buynow_click");
                    if (paywayList.get(payway).getId() == 1) {//paypal支付
                        createOrder(1);
                    } else if (paywayList.get(payway).getId() == 2) {//谷歌支付
                        // A Google order is placed only after init has reported 200; otherwise the
                        // user is told, a reconnect starts, and a later tap retries.
                        if (isPayInitSuccess) {
                            createOrder(2);
                        } else {
                            showToast(getString(R.string.google_play_unavailable));
                            GooglePlayHelper.getInstance().startGooglePlayConnect(mContext);
                        }
                    } else if (paywayList.get(payway).getId() == 3) {//金币支付
                        // The check uses the single package's coin_number, and a coin order covers
                        // only phoneId because coin pay forces a single selection. For example,
                        // 500 coins against a coin_number of 600 shows points_not_enough and
                        // places no order.
                        if (userCoin < vipListResBean.getProduct_list().get(selectPos).getCoin_number()) {
                            showToast(getString(R.string.points_not_enough));
                        } else {
                            //金币支付
                            createOrder(3);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from the device picker is applied; a cancelled picker leaves the
        // previous selection in place.
        if (resultCode == RESULT_OK && requestCode == 100) {
            selectedList = data.getExtras().getStringArrayList("positionList");
            setSelectTxt();
            calculateTotal();
        }
    }

    private void setSelectTxt() {
        // Names are appended in selectedList order, each followed by "、", so devices "A" and "B"
        // show as "A、B、". An id not found in deviceList adds nothing.
        StringBuffer buff = new StringBuffer();
        if (deviceList != null) {
            for (String select : selectedList) {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (select.equals(deviceList.get(i).getPhone_id())) {
                        buff.append(deviceList.get(i).getCph_name());
                        buff.append("、");
                    }
                }
            }
        }
        binding.deviceStrTxt.setText(buff);
        // The count is at least 1, and exactly one device picks the singular string.
        int editNum = getEdtNum();
        String totalStr = String.format(getString(editNum == 1 ? R.string.renewal_selected_one : R.string.renewal_selected), editNum);

        String numStr = String.valueOf(editNum);
        // Only the first occurrence of the count's digits is coloured blue. For example, a count
        // of 3 whose "3" first appears at index 4 is spanned from 4 to 5. If the localized text
        // lacks the digits, it is shown plain.
        int index = totalStr.indexOf(numStr);
        if (index >= 0) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(totalStr);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.blue));
            spannable.setSpan(span, index, (index + numStr.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.selectedTxt.setText(spannable);
        } else {
            binding.selectedTxt.setText(totalStr);
        }
    }

    /**
     * 支付方式切换时修改续费箭头是否显示
     */
    private void setViewVisible(boolean isVisible) {
        // Callers pass true only for pay way id 1, so every other way hides the picker.
        int visible = isVisible ? View.VISIBLE : View.GONE;
        binding.selectDeviceLayout.setVisibility(visible);
        if (selectedList != null) {
            // Whether the picker is shown or hidden, the selection ends as exactly [phoneId]. For
            // example, [A, B] with phoneId A becomes [A], so after any pay-way change the totals
            // and orders cover one device.
            if (selectedList.size() == 1 && selectedList.get(0).equals(phoneId)) {
                setSelectTxt();
            } else {
                selectedList.clear();
                selectedList.add(phoneId);
                setSelectTxt();
            }
            // calculateTotal reads vipListResBean, so this relies on packages being loaded. The
            // callers are the paymentType reply, which is requested only after renewalList
            // succeeds, and the pay-way popup.
            calculateTotal();
        }
    }

    /**
     * 获取选中的设备数量，至少为1
     */
    private int getEdtNum() {
        // An empty selection counts as one device, so the dollar total never falls to zero.
        return selectedList.size() >= 1 ? selectedList.size() : 1;
    }


    /**
     * 计算总价
     */
    private void calculateTotal() {
        //选中的有效期列表
        VipListResBean.Product_list vipData = vipListResBean.getProduct_list().get(selectPos);
        // A coin total shows the selected package's coin_number next to a coin icon, not
        // multiplied by the device count.
        if (payWayBean != null && payWayBean.getId() == 3) {
            //若是金币支付方式则总金额的右侧为金币
            binding.totalPriceTxt.setText("" + vipData.getCoin_number());
            Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_points_32);
            // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws nothing without them.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            binding.totalPriceTxt.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            // The price and the device count go to DoubleUtil.mul, and the result is shown after
            // "$". The icon is cleared so that a coin icon does not linger after switching back
            // from coin pay.
            double num = getEdtNum();
            double totalPriceSt = DoubleUtil.mul(vipData.getPrice(), num);
            binding.totalPriceTxt.setText("$" + totalPriceSt);
            binding.totalPriceTxt.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        // The helper is a singleton, so it is released here and set up again by init and
        // setVerifyListener on the next onCreate.
        GooglePlayHelper.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected void dealData(BaseResponseBean data) {
        // Each branch handles one cmd reply; replies with any other cmd are ignored.
        if ("renewalList".equals(data.getCmd())) {//续费列表
            if (data.getCode() == 200) {
                vipList = JSON.parseObject(data.getData(), VipListResBean.class);
                if (vipList != null) {
                    //获取支付方式及虚拟货币
                    NettyTcpClient.getInstance().sendMsg("paymentType", new PayTypeReqBean(category_id));
                    showNormalPage();
                    vipListResBean = vipList;
                    setProductList(vipListResBean.getProduct_list());
                } else {
                    showEmptyPage();
                }
            } else {
                showErrorPage(data.getMsg());
            }
        } else if ("renewOrder".equals(data.getCmd())) {//生成续费订单
            if (data.getCode() == 200) {
                CreateOrderResBean orderResBean = JSON.parseObject(data.getData(), CreateOrderResBean.class);
                // The pay type in the reply picks the flow.
                if (orderResBean.getPay_type() == 1) {
                    // The PayPal id is stored for the CreateOrder callback, and order_sn is passed
                    // on so that the approval can be verified against it.
                    paypalOrderId = "" + orderResBean.getPaypal_result().getId();
                    startPaypal(orderResBean.getOrder_sn());
                } else if (orderResBean.getPay_type() == 2) {
                    paypalOrderId = "" + orderResBean.getOrder_sn();
                    // The selected package's number is used as the SKU, along with "1" and the
                    // order_sn; the purchase later returns through uploadVerify.
                    GooglePlayHelper.getInstance().querySkuDetails(vipListResBean.getProduct_list().get(selectPos).getNumber(), "1", paypalOrderId);
                } else if (orderResBean.getPay_type() == 3) {
                    // A coin order completes within this reply, with no further step.
                    EventBusUtils.sendEvent(new PaySuccessEvent());
                    MyProgressBar.getInstance().dismissProgressDialog();
                    showToast(getString(R.string.pay_success));
                    paySuccessEvent();
                    finish();//支付完成默认关闭当前页
                }
            } else {
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(data.getMsg() + "");
            }
        } else if ("paypalPay".equals(data.getCmd())) {//paypal支付回调
            if (data.getCode() == 200) {
                EventBusUtils.sendEvent(new PaySuccessEvent());
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(getString(R.string.pay_success));
                paySuccessEvent();
                finish();//支付完成默认关闭当前页
            } else {
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(data.getMsg() + "");
            }
        } else if ("paymentType".equals(data.getCmd())) {//获取支付方式
            if (data.getCode() == 200) {
                PayWayResBean payWayData = JSON.parseObject(data.getData(), PayWayResBean.class);
                userCoin = payWayData.getUser_coin();
                // The list is rebuilt on every reply so that repeated replies do not add
                // duplicates.
                if (paywayList.size() > 0) {
                    paywayList.clear();
                }
                // Each type value is an index into LocalData.getPayWayBean(), not an id; for
                // example, types [2, 0] add those two local beans in that order.
                for (int i : payWayData.getType()) {
                    paywayList.add(LocalData.getPayWayBean().get(i));
                }
                if (paywayList.size() > 0) {
                    // The first offered way becomes the default, and setViewVisible applies its
                    // picker visibility and single-device rule.
                    payWayBean = paywayList.get(0);
                    binding.payWayTxt.setText(getResources().getString(payWayBean.getName()));
                    setViewVisible(payWayBean.getId() == 1);
                    // Rows switch between dollar and coin display for the default pay way.
                    binding.maleRecyclerView.getAdapter().notifyDataSetChanged();
                }
            } else {
                showToast(data.getMsg() + "");
            }
        } else if ("googlePay".equals(data.getCmd())) {//google支付回调
            if (data.getCode() == 200) {
                //消耗商品
                GooglePlayHelper.getInstance().consume(GooglePlayHelper.getInstance().getPurchase());
                EventBusUtils.sendEvent(new PaySuccessEvent());
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(getString(R.string.pay_success));
                paySuccessEvent();
                finish();//支付完成默认关闭当前页
            } else {
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(data.getMsg() + "");
            }
        } else if ("userRenewDeviceList".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // Device names can only be resolved once this list exists, so the selection text
                // is redrawn here.
                deviceList = JSON.parseArray(data.getData(), DeviceListResBean.class);
                setSelectTxt();
            } else {
                showToast(data.getMsg() + "");
            }
        } else if ("notification".equals(data.getCmd())) {//通知(设备即将到期、即将删除、支付结果)
            if (data.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(data.getData());
                String msgType = jsonObject.getString("type");
                // Expiry and deletion warnings go to expireNotification. A payResult with
                // pay_status 2 counts as success, and any other status only dismisses progress.
                // Notifications whose code is not 200 are ignored.
                if ("device_expire_before".equals(msgType) || "device_delete_before".equals(msgType)) {
                    expireNotification(data);
                } else if ("payResult".equals(msgType)) {//支付结果
                    PayResultResBean payResultData = JSONObject.parseObject(data.getData(), PayResultResBean.class);
                    if (payResultData.getPay_status() == 2) {
                        Log.logd("支付成功的通知");
                        MyProgressBar.getInstance().dismissProgressDialog();
                        showToast(getString(R.string.pay_success));
                        paySuccessEvent();
                        finish();//支付完成默认关闭当前页
                    } else {
                        Log.logd("支付失败的通知");
                        MyProgressBar.getInstance().dismissProgressDialog();
                    }
                }
            }
        }

    }

    // 支付成功的埋点
    private void paySuccessEvent() {
        // Drops the "$" that calculateTotal writes before a dollar amount; a coin total has none.
        UMengUtils.onAdjustAmount("s9xl3t", Double.parseDouble(binding.totalPriceTxt.getText().toString().replace("$", "")));
    }

    //paypal支付
    private void startPaypal(String orderId) {
        // The CreateOrder callback hands PayPal the id stored in paypalOrderId by the renewOrder
        // reply, which is assigned before this call.
        PayPalCheckout.start(new CreateOrder() {
            @Override
            public void create(@NonNull CreateOrderActions createOrderActions) {
                createOrderActions.set(paypalOrderId);
            }
        }, new OnApprove() {
            @Override
            public void onApprove(@NonNull Approval approval) {
                Log.loge("支付：onApprove");
                // Pairs the server order_sn with PayPal's approved order id in a paypalPay
                // request, whose reply dealData handles.
                queryOrderStatus(orderId, approval.getData().getOrderId());
            }
        }, new OnShippingChange() {
            @Override
            public void onShippingChanged(@NonNull ShippingChangeData shippingChangeData, @NonNull ShippingChangeActions shippingChangeActions) {
                // Shipping changes are only logged.
                Log.loge("支付：onShippingChanged");
            }
        }, new OnCancel() {
            @Override
            public void onCancel() {//用户取消
                // Cancel and error only dismiss progress and log; no toast is shown and no request
                // is sent.
                MyProgressBar.getInstance().dismissProgressDialog();
                Log.loge("支付：onCancel");
                Log.loge("用户取消Paypal支付");
            }
        }, new OnError() {
            @Override
            public void onError(@NonNull ErrorInfo errorInfo) {//出现错误
                MyProgressBar.getInstance().dismissProgressDialog();
                Log.loge("支付：onError");
                // Logs the reason first, then the error's message, and otherwise a generic text.
                if (!TextUtils.isEmpty(errorInfo.getReason())) {
                    Log.loge(errorInfo.getReason() + "");
                } else if (!TextUtils.isEmpty(errorInfo.getError().getMessage())) {
                    Log.loge(errorInfo.getError().getMessage() + "");
                } else {
                    Log.loge("Paypal支付未知错误");
                }
            }
        });
    }

    //查询订单状态
    private void queryOrderStatus(String orderId, String paypalOrderId) {
        // This overload sends paypalPay, and the five-argument overload sends googlePay.
        OrderStatusReqBean reqBean = new OrderStatusReqBean(orderId, paypalOrderId);
        NettyTcpClient.getInstance().sendMsg("paypalPay", reqBean);
    }

    private void queryOrderStatus(String order_sn, String orderId, String packageName, String signature, String purchaseToken) {
        // notification_time is Unix time in seconds.
        long notification_time = System.currentTimeMillis() / 1000;
        String sn = "";
        GoogleOrderStatusReqBean reqBean = new GoogleOrderStatusReqBean(purchaseToken, packageName, order_sn, signature, orderId, notification_time, sn);
        NettyTcpClient.getInstance().sendMsg("googlePay", reqBean);
    }

    @Override
    public void uploadVerify(String order_sn, String orderId, String packageName, String signature, String purchaseToken) {
        // GooglePlayHelper calls this after a purchase; it forwards the purchase data for server
        // verification.
        queryOrderStatus(order_sn, orderId, packageName, signature, purchaseToken);
    }


    @Override
    protected boolean getFitsSystemWindows() {
        // The title bar comes from this screen's own layout, binding.titleLayout, set up in
        // onCreate and setRightTxt.
        return false;
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }


    //自定义标题右边文字
    @Override
    protected void setRightTxt(String rightStr, final View.OnClickListener listener) {
        // The right side becomes a text button with its background removed, and the listener is
        // wrapped so a null one is tolerated.
        binding.titleLayout.titleRightImg.setVisibility(View.GONE);
        binding.titleLayout.titleRightBtn.setVisibility(View.VISIBLE);
        binding.titleLayout.titleRightBtn.setBackgroundResource(0);
        binding.titleLayout.titleRightBtn.setText(rightStr);
        binding.titleLayout.titleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // The left image closes the screen with a transition.
        binding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
    }
}
