/*
 * Builds the "mine" tab. It shows the stored nickname, avatar and UID, sends taps on its rows to
 * other screens, a dialog or the browser, and caches social links sent by the server. A
 * contactList request goes out over the Netty client once the view exists. The matching
 * BaseResponseBean reply arrives on the main thread in onMessage and fills contactListResBean,
 * which the three social rows read later. A NickNameUpdatedEvent makes the label re-read the
 * nickname from AppConfig. Event subscription starts in onStart and ends in onDestroy.
 */
package com.weltetro.cphone.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClipboardUtils;
import com.common.widgets.dialog.DialogUtil;
import com.common.widgets.dialog.OnDialogClickListener;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.FragmentMineBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.contactlist.ContactListResBean;
import com.weltetro.cphone.modle.homeactivity.CustomerActivity;
import com.weltetro.cphone.other.eventbus.NickNameUpdatedEvent;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.ui.buy.BuyDeviceActivity;
import com.weltetro.cphone.ui.mine.userinfo.UserInfoActivity;
import com.weltetro.cphone.utils.PageController;
import com.weltetro.cphone.utils.UMengUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseUiFragment<FragmentMineBinding> implements View.OnClickListener {
    /**
     * Stays null until a contactList reply with code 200 arrives, and while it is null the three
     * social rows ignore taps. Each later successful reply replaces it.
     */
    private ContactListResBean contactListResBean;

    @Override
    protected FragmentMineBinding getBinding() {
        // The true argument inflates the page into the base layout's fragmentContent container and
        // attaches it there, instead of returning a standalone view.
        return FragmentMineBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        // init binds listeners and fills views, so binding must already exist by the time onCreate
        // runs.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is returned here. The answer comes back later as a BaseResponseBean whose cmd is
        // contactList, and onMessage handles it.
        NettyTcpClient.getInstance().sendMsg("contactList", null);
    }

    private void init() {
        binding.settingLayout.setOnClickListener(this);
        binding.settingTxt.setOnClickListener(this);
        binding.buyPhoneLayout.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
        binding.feedBackLayout.setOnClickListener(this);
        binding.emailLayout.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.backupLayout.setOnClickListener(this);
        binding.mineListLinkedinLayout.setOnClickListener(this);
        binding.mineListDiscordLayout.setOnClickListener(this);
        binding.mineListFacebookLayout.setOnClickListener(this);
        binding.languageLayout.setOnClickListener(this);
        // Concatenating with an empty string turns the stored value into text, so a null nickname
        // would show as the word null.
        binding.nickNameTxt.setText(AppConfig.getNickName() + "");
        // Loads the avatar from the stored image address and shows the bundled mine_png_pic both
        // while loading and on error.
        GlideManager.getInstance().loadImage(getContext(),binding.ivImg,AppConfig.getImage() + "",R.drawable.mine_png_pic,R.drawable.mine_png_pic);

        // The full-width colon in this prefix is the separator the tv_copy branch splits on, so
        // the two must stay identical.
        binding.tvUid.setText("UID：" + AppConfig.getUid());
    }

    @Override
    public void onClick(View v) {
        // One listener serves every view registered in init. Only some branches log an analytics
        // event before acting.
        switch (v.getId()) {
            case R.id.buy_phone_layout:
                UMengUtils.umOnEvent(mContext, "My_buycloudphone_click");
                PageController.getInstance().startActivity(getActivity(), BuyDeviceActivity.class);
                break;
            case R.id.language_layout:
                PageController.getInstance().startActivity(getActivity(), LanguageActivity.class);
                break;
            case R.id.user_info_layout:
                UMengUtils.umOnEvent(mContext, "my_profile_click");
                PageController.getInstance().startActivity(getActivity(), UserInfoActivity.class);
                break;
            case R.id.setting_layout:
            case R.id.setting_txt:
                UMengUtils.umOnEvent(mContext, "My_setup_click");
                PageController.getInstance().startActivity(getContext(), SettingActivity.class);
                break;
            case R.id.email_layout:
                // The left button copies the support address and the right button opens a mail
                // composer for it. Tapping outside the dialog dismisses it.
                DialogUtil.getInstance().builder(mActivity).setBtnText(getString(R.string.copy), getString(R.string.send_email)).setCanceledOnTouchOutside(true).setTitle(getString(R.string.tips)).setMessage(getString(R.string.email_address)).setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void leftButtonClick(String flag) {
                        ClipboardUtils.copyText("support@mail.example");
                        showToast(getString(R.string.copy_success));
                    }

                    @Override
                    public void rightButtonClick(String flag, String message) {
                        Uri uri = Uri.parse("mailto:support@mail.example");
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        // The intent is started only if an installed app handles mailto links;
                        // otherwise the download_email toast is shown.
                        if (it.resolveActivity(getActivity().getPackageManager()) != null) {
                            mActivity.startActivity(it);
                        } else {
                            showToast(getString(R.string.download_email));
                        }
                    }
                }).show();
                break;
            case R.id.feed_back_layout://意见反馈
                UMengUtils.umOnEvent(mContext, "My_onlineservice_click");
                PageController.getInstance().startActivity(mActivity, CustomerActivity.class);
                break;
            case R.id.tv_copy:
                // The UID is recovered from the label rather than from AppConfig. For example,
                // "UID：12345" splits on "：" into ["UID", "12345"], and element 1 is copied.
                String[] stString = binding.tvUid.getText().toString().split("：");
                ClipboardUtils.copyText(stString[1]);
                showToast(getString(R.string.copy_success));
                break;
            case R.id.backup_layout: //备份管理
                PageController.getInstance().startActivity(getActivity(), BackUpActivity.class);
                break;
            case R.id.mine_list_linkedin_layout:
                // This row opens whatever getLine returns. Each social row needs both the cached
                // bean and its own link to be non-null.
                if (contactListResBean != null && contactListResBean.getLine() != null) {
                    openBrowser(contactListResBean.getLine());
                }
                break;
            case R.id.mine_list_discord_layout:
                if (contactListResBean != null && contactListResBean.getDiscord() != null) {
                    openBrowser(contactListResBean.getDiscord());
                }
                break;
            case R.id.mine_list_facebook_layout:
                if (contactListResBean != null && contactListResBean.getFacebook() != null) {
                    openBrowser(contactListResBean.getFacebook());
                }
                break;
        }
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // ACTION_VIEW hands the parsed URL to the system, which opens it in whatever app handles
        // its scheme.
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        MessageEvent.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The fragment registers here and unregisters only in onDestroy, so events keep arriving
        // while it is stopped but not yet destroyed.
        MessageEvent.register(this);
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NickNameUpdatedEvent event) {
        // The event carries no data. The new name is read back from AppConfig, which
        // NickNameActivity updates before posting the event.
        binding.nickNameTxt.setText(AppConfig.getNickName() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean event) {
        // Every server reply reaches this method, so it filters by cmd. Other commands, or a code
        // other than 200, leave the cached links unchanged.
        if ("contactList".equals(event.getCmd())) {
            if (event.getCode() == 200) {
                // The data field is a JSON string that fastjson parses into the bean.
                contactListResBean = JSON.parseObject(event.getData(), ContactListResBean.class);
            }
        }
    }

}
