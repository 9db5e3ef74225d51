/*
 * Lists the user's backups and lets selected ones be deleted, talking to the server through the
 * shared NettyTcpClient. Requests are sent by command name, and replies come back through
 * dealData, which branches on the same command names. Deleting goes edit button, then selection in
 * the adapter, then delete button, then a confirm dialog, then onRightButtonClick, then a
 * "delStorage" request, and finally the reply removes the rows. The activity and its adapter share
 * one list instance and the edit-mode flag, the adapter reading that flag through its CallBack.
 */
package com.weltetro.cphone.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.weltetro.cphone.R;
import com.weltetro.cphone.base.BaseUIActivity;
import com.weltetro.cphone.databinding.ActivityBackUpBinding;
import com.weltetro.cphone.im.netty.NettyTcpClient;
import com.weltetro.cphone.modle.BaseResponseBean;
import com.weltetro.cphone.modle.backup.BackUpItemBean;
import com.weltetro.cphone.modle.backup.DeleteBackUpReqBean;

import java.util.List;

public class BackUpActivity extends BaseUIActivity<ActivityBackUpBinding> {

    private BackUpRecyclerAdapter adapter;
    /**
     * Edit-mode flag, toggled by the title's right button. The adapter reads it to decide whether
     * row checkboxes are visible.
     */
    private boolean buttomLayoutIsShow = false;
    /**
     * Replaced on each successful "storageList" reply and handed to the adapter as the same
     * instance. Rows the adapter removes therefore also disappear from this list.
     */
    private List<BackUpItemBean> backUpList;

    @Override
    protected ActivityBackUpBinding getBinding() {
        return ActivityBackUpBinding.inflate(getLayoutInflater(),baseUiBinding.contentLayout,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.mine_list_backup));
        init();
        getBackUpList();
    }

    private void init(){
        setRightTxt(getString(R.string.backup_edit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode cannot be entered before a non-empty list has loaded. Each toggle
                // rebinds every row so the checkboxes appear or hide.
                if (adapter!=null&&adapter.getItemCount()>0){
                    buttomLayoutIsShow = !buttomLayoutIsShow;
                    binding.buttomLayout.setVisibility(buttomLayoutIsShow ?View.VISIBLE: View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.deleteBtn.setOnClickListener(this);
        binding.allCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the checkbox state after the click, so checking it selects all rows and
                // unchecking it clears all.
                adapter.selectAll(binding.allCbx.isChecked());
            }
        });
    }

    /**
     * Builds a fresh adapter over the newly parsed list each time a list reply arrives. Earlier
     * selections are not carried over.
     */
    private void setList(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter=new BackUpRecyclerAdapter(this, backUpList, new BackUpRecyclerAdapter.CallBack() {
            @Override
            public boolean isSelect() {
                return buttomLayoutIsShow;
            }

            @Override
            public void isAllSelected(boolean select) {
                binding.allCbx.setChecked(select);
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    //获取备份列表
    private void getBackUpList(){
        // Returns nothing here. The reply is handled in dealData under the "storageList" command.
        NettyTcpClient.getInstance().sendMsg("storageList",null);
    }

    //删除备份
    private void deleteBackUp(){
        // Produces comma-joined ids such as "3,7". When nothing is selected the string is empty,
        // and neither a loading dialog nor a request is made.
        String ids=adapter.getSelectedIds();
        if (!ids.isEmpty()){
            showLoadingDialog();
            NettyTcpClient.getInstance().sendMsg("delStorage",new DeleteBackUpReqBean(ids));
        }
    }

    //提示是否删除dialog
    private void showDeleteDialog(){
        // The last argument is the dialog's flag, which comes back to onRightButtonClick.
        showDialog(getString(R.string.diaolog_cancel),getString(R.string.dialog_ok),
                getString(R.string.backup_dialog_delete_title),getString(R.string.backup_dialog_delete_msg),"showDeleteDialog");
    }



    @Override
    protected void onRightButtonClick(String flag, String message) {
        // The flag is not checked, so confirming any dialog that reports through this callback
        // starts a delete.
        deleteBackUp();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.delete_btn){
            showDeleteDialog();
        }
    }

    @Override
    public void refreshPage() {
        // Sends the same list request as the first load, so the reply goes through the same
        // "storageList" branch.
        NettyTcpClient.getInstance().sendMsg("storageList",null);
    }


    @Override
    protected void dealData(BaseResponseBean baseResponseBean) {
        super.dealData(baseResponseBean);
        if ("storageList".equals(baseResponseBean.getCmd())){
            if (baseResponseBean.getCode()==200) {
                // An empty or null parse result shows the empty page instead of building the list.
                backUpList=JSON.parseArray(baseResponseBean.getData(),BackUpItemBean.class);
                if (backUpList!=null&&backUpList.size()>0){
                    showNormalPage();
                    setList();
                } else {
                    showEmptyPage(getString(R.string.backup_no_data));
                }
            }else {
                showErrorPage(baseResponseBean.getMsg());
            }
        }else if ("delStorage".equals(baseResponseBean.getCmd())){
            // Closes the loading dialog on success and on failure alike.
            dismissLoadingDialog();
            if (baseResponseBean.getCode()==200){
                adapter.deleteSuccess();
                // The adapter has just removed the deleted beans from this same list, so its size
                // reflects what remains.
                if (backUpList.size()<=0){
                    showEmptyPage();
                }
            }else {
                showToast(baseResponseBean.getMsg());
            }
        }
    }
}
