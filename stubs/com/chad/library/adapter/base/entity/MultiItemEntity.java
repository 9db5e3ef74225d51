// Small working replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served):
// a row whose item type picks its layout in BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
