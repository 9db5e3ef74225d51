/*
 * Lets the user share one device with another account for a number of units the user types in.
 * show() builds and shows the dialog, registers this object with MessageEvent and wires the
 * buttons. The send button checks the input and then sends a "shareCPH" request through the shared
 * NettyTcpClient. The reply comes back later on the event bus to onMessage, which only acts while
 * the dialog is registered. Dismissing the dialog by any path unregisters it, so one register is
 * paired with one unregister for each show().
 */
package com.weltetro.cphone.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogShareDeviceBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.devicelist.DeviceListResBean;
import com.weltetro.cphone.modle.sharedevice.ShareDeviceReqBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDeviceDialog {

    private Context context;

    private AlertDialog alertDialog;

    private DialogShareDeviceBinding binding;

    private DeviceListResBean bean;

    private CallBack callBack;

    public ShareDeviceDialog(Context context, DeviceListResBean bean, CallBack callBack) {
        this.context = context;
        this.bean = bean;
        this.callBack = callBack;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_device, null);
        binding = DialogShareDeviceBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        // Only outside touches are blocked; setCancelable is not called, so the back key can still
        // close the dialog, and that still runs the dismiss listener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Every way of closing the dialog ends here: cancel, back, a successful share, or an
        // explicit dismiss(). This is what undoes the MessageEvent.register in show().
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MessageEvent.unregister(ShareDeviceDialog.this);
            }
        });
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The content view is set on the window instead of through the builder, so the window can
        // keep these focus flags. Clearing them after show() lets the edit fields take focus, and
        // the soft-input mode asks for the keyboard right away.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(view);
        MessageEvent.register(this);
        initView();
    }

    private void initView() {
        binding.decreaseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compute(false);
            }
        });

        binding.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compute(true);
            }
        });

        binding.dialogBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.dialogBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = binding.messageEdt.getText().toString().trim();
                // A blank account fails too, because trimming leaves length 0, which is below the
                // minimum of 8 characters.
                if (account.isEmpty() || account.length() < 8) {
                    MyToast.getInstance().showToast(context, context.getString(R.string.share_device_tips1));
                    return;
                }
                String durationText = binding.durationEdt.getText().toString().trim();
                // Empty text counts as 0. Non-digit text, or a value beyond the int range, makes
                // parseInt throw.
                int duration = durationText.isEmpty() ? 0 : Integer.parseInt(durationText);
                // Zero or negative durations are refused. Unlike compute(), nothing caps the value
                // at 999 here.
                if (duration <= 0) {
                    MyToast.getInstance().showToast(context, context.getString(R.string.share_device_tips2));
                    return;
                }
                share(account, duration);
            }
        });
    }

    private void share(String account, int duration) {
        // The request carries the device id from the bean given to the constructor, plus the
        // account and the duration. Success or failure is only known when onMessage receives a
        // reply with the same cmd.
        ShareDeviceReqBean shareDeviceReqBean = new ShareDeviceReqBean(bean.getUser_device_id(), account, duration);
        NettyTcpClient.getInstance().sendMsg("shareCPH", shareDeviceReqBean);
    }

    private void compute(boolean isIncrease) {
        String durationText = binding.durationEdt.getText().toString().trim();
        int duration = durationText.isEmpty() ? 0 : Integer.parseInt(durationText);
        // Examples: "1" then minus gives 0, which is clamped to 1. "999" then plus gives 1000,
        // clamped to 999. An empty field then plus gives 1.
        duration = isIncrease ? duration + 1 : duration - 1;
        if (duration <= 0) {
            duration = 1;
        } else if (duration >= 999) {
            duration = 999;
        }
        binding.durationEdt.setText(duration + "");
        // Setting new text would put the cursor at the start, so it is moved back to the end.
        binding.durationEdt.setSelection(binding.durationEdt.getText().toString().trim().length());
    }

    /**
     * Delivered on the main thread so the toast and dismiss() can touch the UI. Replies for other
     * commands go past the cmd check without any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean bean) {
        if ("shareCPH".equals(bean.getCmd())) {
            if (bean.getCode() == 200) {
                if (callBack != null) {
                    callBack.shareSuccess();
                }
                MyToast.getInstance().showToast(context, context.getString(R.string.share_device_success));
                // Dismissing also unregisters this object through the listener set in show(), so
                // later replies are ignored.
                dismiss();
            } else {
                MyToast.getInstance().showToast(context, bean.getMsg());
            }

        }
    }

    /**
     * Does nothing if show() was never called or the dialog is already closed.
     */
    public void dismiss() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    interface CallBack {
        void shareSuccess();
    }
}
