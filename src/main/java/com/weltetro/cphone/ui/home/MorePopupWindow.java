/*
 * Builds a bottom popup for one device. A header shows its name, region, remark, status text and
 * dot, VIP time, a membership icon chosen by flag colour and a payment-type badge. Below it sit a
 * four-column grid of actions and a guide overlay with bolded key phrases. The constructor
 * inflates the layout and init() fills everything from the DeviceListResBean, so the bean must
 * already hold every field when the popup is created. show() opens the window at the bottom of the
 * screen and wires the overlay's dismiss taps. Grid taps report their position to CallBack and
 * close the popup, except for locked items.
 */
package com.weltetro.cphone.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.popupwindow.CustomPopWindow;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.PopupWindowMoreBinding;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.utils.LocalData;

import java.util.Arrays;
import java.util.List;

public class MorePopupWindow {
    private Context context;
    private View anchor;
    private DeviceListResBean bean;
    private CallBack callBack;
    private PopupWindowMoreBinding binding;
    private CustomPopWindow customPopWindow;
    private View contentView;
    /**
     * The labels actually shown. Their positions index img and decide the special handling of
     * items 6 and 7.
     */
    private List<Integer> txtList;

    /**
     * Icons line up by index with the full eight-entry txt list; the grid uses each item's
     * position to pick from here.
     */
    private final Integer[] img = new Integer[]{R.drawable.equipment_icon_enter, R.drawable.equipment_icon_remark, R.drawable.equipment_icon_upgrade, R.drawable.equipment_icon_restart, R.drawable.equipment_icon_reset
            , R.drawable.equipment_icon_change, R.drawable.equipment_icon_recover, R.drawable.equipment_icon_share
    };
    /**
     * Not final because init() swaps in a shorter six-entry list when cph_type is 3.
     */
    private Integer[] txt = new Integer[]{R.string.device_enter, R.string.device_modify_remarkl, R.string.device_upgrade, R.string.device_restart, R.string.device_resore
            , R.string.home_pop_item_change_device, R.string.home_pop_item_recover, R.string.home_pop_item_share
    };
    /**
     * Single-entry list used for device_type 3, which leaves only the first action in the grid.
     */
    private final Integer[] txt1 = new Integer[]{R.string.device_enter};
    /**
     * Indexed by the flag switch in init(): 0 vip, 1 qvip, 2 vvip, 3 svip, 4 gvip.
     */
    private final int[] iconArr = new int[]{R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};

    public MorePopupWindow(Context context, View anchor, DeviceListResBean bean, CallBack callBack) {
        this.context = context;
        this.anchor = anchor;
        this.bean = bean;
        this.callBack = callBack;

        // Inflated once with no parent; show() reuses this same view, and init() fills it only
        // here in the constructor.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_more, null);
        binding = PopupWindowMoreBinding.bind(contentView);

        init();
    }

    /**
     * Returns the action grid, not the whole inflated layout.
     */
    public View getContentView() {
        return binding.recyclerView;
    }

    /**
     * Only the guide overlay is toggled; GONE rather than INVISIBLE, so it takes no space when
     * hidden.
     */
    public void setVisible(boolean isVisible) {
        int visibleCode = isVisible ? View.VISIBLE : View.GONE;
        binding.clGuide.setVisibility(visibleCode);
    }

    private void init() {
        // The replacement drops the recover and share entries, so for cph_type 3 the grid has six
        // items and positions 6 and 7 never occur.
        if (bean.getCph_detail().getCph_type() == 3) {
            txt = new Integer[]{R.string.device_enter, R.string.device_modify_remarkl, R.string.device_upgrade, R.string.device_restart, R.string.device_resore
                    , R.string.home_pop_item_change_device
            };
        }

        // device_type 3 overrides the choice above, leaving one item whatever cph_type is.
        if (bean.getDevice_type() == 3) {
            txtList = Arrays.asList(txt1);
        } else {
            txtList = Arrays.asList(txt);
        }

        binding.deviceNameTxt.setText(bean.getCph_name());
        binding.regionTxt.setText(bean.getRegion());
        binding.deviceNoteTxt.setText(context.getString(R.string.device_remark) + bean.getRemark());
        // The status code is looked up in the local status map; a code with no entry shows the
        // unknown label.
        String state = LocalData.getDeviceStatus(context).containsKey(bean.getCph_detail().getStatus()) ? LocalData.getDeviceStatus(context).get(bean.getCph_detail().getStatus()) : context.getString(R.string.device_status_unknown);
        binding.deviceStateTxt.setText(state);
        // The dot follows bean.getStatus(), while the status text above comes from the status in
        // cph_detail.
        if (bean.getStatus() == 1) {
            binding.deviceStateImgTxt.setBackground(context.getDrawable(R.drawable.point_green));
        } else {
            binding.deviceStateImgTxt.setBackground(context.getDrawable(R.drawable.point_red));
        }
        binding.deviceTimeTxt.setText(bean.getVip_time_str());

        //按设备标记颜色显示会员图标
        switch (bean.getFlag()) {
            case "blue":
                binding.phoneImg.setImageResource(iconArr[0]);//blue  vip
                break;
            case "light_blue":
                binding.phoneImg.setImageResource(iconArr[1]);//qvip
                break;
            case "purple":
                binding.phoneImg.setImageResource(iconArr[3]);//svip
                break;
            case "green":
                binding.phoneImg.setImageResource(iconArr[2]);//vvip
                break;
            case "yellow":
                binding.phoneImg.setImageResource(iconArr[4]);//gvip
                break;
            case "pink":
                binding.phoneImg.setImageResource(iconArr[1]);//qvip
                break;
            default:
                break;
        }

        // device_type 2 shows the points badge, 3 the shared badge, and any other value hides it.
        if (bean.getDevice_type() == 2) {
            binding.payTypeImg.setVisibility(View.VISIBLE);
            binding.payTypeImg.setImageResource(R.drawable.ic_points_32);
        } else if (bean.getDevice_type() == 3) {
            binding.payTypeImg.setVisibility(View.VISIBLE);
            binding.payTypeImg.setImageResource(R.drawable.ic_shared_equitment);
        } else {
            binding.payTypeImg.setVisibility(View.GONE);
        }

        // Four columns: the eight-item list fills two rows, the six-item list one full row and a
        // half row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(new CommonAdapter<Integer>(context, R.layout.item_recycler_popup_more_fun, txtList) {
            @Override
            protected void convert(ViewHolder viewHolder, Integer item, int position) {
                // In the eight-entry list, position 6 is recover and 7 is share; for device_type 2
                // both get greyed icons.
                if (position == 6) {
                    viewHolder.setImageResource(R.id.img, bean.getDevice_type() == 2 ? R.drawable.equipment_icon_recover_disenable : img[position]);
                } else if (position == 7) {
                    // Share icon order: device_type 2 gets the disabled icon, otherwise
                    // share_status 1 gets the cancel-share icon, otherwise the normal share icon.
                    viewHolder.setImageResource(R.id.img, bean.getDevice_type() == 2 ? R.drawable.equipment_icon_share_dis : bean.getShare_status() == 1 ? R.drawable.equipment_icon_cancelshare : img[position]);
                } else {
                    viewHolder.setImageResource(R.id.img, img[position]);
                }

                if (position == 7) {
                    // When share_status is 1 the label switches to cancel-share, matching the
                    // icon, for any device_type.
                    viewHolder.setText(R.id.txt, bean.getShare_status() == 1 ? context.getString(R.string.home_pop_item_cancel_share) : context.getString(item));
                } else {
                    viewHolder.setText(R.id.txt, context.getString(item));
                }

                // Example: device_type 2 at position 6 gets grey text and a lock; the same
                // position for any other type gets the normal colour and no lock.
                if ((position == 6 || position == 7) && bean.getDevice_type() == 2) {
                    viewHolder.setTextColor(R.id.txt, context.getColor(R.color.black_40));
                    viewHolder.setVisible(R.id.lock_img, true);
                } else {
                    viewHolder.setTextColor(R.id.txt, context.getColor(R.color.main_bg_color));
                    viewHolder.setVisible(R.id.lock_img, false);

                }
                // The click handler repeats the lock rule, so locked items only show a paid-only
                // toast and leave the popup open. Other items report their position, which the
                // callback must map to an action in the same order as txt.
                viewHolder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((position == 6 || position == 7) && bean.getDevice_type() == 2) {
                            MyToast.getInstance().showToast(mActivity, context.getString(R.string.paid_exclusive));
                        } else {
                            if (callBack != null) {
                                callBack.onItemClick(position);
                            }
                            dismiss();
                        }
                    }
                });
            }
        });

        // Each bold phrase is located with indexOf, so only its first occurrence is bolded, and
        // each phrase must appear in the guide text for its span to be placed.
        String guideText = StringUtils.getString(R.string.guide_txt6);
        String bold1 = StringUtils.getString(R.string.guide_txt6_bold1);
        String bold2 = StringUtils.getString(R.string.guide_txt6_bold2);
        String bold3 = StringUtils.getString(R.string.guide_txt6_bold3);
        String bold4 = StringUtils.getString(R.string.guide_txt6_bold4);
        String bold5 = StringUtils.getString(R.string.guide_txt6_bold5);

        int boldStart1 = guideText.indexOf(bold1);
        int boldStart2 = guideText.indexOf(bold2);
        int boldStart3 = guideText.indexOf(bold3);
        int boldStart4 = guideText.indexOf(bold4);
        int boldStart5 = guideText.indexOf(bold5);

        SpannableStringBuilder styledGuide = new SpannableStringBuilder(guideText);
        styledGuide.setSpan(new StyleSpan(Typeface.BOLD), boldStart1, boldStart1 + bold1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledGuide.setSpan(new StyleSpan(Typeface.BOLD), boldStart2, boldStart2 + bold2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledGuide.setSpan(new StyleSpan(Typeface.BOLD), boldStart3, boldStart3 + bold3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledGuide.setSpan(new StyleSpan(Typeface.BOLD), boldStart4, boldStart4 + bold4.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledGuide.setSpan(new StyleSpan(Typeface.BOLD), boldStart5, boldStart5 + bold5.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvTxt1.setText(styledGuide);
    }

    public void show() {
        // A new window is built on every show() from the same content view; customPopWindow holds
        // the latest one, which dismiss() closes.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setAnimationStyle(R.style.CustomPopWindowStyle)//设置动画
                .enableOutsideTouchableDissmiss(true)//设置点击外部空白处PopoupWindow dismiss
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)//弹出popuwindow时，背景是否变暗
                .setBgDarkAlpha(1.0f)//控制亮度
                .setClippingEnable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

        // Tapping the overlay background or the guide's next button closes the whole popup, not
        // just the guide.
        binding.backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvGuide1Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Does nothing before show() or once the window is already closed, since it checks the window
     * first.
     */
    public void dismiss() {
        if (customPopWindow != null && customPopWindow.isShowing()) {
            customPopWindow.dissmiss();
        }
    }

    /**
     * Package-private. position is the grid index, whose meaning depends on which list init()
     * chose.
     */
    interface CallBack {
        void onItemClick(int position);
    }
}
