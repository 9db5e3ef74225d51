/*
 * Binds one discover list row that shows an image set, with its cover picture, title and formatted
 * view count. Tapping the row first sends an "articleView" message with the article ID over the
 * Netty TCP client. It then opens the article link in WebViewActivity.
 */
package com.weltetro.cphone.ui.diacover;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemDiscoverImageBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.discover.ArticleReqBean;
import com.weltetro.cphone.modle.discover.VideoImageInfoBean;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.utils.DecimalFormatUtil;

import java.util.List;

/**
 * 图集显示逻辑
 */
public class ViewHolderImage extends BaseViewHolder<VideoImageInfoBean.InfoList> {
    private ItemDiscoverImageBinding mBinding;
    private Context context;
    /**
     * This field is reassigned on every bind, and the click listener is set again on every bind
     * too, so a tap acts on the item the recycled row currently shows.
     */
    private VideoImageInfoBean.InfoList imageItem;

    public ViewHolderImage(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mBinding = ItemDiscoverImageBinding.bind(itemView);
    }

    @Override
    public void bindViewData(List<VideoImageInfoBean.InfoList> datas, int position, boolean isSelected, boolean isLong) {
        imageItem = datas.get(position);
        GlideManager.getInstance().loadImage(context, mBinding.ivImg, imageItem.getTitle_url());
        mBinding.tvTitle.setText(imageItem.getTitle());
        mBinding.tvReadingVolume.setText(DecimalFormatUtil.formatPlayCount(imageItem.getView()) + " " + context.getString(R.string.read));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleReqBean req = new ArticleReqBean();
                req.setArticle_id(imageItem.getId());
                NettyTcpClient.getInstance().sendMsg("articleView", req);
                // The context must be an Activity, or this cast throws ClassCastException.
                WebViewActivity.jump((Activity) context, imageItem.getArticle_link(), imageItem.getTitle());
            }
        });
    }
}
