/*
 * Shows a three-page swipeable guide and, from its last page, sends the user to token login or to
 * the login screen. initView binds the tab strip and pager to the fragments built by getFragments,
 * and the page listener swaps the strip for the continue button on the last page. The button marks
 * the guide as seen, then either calls tokenLogin, whose loginByToken reply arrives in onMessage,
 * or opens FirstLoginActivity and finishes. onMessage opens the home or login screen and then
 * finishes. Back must be pressed twice within two seconds to exit.
 */
package com.weltetro.cphone.ui.start;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityBootBageBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.login.TokenLoginReqBean;
import com.weltetro.cphone.rtsa.bean.RecordUserBean;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.SystemUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BootBageActivity extends BaseUIActivity<ActivityBootBageBinding> {

    private String[] title = {"", "", ""};

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press exceed the two-second window.
     */
    private long firstTime = 0;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected ActivityBootBageBinding getBinding() {
        // Inflates the layout and attaches it to the base class's root view (attachToRoot true),
        // so the guide is drawn inside the base activity's frame.
        return ActivityBootBageBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {

        getFragments();

        // The title array and the fragment list both have three entries, matching the page indices
        // 0 to 2 checked in onPageSelected.
        binding.stlTable.setViewPager(binding.vpViewpager, title, this, getFragments());

        binding.vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and final page: there the strip is hidden and the continue
                // button shown, and swiping back to 0 or 1 reverses this.
                if (position == 2) {
                    binding.stlTable.setVisibility(View.GONE);
                    binding.tvButton.setVisibility(View.VISIBLE);
                } else {
                    binding.stlTable.setVisibility(View.VISIBLE);
                    binding.tvButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一次进入
                AppConfig.setIsOne();
                // With a saved login the activity stays open until onMessage handles the
                // loginByToken reply and finishes it; without one it hands over to the login
                // screen at once.
                if(AppConfig.isLogin(BootBageActivity.this)) {
                    tokenLogin();
                }else {
                    PageController.getInstance().startActivity(mActivity, FirstLoginActivity.class);
                    BootBageActivity.this.finish();
                }
            }
        });
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Builds new fragment instances on each call with page numbers 1 to 3; the order they are
        // added sets the pager order.
        Fragment fragment1 = BootBageFragment.newInstance(1);
        Fragment fragment2 = BootBageFragment.newInstance(2);
        Fragment fragment3 = BootBageFragment.newInstance(3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    /**
     * Sends the stored token with language, app info and a fixed app version over the shared TCP
     * client; the result comes back later as a BaseResponseBean whose cmd is loginByToken.
     */
    private void tokenLogin() {
        TokenLoginReqBean tokenLoginReqBean = new TokenLoginReqBean();
        tokenLoginReqBean.setToken(AppConfig.getToken());
        tokenLoginReqBean.setChannel("");
        tokenLoginReqBean.setRegion("");
        tokenLoginReqBean.setLanguage(LanguageUtil.getLocalLanguage(mContext)+"");
        tokenLoginReqBean.setVersion("2.2.6");
        tokenLoginReqBean.setApp_info(AppConfig.getAppInfo());
        NettyTcpClient.getInstance().sendMsg("loginByToken", tokenLoginReqBean);
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();

        // Example: a press at 5000 ms against firstTime 0 gives 5000 > 2000, so the toast shows
        // and firstTime becomes 5000; a press at 6500 gives 1500, which is not over 2000, so the
        // app exits.
        if (secondTime - firstTime > 2000) {
            showToast(getString(R.string.exit_app));
            firstTime = secondTime;
        } else {
            super.onBackPressed();
            MyApplication.getInstance().exitApp();
        }
    }

    /**
     * EventBus delivers each BaseResponseBean on the main thread; only loginByToken replies are
     * handled, and each one ends this activity whether the login succeeded or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(BaseResponseBean baseResponseBean) {

        if ("loginByToken".equals(baseResponseBean.getCmd())) {

            if (baseResponseBean.getCode() == 200) {
                LoginResBean loginResBean = JSON.parseObject(baseResponseBean.getData(), LoginResBean.class);

                Log.loge("登录成功");

                //登录成功上报信息
                recordInformation();
                // recordInformation runs before this call, so the uid and device id it reads from
                // AppConfig are the values held before this reply is saved.
                AppConfig.saveUserInfo(loginResBean);
                //跳转首页
                PageController.getInstance().startActivity(mContext, HomeActivity.class);

            }else {
                //登录失败跳转登录页
                PageController.getInstance().startActivity(mActivity, FirstLoginActivity.class);
            }

            finish();
        }
    }

    private void recordInformation() {
        String systemModel = SystemUtil.getSystemModel();
        String networkState = SystemUtil.getNetworkState(this);
        RecordUserBean recordUserBean = new RecordUserBean();
        recordUserBean.setUid(AppConfig.getUid());
        recordUserBean.setDevice_id(AppConfig.getUdid());
        recordUserBean.setDevice_model(systemModel);
        recordUserBean.setNet(networkState);
        // Formatted as height*width, for example 2400*1080 for a 1080 by 2400 portrait screen.
        String dpi = "" + ScreenUtils.getScreenHeight() + "*" + ScreenUtils.getScreenWidth();
        recordUserBean.setDpi(dpi);
        recordUserBean.setVersion(Build.VERSION.RELEASE);
        recordUserBean.setCreated_at(System.currentTimeMillis());
        recordUserBean.setApp_version("2.2.6");
        recordUserBean.setRegion(LanguageUtil.getLocalCountry(this));
        // Sent without waiting for a reply; onMessage only reacts to loginByToken responses.
        NettyTcpClient.getInstance().sendMsg("loginRecord", recordUserBean);
    }
}
