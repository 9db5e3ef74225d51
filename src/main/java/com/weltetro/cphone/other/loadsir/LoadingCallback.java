/*
 * Supplies the loading page for the loading-state widget: onCreateView names the layout, and
 * onAttach binds that layout's view and shows a custom progress message when one is given.
 */
package com.weltetro.cphone.other.loadsir;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.widgets.loadsir.callback.Callback;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.LoadsirLoadingBinding;

public class LoadingCallback extends Callback {

    protected LoadsirLoadingBinding loadsirLoadingBinding;
    @Override
    public void onAttach(Context context, View view, String tip) {
        loadsirLoadingBinding = LoadsirLoadingBinding.bind(view);
        super.onAttach(context, view,tip);
        // A null or empty tip keeps the layout's default message.
        if (!TextUtils.isEmpty(tip)){
            loadsirLoadingBinding.progressbarMsgTxt.setText(tip);
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_loading;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
