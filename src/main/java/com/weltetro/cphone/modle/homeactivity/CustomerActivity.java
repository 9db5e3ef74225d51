/*
 * Runs a customer-service chat screen over the shared NettyTcpClient. Requests go out as named
 * commands, and replies come back through dealData, which branches on the reply's cmd string. On
 * creation the screen sends firstChat, setRead and getChatObs. A successful firstChat stores the
 * peer's id and asks for the first chatRecord page, and older pages are fetched by pull-to-refresh
 * and prepended, while pushed notifications are appended at the bottom. Typed text is shown
 * locally and sent at once, while picked images and videos are shown as pending items; the adapter
 * gets the upload endpoint and bucket and reports a finished upload through OnSendListener, which
 * then sends the resource.
 */
package com.weltetro.cphone.modle.homeactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.utils.Log;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityCustomerBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.homeactivity.adapter.CustomerAdapter;
import com.weltetro.cphone.modle.homeactivity.bean.ChatMessageBean;
import com.weltetro.cphone.modle.homeactivity.bean.CustomerBean;
import com.weltetro.cphone.modle.homeactivity.bean.FirstChat;
import com.weltetro.cphone.modle.homeactivity.bean.SendMessage;
import com.weltetro.cphone.modle.homeactivity.utils.GlideEngine;
import com.weltetro.cphone.modle.homeactivity.utils.ObsImageUpload;
import com.weltetro.cphone.modle.homeactivity.utils.SoftKeyBoardListener;
import com.weltetro.cphone.modle.upload.UploadConfigBean;
import com.weltetro.cphone.modle.upload.UploadConfigResponBean;
import com.weltetro.cphone.ui.WebViewActivity;
import com.weltetro.cphone.ui.diacover.SiteInfoActivity;
import com.weltetro.cphone.utils.PageController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends BaseUIActivity<ActivityCustomerBinding> {
    /**
     * Filled from the firstChat reply; fromID is the recipient of every sendMessage call and stays
     * null until that reply succeeds.
     */
    private String fromID, avatar, nickname;
    private CustomerAdapter mAdapter;
    /**
     * Backing list of mAdapter, oldest message at index 0 and newest at the end; each change to it
     * is paired with an adapter notify call.
     */
    private List<CustomerBean.RecordsDTO> mListData = new ArrayList<>();
    /**
     * When true, the next tap on iv_open hides flSpace and brings up the keyboard; when false,
     * that tap hides the keyboard and shows flSpace.
     */
    private boolean isOpen = false;
    /**
     * Upload endpoint and bucket name from the getChatObs reply, handed on to the adapter through
     * setUpload.
     */
    private String endPoint;
    private String bucketname;
    private List<LocalMedia> localMedia;
    private String objectName;
    /**
     * Duration in milliseconds of the last picked video; onActivityResult sets it before
     * getFirstIMG, and showSelectVadio reads it from here.
     */
    private long durationVadio;
    /**
     * Single-entry list handed to the external image preview; cleared before each preview.
     */
    private List<LocalMedia> imgLocalMedia = new ArrayList<>();

    /**
     * chatRecord page number, starting at 1; page 1 replaces the list, later pages are prepended.
     */
    private int page=1;
    @Override
    protected ActivityCustomerBinding getBinding() {
        // Inflates the layout straight into the base activity's content container (attach flag
        // true).
        return ActivityCustomerBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.customer_title));
        showNormalPage();
        // initView must run before initListener, because the listeners are set on mAdapter, which
        // initView creates.
        initView();
        initListener();
        getData();
    }

    private void getData() {
        UploadConfigBean configBean = new UploadConfigBean();
        // All three replies arrive asynchronously in dealData; chatRecord is only requested once
        // firstChat has succeeded there.
        NettyTcpClient.getInstance().sendMsg("firstChat", null);
        NettyTcpClient.getInstance().sendMsg("setRead", null);
        NettyTcpClient.getInstance().sendMsg("getChatObs", configBean);
    }


    private void initView() {
        //默认数据
        mAdapter = new CustomerAdapter(mListData);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_22);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.white);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, as a chat view expects.
        layoutManager.setStackFromEnd(true);
        //开始定位的位置
        layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        binding.rvRecyclerview.setLayoutManager(layoutManager);
        binding.rvRecyclerview.setAdapter(mAdapter);
    }

    private void initListener() {
        binding.ivOpen.setOnClickListener(this);
        binding.etContent.addTextChangedListener(new MyWatcher());
        binding.tvSend.setOnClickListener(this);
        binding.llFunction.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Item types are assigned in dealData and the local add methods: 3 and 4 are
                // received and sent images, 5 and 6 received and sent videos, and 7 is a received
                // msgType 4 entry.
                switch (mListData.get(position).getItemType()) {
                    case 3:
                    case 4:
                        if (view.getId() == R.id.ll_message) {
                            // Reset so the preview holds at most this one image.
                            imgLocalMedia.clear();
                            LocalMedia media = new LocalMedia();
                            media.setPath(mListData.get(position).getExtra().getResource());
                            // Only entries whose msgType is 2 put their path into the preview
                            // list; local picks get msgType 2 in showSelectPic.
                            if (mListData.get(position).getMsgType() == 2) {
                                imgLocalMedia.add(media);
                            }
                            PictureSelector.create(CustomerActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true)//外部预览图片是否显示下载按钮
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, imgLocalMedia);
                        }
                        break;
                    case 5:
                    case 6:
                        if (view.getId() == R.id.iv_message) {
                            //判断是否是外链视频
                            if (mListData.get(position).getExtra().isNewVadio()) {
                                WebViewActivity.jump(CustomerActivity.this, mListData.get(position).getExtra().getResource(), getString(R.string.customer_vadioplay));
                            } else {
                                PictureSelector.create(CustomerActivity.this).externalPictureVideo(mListData.get(position).getExtra().getResource());
                            }
                        }
                        break;
                    case 7:
                        // The entry's content becomes the page title and its resource becomes the
                        // page content for SiteInfoActivity.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", mListData.get(position).getExtra().getContent());
                        bundle.putString("content", mListData.get(position).getExtra().getResource());
                        PageController.getInstance().startActivity(CustomerActivity.this, SiteInfoActivity.class, bundle);
                        break;
                    default:
                        Log.logd("default");
                        break;
                }
            }

        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.logd("keyBoardShow  " + height);
                // Hides the function panel while the keyboard is up, and reports the chat as read
                // each time the keyboard appears.
                binding.flSpace.setVisibility(View.GONE);
                NettyTcpClient.getInstance().sendMsg("setRead", null);
                isOpen = false;
            }

            @Override
            public void keyBoardHide(int height) {
                Log.logd("keyBoardHide  " + height);
                // With the keyboard gone, the next iv_open tap should bring the keyboard back
                // rather than the panel.
                isOpen = true;
            }
        });
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        mAdapter.setOnSendListener(new CustomerAdapter.OnSendListener() {
            @Override
            public void onSuccess(String resource, int msgType, String thumb, long durationVadio) {
                // The adapter calls this after an upload finishes: images go out as msgType 2 with
                // no thumb, and anything else as msgType 3 with the thumb and the duration it
                // reports.
                if (msgType == ObsImageUpload.IMAGE) {
                    sendMessage(fromID, 2, "", resource, "", 0, System.currentTimeMillis());
                } else {
                    sendMessage(fromID, 3, "", resource, thumb, durationVadio, System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onProgress(int progress, String key) {

            }
        });
        binding.rvRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides both the keyboard and the panel; returning false leaves
                // the event to the RecyclerView, so scrolling and item clicks still work.
                SoftKeyBoardListener.hideSoftKeyboard(CustomerActivity.this);
                binding.flSpace.setVisibility(View.GONE);
                isOpen = false;
                binding.etContent.clearFocus();
                return false;
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is raised before the request, so the first pull asks for page 2 with
                // limit 8; dealData prepends the result and stops the spinner.
                page++;
                ChatMessageBean bodyJson = new ChatMessageBean();
                bodyJson.setLimit(8);
                bodyJson.setPage(page);
                NettyTcpClient.getInstance().sendMsg("chatRecord", bodyJson);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open:
                // The 50 ms delay requests the keyboard after flSpace has been hidden; the other
                // branch waits 80 ms after hiding the keyboard before showing the panel.
                if (isOpen) {
                    isOpen = false;
                    binding.flSpace.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SoftKeyBoardListener.showSoftKeyboard(binding.etContent);
                        }
                    }, 50);
                } else {
                    SoftKeyBoardListener.hideSoftKeyboard(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.flSpace.setVisibility(View.VISIBLE);
                        }
                    }, 80);
                    binding.etContent.clearFocus();
                    isOpen = true;
                }
                break;
            case R.id.tv_send:
                String trim = binding.etContent.getText().toString().trim();
                // The trim only rejects blank input; the untrimmed text is what gets displayed and
                // sent, so "  hi " goes out with its spaces.
                if (trim.equals("")) {
                    return;
                }
                CustomerBean.RecordsDTO recordsDTO = new CustomerBean.RecordsDTO();
                CustomerBean.RecordsDTO.ExtraDTO extraDTO = new CustomerBean.RecordsDTO.ExtraDTO();
                extraDTO.setContent(binding.etContent.getText().toString());
                recordsDTO.setExtra(extraDTO);
                recordsDTO.setIsRead(0);
                recordsDTO.setCreatedTime(System.currentTimeMillis());
                // Item type 2 is the sent-text row, while the message itself goes out with msgType
                // 5; on a later history load, a sent msgType 5 record maps to item type 9.
                recordsDTO.setItemType(2);
                // Appending at size() puts the new row at the bottom; the notify and scroll use
                // the same last index.
                mListData.add(mListData.size(), recordsDTO);
                mAdapter.notifyItemInserted(mListData.size() - 1);
                binding.rvRecyclerview.smoothScrollToPosition(mListData.size() - 1);
                this.sendMessage(fromID, 5, binding.etContent.getText().toString(), "", "", 0,
                        System.currentTimeMillis());
                // Clearing the text fires MyWatcher, which swaps tv_send back to iv_open.
                binding.etContent.getText().clear();
                SoftKeyBoardListener.hideSoftKeyboard(this);
                binding.flSpace.setVisibility(View.GONE);
                binding.etContent.clearFocus();
                isOpen = true;
                break;
            case R.id.ll_function:
                // Lets the user pick one to nine images or videos; the selection comes back in
                // onActivityResult.
                PictureSelector.create(CustomerActivity.this).openGallery(PictureMimeType.ofAll())
                        .maxSelectNum(9) // 最大图片选择数量
                        .minSelectNum(1) // 最小选择数量
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(3) // 每行显示个数
                        .isCamera(true) // 是否显示拍照按钮
                        .isZoomAnim(true) // 图片列表点击缩放效果
                        .isEnableCrop(false) // 是否裁剪
                        .isCompress(true) // 是否压缩
                        .minimumCompressSize(100) // 小于100kb的图片不压缩
                        .forResult(188);
                break;
        }
    }

    /**
     * @param msgType 消息类型
     * @param content 消息内容
     * @param resouce 内容地址
     */
    private void sendMessage(String toId, int msgType, String content, String resouce, String thumb, long duration, long chatTimes) {
        // Every outgoing chat message uses the sendMsg command; the caller chooses msgType: 2
        // image, 3 video, 5 typed text.
        SendMessage sendMessage = new SendMessage(toId,msgType, content, resouce, thumb,duration, chatTimes);
        NettyTcpClient.getInstance().sendMsg("sendMsg", sendMessage);

    }

    /**
     * 输入框字符改变监听实现类
     */
    class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                binding.tvSend.setVisibility(View.VISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
            }else{
                binding.tvSend.setVisibility(View.GONE);
                binding.ivOpen.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void dealData(BaseResponseBean result) {
        super.dealData(result);
        // Fills the list from a history page; any non-200 code is ignored here, and the spinner
        // keeps running.
        if ("chatRecord".equals(result.getCmd())) {
            if (result.getCode() == 200) {
                // Page 1 clears the list so the first load replaces any entries already shown.
                if(page==1){
                    mListData.clear();
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                CustomerBean customerBean = JSONArray.parseObject(result.getData(), CustomerBean.class);
                List<CustomerBean.RecordsDTO> children = customerBean.getRecords();
                for (CustomerBean.RecordsDTO re : children) {
                    // isSend 1 marks the user's own messages (even item types), and other records
                    // map to received rows (odd types, plus 8). For example, isSend 1 with msgType
                    // 2 gives 4, and isSend 0 with msgType 4 gives 7; a msgType not listed keeps
                    // whatever item type the bean already had.
                    if (re.getIsSend() == 1) {
                        if (re.getMsgType() == 1) {
                            re.setItemType(2);
                        } else if (re.getMsgType() == 2) {
                            re.setItemType(4);
                        } else if (re.getMsgType() == 3) {
                            re.setItemType(6);
                        } else if (re.getMsgType() == 5) {
                            re.setItemType(9);
                        }
                    } else {
                        if (re.getMsgType() == 1) {
                            re.setItemType(1);
                        } else if (re.getMsgType() == 2) {
                            re.setItemType(3);
                        } else if (re.getMsgType() == 3) {
                            re.setItemType(5);
                        } else if (re.getMsgType() == 4) {
                            re.setItemType(7);
                        } else if (re.getMsgType() == 5) {
                            re.setItemType(8);
                        }
                    }
                }
                // Each page holds older messages, so it goes in front of the rows already loaded,
                // keeping the server's order within the page.
                mListData.addAll(0,children);
                if(page==1) {
                    mAdapter.notifyDataSetChanged();
                }else{
                    // Inserting at 0 keeps the existing rows: with 8 new records, positions 0 to 7
                    // are new and the old rows shift down by 8.
                    mAdapter.notifyItemRangeInserted(0, children.size());
                }
            }
        } else if ("getChatObs".equals(result.getCmd())) {
            if (result.getCode() == 200) {
                UploadConfigResponBean uploadConfigResponBean = JSON.parseObject(result.getData(), UploadConfigResponBean.class);
                endPoint = uploadConfigResponBean.getEndpoint();
                bucketname = uploadConfigResponBean.getObsname();
                // The adapter needs these values before it can upload picked media.
                if (mAdapter != null) {
                    mAdapter.setUpload(endPoint, bucketname);
                }
            } else {
                // A failed config reply refreshes the page and shows the server message.
                refreshPage();
                showToast(result.getMsg());
            }
        } else if ("firstChat".equals(result.getCmd())) {
            if (result.getCode() == 200) {
                FirstChat firstChat = JSON.parseObject(result.getData(), FirstChat.class);
                fromID = firstChat.getFrom().getFromID();
                avatar = firstChat.getFrom().getAvatar();
                nickname = firstChat.getFrom().getNickname();
                ChatMessageBean bodyJson = new ChatMessageBean();
                bodyJson.setLimit(8);
                // page is still 1 here on the first load, so this asks for the newest 8 records.
                bodyJson.setPage(page);
                NettyTcpClient.getInstance().sendMsg("chatRecord", bodyJson);
            } else {
                refreshPage();
                showToast(result.getMsg());
            }
        } else if ("notification".equals(result.getCmd())) {

            if (result.getCode() == 200) {
                // The payload is read twice: first as a plain JSON object just to get its type,
                // then as a CustomerBean for the records.
                JSONObject jsondata = JSONObject.parseObject(result.getData());
                String type = jsondata.getString("type");
                Log.logd("聊天推送消息的type：" + type);
                if ("chatMsg".equals(type)) {
                    CustomerBean pushedChat = JSONArray.parseObject(result.getData(), CustomerBean.class);
                    List<CustomerBean.RecordsDTO> children = pushedChat.getRecords();
                    for (CustomerBean.RecordsDTO re : children) {
                        // Pushed messages are always treated as received: msgType 1 and 5 both
                        // become item type 1, unlike history, where a received msgType 5 becomes
                        // 8.
                        if (re.getMsgType() == 1 || re.getMsgType() == 5) {
                            re.setItemType(1);
                        } else if (re.getMsgType() == 2) {
                            re.setItemType(3);
                        } else if (re.getMsgType() == 3) {
                            re.setItemType(5);
                        } else if (re.getMsgType() == 4) {
                            re.setItemType(7);
                        }
                        mListData.add(mListData.size(), re);
                        if (mAdapter != null) {
                            mAdapter.notifyItemInserted(mListData.size() - 1);
                        }
                        // The scroll is posted so it runs after the RecyclerView has laid out the
                        // inserted row.
                        binding.rvRecyclerview.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.rvRecyclerview.smoothScrollToPosition(mListData.size() - 1);
                            }
                        });
                    }
                } else if ("chatRead".equals(type)) {
                    // A chatRead push marks every loaded row as read, whichever side sent it.
                    for (int i = 0; i < mListData.size(); i++) {
                        mListData.get(i).setIsRead(1);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is handled, and each selected item is processed in order.
        if (resultCode == RESULT_OK) {
            binding.flSpace.setVisibility(View.GONE);
            localMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < localMedia.size(); i++) {
                LocalMedia media = localMedia.get(i);
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    // objectName is overwritten on each pass, so after the loop it holds the path
                    // of the last item handled.
                    objectName = media.getRealPath();
                    showSelectPic(media.getRealPath()); //选择图片
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    // A video needs a thumbnail first; getFirstIMG builds it from the video and
                    // then adds the row.
                    objectName = media.getRealPath();
                    durationVadio = media.getDuration();
                    getFirstIMG(objectName);
                }
                Log.logd(" onActivityResult objectName " + objectName);
            }
        }
    }

    /**
     * 屏幕中更新选择的图片
     */
    private void showSelectPic(String path) {
        List<File> list = new ArrayList<>();
        File file = new File(path);
        list.add(file);
        CustomerBean.RecordsDTO recordsDTO = new CustomerBean.RecordsDTO();
        CustomerBean.RecordsDTO.ExtraDTO extraDTO = new CustomerBean.RecordsDTO.ExtraDTO();
        // The upload flag and item type 4 (sent image) mark this as a pending upload; thumb and
        // resource both start as the local path.
        extraDTO.setUpload(true);
        recordsDTO.setCreatedTime(System.currentTimeMillis());
        extraDTO.setThumb(path);
        extraDTO.setResource(path);
        recordsDTO.setExtra(extraDTO);
        recordsDTO.setIsRead(0);
        recordsDTO.setMsgType(2);
        recordsDTO.setItemType(4);
        mListData.add(mListData.size(), recordsDTO);
        mAdapter.notifyItemInserted(mListData.size() - 1);
        binding.rvRecyclerview.smoothScrollToPosition(mListData.size() - 1);
    }

    /**
     * 屏幕中更新选择的视频
     */
    private void showSelectVadio(String path, String realPath) {
        CustomerBean.RecordsDTO recordsDTO = new CustomerBean.RecordsDTO();
        CustomerBean.RecordsDTO.ExtraDTO extraDTO = new CustomerBean.RecordsDTO.ExtraDTO();
        recordsDTO.setCreatedTime(System.currentTimeMillis());
        recordsDTO.setIsRead(0);
        // Marks the row as a pending video upload, the video counterpart of the image flag in
        // showSelectPic.
        extraDTO.setUploadVadio(true);
        Log.logd("=========>>  3    " + durationVadio);
        // Converts milliseconds to whole seconds by integer division: 15300 ms becomes 15.
        extraDTO.setDuration(durationVadio / 1000);
        // thumb is the saved frame image, and resource is the local video path used for the
        // upload.
        extraDTO.setThumb(path);
        extraDTO.setResource(realPath);
        recordsDTO.setExtra(extraDTO);
        recordsDTO.setItemType(6);
        mListData.add(mListData.size(), recordsDTO);
        mAdapter.notifyItemInserted(mListData.size() - 1);
        binding.rvRecyclerview.smoothScrollToPosition(mListData.size() - 1);
    }

    private void getFirstIMG(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            //根据视频地址设置数据源，取首帧
            retriever.setDataSource(path);
            // Called without a time, getFrameAtTime returns a frame chosen by the platform; if any
            // step here throws, no video row is added.
            Bitmap bitmap = retriever.getFrameAtTime();
            File file = bitmapToFile(bitmap);
            showSelectVadio(file.getPath(), path);
        } catch (Exception e) {
        }
    }

    public File bitmapToFile(Bitmap bitmap) {
        Log.logd("onActivityResult externalStorageDirectory " + Environment.getExternalStorageDirectory().getPath());
        File f = null;
        //将bitmap转化为字节数组
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // A JPEG quality of 10 keeps the thumbnail file small at the cost of image quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bos);
        //存储文件名后缀
        String name = "_Mzz";
        // App-specific external storage; the name is the current milliseconds followed by
        // "_Mzz.jpg", for example <millis>_Mzz.jpg.
        File dirsFile = getExternalFilesDir("VidioBitmap");
        f = new File(dirsFile.getPath(), System.currentTimeMillis() + name + ".jpg");
        try {
            //写到指定路径
            FileOutputStream fos = new FileOutputStream(f);
            InputStream is = new ByteArrayInputStream(bos.toByteArray());
            // Copies the compressed bytes to the file in chunks of 102400 bytes until read returns
            // -1.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.logd("getAbsolutePath" + f.getAbsolutePath());
        // The File is returned even when writing failed, because the exception is only printed.
        return f;
    }

}
