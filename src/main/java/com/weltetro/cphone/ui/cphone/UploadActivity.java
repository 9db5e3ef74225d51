/*
 * Hosts three upload pages for apps, images and documents in a ViewPager2 linked to a tab layout.
 * Each page is built from the phoneId and phoneType read from the launching intent. A title-bar
 * action opens TransferListActivity for the same phone. Pushed responses with cmd "notification",
 * code 200 and one of three expiry or deletion types are passed to expireNotification with this
 * phoneId.
 */
package com.weltetro.cphone.ui.cphone;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityUploadBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.utils.PageController;

import java.util.ArrayList;

/**
 * @desc:手机文件上传界面
 */
public class UploadActivity extends BaseUIActivity<ActivityUploadBinding> {
    private String phoneId = "";
    private int phoneType = 0;

    @Override
    protected ActivityUploadBinding getBinding() {
        return ActivityUploadBinding.inflate(getLayoutInflater(),baseUiBinding.contentLayout,true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        dismissProgress();
        showNormalPage();
        setTitle(getString(R.string.upload_manager));
        // Read before getFragments() runs below, because every page receives these values through
        // newInstance. A missing phoneType extra falls back to 0.
        phoneId = getIntent().getStringExtra("phoneId");
        phoneType = getIntent().getIntExtra("phoneType",0);
        // Passes the same phone identity on, so the transfer list opens for the phone this screen
        // was started for.
        setRightTxt(getString(R.string.transfer_list), v -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("phoneId",phoneId);
            bundle1.putInt("phoneType",phoneType);
            PageController.getInstance().startActivity(mContext, TransferListActivity.class, bundle1);
        });
        // With three pages, a limit of 2 puts every other page within reach of the current one, so
        // all three stay created whichever tab is selected.
        binding.viewPager.setOffscreenPageLimit(2);
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(this, getFragments());
        binding.viewPager.setAdapter(fragmentAdapter);
        // Ties tab selection to page scrolling in both directions, using the adapter set just
        // above.
        ViewPager2Delegate.Companion.install(binding.viewPager, binding.dslTabLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Add order fixes tab order: apps, images, documents. It must match the tabs in the
        // layout.
        UploadAppFragment appFragment = UploadAppFragment.newInstance(phoneId,phoneType);
        UploadImageFragment imageFragment = UploadImageFragment.newInstance(phoneId,phoneType);
        UploadDocumentFragment documentFragment = UploadDocumentFragment.newInstance(phoneId,phoneType);
        fragments.add(appFragment);
        fragments.add(imageFragment);
        fragments.add(documentFragment);
        return fragments;
    }

    @Override
    protected void dealData(BaseResponseBean responseBean) {
        super.dealData(responseBean);
        // The base class handles the response first. Only successful notifications are parsed
        // further: the data string is read as a JSON object and its type field decides the case.
        // Any other type is ignored here.
        if ("notification".equals(responseBean.getCmd())) {
            if (responseBean.getCode() == 200) {
                JSONObject jsonObject = JSONObject.parseObject(responseBean.getData());
                String type = jsonObject.getString("type");
                if("device_expire_before".equals(type) || "device_expire".equals(type) || "device_delete_before".equals(type)){
                    expireNotification(responseBean,phoneId,true);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
