/*
 * Shows a transfer screen for one phone with two lists: files being uploaded and a history of
 * finished uploads. onCreate reads the phone id, phone type and selected files from the intent,
 * restores any uploading map kept in the application object for that phone, and sends a
 * getObsConfig request. dealData handles the reply by building one upload task for each selected
 * file not already queued, then rebuilds the uploading list. The uploading adapter starts each
 * queued task when its row is bound and redraws rows from the task's progress, success and failure
 * callbacks. Edit mode, toggled from the title button or by a long press, lets the user tick rows
 * in both lists; the delete button stops and drops ticked uploads, removes ticked history entries
 * and persists both.
 */
package com.weltetro.cphone.ui.cphone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.util.ConvertUtils;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.app.MyApplication;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.config.AppConfig;
import com.weltetro.cphone.databinding.ActivityTransferListBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.upload.UploadConfigBean;
import com.weltetro.cphone.modle.upload.UploadConfigResponBean;
import com.weltetro.cphone.modle.upload.UploadFileResponseBean;
import com.weltetro.cphone.modle.upload.UploadResultBean;
import com.weltetro.cphone.utils.FileTYpe;
import com.weltetro.cphone.utils.FileUtils;
import com.obs.services.ObsClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName TransferListActivity
 * @Description 传输列表
 */
public class TransferListActivity extends BaseUIActivity<ActivityTransferListBinding> {

    /**
     * Replaced by a new adapter on every refreshPage call, so it stays null until the uploading
     * list has been built once.
     */
    private UploadingAdapter uploadingAdapter;
    private UploadHistoryAdapter uploadHistoryAdapter;
    /**
     * Keyed by file path; replaced in onCreate by the intent extra, which can be null, so dealData
     * checks for null before reading it.
     */
    private Map<String, AlbumFile> selectedFiles = new HashMap<String, AlbumFile>();

    /**
     * ak and sk are passed unchanged to each ObsClient built in the OBS branch of dealData.
     */
    private String ak = "YOUR_ACCESS_KEY";
    private String sk = "YOUR_SECRET_KEY";

    private String phoneId = "";
    /**
     * Value 3 selects the OSS upload path in dealData; any other value, including the default 0,
     * takes the OBS path.
     */
    private int phoneType = 0;

    /**
     * Keyed by file path. A LinkedHashMap keeps insertion order, so reversing its entries shows
     * the newest upload first. onCreate and onSuccess may swap it for the map stored in
     * MyApplication.
     */
    private Map<String, AlbumFile> uploadingFiles = new LinkedHashMap<String, AlbumFile>();//正在上传

    /**
     * Read by the progress and failure callbacks before they post a row redraw; set false in
     * onPause and true again in onResume.
     */
    private boolean isActivityRunning = true;//判断页面是是否还在运行，刷新UI的时候使用

    private boolean isEditMode = false;

    /**
     * Paths ticked in the uploading list; the delete button and the all-select box read it, and
     * leaving edit mode clears it.
     */
    private List<String> deluploadingFiles = new ArrayList<String>();//待删除的

    private List<UploadResultBean> uploadHistory = new ArrayList<UploadResultBean>();//上传历史

    /**
     * History beans ticked for deletion; contains and remove here compare beans with
     * UploadResultBean's equals.
     */
    private List<UploadResultBean> selectedDelHistory = new ArrayList<UploadResultBean>();//待删除的

    @Override
    protected ActivityTransferListBinding getBinding() {
        // Inflates into the base layout's content area with attach set to true, so the view joins
        // the page's hierarchy right away.
        return ActivityTransferListBinding.inflate(getLayoutInflater(), baseUiBinding.contentLayout, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dismissProgress();
        showNormalPage();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        phoneId = getIntent().getStringExtra("phoneId");
        phoneType = getIntent().getIntExtra("phoneType", 0);
        setTitle(getString(R.string.transfer_list));

        // The stored history may be null; the else branch swaps in an empty list so the adapter
        // and the delete loops always have a list.
        uploadHistory = AppConfig.getUploadHistory(this.phoneId);
        binding.tvUploadingNum.setText(String.format(getString(R.string.selected_img), 0));
        if (null != uploadHistory) {
            // A list size is never negative, so Math.max leaves the count unchanged.
            int unitLenght = Math.max(uploadHistory.size(), 0);
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), unitLenght));
        } else {
            uploadHistory = new ArrayList<UploadResultBean>();
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), 0));
        }

        setRightTxt(getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateEditMode();
            }
        });
        // Unchecked cast of the serialized map of files picked on the previous screen.
        selectedFiles = (Map<String, AlbumFile>) getIntent().getSerializableExtra("selectedFiles");
        // Reusing the application-held map makes uploads started on an earlier visit reappear.
        // dealData also skips paths already present, so they are not queued a second time.
        if (MyApplication.getInstance().getCurPhoneMap(this.phoneId) != null) {
            uploadingFiles = MyApplication.getInstance().getCurPhoneMap(this.phoneId);
        }


        UploadConfigBean uploadConfigBean = new UploadConfigBean();
        uploadConfigBean.setPhone_id(phoneId);
        // The reply comes back through dealData with cmd getObsConfig. Until then the uploading
        // list stays empty and no task exists.
        NettyTcpClient.getInstance().sendMsg("getObsConfig", uploadConfigBean);
        initUploadHistoryRv();
        setListener();


    }

    private void initUploadHistoryRv() {
        binding.rcvUploadHistory.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter keeps a reference to the current uploadHistory list. Whenever the field is
        // reassigned, this method must run again, as onUploadStatusMessage and onSuccess do.
        uploadHistoryAdapter = new UploadHistoryAdapter(mContext, R.layout.item_upload_history, uploadHistory);
        binding.rcvUploadHistory.setAdapter(uploadHistoryAdapter);
        if (null != uploadHistory && uploadHistory.size() > 0) {
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), uploadHistory.size()));
        } else {
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), 0));
        }
    }

    /**
     * 设置编辑状态
     */
    private void updateEditMode() {
        // One method serves both directions: the title button, a long press on any row, and the
        // delete button all flip the flag.
        isEditMode = !isEditMode;
        if (isEditMode) {//编辑状态
            baseUiBinding.titleLayout.titleRightBtn.setText(getString(R.string.cancle));
            binding.clButtom.setVisibility(View.VISIBLE);
            binding.uploadingAllSelectCbx.setVisibility(View.VISIBLE);
            binding.uploadHistoryAllSelectCbx.setVisibility(View.VISIBLE);
            // If the all-select boxes were still checked, unchecking them fires their listeners,
            // which clear both selections before edit mode starts.
            binding.uploadingAllSelectCbx.setChecked(false);
            binding.uploadHistoryAllSelectCbx.setChecked(false);
            if (null != uploadingAdapter) {
                uploadingAdapter.notifyDataSetChanged();
            }
            if (null != uploadHistoryAdapter) {
                uploadHistoryAdapter.notifyDataSetChanged();
            }
            // Resets the delete button label to the current count, 0 on a fresh entry.
            updateDelNum();
        } else {
            baseUiBinding.titleLayout.titleRightBtn.setText(getString(R.string.edit));
            binding.clButtom.setVisibility(View.GONE);
            binding.uploadingAllSelectCbx.setVisibility(View.GONE);
            binding.uploadHistoryAllSelectCbx.setVisibility(View.GONE);
            if (null != uploadingAdapter) {
                uploadingAdapter.notifyDataSetChanged();
            }
            if (null != uploadHistoryAdapter) {
                uploadHistoryAdapter.notifyDataSetChanged();
            }
            // Leaving edit mode drops both selections, so the next entry starts with nothing
            // ticked.
            deluploadingFiles.clear();
            selectedDelHistory.clear();
        }
    }

    private void setListener() {
        binding.uploadingAllSelectCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // The null check is kept so a toast appears instead of a crash if the map was
                // never set.
                if (null != uploadingFiles) {
                    if (isCheck) {
                        // Adds the path of every uploading file and skips paths already ticked, so
                        // the list holds no duplicates.
                        Collection<AlbumFile> allmap = uploadingFiles.values();
                        for (AlbumFile albumFile : allmap) {
                            if (!deluploadingFiles.contains(albumFile.getPath())) {
                                deluploadingFiles.add(albumFile.getPath());
                            }
                        }
                    } else {
                        deluploadingFiles.clear();
                    }
                    // Pushes a fresh reversed entry list so the row checkboxes redraw as ticked or
                    // unticked.
                    notifyChange();
                    updateDelNum();
                } else {
                    showToast(getString(R.string.nothing_uploading));
                }
            }
        });

        binding.uploadHistoryAllSelectCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    // Same pattern for history: add every bean not already selected, or clear the
                    // selection when unchecked.
                    for (UploadResultBean bean : uploadHistory) {
                        if (!selectedDelHistory.contains(bean)) {
                            selectedDelHistory.add(bean);
                        }
                    }
                } else {
                    selectedDelHistory.clear();
                }
                uploadHistoryAdapter.notifyDataSetChanged();
                updateDelNum();
            }
        });

        binding.llUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Iterates the selection list rather than the map, so removing map entries inside
                // the loop is allowed.
                for (String path : deluploadingFiles) {
                    if (uploadingFiles.containsKey(path)) {
                        // Result 3 is set and the task is stopped before the entry leaves the map,
                        // so the task's own callbacks see the changed state.
                        uploadingFiles.get(path).setResult(3);
                        uploadingFiles.get(path).getFileUpload().stop();
                        uploadingFiles.remove(path);//已经删除的正在删除的
                    }
                }
                for (UploadResultBean bean : selectedDelHistory) {
                    if (uploadHistory.contains(bean)) {
                        uploadHistory.remove(bean);
                    }
                }
                // Order matters: redraw both lists, persist history, store the uploading map, and
                // only then leave edit mode. updateEditMode clears the two selection lists the
                // loops above read.
                refreshPage();
                uploadHistoryAdapter.notifyDataSetChanged();
                AppConfig.saveUploadHistory(mContext, phoneId, uploadHistory);
                saveCurrentUploading();
                updateEditMode();
            }
        });
    }

    private void notifyChange() {
        // Entries are copied and reversed to match the newest-first order that refreshPage uses.
        // Nothing happens while the adapter is still null.
        List<Map.Entry<String, AlbumFile>> list = new ArrayList<Map.Entry<String, AlbumFile>>(uploadingFiles.entrySet());
        if (null != uploadingAdapter) {
            Collections.reverse(list);//逆序
            uploadingAdapter.setList(list);
        }
    }


    /**
     * 更新删除按钮多少条
     */
    private void updateDelNum() {
        // The button shows one total across both lists; for example, 2 ticked uploads and 3 ticked
        // history rows give 5.
        int all = deluploadingFiles.size() + selectedDelHistory.size();
        binding.tvDeleteUpload.setText(String.format(getString(R.string.delete_selected), all));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the upload callbacks post row redraws again after a pause.
        isActivityRunning = true;
    }

    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        // Replies are told apart only by their cmd string; commands not matched here are ignored.
        if ("getObsConfig".equals(baseResponseBean.getCmd())) {
            if (baseResponseBean.getCode() == 200) {
                UploadConfigResponBean bean = JSON.parseObject(baseResponseBean.getData(), UploadConfigResponBean.class);
                // Makes sure a map exists before tasks are added, since the field may have been
                // reassigned from the application object.
                if (null == uploadingFiles) {
                    uploadingFiles = new LinkedHashMap<String, AlbumFile>();
                }
                if (phoneType == 3) {//OSS 上传
                    String securityToken = bean.getSecurityToken();
                    String accessKeyId = bean.getAccessKeyId();
                    String accessKeySecret = bean.getAccessKeySecret();
                    String bucketName = bean.getBucket();
                    String endpoint = bean.getEndpoint();
                    // Each selected file whose path is not yet a key gets its own client and task;
                    // files already queued keep their existing task.
                    if (null != selectedFiles && selectedFiles.size() > 0) {
                        for (AlbumFile albumFile : selectedFiles.values()) {
                            if (!uploadingFiles.containsKey(albumFile.getPath())) {
                                // 使用临时授权
                                // 实例化一个OSSClient
                                OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                                OSSClient ossClient = new OSSClient(mContext.getApplicationContext(), endpoint, stsTokenCredentialProvider);
                                // The object name comes from the file's MD5, so two paths with
                                // identical content map to the same object name.
                                String md5 = FileUtils.getFileMD5(new File(albumFile.getPath()));
                                //需要上传的文件路径
                                String path = albumFile.getPath();
                                String fileSuffix = "";//文件后缀
                                // Suffix from the last dot: "a.b.png" gives ".png". A name with no
                                // dot (index -1) or a leading-dot name such as ".cfg" (index 0)
                                // gives an empty suffix.
                                try {
                                    String fileName = new File(path).getName();
                                    // 获取文件后缀名的位置
                                    int dotIndex = fileName.lastIndexOf(".");
                                    if (dotIndex > 0) {
                                        fileSuffix = fileName.substring(dotIndex);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // For example, an MD5 of abc and suffix .png give "OSS/abc.png".
                                String objectName = "OSS/" + md5 + fileSuffix;// 创建objectName，上传到OSS后文件的名称
                                Log.logd("上传 objectName = " + objectName);
                                // The task is stored on the file so the adapter can submit it.
                                // Result 0 marks it as waiting, and binding its row starts it.
                                FileUpload fileUpload = new FileUpload(mContext, albumFile, bucketName, ossClient, objectName);
                                albumFile.setFileUpload(fileUpload);

                                albumFile.setMd5(md5);
                                albumFile.setResult(0);
                                albumFile.setObjectName(objectName);
                                albumFile.setPhoneId(phoneId);
                                albumFile.setPhoneType(phoneType);
                                uploadingFiles.put(albumFile.getPath(), albumFile);
                            }
                        }
                    }
                } else {//OBS 上传
                    String endpoint = bean.getEndpoint();
                    String obsname = bean.getObsname();
                    if (null != selectedFiles && selectedFiles.size() > 0) {
                        for (AlbumFile albumFile : selectedFiles.values()) {
                            if (!uploadingFiles.containsKey(albumFile.getPath())) {
                                // The OBS client uses the ak and sk fields with the endpoint from
                                // the reply; the bucket is the reply's obsname.
                                ObsClient obsClient = new ObsClient(ak, sk, endpoint);// 创建ObsClient实例
                                String md5 = FileUtils.getFileMD5(new File(albumFile.getPath()));
                                // Unlike the OSS branch, no file suffix is appended; the object
                                // name is the prefix plus the MD5 only.
                                String objectName = "cph/app/" + md5;// 创建objectName，上传到OBS后文件的名称
                                Log.logd("上传 objectName = " + objectName);
                                FileUpload fileUpload = new FileUpload(mContext, albumFile, obsname, obsClient, objectName);
                                albumFile.setFileUpload(fileUpload);
                                albumFile.setMd5(md5);
                                albumFile.setResult(0);
                                albumFile.setObjectName(objectName);
                                albumFile.setPhoneId(phoneId);
                                albumFile.setPhoneType(phoneType);
                                uploadingFiles.put(albumFile.getPath(), albumFile);
                            }
                        }
                    }
                }
                // refreshPage builds a new adapter, and binding rows with result 0 starts their
                // uploads. The map is then stored in the application so it outlives this screen.
                refreshPage();
                saveCurrentUploading();
            } else {
                // On a failed config reply the list still refreshes, so uploads restored in
                // onCreate show up, and the server message is shown.
                refreshPage();
                showToast(baseResponseBean.getMsg());
            }
        } else if ("sendFile".equals(baseResponseBean.getCmd())) {
            // sendFile and CPHUploadFile replies only matter when they fail, in which case the
            // server message is shown.
            if (200 != baseResponseBean.getCode()) {
                showToast(baseResponseBean.getMsg());
            }
        } else if ("CPHUploadFile".equals(baseResponseBean.getCmd())) {
            if (200 != baseResponseBean.getCode()) {
                showToast(baseResponseBean.getMsg());
            }
        } else if ("notification".equals(baseResponseBean.getCmd())) {//通知
            int code = baseResponseBean.getCode();
            if (code == 200) {
                String data = baseResponseBean.getData();
                // The notification data is JSON. Its type is compared against three expiry and
                // delete values, and only those trigger expireNotification for this phone.
                JSONObject jsonObject = JSONObject.parseObject(data);
                String type = jsonObject.getString("type");
                if ("device_expire_before".equals(type) || "device_expire".equals(type) || "device_delete_before".equals(type)) {
                    expireNotification(baseResponseBean, phoneId, true);
                }
            }
        }
    }

    /**
     * 上传状态
     *
     * @param uploadFileResponseBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadStatusMessage(UploadFileResponseBean uploadFileResponseBean) {
        //进行数据的操作
        uploadHistory = AppConfig.getUploadHistory(this.phoneId);
        // Reloads history from AppConfig, rebinds the list with a new adapter and writes the same
        // list back.
        initUploadHistoryRv();
        AppConfig.saveUploadHistory(mContext, phoneId, uploadHistory);
    }

    @Override
    public void refreshPage() {
        // Both branches update the uploading count; an empty or null map hides the list and shows
        // the empty view.
        if (null != uploadingFiles) {
            binding.tvUploadingNum.setText(String.format(getString(R.string.selected_img), uploadingFiles.size()));
            if (uploadingFiles.size() > 0) {
                binding.rcvTvUploading.setVisibility(View.VISIBLE);
                binding.clNothing.setVisibility(View.GONE);
                // A new layout manager and adapter are created on each call rather than reusing
                // the existing ones.
                binding.rcvTvUploading.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                // Newest first: with insertion order a, b, c the rows show c, b, a.
                List<Map.Entry<String, AlbumFile>> list = new ArrayList<Map.Entry<String, AlbumFile>>(uploadingFiles.entrySet());
                Collections.reverse(list);
                uploadingAdapter = new UploadingAdapter(mContext, R.layout.item_uploading, list);
                binding.rcvTvUploading.setAdapter(uploadingAdapter);
                uploadingAdapter.setList(list);
            } else {
                binding.rcvTvUploading.setVisibility(View.INVISIBLE);
                binding.clNothing.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rcvTvUploading.setVisibility(View.INVISIBLE);
            binding.clNothing.setVisibility(View.VISIBLE);
            binding.tvUploadingNum.setText(String.format(getString(R.string.selected_img), 0));
        }
        if (null != uploadHistory) {
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), uploadHistory.size()));
        } else {
            binding.tvUploadHistoryNum.setText(String.format(getString(R.string.selected_img), 0));
        }
    }

    private void saveCurrentUploading() {
        // Stores the map under this phone's id in the application object; onCreate reads it back,
        // so uploads keep their entries after this screen closes. onStop calls this too.
        MyApplication.getInstance().saveCurPhoneMap(this.phoneId, uploadingFiles);
    }

    /**
     * Rows are map entries from uploadingFiles, path to AlbumFile, in the reversed order that
     * refreshPage and notifyChange supply.
     */
    class UploadingAdapter extends CommonAdapter<Map.Entry<String, AlbumFile>> {

        public UploadingAdapter(Context context, int layoutId, List<Map.Entry<String, AlbumFile>> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Map.Entry<String, AlbumFile> entry, final int position) {
            AppCompatImageView ivImg = holder.getView(R.id.iv_img);
            ProgressBar progressBar = holder.getView(R.id.progressBar);
            AppCompatTextView tvTxt = holder.getView(R.id.tv_progress_txt);
            AppCompatImageView ivStatus = holder.getView(R.id.iv_status);
            final AlbumFile albumFile = entry.getValue();

            // The icon is chosen by the path's type: image, then apk, otherwise the unknown icon.
            if (FileTYpe.isImg(albumFile.getPath())) {
                ivImg.setImageResource(R.drawable.upload_icon_pic);
            } else {
                if (FileTYpe.isApk(albumFile.getPath())) {
                    ivImg.setImageResource(R.drawable.upload_icon_apk);
                } else {
                    ivImg.setImageResource(R.drawable.upload_icon_unkown);
                }
            }
            if (FileTYpe.isApk(albumFile.getPath())) {
                // Apk rows show the stored name with ".apk" appended.
                holder.setText(R.id.tv_name, albumFile.getName() + ".apk");
            } else {
                holder.setText(R.id.tv_name, albumFile.getName());
            }
            progressBar.setProgress(albumFile.getProgress());//progress


            // Bytes sent are estimated from the percent progress: at 40 percent of a 1000-byte
            // file, 40 * 1.0 / 100 * 1000 gives 400.
            long size = (long) ((float) albumFile.getProgress() * 1.0f / 100 * albumFile.getSize());
            if (albumFile.getResult() == 1) {//上传中
                tvTxt.setText(ConvertUtils.byte2FitMemorySize(size) + "/" + com.blankj.utilcode.util.FileUtils.getSize(albumFile.getPath()));
            } else {
                // Result -1 shows the failed text; every other result shows sent size over total
                // size.
                if (albumFile.getResult() == -1) {
                    tvTxt.setText(getString(R.string.upload_failed));
                } else {
                    tvTxt.setText(ConvertUtils.byte2FitMemorySize(size) + "/" + com.blankj.utilcode.util.FileUtils.getSize(albumFile.getPath()));
                }
            }
            if (albumFile.getResult() == 1) {
                ivStatus.setImageResource(R.drawable.upload_icon_pause);
            } else if (albumFile.getResult() == 2) {
                ivStatus.setImageResource(R.drawable.upload_icon_start);
            } else if (albumFile.getResult() == -1) {
                ivStatus.setImageResource(R.drawable.upload_icon_again);
            }
            // Binding is what starts an upload. A result of 0 submits the task to MAIN_EXECUTOR
            // and then becomes 1, so later rebinds of the same row do not submit it again.
            if (albumFile.getResult() == 0) {//待上传
                MyApplication.MAIN_EXECUTOR.execute(albumFile.getFileUpload());
                albumFile.setResult(1);//上传中
            }
            CheckBox checkBox = holder.getView(R.id.select_cbx);


            if (isEditMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // 复用时先移除旧监听
            checkBox.setOnCheckedChangeListener(null);
            // The checked state is set while no listener is attached, so redrawing a row cannot
            // change deluploadingFiles.
            if (deluploadingFiles.contains(albumFile.getPath())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Ticking adds the path once and unticking removes it; either way the delete count is
            // refreshed.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        if (!deluploadingFiles.contains(albumFile.getPath())) {
                            deluploadingFiles.add(albumFile.getPath());
                        }
                    } else {
                        if (deluploadingFiles.contains(albumFile.getPath())) {
                            deluploadingFiles.remove(albumFile.getPath());
                        }
                    }
                    updateDelNum();
                }
            });
            // A long press toggles edit mode; returning false leaves the event unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    updateEditMode();
                    return false;
                }
            });

            // Each bind replaces the task's listener, so callbacks use the position from the row's
            // latest bind.
            albumFile.getFileUpload().setOnSendListener(new FileUpload.OnSendListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {
                    // This callback may run off the main thread. State is updated here, and only
                    // the redraw is posted to the UI thread.
                    albumFile.setResult(1);
                    albumFile.setProgress(progress);//更新进度
                    // The redraw is skipped while the activity is paused; the progress value is
                    // still stored and shown on the next bind.
                    if (isActivityRunning) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(final AlbumFile uploadedFile) {
                    // Success always posts, even when paused. It re-reads the map from the
                    // application object and reloads history from AppConfig, then rebuilds both
                    // lists.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadingFiles = MyApplication.getInstance().getCurPhoneMap(phoneId);
                            refreshPage();
                            uploadHistory = AppConfig.getUploadHistory(phoneId);
                            initUploadHistoryRv();
                        }
                    });
                }

                @Override
                public void onFailure(Throwable error, AlbumFile file) {
                    // Result -1 makes the next bind show the failed text and the retry icon.
                    albumFile.setResult(-1);
                    if (isActivityRunning) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(position);
                            }
                        });
                    }
                }
            });

        }
    }


    /**
     * Rows are UploadResultBean entries loaded from AppConfig for this phone.
     */
    class UploadHistoryAdapter extends CommonAdapter<UploadResultBean> {

        public UploadHistoryAdapter(Context context, int layoutId, List<UploadResultBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final UploadResultBean bean, int position) {
            AppCompatImageView ivImg = holder.getView(R.id.iv_img);
            AppCompatImageView ivStatus = holder.getView(R.id.iv_upload_status);
            AppCompatTextView tvStatus = holder.getView(R.id.tv_upload_result);
            AppCompatTextView tvSize = holder.getView(R.id.tv_size);
            CheckBox checkBox = holder.getView(R.id.select_cbx);

            if (isEditMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // 复用时先移除旧监听
            checkBox.setOnCheckedChangeListener(null);
            // As in the uploading adapter, the state is set while no listener is attached, so
            // redrawing cannot change selectedDelHistory.
            if (selectedDelHistory.contains(bean)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Ticking adds the bean once and unticking removes it by equals; either way the delete
            // count is refreshed.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        if (!selectedDelHistory.contains(bean)) {
                            selectedDelHistory.add(bean);
                        }
                    } else {
                        if (selectedDelHistory.contains(bean)) {
                            selectedDelHistory.remove(bean);
                        }
                    }
                    updateDelNum();
                }
            });


            if (FileTYpe.isImg(bean.getPath())) {
                ivImg.setImageResource(R.drawable.upload_icon_pic);
            } else {
                if (FileTYpe.isApk(bean.getPath())) {
                    ivImg.setImageResource(R.drawable.upload_icon_apk);
                } else {
                    ivImg.setImageResource(R.drawable.upload_icon_unkown);
                }
            }
            if (FileTYpe.isApk(bean.getPath())) {
                holder.setText(R.id.tv_name, bean.getName() + ".apk");
            } else {
                holder.setText(R.id.tv_name, bean.getName());
            }

            // Result 1 shows the success icon; any other value shows the fail icon. Both show the
            // stored result message in the hint color.
            if (bean.getResult() == 1) {
                ivStatus.setImageResource(R.drawable.upload_icon_success);
                tvStatus.setText(bean.getResultMag());
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_hint));
            } else {
                ivStatus.setImageResource(R.drawable.upload_icon_fail);
                tvStatus.setText(bean.getResultMag());
                tvStatus.setTextColor(getResources().getColor(R.color.text_color_hint));
            }
            // The size text comes from the bean as stored, not from the file on disk.
            tvSize.setText(bean.getSizeDesc());
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    updateEditMode();
                    return false;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused state stops the progress and failure callbacks from posting row redraws.
        isActivityRunning = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores the uploading map whenever the screen stops, so onCreate can restore it for this
        // phone.
        saveCurrentUploading();
    }

    /**
     * Required by the base class; this screen's clicks are handled by the listeners set in
     * onCreate and setListener.
     */
    @Override
    public void onClick(View v) {

    }
}
