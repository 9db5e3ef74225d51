/*
 * Presents a bottom-anchored list of country dialing codes and reports the one the user taps. The
 * constructor inflates the content view and fills the list at once, so the data list and the
 * current code must be ready before construction. show() then wraps that same view in a new popup
 * window each time it is called. Each row is highlighted when its code matches the current code
 * and is labelled by the app language. Tapping a row calls back with that code and closes the
 * popup.
 */
package com.weltetro.cphone.ui.login;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.common.widgets.popupwindow.CustomPopWindow;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.PopupWindowCounryCodeBinding;
import com.weltetro.cphone.modle.countrycode.CountryCodeModle;
import com.weltetro.cphone.utils.LanguageUtil;

import java.util.List;

public class CountryCodePopupWindow {
    private Context context;
    private View anchor;
    private View contentView;
    /**
     * A new popup is created on every show() call; dismiss() acts only on the most recent one.
     */
    private CustomPopWindow customPopWindow;
    private CallBack callBack;
    private List<CountryCodeModle> countryCodeList;
    /**
     * Set once in the constructor and not updated by a selection, so the highlighted row always
     * reflects the code passed in.
     */
    private String countryCode;
    private PopupWindowCounryCodeBinding binding;

    public CountryCodePopupWindow(Context context, View anchor, List<CountryCodeModle> countryCodeList, String countryCode, CallBack callBack) {
        this.context = context;
        this.anchor = anchor;
        this.countryCodeList = countryCodeList;
        this.countryCode = countryCode;
        this.callBack = callBack;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_counry_code, null);
        binding = PopupWindowCounryCodeBinding.bind(contentView);

        init();
    }

    public void show() {
        // A full-width, content-high window is shown at the bottom of the anchor's window, with
        // the background dimmed to 0.7 alpha.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .enableOutsideTouchableDissmiss(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Does nothing before show() has been called or once the popup is already closed.
        if (customPopWindow != null && customPopWindow.isShowing()) {
            customPopWindow.dissmiss();
        }
    }

    private void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        CommonAdapter<CountryCodeModle> mAdapter = new CommonAdapter<CountryCodeModle>(context, R.layout.item_recycler_country_code, countryCodeList) {

            @Override
            protected void convert(ViewHolder holder, CountryCodeModle bean, int position) {
                // The matching row gets the main colour and the check image; the other rows get
                // the hint colour and no image. Both states are set every time because
                // RecyclerView reuses row views.
                if (countryCode.equals(bean.getTel())) {
                    holder.setTextColor(R.id.country_code_txt, context.getResources().getColor(R.color.main_bg_color));
                    holder.setTextColor(R.id.country_name_txt, context.getResources().getColor(R.color.main_bg_color));
                    holder.setVisible(R.id.selected_img, true);
                } else {
                    holder.setTextColor(R.id.country_code_txt, context.getResources().getColor(R.color.text_color_hint));
                    holder.setTextColor(R.id.country_name_txt, context.getResources().getColor(R.color.text_color_hint));
                    holder.setVisible(R.id.selected_img, false);
                }
                // Codes are shown with a leading plus, so tel 86 becomes "+86".
                holder.setText(R.id.country_code_txt, "+" + bean.getTel());

                // A language value of zh_Hans shows name, zh_Hant shows name_hant, and any other
                // value shows en.
                if (LanguageUtil.getLocalLanguage(context).equals("zh_Hans")) {
                    holder.setText(R.id.country_name_txt, bean.getName());
                } else if (LanguageUtil.getLocalLanguage(context).equals("zh_Hant")) {
                    holder.setText(R.id.country_name_txt, bean.getName_hant());
                } else {
                    holder.setText(R.id.country_name_txt, bean.getEn());
                }

                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            // The code is passed as text without the plus. The popup closes after
                            // the tap even when no callback was given.
                            callBack.onSelected(bean.getTel() + "");
                        }
                        CountryCodePopupWindow.this.dismiss();
                    }
                });
            }
        };

        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface CallBack {
        void onSelected(String selectedCountryCode);
    }
}
