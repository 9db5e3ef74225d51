/*
 * Presents a list of resolution labels in a transparent AlertDialog and reports the index of the
 * tapped row through CallBack. The caller builds it with the labels, the matching values and the
 * current value, then calls show(). show() inflates and binds the view, shows the dialog and only
 * then fills the RecyclerView in init(). The binding and alertDialog fields are set only by
 * show(), so init() depends on it having run and dismiss() does nothing before it.
 */
package com.weltetro.cphone.ui.cphone;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.DialogSelectClarityBinding;

import java.util.Arrays;

/**
 * Shows resolution labels; the row whose value in resolutionTxtValArr equals selectedResolution is
 * highlighted. The arrays are index-aligned, so resolutionTxtValArr must be at least as long as
 * resolutionTxtArr or binding a row throws.
 */
public class SelectResolutionDialog {
    private Context context;
    private Integer[] resolutionTxtValArr;
    private String[] resolutionTxtArr;
    private int selectedResolution;
    private AlertDialog alertDialog;
    /**
     * May be null. Rows still render, but a tap then neither dismisses the dialog nor reports
     * anything.
     */
    private CallBack callBack;

    private DialogSelectClarityBinding binding;

    public SelectResolutionDialog(Context context, String[] resolutionTxtArr ,  Integer [] resolutionTxtValArr, int selectedResolution , CallBack cb) {
        this.context           = context;
        this.resolutionTxtArr     = resolutionTxtArr;
        this.resolutionTxtValArr     = resolutionTxtValArr;
        this.selectedResolution = selectedResolution;
        this.callBack          = cb;
    }

    public void show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_resolution, null);
        binding = DialogSelectClarityBinding.bind(view);
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // The view is put into the window after show(). The transparent window background leaves
        // only the inflated layout visible instead of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        init();
    }

    /**
     * Runs from show() once binding exists. The adapter wraps resolutionTxtArr as a list, so the
     * row count comes from the labels alone.
     */
    private void init(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new CommonAdapter<String>(context, R.layout.item_recycler_dialog_resolution, Arrays.asList(resolutionTxtArr)) {
            @Override
            protected void convert(ViewHolder holder, String resolutionTxt, final int position) {
                holder.setText(R.id.clarity_txt, resolutionTxt);
                // The Integer element is unboxed for the comparison, so every value entry must be
                // non-null. The same position is later handed to the callback.
                if (selectedResolution == resolutionTxtValArr[position]) {
                    holder.setTextColor(R.id.clarity_txt, context.getResources().getColor(R.color.blue));
                    holder.setVisible(R.id.selected_img, true);
                } else {
                    holder.setTextColor(R.id.clarity_txt, context.getResources().getColor(R.color.main_bg_color));
                    holder.setVisible(R.id.selected_img, false);
                }
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // The dialog is closed before the caller reacts. position is the row
                            // index, which the caller maps back through its own arrays.
                            dismiss();
                            callBack.onItemSelected(position);
                        }
                    }
                });
            }
        });
    }

    public void dismiss() {
        // Also covers a dialog the user already cancelled by back press or an outside touch.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public interface CallBack{
        void onItemSelected(int position);
    }
}
