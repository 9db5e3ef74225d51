/*
 * Login screen offering phone-plus-SMS-code login and Google login, both ending in a "login"
 * command sent over the shared NettyTcpClient. Sending and replying are decoupled: sendSms and the
 * login methods only send, and replies arrive in dealData keyed by command name. A successful
 * login saves the user, sends a loginRecord message, reports analytics events and opens
 * HomeActivity, and a successful code request starts the countdown button. Google sign-in results
 * reach onActivityResult, which hands every result except the country picker's to
 * GoogleSignInHelper together with callBack.
 */
package com.weltetro.cphone.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.common.utils.Log;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityLoginBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.im.utils.ReadUtils;
import com.weltetro.cphone.modle.AppInfo;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.countrycode.CountryCodeModle;
import com.weltetro.cphone.modle.login.LoginReqBean;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.modle.sendsms.SendSmsReqBean;
import com.weltetro.cphone.rtsa.bean.RecordUserBean;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.SystemUtil;
import com.weltetro.cphone.utils.UMengUtils;
import com.weltetro.cphone.widgets.Language;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LoginActivity extends BaseUIActivity<ActivityLoginBinding> {

    private String curCountryCode = "86";
    private List<CountryCodeModle> countryCodeList;
    /**
     * Login route, 0 for phone and 1 for Google, set before the request is sent so dealData can
     * tag the login analytics event with it.
     */
    private int mLoginType = 0;

    @Override
    protected ActivityLoginBinding getBinding() {
        // Inflates into the base layout's root view with attachToRoot true, so the login layout
        // sits inside the base activity's frame.
        return ActivityLoginBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
    }

    @Override
    protected boolean hasTitleLayout() {
        return false;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        init();

        // Must run before a tap on the Google button reaches googleLogin, because signIn uses the
        // client created here.
        GoogleSignInHelper.getInstance().init(this);

        //获取国家和区号列表
        getCountryCode();
        // Failure to load the country data is only printed; the screen still opens.
        try {
            Country.load(this, getLanguage());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the local language tag to a Language; any tag other than zh_Hans or zh_Hant falls back
     * to English.
     */
    private Language getLanguage() {
        if (LanguageUtil.getLocalLanguage(this).equals("zh_Hans")) {
            return Language.SIMPLIFIED_CHINESE;
        } else if (LanguageUtil.getLocalLanguage(this).equals("zh_Hant")) {
            return Language.TRADITIONAL_CHINESE;
        } else {
            return Language.ENGLISH;
        }
    }

    private void init() {
        binding.btnLoginCountDown.setOnClickListener(this);
        binding.loginBtn.setOnClickListener(this);
        binding.loginGoogleImg.setOnClickListener(this);
        binding.countryCodeTxt.setOnClickListener(this);
        binding.rlAgreement.setOnClickListener(this);

        String agreementStr = getString(R.string.login_user_agreement);
        String agreement1Str = getString(R.string.login_user_agreement1);
        String agreement2Str = getString(R.string.login_user_agreement2);
        // Finds where each link text sits inside the full agreement sentence; each span then
        // covers index to index plus its length, e.g. a link starting at character 10 with 6
        // characters covers 10 to 16.
        int index1 = agreementStr.indexOf(agreement1Str);
        int index2 = agreementStr.indexOf(agreement2Str);

        // The agreement box starts checked only when the launching intent's isCheck extra equals
        // "1".
        if (getIntent().getStringExtra("isCheck").equals("1")) {
            binding.userAgreementCbx.setChecked(true);
        } else {
            binding.userAgreementCbx.setChecked(false);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(agreementStr);
        //点击操作
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.jump(LoginActivity.this, "https://legal.example/agree.html", getString(R.string.login_user_agreement3));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue));      //设置颜色
                ds.setUnderlineText(false);
            }
        }, index1, index1 + agreement1Str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置可点击文本的范围
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.jump(LoginActivity.this, "https://legal.example/privacy.html", getString(R.string.login_user_agreement4));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue));      //设置颜色
                ds.setUnderlineText(false);
            }
        }, index2, index2 + agreement2Str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置可点击文本的范围

        // LinkMovementMethod is what delivers taps to the ClickableSpans; with setText alone the
        // links would render but not respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(ssb);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_agreement:
                // Tapping anywhere in the agreement row flips the checkbox.
                if (binding.userAgreementCbx.isChecked()) {
                    binding.userAgreementCbx.setChecked(false);
                } else {
                    binding.userAgreementCbx.setChecked(true);
                }
                break;
            case R.id.btn_login_countDown:
                String phoneNum = binding.phoneNumEdt.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNum)) {
                    // While the countdown is running the tap is ignored, which stops repeated code
                    // requests; the countdown itself starts only when the server confirms in
                    // dealData.
                    if (binding.btnLoginCountDown.isFinish()) {
                        UMengUtils.umOnEvent(mContext,"login_getverificationcode_click");
                        sendSms();
                    }
                } else {
                    showToast(getString(R.string.login_clues_input_phonenum));
                }
                break;
            case R.id.login_btn:
                String phoneNumber = binding.phoneNumEdt.getText().toString().trim();
                String verCode = binding.verCodeEdt.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(getString(R.string.login_clues_input_phonenum));
                } else {
                    if (TextUtils.isEmpty(verCode)) {
                        showToast(getString(R.string.login_clues_input_ver_code));
                    } else {
                        // Phone login goes ahead at once when the agreement is ticked; otherwise
                        // the keyboard is hidden and a dialog is shown, whose onReload ticks the
                        // box and then logs in.
                        if (binding.userAgreementCbx.isChecked()) {
                            UMengUtils.umOnEvent(mContext,"login_loginbutton_click");
                            mLoginType = 0;
                            loginByPhone();
                        } else {
                            InputMethodManager inputMethodManager =
                                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                            // Uses the window token of the focused view to dismiss the keyboard
                            // before the dialog appears.
                            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                            new LoginAgreementDialog(this, new LoginAgreementDialog.CallBack() {
                                @Override
                                public void onReload() {
                                    binding.userAgreementCbx.setChecked(true);
                                    UMengUtils.umOnEvent(mContext,"login_loginbutton_click");
                                    loginByPhone();
                                }
                            }).show();
                        }
                    }
                }
                break;
            case R.id.login_google_img:
                // Unlike phone login, Google login offers no dialog; the box must already be
                // ticked or only a toast is shown.
                if (binding.userAgreementCbx.isChecked()) {
                    mLoginType = 1;
                    UMengUtils.umOnEvent(mContext,"login_google_click");
                    googleLogin();
                } else {
                    showToast(getString(R.string.login_clues_user_agreement));
                }
                break;
            case R.id.country_code_txt:
                // Request code 111 is matched in onActivityResult to read the picked country.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            default:
                break;
        }
    }

    private void sendSms() {
        SendSmsReqBean sendSmsReqBean = new SendSmsReqBean();
        // Sends the country code exactly as displayed, which after a pick includes the leading "+"
        // set in onActivityResult.
        sendSmsReqBean.setNat_code("" + binding.countryCodeTxt.getText().toString().trim());
        sendSmsReqBean.setPhone("" + binding.phoneNumEdt.getText().toString().trim());
        NettyTcpClient.getInstance().sendMsg("v2/sendCode", sendSmsReqBean);
    }

    private void loginByPhone() {
        LoginReqBean loginReqBean = new LoginReqBean();
        // Type 1 marks a phone login; loginByGoogle sends type 2 with account fields instead of a
        // code.
        loginReqBean.setType(1);
        loginReqBean.setCode("" + binding.verCodeEdt.getText().toString().trim());
        loginReqBean.setNat_code("" + binding.countryCodeTxt.getText().toString().trim());
        loginReqBean.setPhone("" + binding.phoneNumEdt.getText().toString().trim());
        loginReqBean.setChannel("");
        loginReqBean.setRegion("");
        loginReqBean.setLanguage("" + LanguageUtil.getLocalLanguage(mContext));
        loginReqBean.setVersion("2.2.6");
        loginReqBean.setApp_info(AppConfig.getAppInfo());
        NettyTcpClient.getInstance().sendMsg("login", loginReqBean);
    }

    /**
     * Collects screen size, device and OS details into an AppInfo and serialises it to a JSON
     * string with fastjson.
     */
    public String getAppInfo() {
        //获取屏幕分辨率
        AppInfo appInfo = new AppInfo();
        appInfo.setScreenWidth(ScreenUtils.getScreenWidth());
        appInfo.setScreenHeight(ScreenUtils.getScreenHeight());
        appInfo.setManufacturer(DeviceUtils.getManufacturer());
        appInfo.setProductName("cphone");
        appInfo.setMobilePhoneBrands(Build.BRAND);
        appInfo.setPhoneModel(DeviceUtils.getModel());
        appInfo.setAndroidVersion(Build.VERSION.RELEASE);
        appInfo.setAndroidId(AppConfig.getUdid());
        appInfo.setGoogleId(AppConfig.getGoogleId());
        return JSONObject.toJSONString(appInfo);
    }

    private void loginByGoogle(GoogleSignInAccount account) {
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setType(2);
        // Concatenating with "" turns a null account field into the text "null" rather than a null
        // value, and turns the photo Uri into its string form.
        loginReqBean.setGoogle_id("" + account.getId());
        loginReqBean.setEmail("" + account.getEmail());
        loginReqBean.setNickname("" + account.getDisplayName());
        loginReqBean.setImage("" + account.getPhotoUrl());
        loginReqBean.setChannel("");
        loginReqBean.setRegion("");
        loginReqBean.setLanguage("" + LanguageUtil.getLocalLanguage(mContext));
        loginReqBean.setVersion("2.2.6");
        loginReqBean.setApp_info(AppConfig.getAppInfo());
        NettyTcpClient.getInstance().sendMsg("login", loginReqBean);
    }

    /**
     * Passed to GoogleSignInHelper on each result so a returned account is turned into a server
     * login request.
     */
    GoogleSignInHelper.CallBack callBack = new GoogleSignInHelper.CallBack() {
        @Override
        public void onGoogleLoginSuccess(GoogleSignInAccount account) {
            loginByGoogle(account);
        }
    };

    private void googleLogin() {
        GoogleSignInHelper.getInstance().signIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result carries the "country" JSON extra; every other result,
        // including a cancelled pick, is forwarded to the Google helper, which ignores codes other
        // than its own.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            binding.countryCodeTxt.setText("+" + country.code);
        } else {
            GoogleSignInHelper.getInstance().onActivityResult(this, requestCode, resultCode, data, callBack);
        }
    }

    /**
     * Reads the cpps.json asset into countryCodeList; an empty file leaves the list null, and read
     * or parse errors are only printed.
     */
    private void getCountryCode() {
        try {
            String region_list = ReadUtils.readFile(getAssets().open("cpps.json"));
            if (!TextUtils.isEmpty(region_list)) {
                countryCodeList = JSON.parseArray(region_list, CountryCodeModle.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running is cancelled when the screen is destroyed; Country.destroy
        // pairs with the Country.load call made in onCreate.
        if (!binding.btnLoginCountDown.isFinish()) {
            binding.btnLoginCountDown.cancel();
        }
        Country.destroy();
    }

    /**
     * 数据返回处理
     *
     * @param baseResponseBean
     */
    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        // Replies that fail isSuccess are dropped here without further handling for both commands.
        if ("login".equals(baseResponseBean.getCmd())) {
            if (isSuccess(baseResponseBean)) {
                LoginResBean loginResBean = JSON.parseObject(baseResponseBean.getData(), LoginResBean.class);
                Log.loge("登录成功");
                // User info is saved before recordInformation runs, since that method reads the
                // uid through AppConfig.
                AppConfig.saveUserInfo(loginResBean);

                recordInformation();

                //友盟统计
                Map map = new HashMap<>();
                // The value is a space followed by the login type, e.g. " 1" for a Google login.
                map.put("login", " " + mLoginType);
                UMengUtils.onEvent(mContext, "UM_EVENT_Login", map);

                //adjust 广告统计
                UMengUtils.addAdjustEvent("ADJUST_LOGIN_EVENT_TOKEN");
                // A new account (is_new equal to 1) sends an extra account-creation event on top
                // of the login event.
                if (loginResBean.getIs_new() == 1) {//新用户
                    UMengUtils.addAdjustEvent("ADJUST_CREATE_ACCOUNT_EVENT_TOKEN");

                }
                PageController.getInstance().startActivity(mContext, HomeActivity.class);

            }
        } else if ("v2/sendCode".equals(baseResponseBean.getCmd())) {//发送手机验证码
            Log.loge("LoginActivity");
            if (isSuccess(baseResponseBean)) {
                // The isFinish check keeps a second confirmation from restarting a countdown that
                // is already running; focus then moves to the code field.
                if (binding.btnLoginCountDown.isFinish()) {
                    binding.btnLoginCountDown.start();
                    binding.verCodeEdt.requestFocus();
                }
            }
        }
    }

    /**
     * Sends one loginRecord message describing the device after a successful login.
     */
    private void recordInformation() {

        String systemModel = SystemUtil.getSystemModel();
        String networkType = SystemUtil.getNetworkState(this);
        RecordUserBean recordUserBean = new RecordUserBean();
        recordUserBean.setUid(AppConfig.getUid());
        recordUserBean.setDevice_id(AppConfig.getUdid());
        recordUserBean.setDevice_model(systemModel);
        recordUserBean.setNet(networkType);
        // Resolution is written height first, e.g. a 1080 by 2340 screen gives "2340*1080".
        recordUserBean.setDpi(ScreenUtils.getScreenHeight() + "*" + ScreenUtils.getScreenWidth());
        recordUserBean.setVersion(Build.VERSION.RELEASE);
        // Timestamp is milliseconds since the epoch, taken on the device.
        recordUserBean.setCreated_at(System.currentTimeMillis());
        recordUserBean.setApp_version("2.2.6");
        recordUserBean.setRegion(LanguageUtil.getLocalCountry(this));

        NettyTcpClient.getInstance().sendMsg("loginRecord", recordUserBean);
    }
}
