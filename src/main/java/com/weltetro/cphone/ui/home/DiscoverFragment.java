/*
 * Shows articles and videos fetched over the shared Netty TCP client. A request goes out on view
 * creation, on pull-to-refresh and on refreshPage. Each reply arrives later through the event bus
 * in onMessage, which filters by command, replaces the whole list and redraws. Bus registration
 * starts in onStart and ends only in onDestroy, so replies are still handled while the fragment is
 * stopped.
 */
package com.weltetro.cphone.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.databinding.FragmentDiscoverBinding;
import com.weltetro.cphone.im.event.MessageEvent;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.discover.VideoImageInfoBean;
import com.weltetro.cphone.ui.diacover.BaseViewHolder;
import com.weltetro.cphone.ui.diacover.ViewHolderImage;
import com.weltetro.cphone.ui.diacover.ViewHolderVideo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Discover tab: the articles and videos of the "articleList" reply, pulled down to reload. Rows
 * of type 2 are videos, all others articles; the row holders open them.
 */
public class DiscoverFragment extends BaseUiFragment<FragmentDiscoverBinding> {
    /**
     * Item type that selects the video row; any other value falls back to the image row.
     */
    private static final int TYPE_VIDEO = 2;

    /**
     * Single list shared by the adapter and onMessage. The shown code changes it only in
     * onMessage, which runs on the main thread.
     */
    private final List<VideoImageInfoBean.InfoList> articles = new ArrayList<>();

    private final RecyclerView.Adapter<BaseViewHolder<VideoImageInfoBean.InfoList>> adapter =
            new RecyclerView.Adapter<BaseViewHolder<VideoImageInfoBean.InfoList>>() {
                @Override
                public int getItemViewType(int position) {
                    // The view type is the item's raw type value. Each distinct type number gets
                    // its own recycled pool, even though only 2 has a different layout.
                    return articles.get(position).getType();
                }

                @NonNull
                @Override
                public BaseViewHolder<VideoImageInfoBean.InfoList> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    if (viewType == TYPE_VIDEO) {
                        // The two holder constructors take the activity and the inflated view in
                        // opposite order.
                        return new ViewHolderVideo(mActivity, getLayoutInflater().inflate(R.layout.item_discover_video, parent, false));
                    }
                    return new ViewHolderImage(getLayoutInflater().inflate(R.layout.item_discover_image, parent, false), mActivity);
                }

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder<VideoImageInfoBean.InfoList> holder, int position) {
                    // Both flags are passed as false. Holders get the whole list plus their
                    // position.
                    holder.bindViewData(articles, position, false, false);
                }

                @Override
                public int getItemCount() {
                    return articles.size();
                }
            };

    @Override
    protected FragmentDiscoverBinding getBinding() {
        return FragmentDiscoverBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts in the loading state; onMessage switches to the list or to the error page once
        // the reply comes.
        showLoadingPage();
        binding.rcvDiscover.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rcvDiscover.setAdapter(adapter);
        // Only pull-to-refresh is used, because the whole list comes in one reply with no paging.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> getArticleList());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArticleList();
    }

    @Override
    public void refreshPage() {
        showLoadingPage();
        getArticleList();
    }

    private void getArticleList() {
        // Sends only the command, with no body. The answer is not returned here; it is posted
        // later as a BaseResponseBean event.
        NettyTcpClient.getInstance().sendMsg("articleList", null);
    }

    @Override
    public void onStart() {
        // Registration lasts until onDestroy, not onStop.
        MessageEvent.register(this);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        MessageEvent.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BaseResponseBean bean) {
        // Every BaseResponseBean posted on the bus lands here, and replies to other commands are
        // ignored.
        if (!"articleList".equals(bean.getCmd())) {
            return;
        }
        // The refresh spinner is stopped on both success and failure, before the code is checked.
        binding.smartRefresh.finishRefresh();
        // Any code other than 200 shows the error page and the server message, and the previous
        // list stays as it was.
        if (bean.getCode() != 200) {
            showErrorPage();
            showToast(bean.getMsg());
            return;
        }
        VideoImageInfoBean info = JSON.parseObject(bean.getData(), VideoImageInfoBean.class);
        // The list is replaced, not appended to. A null info or list leaves it empty, and the
        // normal page is still shown.
        articles.clear();
        if (info != null && info.getList() != null) {
            articles.addAll(info.getList());
        }
        adapter.notifyDataSetChanged();
        showNormalPage();
    }
}
