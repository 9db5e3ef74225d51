/*
 * Runs the profile screen, which shows the stored nickname and has a row that opens
 * NickNameActivity. The label is filled from AppConfig on creation and refreshed when a
 * NickNameUpdatedEvent arrives after a successful rename. Server replies go through dealData,
 * where device expiry and deletion notices reach expireNotification.
 */
package com.weltetro.cphone.ui.mine.userinfo;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityUserInfoBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.other.eventbus.NickNameUpdatedEvent;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseUIActivity<ActivityUserInfoBinding> {


    @Override
    protected ActivityUserInfoBinding getBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.mine_user_info));
        binding.nickNameLayout.setOnClickListener(this);
        binding.nickNameTxt.setText(AppConfig.getNickName() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nick_name_layout:
                UMengUtils.umOnEvent(mContext, "my_profile_username_click");
                // This only opens the editor. The result comes back through NickNameUpdatedEvent,
                // not through an activity result.
                PageController.getInstance().startActivity(mContext, NickNameActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NickNameUpdatedEvent event) {
        // AppConfig is re-read because the event has no payload, and NickNameActivity saves the
        // name before posting it.
        binding.nickNameTxt.setText(AppConfig.getNickName() + "");
    }

    @Override
    protected void dealData(BaseResponseBean event) {
        // The base class handles every reply first.
        super.dealData(event);
        if ("notification".equals(event.getCmd())) {
            if (event.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(event.getData());
                String type = jsonObject.getString("type");
                // Other notification types, and replies with a code other than 200, are ignored.
                if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(event);
                }
            }
        }
    }
}
