/*
 * Base activity that wires screens to login handling, IM messages and the stored UI language. It
 * registers with MessageEvent in onStart and unregisters in onDestroy; incoming BaseResponseBean
 * events arrive on the main thread and go to the dealData hook. isLogin sends users who are not
 * logged in to the login screen for a result, and a RESULT_OK reply to that request code calls the
 * refreshPage hook. toLoginPage logs out and restarts the login screen in a cleared task.
 */
package com.weltetro.cphone.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.common.utils.Log;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.ui.login.FirstLoginActivity;
import com.weltetro.cphone.utils.LanguageUtils;
import com.weltetro.cphone.utils.PageController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    /**
     * The request code isLogin sends and onActivityResult checks, so only returns from that login
     * launch trigger refreshPage.
     */
    public static final int REQUEST_CODE_LOGIN = 200;

    protected Activity mActivity;
    protected Context  mContext;
    /**
     * Used only in the onCreate log line.
     */
    private String mSimpleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mSimpleName = getClass().getSimpleName();
        Log.logd("onCreate  ++++mSimpleName===" + mSimpleName);
    }

    /* 登录 */

    /**
     * 判断是否已登录，没有就跳转到 登录页面
     */
    public boolean isLogin() {
        if (AppConfig.isLogin(this)) {
            return true;
        } else {
            // The caller gets false at once; the result arrives later through onActivityResult.
            PageController.getInstance().startActivityForResult(this, FirstLoginActivity.class, REQUEST_CODE_LOGIN);
            return false;
        }
    }

    public void toLoginPage() {
        AppConfig.logout();
        MyApplication.getInstance().finishAll();
        Intent intent = new Intent(this, FirstLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the login
        // screen becomes the only one; finishAll above also covers tracked activities in other
        // tasks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            refreshPage();
        }
    }

    /**
     * 收到IM 消息
     *
     * @param baseResponseBean
     */
    protected void dealData(BaseResponseBean baseResponseBean) {

    }

    /**
     * 登录成功时 update数据
     */
    public void refreshPage() {

    }


    /**
     * 遮盖式Toast提示
     *
     * @param message
     */
    protected void showToast(String message) {
        // Shows the message through the shared MyToast instance, with this activity as the
        // context.
        MyToast.getInstance().showToast(this, message);
    }

    /**
     * 触摸点是否在输入框之外
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        try {
            if (v instanceof AppCompatEditText) {
                // The touch counts as outside only for AppCompatEditText views; any other view, or
                // an exception, gives false. For example, a field at left 100 with width 200 spans
                // 100 to 300, so a touch at x 150 (with y inside) returns false, and x 300 returns
                // true because the bounds are strict.
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                if (event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom) {
                    // 点击EditText的事件，忽略它。
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.logd("onPause  ++++mActivity===" + mActivity.getLocalClassName());
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy, so no message is delivered while the
        // activity is being torn down.
        MessageEvent.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        Log.logd("onStart  ++++mActivity===" + getLocalClassName());
        // Registration is undone only in onDestroy, so a stopped activity keeps receiving messages
        // until it is destroyed.
        MessageEvent.register(this);
        super.onStart();
    }

    /**
     * MAIN thread mode delivers each event on the UI thread, so dealData overrides may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean baseResponseBean) {
        dealData(baseResponseBean);
    }

    /**
     * Relies on application state read by AppConfig, which is already set because Application.onCreate
     * runs before any activity is created.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = AppConfig.getLanguage();
        // The wrapped context carries the stored language, so this activity's resources load in
        // that locale.
        super.attachBaseContext(LanguageUtils.attachBaseContext(base, language));
    }


}
