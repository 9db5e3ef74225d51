/*
 * Runs the settings screen: it opens the about page, shows the agreement and privacy pages in a
 * web view, and handles logout. Logout takes two steps. The button shows a confirmation dialog,
 * and on confirm onRightButtonClick sends a logout request carrying the stored token. The server's
 * reply arrives in dealData, where success signs out of Google and goes to the login page.
 * Notification replies about device expiry or deletion are passed to expireNotification.
 */
package com.weltetro.cphone.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivitySettingBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.logout.LogoutReqBean;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.ui.login.GoogleSignInHelper;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;

public class SettingActivity extends BaseUIActivity<ActivitySettingBinding> {
    @Override
    protected ActivitySettingBinding getBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        setTitle(getString(R.string.mine_setting));
        // Initialised here with this activity, so the signOut call after a successful logout reply
        // uses a helper that is already set up.
        GoogleSignInHelper.getInstance().init(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.userAgreementLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.logoutBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_layout:
                UMengUtils.umOnEvent(mContext, "My_setup_aboutus_click");
                PageController.getInstance().startActivity(this, AboutActivity.class);
                break;
            case R.id.user_agreement_layout:
                UMengUtils.umOnEvent(mContext, "My_setup_protocol_click");
                WebViewActivity.jump(this, "https://www.service.example/agree.html", getString(R.string.login_user_agreement3));
                break;
            case R.id.privacy_layout:
                UMengUtils.umOnEvent(mContext, "My_setup_privacy_click");
                WebViewActivity.jump(this, "https://www.service.example/privacy.html", getString(R.string.login_user_agreement4));
                break;
            case R.id.logout_btn:
                UMengUtils.umOnEvent(mContext, "My_setup_signout_click");
                // The logout flag is passed to the dialog, but the confirm handler below does not
                // read it.
                showDialog(getString(R.string.diaolog_cancel), getString(R.string.dialog_ok), getString(R.string.dialog_title_logout), getString(R.string.dialog_msg_logout), "logout");
                break;
        }
    }

    @Override
    protected void onRightButtonClick(String flag, String message) {
        // Any confirm on this screen sends logout; the logout dialog is the only one shown here.
        // Nothing changes locally until the reply comes back.
        NettyTcpClient.getInstance().sendMsg("logout", new LogoutReqBean(AppConfig.getToken()));
    }

    @Override
    protected void dealData(BaseResponseBean event) {
        // The base class handles every reply first, before the screen-specific checks.
        super.dealData(event);
        if ("logout".equals(event.getCmd())) {
            // If isSuccess is false, this method takes no further action and the user stays on
            // this screen.
            if (isSuccess(event)) {
                GoogleSignInHelper.getInstance().signOut();
                toLoginPage();
            }
        } else if ("notification".equals(event.getCmd())) {
            if (event.getCode() == 200) {
                // data is a JSON string, and only its type field decides whether the expiry notice
                // is shown.
                JSONObject jsonObject = JSONObject.parseObject(event.getData());
                String type = jsonObject.getString("type");
                if ("device_expire_before".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(event);
                }
            }
        }
    }
}
