/*
 * Lets the user choose a cloud-phone package, one of its products, a quantity, a pay way and a
 * region, then pays by PayPal, Google Play billing or points. Every request goes out on the shared
 * NettyTcpClient under a command name. Every reply comes back through dealData, which branches on
 * data.getCmd(). onCreate sends "buyList". Its reply builds the package tabs and calls
 * showCurData(0), which asks for "paymentType" and fills the lists. Buy sends "createOrder", whose
 * reply either finishes at once or starts PayPal checkout or a Google purchase, each confirmed by
 * a later "paypalPay" or "googlePay" request. The selection fields are shared by the adapters,
 * calculateTotal and createOrder.
 */
package com.weltetro.cphone.ui.buy;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.utils.FastClickUtil;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.ad.InterstitialAdHelper;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityBuyDeviceBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.createorder.CreateOrderReqBean;
import com.weltetro.cphone.modle.createorder.CreateOrderResBean;
import com.weltetro.cphone.modle.devicelist.DeviceShellBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.modle.orderstatus.OrderStatusReqBean;
import com.weltetro.cphone.modle.orderstatus.google.GoogleOrderStatusReqBean;
import com.weltetro.cphone.modle.pay.PayResultResBean;
import com.weltetro.cphone.modle.paytype.PayTypeReqBean;
import com.weltetro.cphone.modle.payway.PayWayBean;
import com.weltetro.cphone.modle.payway.PayWayResBean;
import com.weltetro.cphone.modle.viplist.BuyListReqBean;
import com.weltetro.cphone.modle.viplist.VipListResBean;
import com.weltetro.cphone.other.eventbus.PaySuccessEvent;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.other.googlepay.GooglePlayHelper;
import com.weltetro.cphone.ui.buy.bean.PayFailBean;
import com.weltetro.cphone.ui.buy.widget.DistributionPop;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyDeviceActivity extends BaseUIActivity<ActivityBuyDeviceBinding> implements GooglePlayHelper.VerifyListener {
    /**
     * Index into vipListResBean's product list. showCurData resets it to 0. calculateTotal,
     * createOrder, onPaySuccessEvent and the buy branch all read the product at this index.
     */
    private int selectPos = 0;//被选中的项
    /**
     * Position in paywayList, not a pay way id. The buy branch reads
     * paywayList.get(payway).getId() to tell 1 (PayPal), 2 (Google) and 3 (points) apart.
     */
    private int payway = 0;//支付方式下标
    /**
     * Stays null until a "buyList" reply parses. The buy button does nothing while it is null or
     * empty.
     */
    private List<VipListResBean> vipList;//套餐对象
    /**
     * Rebuilt on every "paymentType" reply from entries of LocalData.getPayWayBean(). It keeps the
     * same list instance, which PayWayPopupWindow receives.
     */
    private List<PayWayBean> paywayList = new ArrayList<>();
    /**
     * The pay way currently in force. Id 3 switches the product rows and the total to points. It
     * keeps its old value when a "paymentType" reply brings no types.
     */
    private PayWayBean payWayBean;
    /**
     * Package currently shown. It is set only in showCurData, and calculateTotal returns early
     * while it is null.
     */
    private VipListResBean vipListResBean;
    /**
     * For PayPal orders this holds the PayPal order id that the CreateOrder callback hands to
     * checkout. For Google orders it holds the server order_sn, which goes to querySkuDetails.
     */
    private String paypalOrderId;
    /**
     * Written only by the Google init callback: true on state 200, false on 400 or 500. A paid
     * Google order is refused while it is false.
     */
    private boolean isPayInitSuccess = false;
    /**
     * Index of the highlighted package tab in vipList.
     */
    private int curPosition = 0;
    /**
     * Becomes 2 when the "form" extra is "points" or "newUserDialog", and stays 1 otherwise. It is
     * sent with both "buyList" and "paymentType".
     */
    private int from = 1;
    /**
     * Filled only by a successful "feedbackPayFail" reply. It is passed to PayFailWindow when a
     * payResult notification reports failure.
     */
    private PayFailBean payFailBean;
    /**
     * Points balance from the latest "paymentType" reply. It is compared with the product's
     * coin_number before a points order and is shown in the pay way popup.
     */
    private int userCoin;
    /**
     * Index into regionList, which holds the same entries as vipListResBean.getRegions().
     * createOrder and the region popup therefore read the same position from either list.
     */
    private int regionPos = 0;
    /**
     * Backing list of the region adapter. setTag clears and refills it in place, so the adapter
     * always holds this one instance.
     */
    private List<VipListResBean.Regions> regionList = new ArrayList<>();
    /**
     * Created on the first setTag call and reused afterwards, so the region RecyclerView keeps a
     * single adapter.
     */
    private CommonAdapter<VipListResBean.Regions> adapter;

    @Override
    protected ActivityBuyDeviceBinding getBinding() {
        // Inflates the screen into the base activity's content layout and attaches it there
        // directly (attachToRoot true).
        return ActivityBuyDeviceBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean hasTitleLayout() {
        // The title row comes from this binding's own titleLayout, which onCreate and setRightTxt
        // set up.
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String form = bundle.getString("form");
            // For example, a form of "points" gives 2, and any other value gives 1.
            from = form.equals("points") || form.equals("newUserDialog") ? 2 : 1;
            // Only the "points" entry shows an interstitial ad.
            if (form.equals("points")) {
                InterstitialAdHelper.getInstance().showAd(this);
            }
        }
        binding.titleLayout.titleNameTxt.setText(getString(R.string.cphone_buy));
        // The right title button opens the customer-service screen.
        setRightTxt(getString(R.string.mine_list_feed_back), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengUtils.umOnEvent(mContext, "My_onlineservice_click");
                PageController.getInstance().startActivity(mActivity, CustomerActivity.class);
            }
        });
        // Google billing is initialised and this activity is registered as the verify listener
        // before any order can be placed. That way uploadVerify reaches this screen.
        initGooglePay();
        GooglePlayHelper.getInstance().setVerifyListener(this);
        initView();
        // Nothing else is shown until the "buyList" reply arrives in dealData.
        getVipList();
        // Asks early for payment-failure details so payFailBean is ready if a failed payResult
        // notification arrives. The body is a freshly constructed DeviceShellBean.
        DeviceShellBean deviceShellBean = new DeviceShellBean();
        NettyTcpClient.getInstance().sendMsg("feedbackPayFail", deviceShellBean);
    }

    private void initView() {
        // All five views share this activity's onClick, which switches on the view id.
        binding.reduceImg.setOnClickListener(this);
        binding.plusImg.setOnClickListener(this);
        binding.buyTxt.setOnClickListener(this);
        binding.changePayWayTxt.setOnClickListener(this);
        binding.llRegion.setOnClickListener(this);
    }

    private void initGooglePay() {
        GooglePlayHelper.getInstance().init(new GooglePlayHelper.OnRechargeStateListener() {
            @Override
            public void onState(int state, String message) {
                Log.logd("google初始化====code=" + state + "   msg=" + message);
                // States other than 200, 400, 500 and 2 are only logged. State 2 shows a network
                // toast and leaves isPayInitSuccess as it was.
                switch (state) {
                    case 200://初始化成功时
                        isPayInitSuccess = true;
                        GooglePlayHelper.getInstance().queryPurchase();
                        break;
                    case 400:
                    case 500:
                        isPayInitSuccess = false;
                        break;
                    case 2:
                        showToast("No signal, go check the network");
                        break;
                }
            }
        }, BuyDeviceActivity.this);
    }

    // 初始化套餐列表
    private void initVipTypeList() {
        // Package names are laid out as a horizontal row of tabs.
        binding.rcvVipType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvVipType.setAdapter(new CommonAdapter<VipListResBean>(mContext, R.layout.item_vip_type, vipList) {
            @Override
            protected void convert(final ViewHolder holder, VipListResBean vipListResBean, final int position) {
                holder.setText(R.id.tv_name, vipListResBean.getName());
                AppCompatTextView tvName = holder.getView(R.id.tv_name);
                // The selected tab is bold at 21 and shows the up arrow. The others are normal
                // weight at 15 with the arrow hidden.
                if (curPosition == position) {
                    tvName.setSelected(true);
                    tvName.setTypeface(null, Typeface.BOLD);
                    tvName.setTextSize(21);
                    holder.setVisible(R.id.iv_img_up, true);
                } else {
                    holder.setVisible(R.id.iv_img_up, false);
                    tvName.setTypeface(null, Typeface.NORMAL);
                    tvName.setSelected(false);
                    tvName.setTextSize(15);
                }

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMengUtils.umOnEvent(mContext, "buycloudphone_vip_click");
                        // Records the new tab and redraws all tabs. showCurData then loads that
                        // package and resets the product, pay way and region selections.
                        curPosition = position;
                        notifyDataSetChanged();
                        showCurData(position);
                    }
                });
            }
        });
    }

    private void setConfigList(final List<VipListResBean.Phone_models> list) {
        binding.configRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is created on each call, so switching packages replaces the whole config
        // row.
        binding.configRecyclerView.setAdapter(new CommonAdapter<VipListResBean.Phone_models>(mContext, R.layout.item_recycler_phone_config, list) {
            @Override
            protected void convert(ViewHolder holder, VipListResBean.Phone_models phone_models, int position) {
                holder.setText(R.id.txt, phone_models.getName() + "");
                GlideManager.getInstance().loadImage(mContext, holder.getView(R.id.img), phone_models.getIcon(), R.drawable.bg_icon_bg
                        , R.drawable.bg_icon_bg);
            }
        });
    }

    private void setGameList(final String name, final List<String> list) {
        // When the list is null or empty, the title and list are hidden and the method returns
        // before any adapter is set. The previous adapter stays attached but hidden.
        if (list != null && list.size() > 0) {
            binding.gameTitleLayout.setVisibility(View.VISIBLE);
            binding.gameRecyclerView.setVisibility(View.VISIBLE);
            binding.gameTitleTxt.setText("" + name);
        } else {
            binding.gameTitleLayout.setVisibility(View.GONE);
            binding.gameRecyclerView.setVisibility(View.GONE);
            return;
        }
        binding.gameRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.gameRecyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_recycler_buy_game, list) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                GlideManager.getInstance().loadImage(mContext, holder.getView(R.id.img), url, R.drawable.bg_icon_bg
                        , R.drawable.bg_icon_bg);
            }
        });
    }
    /**
     * 设置价格列表
     */
    private void setProductList(final List<VipListResBean.Product_list> list) {
        // Products are listed vertically. Each row reads selectPos and payWayBean, so
        // notifyDataSetChanged is enough to restyle the rows after either changes.
        binding.maleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.maleRecyclerView.setAdapter(new CommonAdapter<VipListResBean.Product_list>(mContext, R.layout.item_recycler_product, list) {
            @Override
            protected void convert(ViewHolder holder, VipListResBean.Product_list buyVipData, final int position) {
                TextView originalPriceTv = holder.getView(R.id.tv_original_price);
                holder.setText(R.id.product_name_txt, buyVipData.getTitle() + "");//套餐名称
                // A price of exactly 0 shows the "free" string instead of a dollar amount.
                if (buyVipData.getPrice() == 0) {
                    holder.setText(R.id.price_txt, getString(R.string.free));//价格
                } else {
                    holder.setText(R.id.price_txt, "$" + buyVipData.getPrice());//价格
                }
                // Pay way id 3 (points) hides the dollar layout and the per-day price and shows
                // the coin count instead.
                if (payWayBean != null && payWayBean.getId() == 3) {
                    holder.setVisible(R.id.usd_layout, false);//美金
                    holder.setVisible(R.id.points_layout, true);//积分
                    holder.setVisible(R.id.tv_unit_price, false);//单价
                } else {
                    holder.setVisible(R.id.usd_layout, true);//美金
                    holder.setVisible(R.id.points_layout, false);//积分
                    // The 24 threshold keeps day at 1 or more, so the division below never divides
                    // by zero. Integer division truncates: use_time 60 gives day 2. The price is
                    // then split across those days and formatted by
                    // DecimalFormatUtil.formatUnitPrice.
                    if (buyVipData.getUse_time() < 24) {
                        holder.setVisible(R.id.tv_unit_price, false);//单价
                    } else {
                        holder.setVisible(R.id.tv_unit_price, true);//单价
                        int day = buyVipData.getUse_time() / 24;
                        double price = buyVipData.getPrice() / day;
                        holder.setText(R.id.tv_unit_price, String.format(getString(R.string.unit_price), DecimalFormatUtil.formatUnitPrice(price)));//单价
                    }
                }
                // The activity text appears only when the product is flagged active and the pay
                // way is not points.
                if (buyVipData.getIs_active() == 1) {//活动
                    if (payWayBean != null && payWayBean.getId() == 3) {
                        holder.setVisible(R.id.tv_event_copy, false);
                    } else {
                        holder.setVisible(R.id.tv_event_copy, true);
                        holder.setText(R.id.tv_event_copy, buyVipData.getActive_doc());
                    }
                } else {
                    holder.setVisible(R.id.tv_event_copy, false);
                }
                // Discounted products also show the original price with strike-through added to
                // the text's paint flags.
                if (buyVipData.getIs_discount() == 1) {//折扣
                    holder.setVisible(R.id.tv_original_price, true);//原价
                    holder.setText(R.id.tv_original_price, "$" + buyVipData.getOriginal_price());//原价
                    originalPriceTv.setPaintFlags(originalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setVisible(R.id.tv_original_price, false);
                }
                // The row at selectPos gets the selected background and check icon, and every
                // other row gets the unselected pair.
                if (selectPos == position) {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_buy_item_selected);//选中状态
                    holder.setBackgroundRes(R.id.iv_imagchoice, R.drawable.buy_icon_selected);//选中状态图标
                } else {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_buy_item_unselected);//未选中状态
                    holder.setBackgroundRes(R.id.iv_imagchoice, R.drawable.buy_icon_unselected);//未选中状态图标
                }

                holder.setText(R.id.points_txt, buyVipData.getCoin_number() + "");//积分
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selects the row, redraws every row so only one looks selected, and
                        // recomputes the total for the new product.
                        selectPos = position;
                        notifyDataSetChanged();
                        calculateTotal();
                    }
                });
            }
        });
        // Runs once the new list is bound, so the total matches the product at selectPos after
        // showCurData reset it to 0.
        calculateTotal();
    }


    //获取套餐列表
    private void getVipList() {
        // The reply is handled in the "buyList" branch of dealData.
        NettyTcpClient.getInstance().sendMsg("buyList", new BuyListReqBean(1, from));
    }

    //创建支付订单
    private void createOrder(int payType) {
        // The progress dialog stays up until one of several events dismisses it. These are a
        // failed or completed "createOrder" reply, a PayPal cancel or error, a "googlePay" reply,
        // or a payResult notification.
        MyProgressBar.getInstance().showProgress(mContext);
        CreateOrderReqBean createOrderReqBean = new CreateOrderReqBean();
        // getEdtNum yields 0 when the quantity text is not a number.
        createOrderReqBean.setBuy_num(getEdtNum()); // 购买数量
        // Requires vipListResBean to be set and selectPos to be within its product list.
        createOrderReqBean.setProduct_id(vipListResBean.getProduct_list().get(selectPos).getId());
        createOrderReqBean.setPay_type(payType); //1 PayPal支付 2 google支付 3 点数支付
        // Index 0 may be the default-distribution entry inserted in showCurData, whose region code
        // is an empty string; a package without regions sends that empty code too.
        createOrderReqBean.setRegion(vipListResBean.getRegions() == null ? "" : vipListResBean.getRegions().get(regionPos).getRegion());
        // The reply is handled in the "createOrder" branch of dealData.
        NettyTcpClient.getInstance().sendMsg("createOrder", createOrderReqBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce_img:
                //设备数量
                UMengUtils.umOnEvent(mContext, "buycloudphone_quantity_click");
                // Each quantity button changes the number first, then recalculates the total.
                reduce();
                calculateTotal();
                break;
            case R.id.plus_img:
                //设备数量
                UMengUtils.umOnEvent(mContext, "buycloudphone_quantity_click");
                plus();
                calculateTotal();
                break;
            case R.id.buy_txt:
                // Taps that FastClickUtil judges too quick are ignored, so repeated taps do not
                // create duplicate orders.
                if (!FastClickUtil.isFastClick()) {
                    // Nothing happens until both the package list and the pay ways have loaded.
                    if (vipList != null && vipList.size() > 0 && paywayList.size() > 0) {
                        UMengUtils.umOnEvent(mContext, "buycloudphone_buynow_click");
                        if (paywayList.get(payway).getId() == 1) {
                            createOrder(1);//1表示PayPal支付
                        } else if (paywayList.get(payway).getId() == 2) {
                            // A free product (is_free 1) is ordered through Google even when
                            // billing failed to initialise. A paid one needs isPayInitSuccess;
                            // otherwise the user gets a toast and the helper retries the
                            // connection.
                            if (vipListResBean.getProduct_list().get(selectPos).getIs_free() == 1) {
                                createOrder(2);//2表示google支付
                            } else {
                                if (isPayInitSuccess) {
                                    createOrder(2);
                                } else {
                                    showToast(getString(R.string.google_play_unavailable));
                                    GooglePlayHelper.getInstance().startGooglePlayConnect(mContext);
                                }
                            }
                        } else if (paywayList.get(payway).getId() == 3) {
                            // For example, a balance of 50 against a product costing 80 coins
                            // shows the not-enough toast, and no order is sent.
                            if (userCoin < vipListResBean.getProduct_list().get(selectPos).getCoin_number()) {
                                showToast(getString(R.string.points_not_enough));
                            } else {
                                createOrder(3);//3表示点数支付
                            }
                        }
                    }
                }
                break;
            case R.id.change_pay_way_txt:
                UMengUtils.umOnEvent(mContext, "buycloudphone_changepaymentmethod_click");
                // The popup receives the current list, the current index and the points balance,
                // and it reports the chosen index back.
                PayWayPopupWindow payWayPopupWindow = new PayWayPopupWindow(this, baseUiBinding.baseRootView, paywayList, payway, userCoin, new PayWayPopupWindow.CallBack() {
                    @Override
                    public void onSelected(int p) {
                        // Updates both the index and the bean. The product rows are redrawn so
                        // they switch between dollar and points layouts.
                        payway = p;
                        payWayBean = paywayList.get(p);
                        binding.maleRecyclerView.getAdapter().notifyDataSetChanged();
                        // Quantity controls stay usable only for PayPal (id 1). Any other pay way
                        // resets the quantity to 1 through setBtnVisible.
                        setBtnVisible(payWayBean.getId() == 1);
                        binding.payWayTxt.setText(getString(payWayBean.getName()) + "");
                        calculateTotal();
                        // The event name depends only on the index: 0 logs the PayPal event, and
                        // any other index logs the Google one.
                        if (payway == 0) {
                            UMengUtils.umOnEvent(mContext, "UM_EVENT_ChangePayment_PayPal_times");
                        } else {
                            UMengUtils.umOnEvent(mContext, "UM_EVENT_ChangePayment_Google_times");
                        }
                    }

                });
                payWayPopupWindow.show();
                break;
            case R.id.ll_region:
                // The region popup opens only for a package that has a region list.
                if (vipListResBean != null && vipListResBean.getRegions() != null) {
                    // Passes the current region code so the popup can mark it. The callback
                    // returns the chosen code, not an index.
                    new DistributionPop(this, baseUiBinding.baseRootView, vipListResBean, vipListResBean.getRegions().get(regionPos).getRegion(), new DistributionPop.CallBack() {
                        @Override
                        public void onItemClick(String region, String name) {
                            // Maps the returned code back to an index. If several entries match,
                            // the last one wins. If none match, regionPos keeps its old value.
                            for (int i = 0; i < regionList.size(); i++) {
                                if (regionList.get(i).getRegion().equals(region)) {
                                    regionPos = i;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Parses the quantity field. Any exception, such as empty or non-numeric text, leaves the
     * result at 0.
     */
    private int getEdtNum() {
        int i = 0;
        try {
            i = Integer.valueOf(binding.numberEdt.getText().toString());
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * The quantity is capped at 99: 5 becomes 6, and 99 stays 99.
     */
    private void plus() {
        int s = getEdtNum();
        int n = s;
        if (s < 99) {
            n = s + 1;
        }
        binding.numberEdt.setText("" + n);
    }

    /**
     * The quantity does not go below 1: 3 becomes 2, and 1 stays 1. A 0 from unreadable text is
     * written back as 0.
     */
    private void reduce() {
        int s = getEdtNum();
        int n = s;
        if (s > 1) {
            n = s - 1;
        }
        binding.numberEdt.setText("" + n);
    }

    /**
     * INVISIBLE rather than GONE keeps the space the quantity controls take in the layout.
     */
    private void setBtnVisible(boolean visible) {
        int i = View.VISIBLE;
        if (!visible) {
            i = View.INVISIBLE;
        }
        binding.plusImg.setVisibility(i);
        binding.reduceImg.setVisibility(i);
        binding.numberEdt.setVisibility(i);
        // Non-PayPal pay ways force the quantity to 1, show the Google quantity label and refresh
        // the total with that quantity.
        if (!visible) {
            binding.numberEdt.setText("1");
            binding.tvGoogleNumber.setVisibility(View.VISIBLE);
            calculateTotal();
        } else {
            binding.tvGoogleNumber.setVisibility(View.GONE);
        }
    }

    //计算总价
    private void calculateTotal() {
        // Does nothing until vipListResBean is set; requires selectPos to be within its product list.
        if (vipListResBean == null) {
            return;
        }
        VipListResBean.Product_list product_list = vipListResBean.getProduct_list().get(selectPos);
        // A points total shows the coin count with the points icon. The quantity is ignored.
        if (payWayBean != null && payWayBean.getId() == 3) {
            binding.totalPriceTxt.setText("" + product_list.getCoin_number());
            Drawable drawable = getResources().getDrawable(R.drawable.ic_points_32);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.totalPriceTxt.setCompoundDrawables(drawable, null, null, null);
        } else {
            // A dollar total multiplies price by quantity with DoubleUtil.mul. For example, a
            // price of 2.5 and a quantity of 4 give the text "$10.0".
            double num = getEdtNum();
            double s = DoubleUtil.mul(product_list.getPrice(), num);
            binding.totalPriceTxt.setText("$" + s);
            // Removes any points icon left from an earlier points total.
            binding.totalPriceTxt.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A null list leaves regionList unchanged. The adapter is created only on the first call;
     * later calls hand it the same list again.
     */
    private void setTag(List<VipListResBean.Regions> tagList) {
        if (tagList != null) {
            regionList.clear();
            regionList.addAll(tagList);
        }
        if (adapter == null) {
            adapter = new CommonAdapter<VipListResBean.Regions>(BuyDeviceActivity.this, R.layout.item_tag_region, regionList) {
                @Override
                protected void convert(ViewHolder holder, VipListResBean.Regions itemData, int position) {
                    TextView view = holder.getView(R.id.tag_txt);
                    view.setText(itemData.getName());
                    // The entry at regionPos is drawn blue on the selected background, and the
                    // others use the normal style.
                    if (regionPos == position) {
                        view.setTextColor(getColor(R.color.blue));
                        view.setBackground(getDrawable(R.drawable.bg_tag_region_selected));
                    } else {
                        view.setTextColor(getColor(R.color.main_bg_color));
                        view.setBackground(getDrawable(R.drawable.bg_tag_region_normal));
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a tag selects it and redraws every tag so only one looks
                            // selected.
                            regionPos = position;
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            binding.regionRecyclerView.setLayoutManager(new LinearLayoutManager(BuyDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
            binding.regionRecyclerView.setAdapter(adapter);
        } else {
            adapter.setList(regionList);
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // A renewal screen opened over this one takes over the shared helper, so it is taken back
        // on return.
        initGooglePay();
        GooglePlayHelper.getInstance().setVerifyListener(this);
    }

    @Override
    public void onDestroy() {
        // Releases the shared Google helper before the base class tears the activity down.
        GooglePlayHelper.getInstance().release();
        super.onDestroy();
    }

    private void onPaySuccessEvent() {
        // Reports the product number of the current selection under the key "payNow".
        String payNow = vipListResBean.getProduct_list().get(selectPos).getNumber();
        Map<String, String> map = new HashMap<>();
        map.put("payNow", payNow);
        UMengUtils.onEvent(mContext, "UM_EVENT_PayNow", map);
        // Drops the "$" that calculateTotal puts before a USD total; a points total has none.
        UMengUtils.onAdjustAmount("3twh8a",
                Double.parseDouble(binding.totalPriceTxt.getText().toString().replace("$", "")));
    }

    private void showCurData(int position) {
        // Asks for the pay ways of the package at curPosition. The reply refills paywayList and
        // payWayBean in the "paymentType" branch of dealData.
        NettyTcpClient.getInstance().sendMsg("paymentType", new PayTypeReqBean(vipList.get(curPosition).getId(), from));
        // The new package has its own products, pay ways and regions, so the selections go back to
        // the first entry; payWayBean keeps the old pay way until the paymentType reply replaces it.
        selectPos = 0;
        payway = 0;
        regionPos = 0;
        // The package object is kept as is, so the default region inserted below stays in its
        // region list.
        vipListResBean = vipList.get(position);
        if (vipListResBean.getRegions() != null) {
            // 区域列表首位插入默认分配项
            VipListResBean.Regions regions = new VipListResBean.Regions(getString(R.string.buy_distribution), "");
            // The default entry, whose region code is "", is added only when the first entry's
            // code is not already "". Showing the package again therefore does not add a second
            // one. For example, [us, jp] becomes [default, us, jp] once. get(0) requires at least
            // one region.
            if (!(vipListResBean.getRegions().get(0).getRegion().equals(""))) {
                vipListResBean.getRegions().add(0, regions);
            }
            setTag(vipListResBean.getRegions());
        }
        binding.titleTxt.setText(vipListResBean.getDescription());
        binding.tvVipname.setText("" + vipListResBean.getName());
        setConfigList(vipListResBean.getPhone_models());
        setGameList(vipListResBean.getSupport_desc(), vipListResBean.getSupport_apps());
        // Bound last, so the calculateTotal call inside setProductList sees the new package and
        // selectPos 0.
        setProductList(vipListResBean.getProduct_list());
    }


    @Override
    protected void dealData(BaseResponseBean data) {
        super.dealData(data);
        if ("buyList".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // A package list that is empty or fails to parse to a non-null list shows the
                // empty page instead of the tabs.
                vipList = JSON.parseArray(data.getData(), VipListResBean.class);
                if (vipList != null && vipList.size() > 0) {
                    showNormalPage();
                    initVipTypeList();
                    showCurData(0);
                } else {
                    showEmptyPage();
                }
            } else {
                showErrorPage(data.getMsg());
            }
        } else if ("createOrder".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                CreateOrderResBean createOrderResBean = JSON.parseObject(data.getData(), CreateOrderResBean.class);
                // A zero order amount is treated as already paid: success event, toast, logs, then
                // the screen closes without any payment step.
                if (createOrderResBean.getOrder_amount() == 0) {
                    EventBusUtils.sendEvent(new PaySuccessEvent());
                    MyProgressBar.getInstance().dismissProgressDialog();
                    showToast(getString(R.string.pay_success));
                    UMengUtils.onAdjustAmount("s9xl3t",
                            Double.parseDouble(binding.totalPriceTxt.getText().toString().replace("$", "")));
                    UMengUtils.umOnEvent(mContext, getString(R.string.pay_successfree));
                    finish();
                } else if (createOrderResBean.getPay_type() == 1) {
                    //paypal
                    paypalOrderId = "" + createOrderResBean.getPaypal_result().getId();
                    startPaypal(createOrderResBean.getOrder_sn());
                } else if (createOrderResBean.getPay_type() == 2) {
                    paypalOrderId = "" + createOrderResBean.getOrder_sn();
                    //google pay
                    GooglePlayHelper.getInstance().querySkuDetails(vipListResBean.getProduct_list().get(selectPos).getNumber(), "1", paypalOrderId);
                } else if (createOrderResBean.getPay_type() == 3) {
                    // Points orders are complete once the server accepts them, so the screen
                    // closes straight away.
                    EventBusUtils.sendEvent(new PaySuccessEvent());
                    MyProgressBar.getInstance().dismissProgressDialog();
                    showToast(getString(R.string.pay_success));
                    finish();
                }

            } else {
                // A rejected order dismisses the progress dialog and shows the server message.
                // Selections stay as they were.
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast("" + data.getMsg());
            }
        } else if ("paypalPay".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // A confirmed PayPal payment posts PaySuccessEvent, logs the purchase and closes
                // the screen.
                EventBusUtils.sendEvent(new PaySuccessEvent());
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast(getString(R.string.pay_success));
                onPaySuccessEvent();
                finish();

            } else {
                MyProgressBar.getInstance().dismissProgressDialog();
                showToast("" + data.getMsg());
            }
        } else if ("paymentType".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                PayWayResBean payWayResBean = JSON.parseObject(data.getData(), PayWayResBean.class);
                userCoin = payWayResBean.getUser_coin();
                if (paywayList.size() > 0) {
                    paywayList.clear();
                }
                // Each returned type is an index into LocalData.getPayWayBean(). For example,
                // types [0, 2] take entries 0 and 2 in that order.
                for (int i : payWayResBean.getType()) {
                    paywayList.add(LocalData.getPayWayBean().get(i));
                }
                // The first pay way becomes current, its name is shown and the quantity controls
                // follow it. An empty result leaves the previous payWayBean in place.
                if (paywayList.size() > 0) {
                    payWayBean = paywayList.get(0);
                    binding.payWayTxt.setText(getResources().getString(payWayBean.getName()));
                    setBtnVisible(payWayBean.getId() == 1);
                }
                // Rows are redrawn so they match the new pay way's dollar or points layout.
                binding.maleRecyclerView.getAdapter().notifyDataSetChanged();
            } else {
                showToast("" + data.getMsg());
            }

        } else if ("googlePay".equals(data.getCmd())) {
            // The progress dialog closes on either outcome of the Google confirmation.
            MyProgressBar.getInstance().dismissProgressDialog();
            if (data.getCode() == 200) {
                /**
                 * 订单处理完成后您需要使用Acknowledge接口或 Consume接口对该购买进行确认。
                 * 确认意味着您承认已向用户传送该产品/服务
                 */
                GooglePlayHelper.getInstance().consume(GooglePlayHelper.getInstance().getPurchase());
                // Success posts PaySuccessEvent, logs the purchase and closes the screen after the
                // purchase is handed to consume.
                EventBusUtils.sendEvent(new PaySuccessEvent());
                showToast(getString(R.string.pay_success));
                onPaySuccessEvent();
                finish();
            } else {
                showToast("" + data.getMsg());
            }
        } else if ("feedbackPayFail".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                // Stored for later. It is only used if a payResult notification reports failure.
                payFailBean = JSON.parseObject(data.getData(), PayFailBean.class);
                Log.logd("MSG_FEEDBACKPAYFAIL  " + payFailBean.toString());
            }
        } else if ("notification".equals(data.getCmd())) {
            if (data.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(data.getData());
                String type = jsonObject.getString("type");
                // Expiry and deletion warnings go to expireNotification. Other types than these
                // and payResult are ignored.
                if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(data);
                } else if ("payResult".equals(type)) {
                    PayResultResBean payResultResBean = JSONObject.parseObject(data.getData(), PayResultResBean.class);
                    // Pay status 2 is handled as success. Any other status opens PayFailWindow
                    // with the stored payFailBean.
                    if (payResultResBean.getPay_status() == 2) {
                        Log.logd("支付成功的通知");
                        MyProgressBar.getInstance().dismissProgressDialog();
                        showToast(getString(R.string.pay_success));
                        onPaySuccessEvent();
                        finish();
                    } else {
                        Log.logd("支付失败的通知");
                        initPop(payFailBean);
                        MyProgressBar.getInstance().dismissProgressDialog();
                    }
                }
            }
        }
    }


    private void initPop(PayFailBean bean) {
        // A popup requested within FastClickUtil's window is dropped, so two quick failure
        // notifications show one window.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        new PayFailWindow(this, baseUiBinding.baseRootView, bean).show();
    }


    //PayPal支付
    private void startPaypal(final String orderSn) {
        // Checkout uses the PayPal order the server already created rather than making a new one.
        // Approval sends "paypalPay" through queryOrderStatus. Cancel and error only dismiss the
        // progress dialog and log, with no message to the user.
        PayPalCheckout.start(
                new CreateOrder() {
                    @Override
                    public void create(CreateOrderActions createOrderActions) {
                        createOrderActions.set(paypalOrderId);
                    }
                },
                new OnApprove() {
                    @Override
                    public void onApprove(Approval approval) {
                        Log.loge("支付：onApprove");
						// Pairs the server order_sn with the approved PayPal order id. The
						// "paypalPay" reply in dealData completes or rejects the purchase.
						queryOrderStatus(orderSn,approval.getData().getOrderId());
                    }
                },
                new OnShippingChange() {
                    @Override
                    public void onShippingChanged(ShippingChangeData shippingChangeData, ShippingChangeActions shippingChangeActions) {
                        Log.loge("支付：onShippingChanged");
                    }
                },
                new OnCancel() {
                    @Override
                    public void onCancel() {
                        MyProgressBar.getInstance().dismissProgressDialog();
                        Log.loge("支付：onCancel");
                        Log.loge("用户取消Paypal支付");
                    }
                },
                new OnError() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        MyProgressBar.getInstance().dismissProgressDialog();
                        Log.loge("支付：onError");
                        // Logs the error reason, falling back to the wrapped error's message, then
                        // to a generic line.
                        if(!TextUtils.isEmpty(errorInfo.getReason())){
                            Log.loge(""+errorInfo.getReason());
                        }else if(!TextUtils.isEmpty(errorInfo.getError().getMessage())){
                            Log.loge(""+errorInfo.getError().getMessage());
                        }else{
                            Log.loge("Paypal支付未知错误");
                        }
                    }
                }
        );
    }

    //查询Paypal订单状态
	private void queryOrderStatus(String orderSn,String payID) {
		// Sends the server order number and the PayPal order id for checking. The result comes
		// back as the "paypalPay" command.
		OrderStatusReqBean orderStatusReqBean = new OrderStatusReqBean(orderSn, payID);
		NettyTcpClient.getInstance().sendMsg("paypalPay", orderStatusReqBean);
	}

    //google pay
    private void queryOrderStatus(String payID, String token, String orderId, String orderSn, String googleProductId) {
        // Converts milliseconds to whole seconds: 123456 ms becomes 123.
        long currentTime = System.currentTimeMillis() / 1000;
        GoogleOrderStatusReqBean orderStatusReqBean = new GoogleOrderStatusReqBean(googleProductId, orderId, payID, orderSn, token, currentTime, "");
        // The reply arrives in the "googlePay" branch of dealData, which consumes the purchase on
        // success.
        NettyTcpClient.getInstance().sendMsg("googlePay", orderStatusReqBean);
    }

    @Override
    public void uploadVerify(String payID, String token, String orderId, String orderSn, String googleProductId) {
        // Forwards the purchase data from GooglePlayHelper to the "googlePay" request.
        queryOrderStatus(payID, token, orderId, orderSn, googleProductId);
    }

    @Override
    protected void setRightTxt(String txt, final View.OnClickListener listener) {
        // Replaces the right image with a plain text button. A null listener is allowed and makes
        // taps do nothing. The same method also makes the back arrow close the screen with
        // finishAfterTransition.
        binding.titleLayout.titleRightImg.setVisibility(View.GONE);
        binding.titleLayout.titleRightBtn.setVisibility(View.VISIBLE);
        binding.titleLayout.titleRightBtn.setBackgroundResource(0);
        binding.titleLayout.titleRightBtn.setText(txt);
        binding.titleLayout.titleRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        binding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
    }

}
