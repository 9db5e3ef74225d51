/*
 * Shows the app name and a version label on a normal page under the about title. It also reacts to
 * pushed server notifications whose type is an expiry or deletion warning for a device.
 */
package com.weltetro.cphone.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityAboutBinding;
import com.weltetro.cphone.modle.BaseResponseBean;

public class AboutActivity extends BaseUIActivity<ActivityAboutBinding> {

    @Override
    protected ActivityAboutBinding getBinding() {
        // Attaches the inflated layout to the base screen's content container, so it sits inside
        // the shared base UI frame.
        return ActivityAboutBinding.inflate(getLayoutInflater(),baseUiBinding.contentLayout,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.mine_setting_list_about));
        String name=getString(R.string.app_name);
        binding.appNameTxt.setText(name);
        // The version shown is a fixed string here. It is not read from the package info, so it
        // must be edited by hand on each release.
        binding.appVersionTxt.setText("V 2.2.6");
    }

    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        super.dealData(baseResponseBean);
        // Only a "notification" command with code 200 and one of the two warning types reaches
        // expireNotification. Everything else is left to the superclass handling.
        if ("notification".equals(baseResponseBean.getCmd())){
            if (200==baseResponseBean.getCode()){
                JSONObject object=JSONObject.parseObject(baseResponseBean.getData());
                String type=object.getString("type");
                if ("device_expire_before".equals(type)||"device_delete_before".equals(type)){
                    expireNotification(baseResponseBean);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
