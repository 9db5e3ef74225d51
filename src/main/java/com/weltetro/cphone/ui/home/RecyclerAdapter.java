/*
 * Binds a list of devices to card rows. Each card shows a colour-tier icon, name, region, remark,
 * status text and dot, a device-type badge, a time string and a screenshot of the device.
 * BannerAdapterHelper is given each created item view and each bound position along with the item
 * count. The screenshot is loaded asynchronously through GlideManager, except when the device's
 * detail status makes the card show a placeholder message instead. Each ViewHolder remembers the
 * bean it was last bound to, so late image callbacks meant for an earlier row are dropped. Taps on
 * refresh, more and the card itself are forwarded to CallBack with the bean and/or position
 * captured at bind time.
 */
package com.weltetro.cphone.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemRecyclerPhoneBinding;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.utils.LocalData;
import com.weltetro.cphone.widgets.banner.BannerAdapterHelper;

import java.util.List;

/**
 * 我的设备-列表适配器
 **/
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DeviceListResBean> mDatas;
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();
    private String[] colorString = {"#006CFF", "#1EA1FF", "#0ECFAD", "#6646FF", "#FF9700",};
    /**
     * Chosen by flag colour: blue→0, pink or light_blue→1, green→2, purple→3, yellow→4.
     */
    private int[] iconArr = {R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};
    /**
     * May be null; every click handler checks it before calling.
     */
    private CallBack callBack;

    public RecyclerAdapter(Context context, List<DeviceListResBean> datas, CallBack callBack) {
        mContext = context;
        mDatas = datas;
        this.callBack = callBack;
    }

    public void setList(List<DeviceListResBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecyclerPhoneBinding recyclerBinding = ItemRecyclerPhoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The helper receives the parent and each new item root when the view is created.
        mBannerAdapterHelper.onCreateViewHolder(parent, recyclerBinding.getRoot());
        return new ViewHolder(recyclerBinding);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, @SuppressLint("RecyclerView") int position) {
        // Called with the position and total count on every bind, before any row content is set.
        mBannerAdapterHelper.onBindViewHolder(baseHolder.itemView, position, getItemCount());
        ViewHolder holder = (ViewHolder) baseHolder;
        DeviceListResBean bean = mDatas.get(position);
        switch (bean.getFlag()) {
            case "yellow":
                holder.viewBinding.phoneImg.setImageResource(iconArr[4]);
                break;
            case "purple":
                holder.viewBinding.phoneImg.setImageResource(iconArr[3]);
                break;
            case "blue":
                holder.viewBinding.phoneImg.setImageResource(iconArr[0]);
                break;
            case "green":
                holder.viewBinding.phoneImg.setImageResource(iconArr[2]);
                break;
            case "pink":
            case "light_blue":
                holder.viewBinding.phoneImg.setImageResource(iconArr[1]);
                break;
        }
        // The name is written only when cph_detail is present.
        if (bean.getCph_detail() != null) {
            holder.viewBinding.deviceNameTxt.setText(bean.getCph_name());
        }
        holder.viewBinding.regionTxt.setText(bean.getRegion());
        holder.viewBinding.deviceNoteTxt.setText(mContext.getString(R.string.device_remark) + bean.getRemark());
        String deviceStatus;
        // Status text comes from the LocalData map keyed by the detail status. It falls back to
        // the "unknown" string when there is no detail or the map has no such key.
        if (bean.getCph_detail() != null && LocalData.getDeviceStatus(mContext).containsKey(bean.getCph_detail().getStatus())) {
            deviceStatus = LocalData.getDeviceStatus(mContext).get(bean.getCph_detail().getStatus());
        } else {
            deviceStatus = mContext.getString(R.string.device_status_unknown);
        }
        holder.viewBinding.deviceStateTxt.setText(deviceStatus);
        // Only a device status of exactly 1 gets the green dot; every other value gets red.
        if (bean.getStatus() == 1) {
            holder.viewBinding.deviceStateImgTxt.setBackground(mContext.getDrawable(R.drawable.point_green));
        } else {
            holder.viewBinding.deviceStateImgTxt.setBackground(mContext.getDrawable(R.drawable.point_red));
        }
        // device_type 2 shows the points badge and 3 the shared-device badge; any other type hides
        // both. Visibility is set in every branch so recycled rows do not keep a stale badge.
        if (bean.getDevice_type() == 2) {
            holder.viewBinding.payTypeImg.setVisibility(View.VISIBLE);
            holder.viewBinding.payTypeLayout.setVisibility(View.VISIBLE);
            holder.viewBinding.payTypeImg.setImageResource(R.drawable.ic_points_32);
            holder.viewBinding.deviceTypeImg.setImageResource(R.drawable.ic_points_32);
            holder.viewBinding.deviceTypeTxt.setText(mContext.getString(R.string.home_item_device_points));
            holder.viewBinding.payTypeLayout.setBackground(mContext.getDrawable(R.drawable.device_point_bg));
        } else if (bean.getDevice_type() == 3) {
            holder.viewBinding.payTypeImg.setVisibility(View.VISIBLE);
            holder.viewBinding.payTypeLayout.setVisibility(View.VISIBLE);
            holder.viewBinding.payTypeImg.setImageResource(R.drawable.ic_shared_equitment);
            holder.viewBinding.deviceTypeImg.setImageResource(R.drawable.ic_shared_equitment);
            holder.viewBinding.deviceTypeTxt.setText(mContext.getString(R.string.home_share_device));
            holder.viewBinding.payTypeLayout.setBackground(mContext.getDrawable(R.drawable.btn_blue_r4));
        } else {
            holder.viewBinding.payTypeImg.setVisibility(View.GONE);
            holder.viewBinding.payTypeLayout.setVisibility(View.GONE);
        }

        holder.viewBinding.deviceTimeTxt.setText(bean.getVip_time_str());

        // Recorded before any load starts; the Glide callbacks compare it with the bean they
        // captured to tell whether this holder has since been rebound.
        holder.boundBean = bean;
        //设备处于这些状态时不加载截图，显示占位提示
        if (bean.getCph_detail() == null) {
            holder.viewBinding.loadingLayout.setVisibility(View.GONE);
            holder.viewBinding.loadFaildLayout.setVisibility(View.VISIBLE);
            holder.viewBinding.loadFaildImg.setImageResource(R.drawable.loadfail);
            holder.viewBinding.loadFaildTxt.setText(R.string.load_faild);
        } else switch (bean.getCph_detail().getStatus()) {
            case -6:
            case -5:
            case 4:
            case 3:
                holder.viewBinding.loadingLayout.setVisibility(View.GONE);
                holder.viewBinding.loadFaildLayout.setVisibility(View.VISIBLE);
                holder.viewBinding.loadFaildImg.setImageResource(R.drawable.empty_png_waiting);
                if (bean.getCph_detail().getStatus() == -6 || bean.getCph_detail().getStatus() == -5) {
                    holder.viewBinding.loadFaildTxt.setText(deviceStatus);
                } else if (bean.getCph_detail().getStatus() == 4) {
                    holder.viewBinding.loadFaildTxt.setText(mContext.getString(R.string.restarting) + "\n" + mContext.getString(R.string.wait));
                } else {
                    holder.viewBinding.loadFaildTxt.setText(mContext.getString(R.string.reset) + "\n" + mContext.getString(R.string.wait));
                }
                break;
            case 10:
                holder.viewBinding.loadingLayout.setVisibility(View.GONE);
                holder.viewBinding.loadFaildLayout.setVisibility(View.VISIBLE);
                holder.viewBinding.loadFaildImg.setImageResource(R.drawable.empty_png_waiting);
                holder.viewBinding.loadFaildTxt.setText(mContext.getString(R.string.data_recovering));
                break;
            default:
                //图片加载
                GlideManager.getInstance().loadBitmapSync(mContext, bean.getCph_detail().getScreen_url(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (holder.boundBean != bean) {
                            return;
                        }
                        holder.viewBinding.devicePicImg.setImageBitmap(resource);
                        holder.viewBinding.loadingLayout.setVisibility(View.GONE);
                        holder.viewBinding.loadFaildLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (holder.boundBean != bean) {
                            return;
                        }
                        holder.viewBinding.loadingLayout.setVisibility(View.VISIBLE);
                        holder.viewBinding.loadFaildLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The failure is logged even when the holder has moved on; only the view
                        // update is skipped.
                        Log.loge("图片加载失败 ：URL=" + bean.getCph_detail().getScreen_url());
                        if (holder.boundBean != bean) {
                            return;
                        }
                        holder.viewBinding.loadingLayout.setVisibility(View.GONE);
                        holder.viewBinding.loadFaildLayout.setVisibility(View.VISIBLE);
                        holder.viewBinding.loadFaildImg.setImageResource(R.drawable.loadfail);
                        holder.viewBinding.loadFaildTxt.setText(R.string.load_faild);
                    }
                });
        }

        // Shows a 1-based index over the total; for example, position 0 of 5 items reads "1/5".
        holder.viewBinding.indexTxt.setText((position + 1) + "/" + getItemCount());

        // Each listener captures the bean and position of this bind; a later rebind replaces the
        // listener.
        holder.viewBinding.refreshTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.refreshClick(bean, position);
                }
            }
        });

        holder.viewBinding.moreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.moreClick(bean, position);
                }
            }
        });

        holder.viewBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRecyclerPhoneBinding viewBinding;
        /**
         * The bean most recently bound to this holder, used only to discard stale screenshot
         * callbacks.
         */
        private DeviceListResBean boundBean;

        public ViewHolder(ItemRecyclerPhoneBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;

        }

        public ItemRecyclerPhoneBinding getViewBinding() {
            return viewBinding;
        }
    }

    /**
     * Implemented by the screen that hosts this list to handle the per-card refresh, more and open
     * actions.
     */
    interface CallBack {
        void moreClick(DeviceListResBean resBean, int position);

        void refreshClick(DeviceListResBean resBean, int position);

        void onItemClick(int position);
    }

}
