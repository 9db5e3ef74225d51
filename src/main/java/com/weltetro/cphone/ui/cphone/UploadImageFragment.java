/*
 * Shows images found by a MediaReadTask in a four-column grid, lets the user tick them, and sends
 * the ticked set to TransferListActivity. onCreate reads the arguments, starts the task and wires
 * the upload button. The grid is built only when the task reports through onScanCallback. Ticks
 * are kept in selectedFiles, keyed by path; each bind restores the checkboxes from it, and
 * setSelectedView keeps the counter label in step.
 */
package com.weltetro.cphone.ui.cphone;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.databinding.FragmentUploadImageBinding;
import com.weltetro.cphone.other.glide.GlideManager;
import com.weltetro.cphone.utils.PageController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadImageFragment extends BaseUiFragment<FragmentUploadImageBinding> implements MediaReadTask.Callback {

    private MediaReadTask mMediaReadTask;
    /**
     * Fixed at 0 before being passed to the task.
     */
    private int mFunction;
    private ArrayList<AlbumFile> imagesFile = new ArrayList<>();

    private Map<String, AlbumFile> selectedFiles = new HashMap<>();
    private String phoneId = "";
    private int phoneType = 0;

    public static UploadImageFragment newInstance(String phoneId, int phoneType) {
        Bundle args = new Bundle();
        args.putString("phoneId", phoneId);
        args.putInt("phoneType", phoneType);
        UploadImageFragment fragment = new UploadImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentUploadImageBinding getBinding() {
        // Whether the inflated view is attached to the content container is taken from
        // getAllowEnterTransitionOverlap.
        return FragmentUploadImageBinding.inflate(getLayoutInflater(), baseUiBinding.fragmentContent, getAllowEnterTransitionOverlap());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneId = getArguments().getString("phoneId");
        phoneType = getArguments().getInt("phoneType");
        // The map is still empty here, so this only hides the counter.
        setSelectedView();
        mFunction = 0;
        MediaReader mediaReader = new MediaReader(mContext);
        this.mMediaReadTask = new MediaReadTask(mFunction, mediaReader, this);
        // The grid has no adapter until onScanCallback runs, so the upload button's
        // notifyDataSetChanged depends on the scan having reported.
        this.mMediaReadTask.execute();

        binding.llUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as the document picker: it does nothing when nothing is ticked,
                // and clears the selection after launching.
                if (selectedFiles.size() > 0) {
                    showProgress("");
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneId", phoneId);
                    bundle.putInt("phoneType", phoneType);
                    bundle.putSerializable("selectedFiles", (Serializable) selectedFiles);
                    PageController.getInstance().startActivity(mContext, TransferListActivity.class, bundle);
                    selectedFiles.clear();
                    binding.rcvImage.getAdapter().notifyDataSetChanged();
                    setSelectedView();
                }
            }
        });
    }

    @Override
    public void onScanCallback(ArrayList<AlbumFile> files) {
        showNormalPage();
        // Empties the previous list before the field is pointed at the new result.
        if (imagesFile.size() > 0) {
            imagesFile.clear();
        }
        imagesFile = files;
        for (AlbumFile value : files) {
            Log.logd("图片信息===" + value.getPath() + ", 大小" + ConvertUtils.byte2FitMemorySize(value.getSize()));
        }
        // Each callback installs a fresh layout manager and adapter over the latest result.
        binding.rcvImage.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.rcvImage.setAdapter(new CommonAdapter<AlbumFile>(mActivity, R.layout.item_img, imagesFile) {
            @Override
            protected void convert(ViewHolder holder, AlbumFile albumFile, int position) {
                ImageView shortcut = holder.getView(R.id.iv_shortcut);
                // Each cell's thumbnail is loaded from the file path.
                GlideManager.getInstance().loadLocalImage(UploadImageFragment.this.mContext, shortcut, albumFile.getPath());
                CheckBox cbOkTick = holder.getView(R.id.cb_ok_tick);
                // Detaches the listener so that restoring a recycled cell's state cannot change
                // selectedFiles for another image.
                cbOkTick.setOnCheckedChangeListener(null);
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
                            // Rejects images over 1024 MB; for example, 2147483648 bytes gives
                            // 2048 MB. The box is then unchecked again.
                            showToast(getString(R.string.upload_max_size));
                            cbOkTick.setChecked(false);
                            return;
                        }
                        if (isChecked) {
                            // The path is the key, so an image is stored at most once.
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
                        // Tapping anywhere on a cell toggles its checkbox, which runs the same
                        // size check and selection update.
                        cbOkTick.setChecked(!cbOkTick.isChecked());
                    }
                });
            }
        });
    }

    private void setSelectedView() {
        if (selectedFiles != null && selectedFiles.size() > 0) {
            binding.tvSelectedImgNum.setVisibility(View.VISIBLE);
            binding.tvSelectedImgNum.setText(String.format(getString(R.string.selected_img), selectedFiles.size()));
        }else {
            binding.tvSelectedImgNum.setText(String.format(getString(R.string.selected_img), 0));
            binding.tvSelectedImgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Selection is checked by path only; it is false when no map exists.
     */
    public boolean isExist(AlbumFile albumFile) {
        if (selectedFiles == null) {
            return false;
        }
        return selectedFiles.containsKey(albumFile.getPath());
    }
}
