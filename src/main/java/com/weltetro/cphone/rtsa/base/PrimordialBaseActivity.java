package com.weltetro.cphone.rtsa.base;

import androidx.viewbinding.ViewBinding;

import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityMainprimordialBinding;
import com.weltetro.cphone.rtsa.utils.LogcatHelper;

import rtc.engine.RtcEngineEventHandler;

/**
 * Base of the RTC cloud-phone screen: full-screen activity_mainprimordial without a title bar,
 * and the handler that the RTC engine calls back, often off the main thread.
 */
public abstract class PrimordialBaseActivity extends BaseUIActivity<ViewBinding> implements RtcEngineEventHandler {

    @Override
    protected ViewBinding getBinding() {
        return ActivityMainprimordialBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    public void onLeaveRoom(int reason, int code) {
        LogcatHelper.saveLog("rtsaEngine onLeaveRoom reason:" + reason + "  code:" + code, this);
    }
}
