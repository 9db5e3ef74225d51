/*
 * Wraps every subclass screen in a shared shell layout that holds a title bar and a content
 * container, and manages status bar styling, load-state pages, progress indicators and dialogs.
 * onCreate inflates the shell and sets it as the window content. It then obtains the subclass
 * binding through getBinding, styles the status bar and wires the title bar. Last, it registers a
 * LoadSir service on the content container whose reload callback calls refreshPage. Subclasses add
 * their views with setContentViewItem, switch between success, empty, error and loading pages
 * through defLoadService, and receive dialog right-button presses in onRightButtonClick, keyed by
 * the flag they passed.
 */
package com.weltetro.cphone.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewbinding.ViewBinding;

import com.common.statusbar.StatusBarUtil;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.common.widgets.loadsir.core.LoadService;
import com.common.widgets.loadsir.core.LoadSir;
import com.weltetro.cphone.databinding.ActivityBaseUiBinding;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.other.loadsir.EmptyCallback;
import com.weltetro.cphone.other.loadsir.ErrorCallback;
import com.weltetro.cphone.other.loadsir.LoadingCallback;
import com.weltetro.cphone.rtsa.widgets.PrimordialProgress;
import com.weltetro.cphone.ui.home.DeviceExpirationReminderHelper;
import com.weltetro.cphone.widgets.progress.MyProgressBar;

/**
 * V is the subclass's own view binding type; binding holds it once onCreate has run.
 */
public abstract class BaseUIActivity<V extends ViewBinding> extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; every title bar and content helper below dereferences it, so calling
     * them before onCreate throws a NullPointerException.
     */
    protected ActivityBaseUiBinding baseUiBinding;
    protected V binding;
    /**
     * Assigned as the last step of onCreate; the show*Page methods dereference it, so calling them
     * earlier throws a NullPointerException.
     */
    protected LoadService defLoadService;

    /**
     * Not assigned in this class, so it stays 0 unless a subclass sets it; only the no-argument
     * setStatusBarMode reads it.
     */
    protected int statusBarColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this has to run ahead of
        // the setContentView below.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        baseUiBinding = ActivityBaseUiBinding.inflate(getLayoutInflater());
        // The default of true pads the shell below the status bar, which setStatusBar later makes
        // transparent; a subclass returning false lets its content draw under the bar.
        baseUiBinding.baseRootView.setFitsSystemWindows(getFitsSystemWindows());
        // Only the shell is installed here; the subclass layout is not attached automatically.
        super.setContentView(baseUiBinding.baseRootView);

        //获取binding
        binding = getBinding();

        // Colors the bar white with alpha 0, then makes the window transparent; the second call
        // depends on the first having run.
        setStatusBar();

        // Forces light mode whatever statusBarColor holds; a subclass wanting the luminance-based
        // choice calls setStatusBarMode() afterwards.
        setStatusBarMode(false);

        initData();

        // Runs after getBinding, so an override of getDefLoadServiceView may return a view from
        // the subclass binding.
        setDefLoadService(getDefLoadServiceView());
    }

    /**
     * 初始化默认 loadService, 默认当前页面使用
     *
     * @param serviceView
     */
    protected void setDefLoadService(View serviceView) {
        //初始化界面管理器
        defLoadService = LoadSir.getDefault().register(serviceView, v -> {
            // The reload action from any state page re-requests the page data through refreshPage.
            refreshPage();
        });
    }

    /**
     * By default the state pages cover the whole content area below the title bar; override to
     * cover a smaller view.
     */
    protected View getDefLoadServiceView() {
        return baseUiBinding.contentLayout;
    }

    protected abstract V getBinding();

    protected boolean getFitsSystemWindows() {
        return true;
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setTransparentForWindow(this);
    }


    /**
     * 设置状态栏模式，根据当前状态栏颜色值自动更改为黑色或白色模式
     */
    public void setStatusBarMode() {
        // Luminance runs from 0 to 1. White gives 1.0, so it takes light mode; the default 0 gives
        // 0.0, so it takes dark mode.
        if (ColorUtils.calculateLuminance(statusBarColor) >= 0.5) {
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setDarkMode(this);
        }
    }

    /**
     * 手动设置状态栏模式
     *
     * @param isDarkMode 是否使用深色模式
     */
    public void setStatusBarMode(boolean isDarkMode) {
        if (isDarkMode) {
            StatusBarUtil.setDarkMode(BaseUIActivity.this);
        } else {
            StatusBarUtil.setLightMode(BaseUIActivity.this);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Gone rather than invisible, so a hidden title bar also frees its space.
        baseUiBinding.titleLayout.titleBarRel.setVisibility(hasTitleLayout() ? View.VISIBLE : View.GONE);

        baseUiBinding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default back action. setLeftListener and setLeftImg(int, listener) replace it,
                // because a view keeps only one click listener; setLeftImg(int) keeps it.
                finishAfterTransition();
            }
        });
    }

    /**
     * 标题布局默认显示， 个别界面不需要标题去除标题布局，主动重写方法
     *
     * @return
     */
    protected boolean hasTitleLayout() {
        return true;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
        baseUiBinding.titleLayout.titleNameTxt.setText(title);
    }

    public void setContentViewItem(int resID) {
        // With a null parent the root's layout_* attributes are dropped, and addView then gives
        // the child the container's default layout params. Each call appends another child;
        // nothing is removed.
        View child = getLayoutInflater().inflate(resID, null);
        baseUiBinding.contentLayout.addView(child);
    }

    /**
     * view方式初始化
     *
     * @param child
     */
    public void setContentViewItem(View child) {
        // A null child is ignored.
        if (child != null) {
            baseUiBinding.contentLayout.addView(child);

        }
    }

    /**
     * 正常显示
     */
    public void showNormalPage() {
        // Restores the registered view in place of any empty, error or loading page.
        defLoadService.showSuccess();
    }

    /**
     * 数据为空或错误
     */
    public void showEmptyPage() {
        defLoadService.showCallback(EmptyCallback.class, null);
    }

    public void showEmptyPage(String msg) {
        defLoadService.showCallback(EmptyCallback.class, msg);
    }

    public void showErrorPage(String msg) {
        defLoadService.showCallback(ErrorCallback.class, msg);
    }

    public void showErrorPage() {
        // Unlike the other page methods this passes no second argument.
        defLoadService.showCallback(ErrorCallback.class);
    }

    public void showLoadingPage() {
        defLoadService.showCallback(LoadingCallback.class, null);
    }

    /**
     * 标题栏左按钮 返回键
     *
     * @param onClickListener
     */
    protected void setLeftListener(final View.OnClickListener onClickListener) {

        // A null listener leaves the back button doing nothing, since the default finish listener
        // has already been replaced.
        baseUiBinding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 标题左侧按钮,图片和点击事件
     *
     * @param id
     * @param leftListener
     */
    protected void setLeftImg(int id, final View.OnClickListener leftListener) {
        // Shows the left image in case it was hidden by setLeftTxt.
        baseUiBinding.titleLayout.titleLeftImg.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleLeftImg.setImageResource(id);

        baseUiBinding.titleLayout.titleLeftImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });

    }

    /**
     * 标题左侧按钮,图片
     *
     * @param id
     */
    protected void setLeftImg(int id) {
        baseUiBinding.titleLayout.titleLeftImg.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleLeftImg.setImageResource(id);
    }

    /**
     * 标题栏左按钮 文字
     *
     * @param text
     * @param onClickListener
     */
    protected void setLeftTxt(String text, final View.OnClickListener onClickListener) {
        // The left image and left text are mutually exclusive; the hidden image keeps its old
        // listener.
        baseUiBinding.titleLayout.titleLeftImg.setVisibility(View.GONE);
        baseUiBinding.titleLayout.titleLeftBtn.setVisibility(View.VISIBLE);
        // Resource 0 clears any background, so the text shows as plain text.
        baseUiBinding.titleLayout.titleLeftBtn.setBackgroundResource(0);
        baseUiBinding.titleLayout.titleLeftBtn.setText(text);
        baseUiBinding.titleLayout.titleLeftBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 标题栏右按钮 图片
     *
     * @param id
     * @param rightListener
     */
    protected void setRightImg(int id, final View.OnClickListener rightListener) {

        // As on the left, image and text on the right are mutually exclusive, and each setter
        // hides the other.
        baseUiBinding.titleLayout.titleRightBtn.setVisibility(View.GONE);
        baseUiBinding.titleLayout.titleRightImg.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleRightImg.setImageResource(id);
        baseUiBinding.titleLayout.titleRightImg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    /**
     * 标题栏右按钮 文字
     *
     * @param text
     * @param rightListener
     */
    protected void setRightTxt(String text, final View.OnClickListener rightListener) {
        baseUiBinding.titleLayout.titleRightImg.setVisibility(View.GONE);
        baseUiBinding.titleLayout.titleRightBtn.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleRightBtn.setBackgroundResource(0);
        baseUiBinding.titleLayout.titleRightBtn.setText(text);
        baseUiBinding.titleLayout.titleRightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    /**
     * 标题栏右按钮 文字
     * colorId 文字颜色
     *
     * @param text
     * @param rightListener
     */
    protected void setRightTxt2(int colorId, String text, final View.OnClickListener rightListener) {
        baseUiBinding.titleLayout.titleRightImg.setVisibility(View.GONE);
        baseUiBinding.titleLayout.titleRightBtn.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleRightBtn.setBackgroundResource(0);
        baseUiBinding.titleLayout.titleRightBtn.setText(text);
        // setTextColor takes a packed ARGB color, so colorId is used as a color value here.
        // setRightTxtStyle instead resolves a resource id through ContextCompat.
        baseUiBinding.titleLayout.titleRightBtn.setTextColor(colorId);
        baseUiBinding.titleLayout.titleRightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

    /**
     * @param colorId     文字颜色
     * @param backgroundId 背景资源
     * @param textSize    文字大小
     */
    protected void setRightTxtStyle(int colorId, int backgroundId, int textSize) {
        // Sets no text or listener, and setRightTxt clears the background to 0, so call this after
        // setRightTxt for the background to stay.
        baseUiBinding.titleLayout.titleRightImg.setVisibility(View.GONE);
        baseUiBinding.titleLayout.titleRightBtn.setVisibility(View.VISIBLE);
        baseUiBinding.titleLayout.titleRightBtn.setBackgroundResource(backgroundId);
        // The int is taken in scaled pixels.
        baseUiBinding.titleLayout.titleRightBtn.setTextSize(textSize);
        baseUiBinding.titleLayout.titleRightBtn.setTextColor(ContextCompat.getColor(mActivity, colorId));
    }

    public void showProgress(String content) {
        // Showing a window for a finishing or destroyed activity fails, so the call becomes a
        // no-op then.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        // A shared singleton instance, so dismissProgress closes whatever this call opened.
        MyProgressBar.getInstance().showProgress(this);
    }

    public void dismissProgress() {
        MyProgressBar.getInstance().dismissProgressDialog();
    }

    /**
     * 全局弹窗
     *
     * @param leftBtnText
     * @param rightBtnText
     * @param middleBtnText
     * @param title
     * @param message
     * @param flag
     */
    protected void showDialog(String leftBtnText, String rightBtnText, String middleBtnText, String title, String message, String flag) {
        // Touching outside does not close this dialog, so the user must press a button.
        DialogUtil.getInstance().builder(mActivity).setBtnText(leftBtnText, rightBtnText).setCanceledOnTouchOutside(false)
                .setTitle(title).setBtnCenterText(middleBtnText).setMessage(message).setFlag(flag).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void rightButtonClick(String flag, String message) {
                // A right click is forwarded only when flag is non-empty; the flag tells the
                // override which dialog fired. Left clicks are ignored.
                if (!TextUtils.isEmpty(flag)) {
                    onRightButtonClick(flag, message);
                }
            }

            @Override
            public void leftButtonClick(String flag) {

            }

        }).show();
    }

    /**
     * 全局弹窗
     *
     * @param middleBtnText
     * @param title
     * @param message
     * @param flag
     */
    protected void showSingleBtnDialog(String middleBtnText, String title, String message, String secondMessage, String flag) {
        // Single-button variant; its press arrives through the same rightButtonClick callback and
        // the same non-empty-flag check.
        DialogUtil.getInstance().builder(mActivity).setBtnCenterText(middleBtnText).setCanceledOnTouchOutside(false)
                .setTitle(title).setMessage(message).setSecondMessage(secondMessage).setFlag(flag).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void rightButtonClick(String flag, String message) {
                if (!TextUtils.isEmpty(flag)) {
                    onRightButtonClick(flag, message);
                }
            }

            @Override
            public void leftButtonClick(String flag) {

            }

        }).show();
    }

    /**
     * 全局弹窗
     *
     * @param middleBtnText
     * @param title
     * @param message
     * @param icon
     * @param flag
     */
    protected void showSingleBtnDrawableDialog(String middleBtnText, String title, String message, String secondMessage, Drawable icon, String flag) {
        // Same as showSingleBtnDialog, with an icon drawable added.
        DialogUtil.getInstance().builder(mActivity).setBtnCenterText(middleBtnText).setCanceledOnTouchOutside(false)
                .setTitle(title).setMessage(message).setSecondMessage(secondMessage).setDrawable(icon).setFlag(flag)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void rightButtonClick(String flag, String message) {
                        if (!TextUtils.isEmpty(flag)) {
                            onRightButtonClick(flag, message);
                        }
                    }

                    @Override
                    public void leftButtonClick(String flag) {

                    }

                }).show();
    }

    /**
     * 全局弹窗
     *
     * @param leftBtnText
     * @param rightBtnText
     * @param message
     * @param flag
     */
    public void showDoubleBtnDialog(String leftBtnText, String rightBtnText, String message, String flag) {
        // Unlike the titled dialogs, this one can be dismissed by touching outside.
        DialogUtil.getInstance().builder(mActivity).setCanceledOnTouchOutside(true).setBtnText(leftBtnText, rightBtnText)
                .setDoubleBtnMessage(message).setFlag(flag)
                .setOnDialogClickListener(new OnDialogClickListener() {

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        if (!TextUtils.isEmpty(flag)) {
                            onRightButtonClick(flag, message);
                        }
                    }

                    @Override
                    public void leftButtonClick(String flag) {

                    }
                }).show();
    }

    /**
     * 全局弹窗
     *
     * @param leftBtnText
     * @param rightBtnText
     * @param message
     * @param flag
     */
    public void showDoubleBtnDialog(String leftBtnText, String rightBtnText, String message, String secondMessage, String flag) {
        // Same as the four-argument overload, with a second message line added.
        DialogUtil.getInstance().builder(mActivity).setCanceledOnTouchOutside(true).setBtnText(leftBtnText, rightBtnText)
                .setDoubleBtnMessage(message).setDoubleBtnSecondMessage(secondMessage).setFlag(flag)
                .setOnDialogClickListener(new OnDialogClickListener() {

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        if (!TextUtils.isEmpty(flag)) {
                            onRightButtonClick(flag, message);
                        }
                    }

                    @Override
                    public void leftButtonClick(String flag) {

                    }
                }).show();
    }

    /**
     * 创建弹窗布局
     *
     * @param leftBtnText
     * @param rightBtnText
     * @param title
     * @param message
     * @param flag
     */
    protected void showDialog(String leftBtnText, String rightBtnText, String title, String message, String flag) {

        // Same as the six-argument showDialog, without a middle button text.
        DialogUtil.getInstance().builder(mActivity).setBtnText(leftBtnText, rightBtnText).setCanceledOnTouchOutside(false)
                .setTitle(title).setMessage(message).setFlag(flag).setOnDialogClickListener(new OnDialogClickListener() {

            @Override
            public void rightButtonClick(String flag, String message) {
                if (!TextUtils.isEmpty(flag)) {
                    onRightButtonClick(flag, message);
                }
            }

            @Override
            public void leftButtonClick(String flag) {

            }
        }).show();

    }


    /**
     * 右键点击方法重写
     *
     * @param flag
     * @param message
     */
    protected void onRightButtonClick(String flag, String message) {
    }

    /**
     * A null response counts as success. Any code other than 200 toasts the message and returns
     * false; for example, code 500 with a null msg toasts the text "null", because of the string
     * concatenation.
     */
    protected boolean isSuccess(BaseResponseBean data) {
        if (data != null) {
            if (data.getCode() != 200) {
                showToast("" + data.getMsg());
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 设备到期通知 弹窗
     */
    public void expireNotification(BaseResponseBean responseBean) {
        // Delegates with an empty deviceId and isSelect false.
        expireNotification(responseBean, "");
    }

    public void expireNotification(BaseResponseBean responseBean, String deviceId) {
        expireNotification(responseBean, deviceId, false);
    }

    /**
     * 设备到期通知 弹窗
     */
    public void expireNotification(BaseResponseBean responseBean, String deviceId, boolean isSelect) {
        // Each call creates a new helper and shows its dialog, so repeated calls can stack
        // dialogs.
        new DeviceExpirationReminderHelper(this, responseBean, deviceId, isSelect).showDialog();
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog() {
        // The isShow check keeps repeated calls from opening a second indicator, and dismiss acts
        // only when one is showing.
        if (!PrimordialProgress.getInstance().isShow()) {
            PrimordialProgress.getInstance().showProgress(this);
        }
    }

    /**
     * 取消加载框
     */
    protected void dismissLoadingDialog() {
        if (PrimordialProgress.getInstance().isShow()) {
            PrimordialProgress.getInstance().dismissProgressDialog();
        }
    }
}
