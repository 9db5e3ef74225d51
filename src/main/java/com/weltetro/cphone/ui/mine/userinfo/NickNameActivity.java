/*
 * Runs the rename screen. It pre-fills an edit box with the stored nickname, checks the trimmed
 * input on commit and sends a modifyUsername request. The reply arrives in onMessage. On success
 * the trimmed field text is saved to AppConfig, a NickNameUpdatedEvent tells MineFragment and
 * UserInfoActivity to refresh their labels, and the screen closes. Device expiry and deletion
 * notifications reach expireNotification, as in the other screens.
 */
package com.weltetro.cphone.ui.mine.userinfo;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityNickNameBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.updatenickname.UpdateNickNameReqBean;
import com.weltetro.cphone.other.eventbus.NickNameUpdatedEvent;
import com.weltetro.cphone.other.eventbus.utils.EventBusUtils;
import com.weltetro.cphone.utils.UMengUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NickNameActivity extends BaseUIActivity<ActivityNickNameBinding> {


    @Override
    protected ActivityNickNameBinding getBinding() {
        return ActivityNickNameBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.mine_nick_name));
        binding.nickNameEdt.setText(AppConfig.getNickName() + "");
        binding.commitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                UMengUtils.umOnEvent(mContext, "my_profile_changeusername_sure_click");
                String nickName = binding.nickNameEdt.getText().toString().trim();
                // Length is counted after trimming and must be 2 to 15 characters inclusive. For
                // example, "  a " trims to length 1 and is rejected, while "Bob" passes.
                boolean invalidLength = nickName.length() < 2 || nickName.length() > 15;
                if (invalidLength) {
                    showToast(getString(R.string.nick_name_edt_hint));
                    return;
                }
                UpdateNickNameReqBean updateNickNameReqBean = new UpdateNickNameReqBean();
                // The field is read and trimmed again instead of reusing nickName; at this point
                // both hold the same value.
                updateNickNameReqBean.setUsername(binding.nickNameEdt.getText().toString().trim() + "");
                NettyTcpClient.getInstance().sendMsg("modifyUsername", updateNickNameReqBean);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean event) {
        if ("modifyUsername".equals(event.getCmd())) {
            if (isSuccess(event)) {
                // The saved name is whatever the field holds when the reply arrives, which may
                // differ from what was sent if the user edited it in the meantime.
                AppConfig.setNickName(binding.nickNameEdt.getText().toString().trim());
                // The event is posted after saving, so subscribers that read AppConfig see the new
                // name.
                EventBusUtils.sendEvent(new NickNameUpdatedEvent());
                finish();
            }
        } else if ("notification".equals(event.getCmd())) {
            if (event.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(event.getData());
                String type = jsonObject.getString("type");
                if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(event);
                }
            }
        }
    }
}
