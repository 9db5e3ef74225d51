/*
 * Shows a bottom popup that lists pay-failure reasons from a PayFailBean and lets the user choose
 * at most one of them. Submitting sends the chosen option id, the bean id and the typed remark
 * through the shared NettyTcpClient under the command "feedbackPayFailSave", then clears the
 * choices and closes. The option objects belong to the bean, and their check flags are the only
 * selection state, so every exit path resets them to avoid a stale choice on the next show. Call
 * show() after construction, since dismiss() does nothing until a window exists.
 */
package com.weltetro.cphone.ui.buy;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.widgets.popupwindow.CustomPopWindow;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.PopupPlayFailBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.ui.buy.adapter.PayFailAdapter;
import com.weltetro.cphone.ui.buy.bean.PayFailBean;
import com.weltetro.cphone.ui.buy.bean.SendPayFailBean;

import java.util.List;

public class PayFailWindow {


    private View contentView;
    private Context context;
    private CustomPopWindow customPopWindow;
    private PopupPlayFailBinding binding;
    private View anchor;
    private PayFailAdapter mAdapter;
    private List<PayFailBean.OptionsDTO> options;
    private PayFailBean bean;
    /**
     * Recomputed from scratch on every submit tap; it is true when any option is checked.
     */
    private boolean check = false;
    /**
     * Holds the id of the last checked option found by the submit scan. The item listener keeps at
     * most one option checked, so this is the single selection.
     */
    private Integer option_id;


    public PayFailWindow(Context context, View anchor, PayFailBean payFailBean) {
        this.context = context;
        this.bean = payFailBean;
        this.anchor = anchor;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_play_fail, null);
        binding = PopupPlayFailBinding.bind(contentView);
        init();
    }

    /**
     * Returns the list view rather than the inflated root that show() displays.
     */
    public View getContentView() {
        return binding.recyclerView;
    }


    private void init() {

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // With a null bean, only the close button works: the list has no adapter and the submit
        // button gets no listener.
        if (bean == null) return;
        options = bean.getOptions();
        mAdapter = new PayFailAdapter(R.layout.item_payfail, options);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(mAdapter);

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = false;
                for (PayFailBean.OptionsDTO e : options) {
                    if (e.isCheck()) {
                        check = true;
                        option_id = e.getId();
                    }
                }
                if (check) {
                    Integer id = bean.getId();
                    SendPayFailBean sendPayFailBean = new SendPayFailBean();
                    sendPayFailBean.setOption_id(option_id);
                    sendPayFailBean.setCollect_id(id);
                    // Concatenating with "" turns the Editable into a String, so an empty field
                    // sends "".
                    sendPayFailBean.setRemark(binding.etRemark.getText() + "");
                    NettyTcpClient.getInstance().sendMsg("feedbackPayFailSave", sendPayFailBean);
                    MyToast.getInstance().showToast(context, StringUtils.getString(R.string.pop_feedback));


                    // Resets the shared option objects before closing. Otherwise the next showing
                    // of this window, or of another window built on the same bean, would start
                    // with this choice ticked.
                    for (PayFailBean.OptionsDTO e : options) {
                        e.setCheck(false);
                    }
                    dismiss();
                } else {
                    MyToast.getInstance().showToast(context, StringUtils.getString(R.string.pop_unfinished));
                }
            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Keeps the selection single and toggleable. For example, if A is checked and the
                // user taps B, A is cleared and B is checked; tapping B again leaves nothing
                // checked.
                if (options.get(position).isCheck()) {
                    options.get(position).setCheck(false);
                } else {
                    for (PayFailBean.OptionsDTO e : options) {
                        e.setCheck(false);
                    }
                    options.get(position).setCheck(true);
                }
                // A full refresh is used because up to two rows change state in one tap.
                mAdapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Builds a new popup on every call. Outside touches cannot close it, so only the close button
     * or a successful submit dismisses it.
     */
    public void show() {
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                //表明 点外面不会让popwindow消失
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setFocusable(false)
                .setBgDarkAlpha(1f)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .create().showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing unless the popup is showing. It clears every check flag so that reopening
     * starts with no reason selected.
     */
    public void dismiss() {
        if (customPopWindow != null && customPopWindow.isShowing()) {
            if (options != null) {
                for (PayFailBean.OptionsDTO e : options) {
                    e.setCheck(false);
                }
            }
            customPopWindow.dissmiss();
        }
    }

    public boolean isShowing() {
        return customPopWindow.isShowing();
    }


}
