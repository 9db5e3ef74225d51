/*
 * Supplies the empty-state page for the loading-state widget: onCreateView names the layout, and
 * onAttach binds that layout's view and shows a custom tip when one is given.
 */
package com.weltetro.cphone.other.loadsir;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.widgets.loadsir.callback.Callback;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.LoadsirEmptyBinding;

public class EmptyCallback extends Callback {

    protected LoadsirEmptyBinding loadsirEmptyBinding;

    @Override
    public void onAttach(Context context, View view, String tip) {
        loadsirEmptyBinding = LoadsirEmptyBinding.bind(view);
        super.onAttach(context, view, tip);
        // A null or empty tip keeps the layout's default message.
        if (!TextUtils.isEmpty(tip)){
            loadsirEmptyBinding.noDataMsgTxt.setText(tip);
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_empty;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
