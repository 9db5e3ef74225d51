package com.weltetro.cphone.modle.regionlist;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "regionList".
 */
public class RegionListReqBean extends BaseRequestBean {

    private int category_id;

    public RegionListReqBean(int category_id) {
        this.category_id = category_id;
    }

    public int getCategory_id() {
        return category_id;
    }
}
