/*
 * Binds one discover list row that shows a video, with its cover picture, title and formatted view
 * count. Only the play icon responds to taps. A tap sends an "articleView" message with the
 * video's article ID over the Netty TCP client and then starts PlayerActivity with the video link
 * and title.
 */
package com.weltetro.cphone.ui.diacover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemDiscoverVideoBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.discover.ArticleReqBean;
import com.weltetro.cphone.modle.discover.VideoImageInfoBean;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.utils.DecimalFormatUtil;
import com.weltetro.cphone.utils.PageController;

import java.util.List;

/**
 * 视频显示逻辑类
 */
public class ViewHolderVideo extends BaseViewHolder<VideoImageInfoBean.InfoList> {
    private ItemDiscoverVideoBinding mBinding;
    private Context mContext;
    private VideoImageInfoBean.InfoList videoItem;

    /**
     * Takes the context first and the view second, the reverse order of ViewHolderImage's
     * constructor.
     */
    public ViewHolderVideo(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        mBinding = ItemDiscoverVideoBinding.bind(itemView);
    }

    @Override
    public void bindViewData(List<VideoImageInfoBean.InfoList> datas, int position, boolean isSelected, boolean isLong) {
        // Each bind overwrites this field, so the play listener reads whichever item the row is
        // bound to when it is tapped.
        videoItem = datas.get(position);
        GlideManager.getInstance().loadImage(mContext, mBinding.ivImg, videoItem.getTitle_url());
        mBinding.tvTitle.setText(videoItem.getTitle());
        mBinding.tvReadingVolume.setText(DecimalFormatUtil.formatPlayCount(videoItem.getView()) + " " + mContext.getString(R.string.read));
        mBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*播放按钮点击事件*/
                ArticleReqBean req = new ArticleReqBean();
                req.setArticle_id(videoItem.getId());
                NettyTcpClient.getInstance().sendMsg("articleView", req);
                Bundle bundle = new Bundle();
                // PlayerActivity receives the link under the "url" key and the title under
                // "title".
                bundle.putString("url", videoItem.getLink());
                bundle.putString("title", videoItem.getTitle());
                PageController.getInstance().startActivity(mContext, PlayerActivity.class, bundle);
            }
        });
    }
}
