/*
 * Lets the user browse external storage from its root, tick files, and send the ticked set to
 * TransferListActivity for upload. onCreate reads phoneId and phoneType from the arguments, lists
 * the root through getCurFiles and binds the list to DocumentAdapter. Tapping a folder row or the
 * up row changes curPath and parentPath and relists. Ticks live in selectedFiles, keyed by path,
 * and persist across navigation, so picks from several folders add up. Each bind restores
 * checkboxes from that map, and setSelectedView refreshes the count label.
 */
package com.weltetro.cphone.ui.cphone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.databinding.FragmentUploadDocumentBinding;
import com.weltetro.cphone.utils.FileTYpe;
import com.weltetro.cphone.utils.PageController;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadDocumentFragment extends BaseUiFragment<FragmentUploadDocumentBinding> {

    /**
     * Navigation floor: the up row is hidden only while curPath equals this path.
     */
    private String rootPath = PathUtils.getExternalStoragePath();
    private String curPath = rootPath;
    /**
     * Directory the up row returns to; it is reset on every descent and every ascent.
     */
    private String parentPath = rootPath;
    /**
     * A single list reused for every listing, so the adapter keeps receiving the same object
     * refilled by getCurFiles.
     */
    private List<AlbumFile> documents = new ArrayList<>();
    private DocumentAdapter documentAdapter;

    /**
     * Keyed by absolute path, so the same file is never stored twice and ticks survive folder
     * changes.
     */
    private Map<String, AlbumFile> selectedFiles = new HashMap<>();
    private String phoneId = "";
    private int phoneType = 0;

    /**
     * Packs the two values into the arguments bundle that onCreate reads back.
     */
    public static UploadDocumentFragment newInstance(String phoneId, int phoneType) {
        Bundle args = new Bundle();
        args.putString("phoneId", phoneId);
        args.putInt("phoneType", phoneType);
        UploadDocumentFragment fragment = new UploadDocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentUploadDocumentBinding getBinding() {
        // The layout is inflated into the base fragment's content container and attached to it.
        return FragmentUploadDocumentBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNormalPage();
        // Requires arguments, so the fragment must be created through newInstance.
        phoneId = getArguments().getString("phoneId");
        phoneType = getArguments().getInt("phoneType");
        // The map is still empty here, so this only hides the counter.
        setSelectedView();
        binding.tvCurPath.setText(String.format(getString(R.string.cur_path), rootPath));
        // The returned list is the documents field itself.
        List<AlbumFile> fileList = getCurFiles(rootPath);
        for (AlbumFile value : fileList) {
            Log.logd("文件信息===" + value.getPath() + ", 大小" + ConvertUtils.byte2FitMemorySize(value.getSize()));
        }
        binding.rcvDocument.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        documentAdapter = new DocumentAdapter(mContext, R.layout.item_document, fileList);
        binding.rcvDocument.setAdapter(documentAdapter);
        documentAdapter.setList(fileList);
        setListener();
    }

    /**
     * Wraps each entry of the directory in an AlbumFile; only regular files get a size
     * description, and folders keep just their raw length.
     */
    private List<AlbumFile> getCurFiles(String curPath) {
        if (documents.size() > 0) {
            documents.clear();
        }
        List<File> fileList = FileUtils.listFilesInDir(curPath);
        for (File file : fileList) {
            AlbumFile document = new AlbumFile();
            document.setPath(file.getPath());
            document.setName(file.getName());
            document.setSize(file.length());
            document.setParentPath(file.getParent());
            if (file.isFile()) {
                document.setSizeDesc(FileUtils.getSize(file));
            }
            documents.add(document);
        }
        return documents;
    }

    /**
     * Shows the count of ticked files while at least one is ticked, and hides the label at zero.
     */
    private void setSelectedView() {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            binding.tvSelectedFileNum.setVisibility(View.VISIBLE);
            binding.tvSelectedFileNum.setText(String.format(getString(R.string.selected_img), selectedFiles.size()));
        } else {
            binding.tvSelectedFileNum.setText(String.format(getString(R.string.selected_img), 0));
            binding.tvSelectedFileNum.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one row per directory entry, with an icon, a checkbox and navigation on tap.
     */
    class DocumentAdapter extends CommonAdapter<AlbumFile> {
        public DocumentAdapter(Context context, int layoutId, List<AlbumFile> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AlbumFile albumFile, int position) {
            AppCompatImageView ivDocumentImg = holder.getView(R.id.iv_document_img);
            CheckBox cbOkTick = holder.getView(R.id.cb_ok_tick);
            // Detaches the previous listener before setChecked, so a recycled row does not fire a
            // listener bound to another file and alter selectedFiles.
            cbOkTick.setOnCheckedChangeListener(null);
            holder.setText(R.id.tv_document_name, albumFile.getName());
            // Folders get no checkbox and cannot be selected; every other file can be ticked, with
            // an icon for images, APKs or other types.
            if (FileUtils.isDir(albumFile.getPath())) {
                ivDocumentImg.setImageResource(R.drawable.upload_icon_folder);
                cbOkTick.setVisibility(View.GONE);
            } else {
                if (FileTYpe.isImg(albumFile.getPath())) {
                    ivDocumentImg.setImageResource(R.drawable.upload_icon_pic);
                    cbOkTick.setVisibility(View.VISIBLE);
                } else if (FileTYpe.isApk(albumFile.getPath())) {
                    ivDocumentImg.setImageResource(R.drawable.upload_icon_apk);
                    cbOkTick.setVisibility(View.VISIBLE);
                } else {
                    ivDocumentImg.setImageResource(R.drawable.upload_icon_unkown);
                    cbOkTick.setVisibility(View.VISIBLE);
                }
            }
            if (isExist(albumFile)) {
                cbOkTick.setChecked(true);
            } else {
                cbOkTick.setChecked(false);
            }
            cbOkTick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // files larger than 1 GB can't be uploaded
                    if (albumFile.getSize() / 1024f / 1024f > 1024) {
                        // Size in bytes is converted to MB: a 1610612736-byte file gives 1536 >
                        // 1024 and is rejected, while exactly 1024 MB passes; the box is then
                        // forced back to unchecked.
                        showToast(getString(R.string.upload_max_size));
                        cbOkTick.setChecked(false);
                        return;
                    }
                    if (isChecked) {
                        // Keeps the first AlbumFile stored for a path.
                        if (!selectedFiles.containsKey(albumFile.getPath())) {
                            selectedFiles.put(albumFile.getPath(), albumFile);
                        }
                    } else {
                        if (selectedFiles.containsKey(albumFile.getPath())) {
                            selectedFiles.remove(albumFile.getPath());
                        }
                    }
                    setSelectedView();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A folder tap descends into it; a file tap toggles the checkbox, which runs
                    // the same listener and size check.
                    if (FileUtils.isDir(albumFile.getPath())) {
                        curPath = albumFile.getPath();
                        // The parent comes from the path recorded when the listing was built.
                        parentPath = albumFile.getParentPath();
                        binding.tvCurPath.setText(String.format(getString(R.string.cur_path), curPath));
                        updateUpRowVisibility();
                        List<AlbumFile> fileList = getCurFiles(curPath);
                        documentAdapter.setList(fileList);
                    } else {
                        cbOkTick.setChecked(!cbOkTick.isChecked());
                    }
                }
            });
        }
    }

    /**
     * Tick state is decided by path alone, so any AlbumFile with the same path counts as selected.
     */
    public boolean isExist(AlbumFile albumFile) {
        if (selectedFiles == null) {
            return false;
        }
        return selectedFiles.containsKey(albumFile.getPath());
    }

    /**
     * The up row is shown only when not at rootPath, so the user cannot climb above it.
     */
    private void updateUpRowVisibility() {
        if (!curPath.equals(rootPath)) {
            binding.clUp.setVisibility(View.VISIBLE);
        } else {
            binding.clUp.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        binding.clUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one level up. For root/A/B, parentPath is root/A, so curPath becomes
                // root/A and parentPath becomes root.
                curPath = parentPath;
                parentPath = new File(curPath).getParent();
                binding.tvCurPath.setText(String.format(getString(R.string.cur_path), curPath));
                updateUpRowVisibility();
                List<AlbumFile> fileList = getCurFiles(curPath);
                documentAdapter.setList(fileList);
            }
        });

        binding.llUploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no file is ticked.
                if (selectedFiles.size() > 0) {
                    showProgress("");
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneId", phoneId);
                    bundle.putInt("phoneType", phoneType);
                    bundle.putSerializable("selectedFiles", (Serializable) selectedFiles);
                    PageController.getInstance().startActivity(mContext, TransferListActivity.class, bundle);
                    // After launching, the selection is cleared and the rows are rebound so every
                    // checkbox shows unchecked and the counter hides.
                    selectedFiles.clear();
                    binding.rcvDocument.getAdapter().notifyDataSetChanged();
                    setSelectedView();
                }
            }
        });
    }
}
