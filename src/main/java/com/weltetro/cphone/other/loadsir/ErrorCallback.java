/*
 * Supplies the error-state page with a retry button: onCreateView names the layout, and onAttach
 * binds it, shows any custom tip and sends button clicks to the reload listener held by the base
 * callback.
 */
package com.weltetro.cphone.other.loadsir;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.widgets.loadsir.callback.Callback;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.LoadsirErrorBinding;

public class ErrorCallback extends Callback {

    protected LoadsirErrorBinding loadsirErrorBinding;

    @Override
    public void onAttach(Context context, View view, String tip) {
        loadsirErrorBinding = LoadsirErrorBinding.bind(view);
        super.onAttach(context, view, tip);
        loadsirErrorBinding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each click, so the click goes to whatever listener
                // the base class holds at that moment.
                getOnReloadListener().onReload(v);
            }
        });
        // A null or empty tip keeps the layout's default text.
        if (!TextUtils.isEmpty(tip)){
            loadsirErrorBinding.loadErrorMsgTxt.setText(tip);
        }
    }

    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
