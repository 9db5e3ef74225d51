package com.weltetro.cphone.modle.paytype;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "paymentType".
 */
public class PayTypeReqBean extends BaseRequestBean {

    private int category_id;
    private int from;

    public PayTypeReqBean(int category_id, int from) {
        this.category_id = category_id;
        this.from = from;
    }

    public PayTypeReqBean(int category_id) {
        this.category_id = category_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getFrom() {
        return from;
    }
}
