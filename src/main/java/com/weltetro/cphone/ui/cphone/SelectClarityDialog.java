/*
 * Shows a dialog listing clarity options, given as string resource ids, with one row checked and
 * the first row locked when payType is 2. The constructor only stores its inputs. show() builds
 * and shows the dialog and then fills the list, and a tap on an unlocked row closes the dialog and
 * reports that row's position.
 */
package com.weltetro.cphone.ui.cphone;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.toast.MyToast;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogSelectClarityBinding;

import java.util.Arrays;

public class SelectClarityDialog {
    private Context context;
    private DialogSelectClarityBinding binding;
    private AlertDialog alertDialog;
    private Integer[] clarityTxtArr;
    private int selectedPosition;
    private int payType;
    private CallBack callBack;

    /**
     * clarityTxtArr holds string resource ids shown in order, and selectedPosition is the index
     * drawn as checked.
     */
    public SelectClarityDialog(Context context, Integer[] clarityTxtArr, int selectedPosition, int payType, CallBack callBack) {
        this.context = context;
        this.clarityTxtArr = clarityTxtArr;
        this.selectedPosition = selectedPosition;
        this.payType = payType;
        this.callBack = callBack;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_clarity, null);
        binding = DialogSelectClarityBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(true);

        alertDialog.setCanceledOnTouchOutside(true);
        // This removes the dialog window's default background so only the inflated layout shows.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The content view is set after show() because the AlertDialog installs its own layout
        // when first shown, which would replace a view set earlier. init() comes last because
        // binding only exists from this call on.
        alertDialog.getWindow().setContentView(view);
        init();
    }

    private void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new CommonAdapter<Integer>(context, R.layout.item_recycler_dialog_clarity, Arrays.asList(clarityTxtArr)) {

            @Override
            protected void convert(ViewHolder holder, Integer clarityTxtId, int position) {
                holder.setText(R.id.clarity_txt, context.getString(clarityTxtId));

                // Row 0 under payType 2 is drawn grey with a lock and never checked, even when
                // selectedPosition is 0. For example, with three options, payType 2 and
                // selectedPosition 0, no row shows the check.
                if (position == 0 && payType == 2) {
                    holder.setTextColor(R.id.clarity_txt, context.getResources().getColor(R.color.black_40));
                    holder.setVisible(R.id.lock_img, true);
                    holder.setVisible(R.id.selected_img, false);
                } else {
                    holder.setVisible(R.id.lock_img, false);
                    if (selectedPosition == position) {
                        holder.setTextColor(R.id.clarity_txt, context.getResources().getColor(R.color.blue));
                        holder.setVisible(R.id.selected_img, true);
                    } else {
                        holder.setTextColor(R.id.clarity_txt, context.getResources().getColor(R.color.main_bg_color));
                        holder.setVisible(R.id.selected_img, false);
                    }
                }
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the locked row only shows a toast. Other taps need a callback:
                        // the dialog closes before the position is passed on, and with no callback
                        // the tap does nothing and the dialog stays open.
                        if (position == 0 && payType == 2) {
                            MyToast.getInstance().showToast(mActivity, context.getString(R.string.paid_exclusive));
                        } else {
                            if (callBack != null) {
                                dismiss();
                                callBack.onItemSelected(position);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing before show() or after the dialog is hidden.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public interface CallBack {
        void onItemSelected(int position);
    }
}
