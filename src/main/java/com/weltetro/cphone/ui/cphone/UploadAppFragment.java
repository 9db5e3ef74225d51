/*
 * Lets the user pick app packages to upload to the given phone. Installed user apps and APK files
 * found on storage each fill a four-column grid with checkboxes. onCreate starts two background
 * jobs: GetInstallApplications for installed apps, and a MediaReadTask whose result arrives in
 * onScanCallback. Each job builds its own grid's adapter when it finishes. Both grids share
 * selectedFiles and packageIcons, both keyed by file path. The upload button hands the selection
 * to TransferListActivity and then clears it.
 */
package com.weltetro.cphone.ui.cphone;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.common.utils.Log;
import com.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUiFragment;
import com.weltetro.cphone.databinding.FragmentUploadApplicationBinding;
import com.weltetro.cphone.utils.PageController;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *   上传程序
 */
public class UploadAppFragment extends BaseUiFragment<FragmentUploadApplicationBinding> implements MediaReadTask.Callback {
    /**
     * External storage root. onCreate asks the system to scan it before the APK search starts.
     */
    private String rootPath = PathUtils.getExternalStoragePath();
    /**
     * Filled in the background by GetInstallApplications and shown in the installed grid.
     */
    private List<AlbumFile> userPackages = new ArrayList<>();
    /**
     * Shown in the not-installed grid. Each onScanCallback result replaces it.
     */
    private ArrayList<AlbumFile> apksFile = new ArrayList<>();
    private int mFunction;// 查找文件模式，1为应用上传
    private MediaReadTask mMediaReadTask;
    /**
     * The current selection from both grids. Because it is keyed by path, a file can be selected
     * only once, and unchecking it removes that single entry.
     */
    private Map<String, AlbumFile> selectedFiles = new HashMap<>();
    private String phoneId = "";
    private int phoneType = 0;
    /**
     * Installed apps store their loadIcon result under sourceDir; scanned APKs store the icon read
     * from the file. Rows without an entry show no new icon, or the launcher fallback in the
     * not-installed grid.
     */
    private Map<String, Drawable> packageIcons = new HashMap<>();

    /**
     * The phone identity travels in the arguments Bundle, which Android restores when the fragment
     * is recreated. onCreate reads it back.
     */
    public static UploadAppFragment newInstance(String phoneId,int phoneType) {
        Bundle args = new Bundle();
        args.putString("phoneId",phoneId);
        args.putInt("phoneType",phoneType);
        UploadAppFragment fragment = new UploadAppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentUploadApplicationBinding getBinding() {
        return FragmentUploadApplicationBinding.inflate(getLayoutInflater(),baseUiBinding.fragmentContent,true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading page stays until onScanCallback shows the normal page. The installed-app job
        // does not change it.
        showLoadingPage();
        phoneId = getArguments().getString("phoneId");
        phoneType = getArguments().getInt("phoneType");
        FileUtils.notifySystemToScan(rootPath);
        final GetInstallApplications getInstallApplications = new GetInstallApplications(mContext);
        getInstallApplications.execute();
        mFunction = 1;
        final MediaReader mediaReader = new MediaReader(mContext);
        // mFunction 1 is passed to the task, and its results come back through onScanCallback on
        // this fragment.
        mMediaReadTask = new MediaReadTask(mFunction, mediaReader, this);
        mMediaReadTask.execute();
        // Only sets click listeners. Adapters are attached later by the two background jobs.
        setListener();
    }

    /**
     * Collects non-system installed packages into userPackages and packageIcons off the main
     * thread, then builds the installed grid in onPostExecute. The returned value is null, so
     * onPostExecute reads the userPackages field instead of its parameter.
     */
    class  GetInstallApplications extends AsyncTask<Void, Void, List<AlbumFile>>{

        Context sContext ;
        private GetInstallApplications(Context context) {
            this.sContext = context;
        }

        @Override
        protected List<AlbumFile> doInBackground(Void... params) {
            final PackageManager packageManager = mContext.getPackageManager();
            // 获取系统内已安装的所有软件信息
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfos) {
                // An unset FLAG_SYSTEM bit marks a user-installed app. Its sourceDir APK path
                // serves as the display path, the icon key and the selection key.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) { // 非系统软件
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setPath(packageInfo.applicationInfo.sourceDir);
                    albumFile.setName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                    // The byte size feeds the size limit and the summary totals. sizeDesc is only
                    // the display string.
                    albumFile.setSize(new File(packageInfo.applicationInfo.sourceDir).length());
                    albumFile.setSizeDesc(FileUtils.getSize(packageInfo.applicationInfo.sourceDir));
                    userPackages.add(albumFile);
                    packageIcons.put(packageInfo.applicationInfo.sourceDir,packageInfo.applicationInfo.loadIcon(packageManager));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<AlbumFile> albumFiles) {
            super.onPostExecute(albumFiles);
            binding.tvInstalledApplication.setText(String.format(mContext.getString(R.string.installed_application),userPackages.size()));
            binding.rcvInstalledApplication.setLayoutManager(new GridLayoutManager(mContext,4));
            binding.rcvInstalledApplication.setAdapter(new CommonAdapter<AlbumFile>(mActivity, R.layout.item_apk, userPackages) {

                @Override
                protected void convert(ViewHolder holder, AlbumFile albumFile, int position) {
                    ImageView shortCutImg = holder.getView(R.id.iv_shortcut);
                    Drawable drawable =  packageIcons.get(albumFile.getPath());
                    if(null != drawable){
                        shortCutImg.setImageDrawable(drawable);
                    }
                    holder.setText(R.id.tv_name,albumFile.getName());
                    holder.setText(R.id.tv_size,albumFile.getSizeDesc());
                    CheckBox checkBox = holder.getView(R.id.cb_ok_tick);
                    // 复用时先移除旧监听
                    checkBox.setOnCheckedChangeListener(null);
                    if(isExist(albumFile)){
                        checkBox.setChecked(true);
                    }else{
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Converts bytes to MB. For example, 1610612736 bytes / 1024 / 1024 =
                            // 1536, which exceeds 1024, so a 1.5 GB app is refused. The
                            // setChecked(false) re-enters this listener with isChecked false,
                            // fails the same test and returns, so selectedFiles never changes for
                            // such an app.
                            if( (albumFile.getSize()/1024.0f/1024.0f) > 1024.0f){
                                showToast(getString(R.string.upload_max_size));
                                checkBox.setChecked(false);
                                return;
                            }
                            // Adds or removes by path, then recomputes the summary line.
                            if(isChecked){
                                if(!selectedFiles.containsKey(albumFile.getPath())){
                                    selectedFiles.put(albumFile.getPath(),albumFile);
                                }
                            }else{
                                if(selectedFiles.containsKey(albumFile.getPath())){
                                    selectedFiles.remove(albumFile.getPath());
                                }
                            }
                            setSelectedView();
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap anywhere on the row toggles the box, which runs the listener
                            // above, including the size check.
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    });
                }
            });
        }
    }

    /**
     * Recomputes the summary from selectedFiles on every call. It is hidden when the selection is
     * empty. Otherwise it shows the count and the summed bytes, using the plural string when the
     * count is above one. For example, APKs of 3 MB and 5 MB give count 2 and 8388608 bytes
     * formatted by byte2FitMemorySize.
     */
    private void setSelectedView(){
        if(null != selectedFiles && selectedFiles.size()>0){
            binding.tvSelectedAppNum.setVisibility(View.VISIBLE);
            Set<Map.Entry<String,AlbumFile>>  set = selectedFiles.entrySet();
            long totalSize = 0;
            for(Map.Entry<String,AlbumFile> entry : set){
                totalSize += entry.getValue().getSize();
            }
            if(set.size()>1)
                binding.tvSelectedAppNum.setText(String.format(getString(R.string.selecteds_app), set.size(), ConvertUtils.byte2FitMemorySize(totalSize)));
            else
                binding.tvSelectedAppNum.setText(String.format(getString(R.string.selected_app), set.size(), ConvertUtils.byte2FitMemorySize(totalSize)));
        }else{
            // Resets the text to a count of 0 with an empty size before hiding it.
            binding.tvSelectedAppNum.setText(String.format(getString(R.string.selected_app), 0,""));
            binding.tvSelectedAppNum.setVisibility(View.GONE);
        }
    }

    /**
     * Checks by path only, so a row is shown as selected whenever its file's path is in the
     * selection.
     */
    public boolean isExist(AlbumFile albumFile){
        if(null == selectedFiles)
            return false;
        if(selectedFiles.containsKey(albumFile.getPath())){
            return true;

        }else
            return  false;
    }

    @Override
    public void onScanCallback(ArrayList<AlbumFile> apkFiles) {
        showNormalPage();
        if(this.apksFile.size()>0)
            this.apksFile.clear();
        apksFile = apkFiles;
        for(AlbumFile albumFile : apkFiles){
            Log.logd("apk信息==="+albumFile.getPath());
            // Reads the label, icon and package path from the APK file. If it returns null, the
            // item keeps its existing name and size text, and a default icon is used when the row
            // is bound.
            AppUtils.AppInfo appInfo = AppUtils.getApkInfo(albumFile.getPath());
            if(null != appInfo){
                albumFile.setName(appInfo.getName());
                packageIcons.put(albumFile.getPath(),appInfo.getIcon());
                albumFile.setSizeDesc(FileUtils.getSize(appInfo.getPackagePath()));
            }
        }
        binding.tvNotInstalledApplication.setText(String.format(mContext.getString(R.string.not_installed_application),apksFile.size()));
        binding.rcvNotInstalledApplication.setLayoutManager(new GridLayoutManager(mContext,4));
        binding.rcvNotInstalledApplication.setAdapter(new CommonAdapter<AlbumFile>(mActivity, R.layout.item_apk, apksFile) {
            @Override
            protected void convert(ViewHolder holder, AlbumFile albumFile, int position) {
                ImageView shortCutImg = holder.getView(R.id.iv_shortcut);
                Drawable drawable =  packageIcons.get(albumFile.getPath());
                if(null != drawable){
                    shortCutImg.setImageDrawable(drawable);
                }else{
                    // Recycled rows may still hold another item's icon, so a missing entry gets
                    // the launcher icon explicitly.
                    shortCutImg.setImageResource(R.mipmap.ic_launcher_round);
                }
                holder.setText(R.id.tv_name,albumFile.getName());
                holder.setText(R.id.tv_size,albumFile.getSizeDesc());
                CheckBox checkBox = holder.getView(R.id.cb_ok_tick);
                // 复用时先移除旧监听
                checkBox.setOnCheckedChangeListener(null);
                if(isExist(albumFile)){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                // Unlike the installed grid, this listener checks no size limit.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if(isChecked){
                            if(!selectedFiles.containsKey(albumFile.getPath())){
                                selectedFiles.put(albumFile.getPath(),albumFile);
                            }
                        }else{
                            if(selectedFiles.containsKey(albumFile.getPath())){
                                selectedFiles.remove(albumFile.getPath());
                            }
                        }
                        setSelectedView();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick toggles the checkbox and fires its change listener.
                        checkBox.performClick();
                    }
                });
            }
        });
    }

    private void setListener(){
        // Both expand toggles work the same way: each flips its grid between GONE and VISIBLE and
        // switches the label and arrow. setBounds is required because setCompoundDrawables draws
        // with the bounds the drawable already has.
        binding.tvInstalledExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.rcvInstalledApplication.getVisibility() == View.GONE) {
                    binding.rcvInstalledApplication.setVisibility(View.VISIBLE);
                    binding.tvInstalledExpand.setText(getString(R.string.put_away));
                    Drawable drawable = getResources().getDrawable(R.drawable.pop_icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                    binding.tvInstalledExpand.setCompoundDrawables(null, null, drawable, null);
                }else{
                    binding.rcvInstalledApplication.setVisibility(View.GONE);
                    binding.tvInstalledExpand.setText(getString(R.string.expand));
                    Drawable drawable = getResources().getDrawable(R.drawable.pop_icon_down);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getIntrinsicHeight());
                    binding.tvInstalledExpand.setCompoundDrawables(null,null,drawable,null);
                }
            }
        });
        binding.tvNotInstalledExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.rcvNotInstalledApplication.getVisibility() == View.GONE) {
                    binding.rcvNotInstalledApplication.setVisibility(View.VISIBLE);
                    binding.tvNotInstalledExpand.setText(getString(R.string.put_away));
                    Drawable drawable = getResources().getDrawable(R.drawable.pop_icon_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                    binding.tvNotInstalledExpand.setCompoundDrawables(null, null, drawable, null);
                }else{
                    binding.rcvNotInstalledApplication.setVisibility(View.GONE);
                    binding.tvNotInstalledExpand.setText(getString(R.string.expand));
                    Drawable drawable = getResources().getDrawable(R.drawable.pop_icon_down);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getIntrinsicHeight());
                    binding.tvNotInstalledExpand.setCompoundDrawables(null,null,drawable,null);
                }
            }
        });

        binding.llUploadApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no file is selected.
                if(selectedFiles.size()>0){
                    showProgress("");
                    Bundle bundle = new Bundle();
                    bundle.putString("phoneId",phoneId);
                    bundle.putInt("phoneType",phoneType);
                    // HashMap implements Serializable, hence the cast needed to put the map into
                    // the bundle.
                    bundle.putSerializable("selectedFiles", (Serializable)selectedFiles);
                    PageController.getInstance().startActivity(mContext, TransferListActivity.class, bundle);
                    // Once the transfer list is started, the selection is cleared. Both grids are
                    // rebound so every checkbox reads unchecked, and the summary is hidden.
                    selectedFiles.clear();
                    binding.rcvInstalledApplication.getAdapter().notifyDataSetChanged();
                    binding.rcvNotInstalledApplication.getAdapter().notifyDataSetChanged();
                    setSelectedView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the drawable references held in the map when the fragment is destroyed.
        if(null != packageIcons)
            packageIcons.clear();

    }

}
