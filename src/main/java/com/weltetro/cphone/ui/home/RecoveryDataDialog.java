/*
 * Shows a dialog listing the backups of the device given by userDeviceId and lets the user pick
 * one to restore. show() builds the dialog, registers this object on the event bus, sends a
 * "restoreList" request through NettyTcpClient and wires the buttons. The reply comes back later
 * through onMessage on the main thread. onMessage parses the JSON list and either fills the
 * RecyclerView or switches the load-state view to its empty or error page. The inner adapter keeps
 * one selected row, and the confirm button hands that row's backup id and the device id to the
 * caller's CallBack. Any dismissal unregisters the dialog from the event bus.
 */
package com.weltetro.cphone.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.common.utils.DateUtils;
import com.common.widgets.loadsir.callback.Callback;
import com.common.widgets.loadsir.core.LoadService;
import com.common.widgets.loadsir.core.LoadSir;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogRecoveryDataBinding;
import com.weltetro.cphone.databinding.ItemRecyclerPhoneRecoveryBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.backup.BackUpItemBean;
import com.weltetro.cphone.modle.recovery.RecoveryListReqBean;
import com.weltetro.cphone.other.loadsir.EmptyCallback;
import com.weltetro.cphone.other.loadsir.ErrorCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 恢复数据弹窗
 **/
public class RecoveryDataDialog {
    private Context context;
    private AlertDialog alertDialog;
    private RecoveryRecyclerAdapter adapter;
    private CallBack callBack;
    private DialogRecoveryDataBinding binding;
    /**
     * Replaced by each successful "restoreList" reply; setList then builds a new adapter over it.
     */
    private List<BackUpItemBean> recoveryList;
    /**
     * Wraps contentLayout so it can switch between the list and the empty or error views. It is
     * null until initView runs, and the show*Page methods rely on it.
     */
    protected LoadService defLoadService;
    /**
     * Sent in every list request and passed back unchanged in onRecoveryData.
     */
    private int userDeviceId;

    public RecoveryDataDialog(Context context, int userDeviceId, CallBack callBack) {
        this.context = context;
        this.userDeviceId = userDeviceId;
        this.callBack = callBack;
    }

    /**
     * A fresh adapter is created on each successful reply, so its selectPos starts at -1 and any
     * earlier selection is dropped.
     */
    private void setList() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new RecoveryRecyclerAdapter(context, recoveryList);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Single-choice list of backups; selectPos of -1 means no row has been tapped yet.
     */
    public class RecoveryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<BackUpItemBean> mDatas;
        /**
         * Indexed by the item's flag colour in onBindViewHolder: blue→0, pink or light_blue→1,
         * green→2, purple→3, yellow→4, so reordering this array changes which icon each colour
         * gets.
         */
        private int[] iconArr = {R.drawable.icon_vip, R.drawable.icon_qvip, R.drawable.icon_vvip, R.drawable.icon_svip, R.drawable.icon_gvip};
        private int selectPos = -1;

        public RecoveryRecyclerAdapter(Context context, List<BackUpItemBean> datas) {
            mContext = context;
            mDatas = datas;
        }

        /**
         * Returns null until a row is tapped, which keeps the confirm button inert.
         */
        public BackUpItemBean getSelectItem() {
            if (selectPos != -1) {
                return mDatas.get(selectPos);
            }
            return null;
        }

        public void setList(List<BackUpItemBean> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRecyclerPhoneRecoveryBinding recyclerBinding = ItemRecyclerPhoneRecoveryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecoveryRecyclerAdapter.ViewHolder(recyclerBinding);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, @SuppressLint("RecyclerView") int position) {
            RecoveryRecyclerAdapter.ViewHolder holder = (RecoveryRecyclerAdapter.ViewHolder) baseHolder;
            BackUpItemBean bean = mDatas.get(position);
            switch (bean.getFlag()) {
                case "yellow":
                    holder.viewBinding.phoneImg.setImageResource(iconArr[4]);
                    break;
                case "purple":
                    holder.viewBinding.phoneImg.setImageResource(iconArr[3]);
                    break;
                case "blue":
                    holder.viewBinding.phoneImg.setImageResource(iconArr[0]);
                    break;
                case "green":
                    holder.viewBinding.phoneImg.setImageResource(iconArr[2]);
                    break;
                case "pink":
                case "light_blue":
                    holder.viewBinding.phoneImg.setImageResource(iconArr[1]);
                    break;
            }
            // Both branches set every colour and background, so a recycled view never keeps the
            // highlight of a row it showed before.
            if (selectPos == position) {
                holder.viewBinding.deviceNameTxt.setTextColor(context.getColor(R.color.white));
                holder.viewBinding.deviceNoteTxt.setTextColor(context.getColor(R.color.white));
                holder.viewBinding.dateTxt.setTextColor(context.getColor(R.color.white));
                holder.viewBinding.itemBgLayout.setBackground(context.getDrawable(R.drawable.btn_blue_r15));
            } else {
                holder.viewBinding.deviceNameTxt.setTextColor(context.getColor(R.color.main_bg_color));
                holder.viewBinding.deviceNoteTxt.setTextColor(context.getColor(R.color.main_bg_color));
                holder.viewBinding.dateTxt.setTextColor(context.getColor(R.color.gay999));
                holder.viewBinding.itemBgLayout.setBackground(context.getDrawable(R.drawable.gray_bg_r15));
            }
            holder.viewBinding.deviceNameTxt.setText(bean.getCph_name());
            // Backup time is rendered with the pattern year-month-day hours:minutes.
            String dateStr = DateUtils.formatDate(bean.getBackups_time(), "yyyy-MM-dd HH:mm");
            holder.viewBinding.dateTxt.setText(dateStr);
            // The remark is shown after the localized remark label, in the same way as in the
            // device list.
            holder.viewBinding.deviceNoteTxt.setText(mContext.getString(R.string.device_remark) + bean.getRemark());

            // Stores the position captured at bind time and redraws every row, so the old
            // selection loses its highlight and the new one gains it.
            holder.viewBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ItemRecyclerPhoneRecoveryBinding viewBinding;

            public ViewHolder(ItemRecyclerPhoneRecoveryBinding viewBinding) {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;

            }

            public ItemRecyclerPhoneRecoveryBinding getViewBinding() {
                return viewBinding;
            }
        }

    }


    /**
     * Order matters here: the content view is set only after alertDialog.show(), because the
     * window's decor exists by then. The back key can cancel the dialog but a touch outside it
     * cannot.
     */
    public void show() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_recovery_data, null);
        binding = DialogRecoveryDataBinding.bind(layout);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Runs on every way the dialog closes (back key, either button, dismiss()), so the bus
        // stops delivering replies to a closed dialog.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MessageEvent.unregister(RecoveryDataDialog.this);
            }
        });
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Clearing these flags lets views inside the dialog take focus and the soft keyboard; the
        // next line asks for the keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(layout);
        // Registration comes before refreshPage, so the "restoreList" reply can reach onMessage.
        MessageEvent.register(this);
        refreshPage();
        initView();
    }

    private void initView() {
        // Tapping the empty or error view sends the list request again.
        defLoadService = LoadSir.getDefault().register(binding.contentLayout, (Callback.OnReloadListener) v -> refreshPage());
        binding.dialogBtn1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.dialogBtn2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until a row is selected. When one is, the dialog closes first
                // and then the backup id of the chosen row is reported.
                if (callBack != null && adapter != null && adapter.getSelectItem() != null) {
                    dismiss();
                    callBack.onRecoveryData(userDeviceId, adapter.getSelectItem().getBackups_id());
                }
            }
        });
    }


    public void showNormalPage() {
        defLoadService.showSuccess();
    }

    public void showEmptyPage(String errorStr) {
        defLoadService.showCallback(EmptyCallback.class, errorStr);
    }

    public void showErrorPage(String errorStr) {
        defLoadService.showCallback(ErrorCallback.class, errorStr);
    }

    /**
     * Fire-and-forget request; the result arrives only through onMessage with cmd "restoreList".
     */
    private void refreshPage() {
        NettyTcpClient.getInstance().sendMsg("restoreList", new RecoveryListReqBean(userDeviceId));
    }


    /**
     * Does nothing if show() was never called or the dialog is already closed.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Implemented by the caller to start the restore of backupId onto userDeviceId.
     */
    interface CallBack {
        void onRecoveryData(int userDeviceId, int backupId);
    }

    /**
     * Receives every BaseResponseBean posted on the bus and ignores all but "restoreList". Code
     * 200 with a non-empty array shows the list. Code 200 with a null or empty array shows the "no
     * recovery" empty page. Any other code shows the error page with the server's msg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean messageEvent) {
        if ("restoreList".equals(messageEvent.getCmd())) {
            if (messageEvent.getCode() == 200) {
                recoveryList = JSON.parseArray(messageEvent.getData(), BackUpItemBean.class);
                if (recoveryList != null && recoveryList.size() > 0) {
                    showNormalPage();
                    setList();
                } else {
                    showEmptyPage(context.getString(R.string.backup_no_recovery));
                }
            } else {
                showErrorPage(messageEvent.getMsg());
            }
        }
    }

}
