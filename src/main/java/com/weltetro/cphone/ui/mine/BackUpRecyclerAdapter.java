/*
 * Adapts the backup list to checkbox rows and keeps per-item selection on the beans themselves.
 * The activity reads edit mode through CallBack.isSelect, and the adapter reports whether all
 * items are selected back through CallBack.isAllSelected. getSelectedIds snapshots the selected
 * beans and builds the id string, and deleteSuccess later removes that same snapshot from the
 * shared list.
 */
package com.weltetro.cphone.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.DateUtils;
import com.weltetro.cphone.R;
import com.weltetro.cphone.databinding.ItemRecyclerPhoneBackupBinding;
import com.weltetro.cphone.modle.backup.BackUpItemBean;

import java.util.ArrayList;
import java.util.List;

public class BackUpRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BackUpItemBean> mDatas;
    private Context mContext;
    private CallBack callBack;
    /**
     * Filled only by getSelectedIds and consumed by deleteSuccess. The ids sent in a delete
     * request must be computed before its reply arrives, or the wrong rows get removed.
     */
    private List<BackUpItemBean> selectedItems=new ArrayList<>();

    /**
     * Indexed by the item's flag in onBindViewHolder, from 0 to 4.
     */
    private int[] iconArr={R.drawable.icon_vip, R.drawable.icon_qvip,R.drawable.icon_vvip,R.drawable.icon_svip,R.drawable.icon_gvip};


    public BackUpRecyclerAdapter(Context mContext, List<BackUpItemBean> mDatas, CallBack callBack){
        this.mContext=mContext;
        this.mDatas=mDatas;
        this.callBack=callBack;
    }

    /**
     * Swaps the list without clearing selectedItems, so a later deleteSuccess still removes the
     * old snapshot.
     */
    public void setList(List<BackUpItemBean> mDatas) {
        this.mDatas=mDatas;
        notifyDataSetChanged();

    }

    //全选
    public void selectAll(boolean select) {
        // Changes the beans only and does not call back isAllSelected. The caller's checkbox
        // already shows the new state.
        for (BackUpItemBean item : mDatas) {
            item.setSelect(select);
        }
        notifyDataSetChanged();
    }

    //检测是否全选
    private void isAllSelected() {
        boolean select=true ;
        for (BackUpItemBean item : mDatas) {
            if (!item.isSelect()){
                select=false;
                break;
            }
        }
        if (callBack!=null){
            callBack.isAllSelected(select);
        }
    }

    //获取选择项ID
    public String getSelectedIds() {
        // Rebuilds the snapshot on every call. With selected ids 3 and 7, the first append writes
        // "3" and the second writes ",7", giving "3,7".
        selectedItems.clear();
        StringBuilder b=new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            BackUpItemBean item=mDatas.get(i);
            if (item.isSelect()){
                selectedItems.add(item);
                if (b.toString().isEmpty()){
                    b.append(item.getBackups_id());
                }else {
                    b.append(",").append(item.getBackups_id());
                }
            }
        }
        return b.toString();
    }


    //删除成功，刷新list
    public void deleteSuccess(){
        // Removes from mDatas, which is the activity's list as well, so both see the shrunken
        // list.
        for (BackUpItemBean bean : selectedItems) {
            mDatas.remove(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecyclerPhoneBackupBinding itemBinding  = ItemRecyclerPhoneBackupBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        BackUpRecyclerAdapter.ViewHolder holder=(BackUpRecyclerAdapter.ViewHolder)h;
        BackUpItemBean item = mDatas.get(position);
        // detach the listener of a recycled row so it does not change the previously bound item
        holder.viewBinding.selectCbx.setOnCheckedChangeListener(null);
        // The checked state is restored while no listener is attached, so this call does not
        // trigger a selection change.
        holder.viewBinding.selectCbx.setChecked(item.isSelect());
        String flag=item.getFlag();
        // "light_blue" and "pink" share the second icon. Flags not listed leave the image as this
        // view last showed it.
        switch (flag){
            case "blue":
                holder.viewBinding.phoneImg.setImageResource(iconArr[0]);
                break;

            case "light_blue":
            case "pink":
                holder.viewBinding.phoneImg.setImageResource(iconArr[1]);
                break;

            case "green":
                holder.viewBinding.phoneImg.setImageResource(iconArr[2]);
                break;

            case "purple":
                holder.viewBinding.phoneImg.setImageResource(iconArr[3]);
                break;

            case "yellow":
                holder.viewBinding.phoneImg.setImageResource(iconArr[4]);
                break;
        }
        // Checkboxes are shown only while the activity is in edit mode.
        holder.viewBinding.selectCbx.setVisibility(callBack.isSelect()?View.VISIBLE:View.GONE);
        holder.viewBinding.deviceNameTxt.setText(item.getCph_name());
        holder.viewBinding.regionTxt.setText(item.getRegion());
        String date= DateUtils.formatDate(item.getBackups_time(),"yyyy-MM-dd HH:mm");
        holder.viewBinding.dateTxt.setText(date);
        holder.viewBinding.deviceNoteTxt.setText(mContext.getString(R.string.device_remark)+item.getRemark());
        // Attached after setChecked so that only user toggles update the bean and re-check the
        // select-all state.
        holder.viewBinding.selectCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                item.setSelect(isCheck);
                isAllSelected();
            }
        });

        holder.viewBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inverts the current checkbox state on the bean. The full refresh then rebinds
                // the checkbox from the bean with the listener detached.
                item.setSelect(!holder.viewBinding.selectCbx.isChecked());
                isAllSelected();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ItemRecyclerPhoneBackupBinding viewBinding;

        public ViewHolder(ItemRecyclerPhoneBackupBinding itemBinding) {
            super(itemBinding.getRoot());
            this.viewBinding = itemBinding;
        }

        public ItemRecyclerPhoneBackupBinding getViewBinding() {
            return viewBinding;
        }
    }

    /**
     * isSelect tells whether edit mode is on. isAllSelected receives whether every item is
     * currently selected.
     */
    public interface CallBack{
        boolean isSelect();
        void isAllSelected(boolean select);
    }

}
