/*
 * First login screen that offers Google, Facebook and phone-number sign-in behind a user agreement
 * checkbox. Google and Facebook results come back through onActivityResult and are turned into a
 * login request, which is sent over the shared TCP client under the "login" command. The reply
 * arrives later in dealData, which saves the user, sends a device record, logs analytics and opens
 * the home screen. mLoginType remembers which route started the login so that the analytics event
 * can report it. Phone login does not log in here; it hands the checkbox state to LoginActivity.
 */
package com.weltetro.cphone.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.common.utils.Log;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.weltetro.cphone.R;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityFirstLoginBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.im.utils.ReadUtils;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.countrycode.CountryCodeModle;
import com.weltetro.cphone.modle.login.LoginReqBean;
import com.weltetro.cphone.modle.login.LoginResBean;
import com.weltetro.cphone.rtsa.bean.RecordUserBean;
import com.weltetro.cphone.ui.HomeActivity;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.utils.LanguageUtil;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.SystemUtil;
import com.weltetro.cphone.utils.UMengUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FirstLoginActivity extends BaseUIActivity<ActivityFirstLoginBinding> {

    private String curCountryCode = "86";
    /**
     * Receives every activity result in onActivityResult so the Facebook login manager can finish
     * its flow.
     */
    private CallbackManager metaCallbackManager;

    /**
     * Stays 0 until a route is chosen. It is set to 1 when Google sign-in starts and to 2 when a
     * Facebook profile is sent, and it is reported in the login analytics event.
     */
    private int mLoginType = 0;

    /**
     * onActivityResult routes Google sign-in results here, and a result leads straight to a login
     * request.
     */
    GoogleSignInHelper.CallBack callBack = new GoogleSignInHelper.CallBack() {
        @Override
        public void onGoogleLoginSuccess(GoogleSignInAccount account) {
            FirstLoginActivity.this.loginByGoogle(account);
        }
    };
    private List<CountryCodeModle> countryCodeList;

    @Override
    protected ActivityFirstLoginBinding getBinding() {
        return ActivityFirstLoginBinding.inflate(getLayoutInflater(), baseUiBinding.baseRootView, true);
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

        // The Google helper is set up before any button can start sign-in.
        GoogleSignInHelper.getInstance().init(this);


        //获取国际代码
        getCountryCode();


        // The callback is registered on each activity creation. It runs only after
        // onActivityResult forwards the Facebook result to metaCallbackManager.
        metaCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(metaCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.loge("facebook login onSuccess:" + loginResult.toString());
                        // A successful Facebook login sends nothing yet. It first asks the Graph
                        // API for the user's id, name, email and picture, and the login request
                        // goes out in onCompleted.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {


                                        Log.loge("facebook login onSuccess onCompleted:");
                                        if (response.getError() == null) {
                                            try {

                                                Log.loge("facebook login onSuccess onCompleted:" + object.toString());
                                                // getString throws when the reply lacks a field such
                                                // as email, so the catch below logs it and no login
                                                // request is sent.
                                                String faceBookId = object.getString("id");
                                                String nickName = object.getString("name");
                                                String avatar = "";
                                                String email = object.getString("email");

                                                loginByFaceBook(faceBookId, nickName, avatar, email);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Log.loge("facebook login onSuccess getError:" + response.getError().getErrorMessage());

                                        }

                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.loge("facebook login onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.loge("facebook login onError:" + exception.getMessage());
                    }
                });

    }


    private void init() {
        binding.rlLogin.setOnClickListener(this);
        binding.fbLogin.setOnClickListener(this);
        binding.tvPhonelogin.setOnClickListener(this);


        //协议
        String userAgreementStr = getString(R.string.login_user_agreement);
        String userAgreementStr1 = getString(R.string.login_user_agreement1);
        String userAgreementStr2 = getString(R.string.login_user_agreement2);
        // Both link phrases must occur in the full agreement text, because indexOf returns -1
        // otherwise and setSpan would get an invalid range. For example, with the text "Agree to
        // Terms and Privacy" and the phrase "Terms", the span covers 9 to 14.
        int userAgreementIndex = userAgreementStr.indexOf(userAgreementStr1);
        int userAgreementIndex2 = userAgreementStr.indexOf(userAgreementStr2);
        SpannableStringBuilder builder = new SpannableStringBuilder(userAgreementStr);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Links are drawn in blue without an underline.
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.jump(FirstLoginActivity.this, "https://app.example/agree.html", getString(R.string.login_user_agreement3));
            }
        }, userAgreementIndex, userAgreementIndex + userAgreementStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                WebViewActivity.jump(FirstLoginActivity.this, "https://app.example/privacy.html", getString(R.string.login_user_agreement4));
            }
        }, userAgreementIndex2, userAgreementIndex2 + userAgreementStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; without it the text
        // would only be styled.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phonelogin://手机登录
                UMengUtils.umOnEvent(mContext, "login_new_PhoneNumber_click");

                Bundle bundle = new Bundle();
                // The checkbox state is passed as "1" or "0" so the phone login screen can start
                // with the same agreement state.
                bundle.putString("isCheck", binding.userAgreementCbx.isChecked() ? "1" : "0");
                PageController.getInstance().startActivity(mActivity, LoginActivity.class, bundle);


                break;

            case R.id.rl_login://登录
                // With the agreement unchecked, the Google route first shows the agreement dialog.
                // Accepting it ticks the box and runs the same steps as the checked path, and the
                // return keeps those steps from running twice.
                if (!binding.userAgreementCbx.isChecked()) {
                    LoginAgreementDialog dialog = new LoginAgreementDialog(this, new LoginAgreementDialog.CallBack() {
                        @Override
                        public void onReload() {

                            binding.userAgreementCbx.setChecked(true);

                            //友盟
                            UMengUtils.umOnEvent(mContext, "login_new_google_click");

                            //googlePplay
                            googleLogin();
                            //登录方式 1：google登录
                            mLoginType = 1;

                        }
                    });
                    dialog.show();
                    return;
                }

                //友盟
                UMengUtils.umOnEvent(mContext, "login_new_google_click");

                //googlePplay
                googleLogin();

                //登录方式 1：google登录
                mLoginType = 1;


                break;
            case R.id.fb_login:
                // The Facebook route uses the same agreement gate. Its result arrives through
                // onActivityResult and the callback registered in onCreate.
                if (!binding.userAgreementCbx.isChecked()) {
                    LoginAgreementDialog dialog = new LoginAgreementDialog(this, new LoginAgreementDialog.CallBack() {
                        @Override
                        public void onReload() {

                            binding.userAgreementCbx.setChecked(true);

                            LoginManager.getInstance().
                                    logInWithReadPermissions(FirstLoginActivity.this, Arrays.asList("public_profile", "email"));

                        }
                    });
                    dialog.show();
                    return;
                }

                LoginManager.getInstance().
                        logInWithReadPermissions(FirstLoginActivity.this, Arrays.asList("public_profile", "email"));


                break;

            default:
                break;
        }
    }

    /**
     * 谷歌登录
     */
    private void loginByGoogle(GoogleSignInAccount account) {
        LoginReqBean loginReqBean = new LoginReqBean();
        // Google requests use type 2 and carry the Google id, while Facebook requests use type 4
        // and carry the Facebook id.
        loginReqBean.setType(2);
        // Prefixing "" turns a null getter result, such as a missing photo URL, into the text
        // "null" instead of a null field.
        loginReqBean.setGoogle_id("" + account.getId());
        loginReqBean.setEmail("" + account.getEmail());
        loginReqBean.setNickname("" + account.getDisplayName());
        loginReqBean.setImage("" + account.getPhotoUrl());
        loginReqBean.setChannel("");
        loginReqBean.setRegion("" + LanguageUtil.getFullLanguage(mContext));
        loginReqBean.setLanguage("" + LanguageUtil.getLocalLanguage(mContext));

        loginReqBean.setVersion("2.2.6");
        loginReqBean.setApp_info(AppConfig.getAppInfo());
        // Nothing waits for an answer here; the server reply is handled in dealData.
        NettyTcpClient.getInstance().sendMsg("login", loginReqBean);
    }

    /**
     * Facebook登录
     */
    private void loginByFaceBook(String faceBookId, String nickName, String avatar, String email) {
        //登录方式 2：Facebook登录
        mLoginType = 2;
        // mLoginType becomes 2 only here, after a Facebook profile has been read, not when the
        // button is tapped.
        LoginReqBean loginReqBean = new LoginReqBean();
        loginReqBean.setType(4);
        loginReqBean.setFacebook_id("" + faceBookId);
        loginReqBean.setEmail("" + email);
        loginReqBean.setNickname("" + nickName);
        loginReqBean.setImage("" + avatar);
        loginReqBean.setRegion("" + LanguageUtil.getFullLanguage(mContext));
        loginReqBean.setLanguage("" + LanguageUtil.getLocalLanguage(mContext));

        loginReqBean.setVersion("2.2.6");
        loginReqBean.setApp_info(AppConfig.getAppInfo());
        NettyTcpClient.getInstance().sendMsg("login", loginReqBean);
    }

    private void googleLogin() {
        GoogleSignInHelper.getInstance().signIn(FirstLoginActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every result goes to the Facebook manager first, whichever flow started it, so its
        // callbacks fire before the branch below.
        metaCallbackManager.onActivityResult(requestCode, resultCode, data);

        // A result with request code 111 and RESULT_OK carries a country extra. Every other
        // result, including cancelled ones, goes to the Google helper, which hands a successful
        // account to callBack.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String countryStr = data.getStringExtra("country");
            Country.fromJson(countryStr);

        } else {
            GoogleSignInHelper.getInstance().onActivityResult(this, requestCode, resultCode, data, callBack);
        }

    }

    /**
     * 获取国家代码
     */
    private void getCountryCode() {
        try {
            // Reads the cpps.json asset. If the asset is empty or reading fails, countryCodeList
            // stays null.
            String jsondata = ReadUtils.readFile(getAssets().open("cpps.json"));
            if (!TextUtils.isEmpty(jsondata)) {
                countryCodeList = JSON.parseArray(jsondata, CountryCodeModle.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Pressing back on this screen exits the whole app instead of returning to an earlier
        // screen.
        MyApplication.getInstance().exitApp();
    }

    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        // While LoginActivity is above this screen, its login reply is LoginActivity's to handle.
        if ("login".equals(baseResponseBean.getCmd()) && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Only successful replies lead to any action; other replies are ignored here.
            if (isSuccess(baseResponseBean)) {
                LoginResBean loginBean = JSON.parseObject(baseResponseBean.getData(), LoginResBean.class);
                Log.loge("登录成功");
                // The user info is saved before recordInformation runs, because that method reads
                // the uid back from AppConfig.
                AppConfig.saveUserInfo(loginBean);

                //存储用户信息
                recordInformation();

                //登录方式
                Map<String, String> params = new HashMap<>();
                // The value carries a leading space, so a Google login reports " 1".
                params.put("login", " " + mLoginType);
                UMengUtils.onEvent(mContext, "UM_EVENT_Login", params);
                UMengUtils.addAdjustEvent("ildxv8");

                // A reply marking a new user also adds a second tracking event.
                if (loginBean.getIs_new() == 1) {
                    UMengUtils.addAdjustEvent("hsiozn");
                }

                //进入首页
                PageController.getInstance().startActivity(mContext, HomeActivity.class);

            }

        }
    }

    /**
     * 用户信息
     */
    private void recordInformation() {

        String model = SystemUtil.getSystemModel();
        String netType = SystemUtil.getNetworkState(this);

        RecordUserBean recordUserBean = new RecordUserBean();
        recordUserBean.setUid(AppConfig.getUid());
        recordUserBean.setDevice_id(AppConfig.getUdid());
        recordUserBean.setDevice_model(model);
        recordUserBean.setNet(netType);
        // Height comes first, so a 2400 by 1080 screen gives "2400*1080".
        recordUserBean.setDpi(ScreenUtils.getScreenHeight() + "*" + ScreenUtils.getScreenWidth());
        recordUserBean.setVersion(Build.VERSION.RELEASE);
        // Timestamp in milliseconds since the epoch.
        recordUserBean.setCreated_at(System.currentTimeMillis());
        recordUserBean.setApp_version("2.2.6");
        recordUserBean.setRegion(LanguageUtil.getFullLanguage(this));

        // Sent over the same TCP client as the login, under the "loginRecord" command.
        NettyTcpClient.getInstance().sendMsg("loginRecord", recordUserBean);

    }
}
