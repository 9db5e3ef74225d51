/*
 * Binds each pay-failure option to a row through BaseQuickAdapter, using the layout id the caller
 * passes in. The option's check flag picks which platform radio drawable is shown.
 */
package com.weltetro.cphone.ui.buy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltetro.cphone.databinding.ItemPayfailBinding;
import com.weltetro.cphone.ui.buy.bean.PayFailBean;

import java.util.List;

/**
 * Options of the pay-failure questionnaire: the reason text with a ticked or empty radio mark.
 */
public class PayFailAdapter extends BaseQuickAdapter<PayFailBean.OptionsDTO, BaseViewHolder> {

    public PayFailAdapter(int layoutResId, List<PayFailBean.OptionsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayFailBean.OptionsDTO item) {
        // The binding is made again on every call instead of being cached. The layout passed to
        // the constructor must contain ItemPayfail's tvTxt and ivImg views.
        ItemPayfailBinding binding = ItemPayfailBinding.bind(helper.itemView);
        binding.tvTxt.setText(item.getTitle());
        // The check flag is only read here, so toggling it needs a row refresh before the mark
        // changes.
        binding.ivImg.setImageResource(item.isCheck()
                ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
    }
}
