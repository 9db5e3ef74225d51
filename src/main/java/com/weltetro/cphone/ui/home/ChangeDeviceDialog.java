/*
 * Dialog that lets the user pick a region from a server-supplied list and choose a recover type
 * with a checkbox. show() builds the window, registers this object on MessageEvent and sends a
 * regionList request over the Netty client. The reply arrives in onMessage on the main thread,
 * which stores the list and builds the spinner. Confirm passes 1 or 2 and the selected region code
 * to the CallBack, and every dismissal unregisters from MessageEvent. The checkbox may stay
 * checked only while the selected region equals regionCode.
 */
package com.weltetro.cphone.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogChangeDeviceBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.regionlist.RegionListReqBean;
import com.weltetro.cphone.modle.regionlist.RegionListResBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeDeviceDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogChangeDeviceBinding binding;
    private int categoryId;
    /**
     * Region the dialog compares each list item against; the checkbox is only usable when the
     * selection matches it.
     */
    private String regionCode;
    /**
     * Index into list, updated by spinner selection; starts at 0 so confirming without touching
     * the spinner uses the first item.
     */
    private int selectPos = 0;
    /**
     * Null until a successful regionList reply arrives, and replaced by each later reply.
     */
    private List<RegionListResBean.RegionItem> list;
    private CallBack callBack;

    public ChangeDeviceDialog(Context context, int categoryId, String regionCode, CallBack callBack) {
        this.context = context;
        this.categoryId = categoryId;
        this.regionCode = regionCode;
        this.callBack = callBack;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_device, null);
        binding = DialogChangeDeviceBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        // Back cancels the dialog but an outside tap does not; either way the dismiss listener
        // unregisters from MessageEvent.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MessageEvent.unregister(ChangeDeviceDialog.this);
            }
        });
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        // Clearing these flags lets the window take focus and the soft keyboard, and the input
        // mode asks for the keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The content view is set after show(), when the window has been created.
        window.setContentView(view);

        // Registration happens before the request is sent, so a quick reply still reaches
        // onMessage.
        MessageEvent.register(ChangeDeviceDialog.this);     //绑定MessageEvent
        NettyTcpClient.getInstance().sendMsg("regionList", new RegionListReqBean(categoryId));

        initView();
    }

    private void initView() {
        binding.dialogBtn1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.dialogBtn2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a non-empty list has arrived; after that it reports
                // the choice and closes.
                if(list != null && list.size() > 0 && callBack != null){
                    // A checked box means type 1; otherwise type 2.
                    int recoverType = binding.dataCbx.isChecked()? 1 : 2;
                    callBack.onConfirm(recoverType, list.get(selectPos).getRegion());
                    dismiss();
                }
            }
        });
    }

    /**
     * Runs on every successful regionList reply, replacing the adapter; the spinner's listener
     * then sets selectPos and the checkbox state.
     */
    private void setSpinnerAdapter() {
        binding.spinner.setSelection(0);
        ArrayAdapter adapter = new ArrayAdapter<RegionListResBean.RegionItem>(context, R.layout.item_spinner, list){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given; otherwise a new row is inflated.
                if(convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
                }
                TextView textView = convertView.findViewById(R.id.text);
                textView.setTextColor(context.getColor(R.color.main_bg_color));
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textView.setText(list.get(position).getName());
                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if(convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
                }
                TextView textView = convertView.findViewById(R.id.text);
                textView.setText(list.get(position).getName());
                // The dropdown shows the current selection in bold blue and every other row in
                // normal weight.
                if(selectPos == position){
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    textView.setTextColor(context.getColor(R.color.blue));
                }else {
                    textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    textView.setTextColor(context.getColor(R.color.main_bg_color));
                }
                return convertView;
            }
        };
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //某个item被选中时调用
                selectPos = position;
                setCbxStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //没有item被选中时调用
            }
        });
        // The click listener runs after the box has toggled, so checking it while the selected
        // region differs from regionCode is reverted and a toast explains why.
        binding.dataCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectPos >= list.size() || !regionCode.equals(list.get(selectPos).getRegion())){
                    binding.dataCbx.setChecked(false);
                    MyToast.getInstance().showToast(context,context.getString(R.string.recovering_tips1));
                }
            }
        });
    }

    /**
     * A differing region unchecks and dims the box to 30 percent; a matching region restores full
     * opacity but leaves the check state as the user set it.
     */
    private void setCbxStatus(){
        if(!regionCode.equals(list.get(selectPos).getRegion())){
            binding.dataCbx.setChecked(false);
            binding.dataCbx.setAlpha(0.3f);
        }else {
            binding.dataCbx.setAlpha(1.0f);
        }
    }

    /**
     * Receives every BaseResponseBean on the main thread and ignores all but regionList. Code 200
     * is parsed into the list, a null parse result keeps the previous list, and any other code
     * shows the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean baseResponseBean){
        if("regionList".equals(baseResponseBean.getCmd())){
            if(baseResponseBean.getCode() == 200){
                RegionListResBean regionListRes = JSON.parseObject(baseResponseBean.getData(), RegionListResBean.class);
                if(regionListRes != null){
                    list = regionListRes.getList();
                    setSpinnerAdapter();
                }
            }else{
                MyToast.getInstance().showToast(context,baseResponseBean.getMsg());
            }
        }
    }

    /**
     * Does nothing before show() or once the dialog is already closed.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * onConfirm receives the recover type (1 or 2) and the selected item's region code.
     */
    interface CallBack{
        void onConfirm(int recoverType,String targetRegionCode);
    }
}
