/*
 * Names a category for the renewal list. The id is fixed at construction and there is no setter.
 */
package com.weltetro.cphone.modle.devicelist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "renewalList".
 */
public class RenewProductReqBean extends BaseRequestBean {

    private int category_id;

    public RenewProductReqBean(int category_id) {
        this.category_id = category_id;
    }

    public int getCategory_id() {
        return category_id;
    }
}
