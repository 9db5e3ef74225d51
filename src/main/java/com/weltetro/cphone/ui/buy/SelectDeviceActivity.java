/*
 * Provides a screen for choosing several devices to renew in one batch. It reads the device list
 * and the already-chosen phone ids from the launching intent. Each row shows the device's tier
 * icon, status, remaining time and a checkbox tied to a shared list of phone ids, and a select-all
 * box fills or empties that list. Confirming returns the list under "positionList" with RESULT_OK.
 * Server messages reach dealData, which forwards device expiry and deletion notices.
 */
package com.weltetro.cphone.ui.buy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivitySelectDeviceBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.utils.LocalData;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceActivity extends BaseUIActivity<ActivitySelectDeviceBinding> {

    private List<DeviceListResBean> deviceList;
    private String[] colorString = {"#006CFF", "#1EA1FF", "#0ECFAD", "#6646FF", "#FF9700"};
    /**
     * Indexed by the device flag in convert: blue 0, pink and light_blue 1, green 2, purple 3,
     * yellow 4.
     */
    private int[] iconArr = {R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};
    /**
     * Holds phone ids, not row positions, even though it travels under the "positionList" key.
     */
    private ArrayList<String> selectedList = new ArrayList<>();

    @Override
    protected ActivitySelectDeviceBinding getBinding() {
        // Inflates the screen into the base activity's content container and attaches it there.
        return ActivitySelectDeviceBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleLayout.titleNameTxt.setText(getString(R.string.cphone_renewal));
        setRightTxt(getString(R.string.mine_list_feed_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengUtils.umOnEvent(mContext,"My_onlineservice_click");
                PageController.getInstance().startActivity(mActivity, CustomerActivity.class);
            }
        });
        showNormalPage();
        // The intent must carry extras with both the "deviceList" serializable and the
        // "positionList" string list. The received list replaces the empty one created at field
        // initialisation.
        deviceList = (List<DeviceListResBean>) getIntent().getExtras().getSerializable("deviceList");
        selectedList = getIntent().getExtras().getStringArrayList("positionList");
        initView();
    }

    private void initView() {
        binding.okTxt.setOnClickListener(this);
        // Checking the box adds every phone id that is not already present, so no duplicates
        // appear. Unchecking clears the whole list, including rows picked one by one.
        binding.allSelectCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.allSelectCbx.setText(getString(R.string.check_select_all));
                    for (int i = 0; i < deviceList.size(); i++) {
                        if (!selectedList.contains(deviceList.get(i).getPhone_id())) {
                            selectedList.add(deviceList.get(i).getPhone_id());
                        }
                    }
                } else {
                    binding.allSelectCbx.setText(getString(R.string.check_select_all));
                    selectedList.clear();
                }
                // After the list changes, every visible row is rebound so its checkbox is rebuilt
                // from selectedList.
                RecyclerView.Adapter adapter = binding.deviceRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        setList();
    }

    private void setList() {
        binding.deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.deviceRecyclerView.setAdapter(new CommonAdapter<DeviceListResBean>(mContext, R.layout.item_recycler_select_device, deviceList) {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void convert(ViewHolder holder, DeviceListResBean deviceListResBean, int position) {
                FrameLayout frameLayout = holder.getView(R.id.rl_left_layout);

                AppCompatImageView phoneImal = holder.getView(R.id.phone_img);
                TextView deviceStateTxt = holder.getView(R.id.device_state_txt);

                // Chooses the tier icon from the flag string. An unmatched flag skips
                // setImageResource and leaves the view's current image unchanged.
                switch (deviceListResBean.getFlag()) {
                    case "purple":
                        phoneImal.setImageResource(iconArr[3]);
                        break;
                    case "yellow":
                        phoneImal.setImageResource(iconArr[4]);
                        break;
                    case "pink":
                    case "light_blue":
                        phoneImal.setImageResource(iconArr[1]);
                        break;
                    case "blue":
                        phoneImal.setImageResource(iconArr[0]);
                        break;
                    case "green":
                        phoneImal.setImageResource(iconArr[2]);
                        break;
                    default:
                        break;
                }

                holder.setText(R.id.device_name_txt, deviceListResBean.getCph_name());
                holder.setText(R.id.device_note_txt, getString(R.string.device_remark) + deviceListResBean.getRemark());
                // Looks up the status text in the LocalData map, using the status held in
                // cph_detail as the key. A key missing from the map falls back to the
                // unknown-status string.
                String statusString = LocalData.getDeviceStatus(mContext).containsKey(deviceListResBean.getCph_detail().getStatus()) ?
                        LocalData.getDeviceStatus(mContext).get(deviceListResBean.getCph_detail().getStatus())
                        : mContext.getString(R.string.device_status_unknown);
                holder.setText(R.id.device_state_txt, statusString);
                // The dot colour comes from the device's top-level status: 1 gives green and any
                // other value gives red. setBounds is needed because setCompoundDrawables draws
                // with the drawable's own bounds, which are empty otherwise.
                if (deviceListResBean.getStatus() == 1) {
                    Drawable drawable = mContext.getDrawable(R.drawable.point_green);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    deviceStateTxt.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = mContext.getDrawable(R.drawable.point_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    deviceStateTxt.setCompoundDrawables(drawable, null, null, null);
                }
                holder.setText(R.id.device_time_txt, mContext.getString(R.string.balance_time) + deviceListResBean.getVip_time_str());

                CheckBox checkBox = holder.getView(R.id.select_cbx);
                // The checked state is rebuilt from selectedList on every bind, with the recycled
                // row's listener removed first so it cannot edit another device's selection.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(selectedList.contains(deviceListResBean.getPhone_id()));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        UMengUtils.umOnEvent(mContext,"renewal_batch_choose_click");
                        // The contains checks keep the list free of duplicates. remove(Object)
                        // drops the matching phone id string rather than an index.
                        if (isChecked) {
                            if (!selectedList.contains(deviceListResBean.getPhone_id())) {
                                selectedList.add(deviceListResBean.getPhone_id());
                            }
                        } else {
                            if (selectedList.contains(deviceListResBean.getPhone_id())) {
                                selectedList.remove(deviceListResBean.getPhone_id());
                            }
                        }
                    }
                });

                // Tapping anywhere on the row flips the checkbox, which fires the listener above,
                // so selectedList stays in step with the row.
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
            }
        });
    }

    /**
     * Only ok_txt is handled. An empty selection shows a toast and keeps the screen open, and a
     * non-empty one returns the phone ids to the caller and finishes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ok_txt:
                UMengUtils.umOnEvent(mContext,"renewal_batch_sure_click");
                if (selectedList.size() > 0) {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putStringArrayList("positionList", selectedList);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(getString(R.string.selet_device_no));
                }
                break;
        }
    }


    @Override
    protected void dealData(BaseResponseBean bean) {
        super.dealData(bean);
        if ("notification".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                String type = JSONObject.parseObject(bean.getData()).getString("type");
                if ("device_expire_before".equals(type) || "device_expire".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(bean);
                }
            }
        }
    }

    @Override
    protected void setRightTxt(String rightTxt, View.OnClickListener listener) {
        binding.titleLayout.titleRightImg.setVisibility(View.GONE);
        binding.titleLayout.titleRightBtn.setVisibility(View.GONE);
        binding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
