/*
 * Shows a bottom popup that lists payment methods and marks the one at index payway as chosen. The
 * entry whose id is 3 also shows the user's coin balance. Tapping any row reports its list
 * position through CallBack and closes the popup. The rows are bound from values fixed in the
 * constructor, so a new selection is reflected only in a new instance.
 */
package com.weltetro.cphone.ui.buy;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.popupwindow.CustomPopWindow;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.PopupWindowPayWayBinding;
import com.weltetro.cphone.modle.payway.PayWayBean;

import java.util.List;

public class PayWayPopupWindow {
    private View contentView;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopupWindowPayWayBinding binding;
    private View anchor;
    private List<PayWayBean> paywayList;
    /**
     * An index into paywayList that is compared with the adapter position, not with PayWayBean
     * ids.
     */
    private int payway;
    /**
     * Shown only beside the entry whose id is 3.
     */
    private int userCoin;
    private CallBack callBack;

    public PayWayPopupWindow(Context context, View anchor, List<PayWayBean> paywayList, int payway, int userCoin, CallBack callBack) {
        this.context = context;
        this.anchor = anchor;
        this.paywayList = paywayList;
        this.payway = payway;
        this.userCoin = userCoin;
        this.callBack = callBack;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_pay_way, null);
        binding = PopupWindowPayWayBinding.bind(contentView);
        init();
    }

    private void init() {
        binding.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new CommonAdapter<PayWayBean>(context, R.layout.item_recycler_pay_way, paywayList) {
            @Override
            protected void convert(ViewHolder holder, PayWayBean data, int position) {
                // getName() yields a string resource id, which is resolved through the context
                // here.
                holder.setText(R.id.pay_way_name_txt, "" + context.getString(data.getName()));
                // For example, with payway 1 the second row shows the tick image and the
                // main_bg_color text, and every other row hides the tick and uses the hint color.
                if (payway == position) {
                    holder.setVisible(R.id.chose_img, true);
                    holder.setTextColor(R.id.pay_way_name_txt, context.getResources().getColor(R.color.main_bg_color));
                } else {
                    holder.setVisible(R.id.chose_img, false);
                    holder.setTextColor(R.id.pay_way_name_txt, context.getResources().getColor(R.color.text_color_hint));
                }
                if (data.getId() == 3) {
                    holder.setVisible(R.id.points_num_txt, true);
                    holder.setText(R.id.points_num_txt, "" + userCoin);
                } else {
                    holder.setVisible(R.id.points_num_txt, false);
                }
                // getIcon() is a drawable resource id.
                holder.setImageResource(R.id.icon_img, data.getIcon());
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback may be null; the tap still closes the popup.
                        if (callBack != null) {
                            callBack.onSelected(position);
                        }
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Unlike the pay-failure popup, a touch outside closes this one. The background is dimmed to
     * alpha 0.7 behind it.
     */
    public void show() {
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .enableOutsideTouchableDissmiss(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create().showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Safe to call before show() or repeatedly, because it only closes a popup that is currently
     * showing.
     */
    public void dismiss() {
        if (customPopWindow != null && customPopWindow.isShowing()) {
            customPopWindow.dissmiss();
        }
    }

    /**
     * Package-private, so only classes in this package can supply a callback. The position passed
     * to it indexes paywayList.
     */
    interface CallBack {
        void onSelected(int position);
    }
}
