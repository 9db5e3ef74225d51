/*
 * Shows a bottom popup listing the regions of a VipListResBean, marks one of them, and reports the
 * region code and name the user taps. The constructor inflates the layout and fills the list at
 * once, so the marks are set before show() is called. show() builds and displays the window over
 * the anchor, and a tap or dismiss() closes it. The tag picks the mark: "distributionPop" selects
 * the first region, and any other value selects the regions whose code equals it.
 */
package com.weltetro.cphone.ui.buy.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.widgets.popupwindow.CustomPopWindow;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.PopDistributionBinding;
import com.weltetro.cphone.modle.viplist.VipListResBean;

import java.util.List;

public class DistributionPop {

    private Context context;
    private View contentView;
    private View anchor;
    private PopDistributionBinding binding;
    private CustomPopWindow customPopWindow;
    private VipListResBean bean;
    private CallBack callBack;
    private String tag;

    /**
     * tag must not be null, since init() calls equals on it, and bean must already hold its
     * regions, because init() reads them immediately.
     */
    public DistributionPop(Context context, View anchor, VipListResBean bean, String tag, CallBack callBack) {
        this.context = context;
        this.anchor = anchor;
        this.bean = bean;
        this.callBack = callBack;
        this.tag = tag;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_distribution, null);
        binding = PopDistributionBinding.bind(contentView);
        init();
    }

    private void init() {
        // Every flag is cleared first so that only the chosen region stays marked. With
        // "distributionPop" the first region is marked, which needs at least one region in the
        // list.
        if (tag.equals("distributionPop")) {
            for (VipListResBean.Regions region : bean.getRegions()) {
                region.setCick(false);
            }
            bean.getRegions().get(0).setCick(true);
        } else {
            for (VipListResBean.Regions region : bean.getRegions()) {
                region.setCick(false);
            }
            // Every region whose code equals the tag is marked, so duplicate codes mark several
            // rows and an unknown tag marks none. For example, tag "B" over codes A, B, C marks
            // only the second row.
            for (VipListResBean.Regions region : bean.getRegions()) {
                if (region.getRegion().equals(tag)) {
                    region.setCick(true);
                }
            }
        }
        DistributionAdapter adapter = new DistributionAdapter(R.layout.item_distribution, bean.getRegions());
        binding.rvRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerview.setAdapter(adapter);
        // A tap does not move the mark. It passes the tapped region's code and name out, then
        // closes the popup, so the marks only ever reflect the tag given at construction.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    callBack.onItemClick(bean.getRegions().get(position).getRegion(), bean.getRegions().get(position).getName());
                }
                dismiss();
            }
        });


    }


    /**
     * Each call builds a new window and stores it in customPopWindow, which dismiss() later
     * closes. The window spans the full width, wraps its height and sits at the bottom of the
     * anchor's window with no offset.
     */
    public void show() {
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .enableOutsideTouchableDissmiss(true)//点击外部消失,设置此参数为true,点击pop外部pop消失
                .setOutsideTouchable(true)//pop外部点击事件,true时事件会穿透或者隔层
                .enableBackgroundDark(true)//背景是否昏暗
                .setBgDarkAlpha(1f)
                .setClippingEnable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);//弹出位置
    }

    /**
     * Does nothing before show() or once the popup is already hidden.
     */
    public void dismiss() {
        if (customPopWindow != null && customPopWindow.isShowing()) {
            customPopWindow.dissmiss();
        }
    }

    private class DistributionAdapter extends BaseQuickAdapter<VipListResBean.Regions, BaseViewHolder> {

        public DistributionAdapter(int item_distribution, List<VipListResBean.Regions> regions) {
            super(item_distribution, regions);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipListResBean.Regions item) {
            helper.setText(R.id.tv_name, item.getName());

            if (item.isCick()) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.blue));
                helper.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_22));
                helper.setTypeface(R.id.tv_name, Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
    }

    public interface CallBack {
        void onItemClick(String region, String name);
    }
}
